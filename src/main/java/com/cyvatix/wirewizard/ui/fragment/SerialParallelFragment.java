/*
 * Shows a list of serial and parallel options and, on a tap, replaces the activity's fragment
 * container with a SerialParallelCapacitanceFragment built from the tapped position. The adapter
 * supplies the rows. The click handler reads only the row position, and the back stack entry lets
 * Back return to this list.
 */
package com.cyvatix.wirewizard.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cyvatix.wirewizard.R;
import com.cyvatix.wirewizard.ui.adapter.SerialParallelAdapter;
import com.cyvatix.wirewizard.util.Utils;

public class SerialParallelFragment extends Fragment {

	private ListView serialParallelList;
	private SerialParallelAdapter mAdapter;

	public SerialParallelFragment() {
	}

	public static SerialParallelFragment newInstance(){
		return new SerialParallelFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View spView = inflater.inflate(R.layout.serial_paralell_fragment, container, false);

		serialParallelList = (ListView)spView.findViewById(R.id.listSerialParallel);
		mAdapter = new SerialParallelAdapter(getActivity());
		serialParallelList.setAdapter(mAdapter);

		// The action bar title is set only when Utils reports Honeycomb or later, because the
		// platform's getActionBar does not exist on older versions.
		if (Utils.runningOnHoneycombOrLater())
			getActivity().getActionBar().setTitle(R.string.serial_parallel_header);

		serialParallelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {

				FragmentManager fManager = getActivity().getSupportFragmentManager();
				FragmentTransaction fTransaction = fManager.beginTransaction();
				// The row position is passed unchanged, so the capacitance screen must read it in
				// the same row order the adapter uses.
				fTransaction.replace(R.id.fragment_container, SerialParallelCapacitanceFragment.newInstance(position));
				fTransaction.addToBackStack(null);
				fTransaction.commit();

			}
		});


		return spView;
	}


}
