package com.cyvatix.wirewizard.ui.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.cyvatix.wirewizard.R;

/**
 * Table of ToggleButtons in which at most one is checked at a time, like a radio group. A checked
 * ID of -1 (NO_ID) means nothing is checked.
 */
public class TableButtonGroup extends TableLayout {


    // ------ internal attributes
    private int mCheckedId = View.NO_ID;
    /**
     * ID of the button that last raised a checked-state event; it can differ from mCheckedId after
     * an "action" button unchecks itself.
     */
    private int mLastCheckedId = View.NO_ID;
    private OnCheckedChangeListener mOnCheckedChangeListener;
    private CompoundButton.OnCheckedChangeListener mChildOnCheckedChangeListener;

    /**
     * Set while this class changes button states itself, so CheckedStateTracker ignores the
     * callbacks those changes cause.
     */
    private boolean mProtectFromCheckedChange = false;
    private PassThroughHierarchyChangeListener mPassThroughListener;
    private ToggleOptionView.OnToggleButtonChangeListener mToggleListener;


    // ------- custom attributes
    // name is defined in attrs.xml
    private String mComponentName;
    private int mComponentRow;

    private final LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.FILL_PARENT);


    public TableButtonGroup(Context context) {
        super(context);
        init();
    }

    public TableButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);

        // A missing row gives -1.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TableGroup, 0, 0);
        mComponentName = a.getString(R.styleable.TableGroup_component);
        mComponentRow = a.getInt(R.styleable.TableGroup_row, -1);
        a.recycle();
        init();
    }


    private void init() {
        mChildOnCheckedChangeListener = new CheckedStateTracker();
        mPassThroughListener = new PassThroughHierarchyChangeListener();
        // The internal listener is installed through super, because the override below only stores
        // a listener supplied by the user.
        super.setOnHierarchyChangeListener(mPassThroughListener);
        this.setGravity(Gravity.CENTER_HORIZONTAL);

    }

    @Override
    public void setOnHierarchyChangeListener(ViewGroup.OnHierarchyChangeListener listener) {
        // the user listener is delegated to our pass-through listener
        mPassThroughListener.mOnHierarchyChangeListener = listener;
    }

    @Deprecated
    public TableButtonGroup addToggleButton(String[]... strings) {
        int M = strings.length;
        for (int i = 0 ; i < M; i++) {
            TableRow tr = new TableRow(this.getContext());
            int N = strings[i].length;
            for (int j = 0; j < N; j++) {
                ToggleButton tb = new ToggleButton(tr.getContext());
                tb.setText(strings[i][j]);
                tb.setTextOn(strings[i][j]);
                tb.setTextOff(strings[i][j]);
                tr.addView(tb, j);
            }
            // This three-argument addView is not the overridden one-argument version, so buttons
            // that start checked are not picked up here.
            this.addView(tr, i, mLayoutParams);
        }

        return this;
    }

    @Override
    public void addView(View child) {
        super.addView(child);
        if ( child instanceof TableRow) {
            TableRow tr = (TableRow)child;
            for (int i = 0; i < tr.getChildCount(); i++) {
                if (tr.getChildAt(i) instanceof ToggleButton) {
                    ToggleButton btn = (ToggleButton)tr.getChildAt(i);
                    if (btn.isChecked()) {
                        // Clears the previous selection without triggering the tracker, then
                        // records the checked child as the new one.
                        mProtectFromCheckedChange = true;
                        if (mCheckedId != -1) {
                            setCheckedStateForView(mCheckedId, false);
                        }
                        mProtectFromCheckedChange = false;
                        setCheckedId(btn.getId());
                    }
                }
            }
        }
    }

    public void check(int id) {
        // don't even bother
        if (id != -1 && (id == mCheckedId)) {
            return;
        }
        // uncheck previous toggle button, without the tracker checking it again
        mProtectFromCheckedChange = true;
        if (mCheckedId != -1) {
            setCheckedStateForView(mCheckedId, false);
        }
        mProtectFromCheckedChange = false;
        if (id != -1) {
            setCheckedStateForView(id, true);
        }
        // update current
        setCheckedId(id);
    }

    private void setCheckedId(int id) {
        mCheckedId = id;
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(this, mCheckedId);
        }
    }

    private void setCheckedStateForView(int viewId, boolean checked) {
        View checkedView = findViewById(viewId);
        // IDs that are missing or belong to something other than a ToggleButton are ignored
        // silently.
        if (checkedView != null && checkedView instanceof ToggleButton) {
            ((ToggleButton) checkedView).setChecked(checked);
        }
    }

    public int getComponentRow() {
        return mComponentRow;
    }

    public String getComponentName() {
        return mComponentName;
    }

    /***
     * WARNING: should refactor the "visibility" property
     */
    @Override
    public void setVisibility(int visibility) {
        // Hiding the group also unchecks its selected button visually, but mCheckedId is left
        // unchanged. While the guard is set, the whole call is skipped, including the visibility
        // change.
        if (!mProtectFromCheckedChange) {
            mProtectFromCheckedChange = true;
            if (mCheckedId != -1) {
                setCheckedStateForView(mCheckedId, false);
            }
            mProtectFromCheckedChange = false;
            super.setVisibility(visibility);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }

    public int getCheckedToggleButtonId() {
        return mCheckedId;
    }

    public void clearCheck() {
        check(-1);
    }

    public void setToggleListener(ToggleOptionView.OnToggleButtonChangeListener mToggleListener) {
        this.mToggleListener = mToggleListener;
    }

    public interface OnCheckedChangeListener {
        /**
         * <p>Called when the checked state of a compound button has changed.</p>
         *
         * @param group The group in which the checked toggle button has changed.
         * @param checkedId The unique identifier of the newly checked toggle button.
         */
        public void onCheckedChanged(TableButtonGroup group, int checkedId);
    }


    private class CheckedStateTracker implements CompoundButton.OnCheckedChangeListener {


        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Ignores callbacks caused by this class's own setChecked calls, which would otherwise
            // recurse.
            if (mProtectFromCheckedChange) {
                return;
            }

            mProtectFromCheckedChange = true;
            // old buton wasn't unchecked
            if (mCheckedId != View.NO_ID) {
                // hypothetical case that the same button is checked twice
                if (buttonView.getId() == mLastCheckedId) {
                    // Pressing the same button again would toggle it off, so it is forced back on
                    // and the button stays selected.
                    setCheckedStateForView(mLastCheckedId, true);
                } else {
                    setCheckedStateForView(mCheckedId, false);
                }
            }
            mLastCheckedId = buttonView.getId();
            mProtectFromCheckedChange = false;

            if (buttonView instanceof ToggleButton && mToggleListener != null) {
                // actually we do not really care that the toggle button is checked
                // if has "action" as target, it has to be clicked
                if ("action".equals(((ToggleButton)buttonView).getTarget())) {
                    // Buttons whose target is "action" act as push buttons and are unchecked again
                    // at once. A button read from XML without a target has none and is not one.
                    setCheckedStateForView(mLastCheckedId, false);
                }
                mToggleListener.onChanged((ToggleButton)buttonView);
            }
            // The listener is notified even when the button was just unchecked again as an action.
            setCheckedId(mLastCheckedId);
        }
    }

    /**
     * <p>A pass-through listener acts upon the events and dispatches them
     * to another listener. This allows the table layout to set its own internal
     * hierarchy change listener without preventing the user to setup his.</p>
     */
    private class PassThroughHierarchyChangeListener implements
            ViewGroup.OnHierarchyChangeListener {

        private ViewGroup.OnHierarchyChangeListener mOnHierarchyChangeListener;

        /**
         * {@inheritDoc}
         */
        public void onChildViewAdded(View parent, View child) {
            if (parent == TableButtonGroup.this && child instanceof TableRow) {
                // each child got their event
                TableRow tr = (TableRow)child;
                for (int i = 0; i < tr.getChildCount(); i++) {
                    if (tr.getChildAt(i) instanceof ToggleButton) {
                        // A child without an ID gets one from its hash code, so check and
                        // findViewById can find it. Such IDs are not guaranteed to be unique.
                        if (tr.getChildAt(i).getId() == -1) {
                            int id = tr.getChildAt(i).hashCode();
                            tr.getChildAt(i).setId(id);
                        }
                        ((ToggleButton) tr.getChildAt(i)).setOnCheckedChangeListener(mChildOnCheckedChangeListener);
                    }
                }
            }

            if (mOnHierarchyChangeListener != null) {
                mOnHierarchyChangeListener.onChildViewAdded(parent, child);
            }
        }

        /**
         * {@inheritDoc}
         */
        public void onChildViewRemoved(View parent, View child) {
            if (parent == TableButtonGroup.this && child instanceof TableRow) {
                TableRow tr = (TableRow)child;
                for (int i = 0; i < tr.getChildCount(); i++) {
                    if (tr.getChildAt(i) instanceof ToggleButton) {
                        ((ToggleButton) tr.getChildAt(i)).setOnCheckedChangeListener(null);
                    }
                }
            }

            if (mOnHierarchyChangeListener != null) {
                mOnHierarchyChangeListener.onChildViewRemoved(parent, child);
            }
        }
    }

}
