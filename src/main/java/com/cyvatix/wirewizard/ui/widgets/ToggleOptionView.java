/*
 * Drives a multi-level menu of TableButtonGroup children, indexing each group by component name as
 * it is added. Toggling a button whose target names a group hides the groups at that group's row
 * and deeper, then shows it. selectedRoute records, per row, the component of the button that led
 * there. A button with target "action" adds its component one row past the last revealed group and
 * sends every recorded value, in row order, to the registered action listener.
 */
package com.cyvatix.wirewizard.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class ToggleOptionView extends LinearLayout {

    private PassThroughHierarchyChangeListener mPassThroughListener;
    private CheckButtonTracker mToggleOnCheckedListener;

    /**
     * Keyed by each group's component name; a later group with the same name replaces the earlier
     * entry.
     */
    private Map<String, TableButtonGroup> children = new HashMap<String, TableButtonGroup>();
    /**
     * A TreeMap, so getSelectedComponent reads entries in ascending row order.
     */
    private Map<Integer, String> selectedRoute = new TreeMap<Integer, String>();
    private OnActionButtonChangeListener listener;

    private static String TAG = ToggleOptionView.class.getName();

    /**
     * Row of the group revealed last; it starts at 0, so an action before any reveal is recorded
     * under row 1.
     */
    private int lastRow;


    public ToggleOptionView(Context context) {
        super(context);
        init();
    }

    public ToggleOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    private void init() {
        mPassThroughListener = new PassThroughHierarchyChangeListener();
        mToggleOnCheckedListener = new CheckButtonTracker();
        super.setOnHierarchyChangeListener(mPassThroughListener);
    }

    public void registerActionListener(OnActionButtonChangeListener l) {
        listener = l;
    }

    public void unregisterActionListener() {
        listener = null;
    }


    /**
     * <p>Register a hierarchy change listener on (this) ToggleOptionView.</p>
     *
     * @param listener the hierarchy change listener
     */
    @Override
    public void setOnHierarchyChangeListener(ViewGroup.OnHierarchyChangeListener listener) {
        // the user listener is delegated to our pass-through listener
        mPassThroughListener.mOnHierarchyChangeListener = listener;
    }


    private void setInvisibleComponent(int row) {
        for (final Map.Entry<String, TableButtonGroup> entry : children.entrySet()) {
            // Example: revealing a group at row 2 hides visible groups at row 2 and beyond and
            // drops their route entries, while groups at rows 0 and 1 stay.
            if (entry.getValue().getComponentRow() >= row && entry.getValue().getVisibility() == VISIBLE) {
                entry.getValue().setVisibility(GONE);
                selectedRoute.remove(entry.getValue().getComponentRow());
            }

        }
    }

    private String[] getSelectedComponent() {
        // Example: a route of {1: "a", 2: "b"} gives ["a", "b"].
        String[] values = new String[selectedRoute.size()];
        int i = 0;
        for (final Map.Entry<Integer, String> string : selectedRoute.entrySet()) {
            values[i++] = string.getValue();
        }

        return values;
    }

    public interface OnToggleButtonChangeListener {

        public void onChanged(ToggleButton t);

    }

    /***
     * Interface when the last level of trable button is reached.
     *
     */
    public interface OnActionButtonChangeListener {

        public void onActionListener(Object[] values);

    }

    private class CheckButtonTracker implements OnToggleButtonChangeListener {

        @Override
        public void onChanged(ToggleButton t) {

            // find the target if has
            TableButtonGroup view = children.get(t.getTarget());
            // there is a next level
            if (view != null) {
                // Hiding the target's row and deeper first clears groups opened from an earlier
                // choice at the same depth.
                ToggleOptionView.this.setInvisibleComponent(view.getComponentRow());
                view.setVisibility(VISIBLE);
                selectedRoute.put(view.getComponentRow(), t.getComponent());
                lastRow = view.getComponentRow();
            } else if ("action".equals(t.getTarget()) && listener != null) {
                // Example: with lastRow 1 the action's component goes under row 2, after the entry
                // at row 1.
                selectedRoute.put(lastRow + 1, t.getComponent());
                listener.onActionListener(getSelectedComponent());
            } else {
                // Reached when the target names no group, or when it is "action" but no action
                // listener is registered.
                Log.e(TAG, "target=" + t.getTarget() + " null!");
            }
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
            if (parent == ToggleOptionView.this && child instanceof TableButtonGroup) {
                ((TableButtonGroup) child).setToggleListener(mToggleOnCheckedListener);
                // Only direct TableButtonGroup children are tracked; from here on the group's
                // toggle events reach CheckButtonTracker.
                children.put(((TableButtonGroup) child).getComponentName(), (TableButtonGroup) child);

            }

            if (mOnHierarchyChangeListener != null) {
                mOnHierarchyChangeListener.onChildViewAdded(parent, child);
            }
        }

        /**
         * {@inheritDoc}
         */
        public void onChildViewRemoved(View parent, View child) {
            if (parent == ToggleOptionView.this && child instanceof TableButtonGroup) {
                ((TableButtonGroup) child).setToggleListener(null);
                // Removes by component name, which drops whichever group is stored under that
                // name.
                children.remove(((TableButtonGroup) child).getComponentName());
            }

            if (mOnHierarchyChangeListener != null) {
                mOnHierarchyChangeListener.onChildViewRemoved(parent, child);
            }
        }
    }

}
