package com.cyvatix.wirewizard.ui.tabs;

import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/**
 * Tab for devices without an action bar: it only keeps its text, icon and fragment; the pager
 * shows its page.
 */
public class CompatTabGingerbread extends CompatTab {

    // ---------- attributes ------------------
    private CharSequence mText;
    private Drawable mIcon;
    private Fragment mFragment;


    // ---------- construction and initialization ----------------
    protected CompatTabGingerbread(FragmentActivity activity, String tag, Class<? extends Fragment> fragmentClazz, ICompatTabListener tabListener) {
        super(activity, tag, fragmentClazz, tabListener);
    }


    // ---------- public methods ----------------

    public Object getTab() {
        return this;
    }

    public CharSequence getText() {
        return mText;
    }

    public Drawable getIcon() {
        return mIcon;
    }

    public Fragment getFragment() {
        return mFragment;
    }

    /**
     * Setters return this so a tab can be built in one chained expression.
     */
    public CompatTab setFragment(Fragment fragment) {
        mFragment = fragment;
        return this;
    }

    public CompatTab setText(int resId) {
        // Text and icon are read from the activity when set. Until then the getters return null.
        mText = mActivity.getText(resId);
        return this;
    }

    public CompatTab setIcon(int resId) {
        mIcon = mActivity.getResources().getDrawable(resId);
        return this;
    }
}
