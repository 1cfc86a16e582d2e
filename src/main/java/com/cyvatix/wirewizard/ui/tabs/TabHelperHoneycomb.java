/*
 * Links action bar tabs and a ViewPager both ways: selecting a tab moves the pager to that tab's
 * position, and settling on a page selects the tab at the same index. setUp must run before
 * addTab, which uses the action bar and adapter that setUp creates. Each added tab appends its
 * fragment class to the adapter, so pages and tabs line up in the order the tabs are added.
 */
package com.cyvatix.wirewizard.ui.tabs;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;

import com.cyvatix.wirewizard.R;
import com.cyvatix.wirewizard.ui.adapter.MainScreenSectionAdapter;

@SuppressLint("NewApi")
public class TabHelperHoneycomb extends TabHelper implements ViewPager.OnPageChangeListener {

    // ---------- construction and initialization ----------
    public TabHelperHoneycomb(FragmentActivity activity) {
        super(activity);
    }


    // ---------- public methods ---------------------------


    public void setUp() {
        if (mActionBar == null) {
            mActionBar = mActivity.getActionBar();
            mActionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        }
        mViewPager = (ViewPager)mActivity.findViewById(R.id.pager_main_screen);
        // Each call builds a new adapter, so tabs have to be added after the last setUp.
        mAdapter = new MainScreenSectionAdapter(mActivity.getSupportFragmentManager(), mActivity.getApplicationContext());
        mViewPager.setAdapter(mAdapter);
        // Keeps up to three pages on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setOnPageChangeListener(this);
    }



    public void addTab(CompatTab tab) {
        mAdapter.addFragment(tab.getFragmentClazz());
        mActionBar.addTab((ActionBar.Tab)tab.getTab());
    }

    // ---------- OnPageChangeListener interface -----------
    @Override
    public void onPageScrollStateChanged(int state) { }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    @Override
    public void onPageSelected(int position) {
        // Selecting the tab calls back into onTabSelected, which only asks the pager for the page
        // it is already on.
        mActionBar.setSelectedNavigationItem(position);
    }


    // ---------- TabHelper implementation ----------

    @Override
    public void onTabSelected(CompatTab tab, FragmentTransaction ft, int position) {
        if (mViewPager != null) {
            mViewPager.setCurrentItem(position);
        }
    }

    @Override
    public void onTabUnselected(CompatTab tab, FragmentTransaction ft, int position) { }

    @Override
    public void onTabReselected(CompatTab tab, FragmentTransaction ft, int position) { }



    // ---------- Attributes ----------------------
    private ActionBar mActionBar;
    private MainScreenSectionAdapter mAdapter;
    private ViewPager mViewPager;

}
