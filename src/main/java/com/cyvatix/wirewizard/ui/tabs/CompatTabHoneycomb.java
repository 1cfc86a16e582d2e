/*
 * Wraps an action bar tab and acts as that tab's own listener, so selection events for it come
 * back through this object. For each event it opens a support-library fragment transaction that is
 * kept off the back stack. It passes that transaction, with the tab and its position, to the
 * listener given at construction, and commits it after the listener returns. Text and icon reads
 * and writes go straight to the wrapped action bar tab.
 */
package com.cyvatix.wirewizard.ui.tabs;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

@SuppressLint("NewApi")
public class CompatTabHoneycomb extends CompatTab implements ActionBar.TabListener {



    // ---------- attributes ------------------
    private ActionBar.Tab mTab;


    // ---------- construction and initialization ----------------
    protected CompatTabHoneycomb(FragmentActivity activity, String tag, Class<? extends Fragment> fragmentClazz, ICompatTabListener tabListener) {
        super(activity, tag, fragmentClazz, tabListener);
        // The activity must already have an action bar; if getActionBar returned null this line
        // would throw.
        mTab = activity.getActionBar().newTab();
        mTab.setTabListener(this);
    }


    // ---------- public methods ----------------

    public Object getTab() {
        return mTab;
    }

    public CharSequence getText() {
        return mTab.getText();
    }

    public Drawable getIcon() {
        return mTab.getIcon();
    }

    public Fragment getFragment() {
        return null;
    }

    public CompatTab setFragment(Fragment fragment) {
        return null;
    }

    public CompatTab setText(int resId) {
        mTab.setText(resId);
        return this;
    }

    public CompatTab setIcon(int resId) {
        mTab.setIcon(resId);
        return this;
    }



    // ---------- ActionBar.TabListener interface ----------------



    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction unused) {
        // The platform transaction is ignored; a support-library transaction is opened, handed to
        // the listener and committed after it returns.
        android.support.v4.app.FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction();
        // Kept off the back stack so Back does not step through tab switches; a listener calling
        // addToBackStack on this transaction gets an IllegalStateException.
        ft.disallowAddToBackStack();
        if (mTabListener != null) {
            mTabListener.onTabReselected(this, ft, tab.getPosition());
        }
        // Commits even without a listener, and only after the listener has queued its fragment
        // changes, so they apply together.
        ft.commit();
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction unused) {
        android.support.v4.app.FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction();
        ft.disallowAddToBackStack();
        if (mTabListener != null) {
            mTabListener.onTabSelected(this, ft, tab.getPosition());
        }
        ft.commit();
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction unused) {
        android.support.v4.app.FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction();
        ft.disallowAddToBackStack();
        if (mTabListener != null) {
            mTabListener.onTabUnselected(this, ft, tab.getPosition());
        }
        ft.commit();
    }



}
