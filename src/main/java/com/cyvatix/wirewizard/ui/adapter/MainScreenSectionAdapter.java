/*
 * Backs a pager whose pages are fragment classes registered through addFragment in page order.
 * getItem creates a new instance of the class at a position by name through Fragment.instantiate,
 * which needs a public no-argument constructor.
 */
package com.cyvatix.wirewizard.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class MainScreenSectionAdapter extends FragmentPagerAdapter {
    private Context mContext;
    private ArrayList<Class<? extends Fragment>> mClassFragmentModel;

    public MainScreenSectionAdapter(FragmentManager manager, Context context) {
        super(manager);
        mContext = context;
        mClassFragmentModel = new ArrayList<Class<? extends Fragment>>();
    }

    @Override
    public Fragment getItem(int position) {
        Class<? extends Fragment> clazz = mClassFragmentModel
                .get(position);
        Fragment fragment = Fragment.instantiate(mContext, clazz.getName());
        return fragment;
    }

    public void addFragment(Class<? extends Fragment> fragmentClazz) {
        mClassFragmentModel.add(fragmentClazz);
        // Tells the pager the page count changed so the new page can be shown.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mClassFragmentModel.size();
    }
}
