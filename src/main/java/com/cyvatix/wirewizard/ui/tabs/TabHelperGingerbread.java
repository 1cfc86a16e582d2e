/*
 * Builds tabs for devices without an action bar as pages of a ViewPager. setUp finds the pager and
 * attaches a MainScreenSectionAdapter, addTab appends each tab's fragment class to that adapter,
 * and selecting a tab moves the pager to that tab's position.
 */
package com.cyvatix.wirewizard.ui.tabs;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;

import com.cyvatix.wirewizard.R;
import com.cyvatix.wirewizard.ui.adapter.MainScreenSectionAdapter;

/**
 * Tab helper for devices without an action bar: each tab is a page of the pager, reached by
 * swiping.
 */
public class TabHelperGingerbread extends TabHelper {

    // ---------- construction and initialization ----------
    public TabHelperGingerbread(FragmentActivity activity) {
        super(activity);
    }


    // ---------- public methods ---------------------------

    public void setUp() {
        // setUp must run before addTab, because addTab uses mAdapter and mAdapter is only assigned
        // here.
        mViewPager = (ViewPager)mActivity.findViewById(R.id.pager_main_screen);
        mAdapter = new MainScreenSectionAdapter(mActivity.getSupportFragmentManager(), mActivity.getApplicationContext());
        mViewPager.setAdapter(mAdapter);
        // Pages within three of the current one are kept alive rather than destroyed when the user
        // swipes away.
        mViewPager.setOffscreenPageLimit(3);
    }

    public void addTab(CompatTab tab) {
        mAdapter.addFragment(tab.getFragmentClazz());
    }


    // ---------- TabHelper implementation ----------

    @Override
    public void onTabSelected(CompatTab tab, FragmentTransaction ft, int position) {
        // Guarded because a tab can be selected before setUp has found the pager.
        if (mViewPager != null) {
            mViewPager.setCurrentItem(position);
        }
    }

    @Override
    public void onTabUnselected(CompatTab tab, FragmentTransaction ft, int position) { }

    @Override
    public void onTabReselected(CompatTab tab, FragmentTransaction ft, int position) { }


    // ---------- Attributes ----------------------
    private MainScreenSectionAdapter mAdapter;
    private ViewPager mViewPager;

}
