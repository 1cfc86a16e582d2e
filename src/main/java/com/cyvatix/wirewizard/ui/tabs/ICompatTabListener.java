/*
 * Callbacks a tab wrapper makes on selection changes, passing itself, an open fragment transaction
 * that the wrapper commits afterwards, and the tab's position.
 */
package com.cyvatix.wirewizard.ui.tabs;

import android.support.v4.app.FragmentTransaction;

/***
 * Interface for Compatibility wrapped tab listeners.
 *
 */
public interface ICompatTabListener {

    public void onTabReselected(CompatTab tab, FragmentTransaction ft, int position);

    public void onTabSelected(CompatTab tab, FragmentTransaction ft, int position);

    public void onTabUnselected(CompatTab tab, FragmentTransaction ft, int position);



}
