/*
 * Abstract base shared by the platform-specific tab wrappers: the constructor stores the activity,
 * tag, fragment class and event listener in final fields that subclasses read, and subclasses
 * supply the tab object, its text and icon, and the fragment accessors.
 */
package com.cyvatix.wirewizard.ui.tabs;

import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

/***
 * Compatibility class wrapping Holo and Gingerbread tabs into
 * a single interface.
 */
public abstract class CompatTab {


    protected CompatTab(FragmentActivity activity, String tag, Class<? extends Fragment> fragmentClazz, ICompatTabListener tabListener) {
        mActivity = activity;
        mTag = tag;
        mFragmentClazz = fragmentClazz;
        mTabListener = tabListener;
    }

    public String getTag() {
        return mTag;
    }

    public Class<? extends Fragment> getFragmentClazz() {
        return mFragmentClazz;
    }


    // tab wrappers
    public abstract Object getTab();
    public abstract CharSequence getText();
    public abstract Drawable getIcon();
    public abstract Fragment getFragment();
    /**
     * The setters return a CompatTab so calls can be chained, as the Honeycomb subclass does by
     * returning itself from setText and setIcon.
     */
    public abstract CompatTab setFragment(Fragment fragment);
    public abstract CompatTab setText(int resId);
    public abstract CompatTab setIcon(int resId);


    // attributes
    final FragmentActivity mActivity;
    final String mTag;
    final Class<? extends Fragment> mFragmentClazz;
    final ICompatTabListener mTabListener;

}
