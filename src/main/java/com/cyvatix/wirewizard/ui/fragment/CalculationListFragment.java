/*
 * Shows the list of calculations from CalculationListAdapter and, when an item is tapped, starts
 * CalculationScreen with that item's attached event passed under KEY_EVENT. Taps on items with no
 * event, or positions where the adapter returns null, do nothing.
 */
package com.cyvatix.wirewizard.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.cyvatix.wirewizard.R;
import com.cyvatix.wirewizard.model.CalculationItem;
import com.cyvatix.wirewizard.ui.CalculationScreen;
import com.cyvatix.wirewizard.ui.adapter.CalculationListAdapter;

public class CalculationListFragment extends ListFragment {

	public static final String TAG = CalculationListFragment.class.getName(); 
	private CalculationListAdapter mAdapter;

	public static CalculationListFragment newInstance() { 

		return new CalculationListFragment();
	}




	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Creates a new adapter each time the view is built, tied to the current activity.
		mAdapter = new CalculationListAdapter(getActivity());
		setListAdapter(mAdapter);
		View v = inflater.inflate(R.layout.calculation_list_layout, container, false);		
		return v;
	}


	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		CalculationItem item = mAdapter.getItem(position);
		// Items without an event have no screen to open, so their taps are ignored.
		if (item != null && item.getEventAttached() != null) {
			
			final Intent intent = new Intent(getActivity(), CalculationScreen.class); 

			intent.putExtra(CalculationScreen.KEY_EVENT, item.getEventAttached()); 

			startActivity(intent);

		}
		
	}



}
