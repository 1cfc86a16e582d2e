/*
 * Picks the tab implementation by platform version and listens to the tabs it creates; callers get
 * one from createInstance, call setUp, then build tabs with newInstance and pass them to addTab.
 */
package com.cyvatix.wirewizard.ui.tabs;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.cyvatix.wirewizard.util.Utils;

public abstract class TabHelper implements ICompatTabListener {





    // ---------- construction and initialization


    public TabHelper(FragmentActivity activity) {
        mActivity = activity;
    }

    public static TabHelper createInstance(FragmentActivity activity) {
        if (Utils.runningOnHoneycombOrLater()) {
            return new TabHelperHoneycomb(activity);
        } else {
            return new TabHelperGingerbread(activity);
        }
    }


    // ---------- public methods ----------------

    public abstract void setUp();


    public abstract void addTab(CompatTab tab);

    /**
     * Uses the same version check as createInstance, so the tab type matches the helper; the
     * Honeycomb helper relies on this when it casts getTab to an ActionBar.Tab.
     */
    public CompatTab newInstance(String tag, Class<? extends Fragment> fragmentClazz) {

        if (Utils.runningOnHoneycombOrLater()) {
            return new CompatTabHoneycomb(mActivity, tag, fragmentClazz, this);
        } else {
            return new CompatTabGingerbread(mActivity, tag, fragmentClazz, this);
        }
    }




    // ---------- attributes ------------------
    protected FragmentActivity mActivity;




}
