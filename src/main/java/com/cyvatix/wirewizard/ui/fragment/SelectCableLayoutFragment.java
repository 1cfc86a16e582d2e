/*
 * Shows the cable layouts that fit a chosen insulation and core count, grouped by cable type, and
 * reports the layout the user taps. onCreateView packs both inputs into a Bundle and starts a
 * CableLayoutSectionCalculator. Its result comes back as a PARSE_CABLE_LAYOUT event, which reaches
 * handleEvent only while the fragment is registered, between onResume and onPause. Each returned
 * CableType becomes a section of the sections adapter. onItemClick maps a tapped layout back to
 * its type, passes both to the listener and pops this fragment off the back stack.
 */
package com.cyvatix.wirewizard.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cyvatix.wirewizard.R;
import com.cyvatix.wirewizard.core.EventController;
import com.cyvatix.wirewizard.core.IEventListener;
import com.cyvatix.wirewizard.core.WireWizzard;
import com.cyvatix.wirewizard.core.calculator.CableLayoutSectionCalculator;
import com.cyvatix.wirewizard.model.CableLayout;
import com.cyvatix.wirewizard.model.CableType;
import com.cyvatix.wirewizard.model.CurrentCapacityNoOfCores;
import com.cyvatix.wirewizard.model.Insulation;
import com.cyvatix.wirewizard.ui.ICableLayoutSelectionListener;
import com.cyvatix.wirewizard.ui.adapter.CableLayoutAdapter;
import com.cyvatix.wirewizard.ui.adapter.CableLayoutSectionsAdapter;

import java.util.ArrayList;

public class SelectCableLayoutFragment extends Fragment implements IEventListener, AdapterView.OnItemClickListener {
	
	public static final String TAG = SelectCableLayoutFragment.class.getName();
	
	private ListView lvCableLayoutSelection;
	
	private ICableLayoutSelectionListener mListener;
	
	private Insulation mInsulationSelected;
	
	private CurrentCapacityNoOfCores mSelectedCabletype;
	
	private CableLayoutSectionCalculator mCalculator;
	
	private CableLayoutSectionsAdapter mAdapter;
	
	
	/**
	 * Stores the inputs and the listener in fields that onCreateView and onItemClick read later,
	 * so the listener must be non-null before a layout is tapped.
	 */
	public static SelectCableLayoutFragment newInstance(Insulation selectedInsulation, 
			CurrentCapacityNoOfCores cableType,
			ICableLayoutSelectionListener listener) {
		
		SelectCableLayoutFragment fragment = new SelectCableLayoutFragment();
		
		fragment.mInsulationSelected = selectedInsulation;
		fragment.mSelectedCabletype = cableType;
		fragment.mListener = listener;
		
		return fragment;
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		View fView = inflater.inflate(R.layout.generic_list_fragment_fragment, container, false);
		
		lvCableLayoutSelection = (ListView) fView.findViewById(R.id.lv_generic);
		
		mAdapter = new CableLayoutSectionsAdapter(getActivity().getApplicationContext());
		
		lvCableLayoutSelection.setAdapter(mAdapter);
			
		// The calculator reads its two inputs from this Bundle under its own INSULATION_KEY and
		// CORE_KEY. The insulation goes in as a Parcelable and the core count as a Serializable.
		Bundle data = new Bundle();
		
		data.putParcelable(CableLayoutSectionCalculator.INSULATION_KEY,
				mInsulationSelected);
		
		data.putSerializable(CableLayoutSectionCalculator.CORE_KEY,
				mSelectedCabletype);
		
		mCalculator = new CableLayoutSectionCalculator();
		
		mCalculator.executeRequest(data);
		
		lvCableLayoutSelection.setOnItemClickListener(this);
		
		return fView;
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		
		WireWizzard.APPLICATION.EVENT_CONTROLLER.registerToEvents(this, EventController.Event.PARSE_CABLE_LAYOUT);
	}
	
	
	@Override
	public void onPause() {
		super.onPause();
		
		WireWizzard.APPLICATION.EVENT_CONTROLLER.unregister(this);
	}


	@Override
	public boolean handleEvent(EventController.Event event, Bundle data) {
		
		boolean handled = false;
		// Only PARSE_CABLE_LAYOUT is consumed and returns true; any other event returns false.
		switch(event) {
		
			case PARSE_CABLE_LAYOUT:
				
				ArrayList<CableType> sections = data.getParcelableArrayList(
						CableLayoutSectionCalculator.LAYOUT_SECTION_RESULTS_KEY);
				
				// Each CableType adds one section to the outer adapter, and that section's rows
				// come from its own CableLayoutAdapter over the type's layouts.
				for(CableType section : sections) {
					
					CableLayoutAdapter adapter = new CableLayoutAdapter(getActivity().getApplicationContext(),
							section.getCableLayouts());
					
					mAdapter.addSection(section, adapter);
					
				}
				// A single notifyDataSetChanged after the loop refreshes the list once for all the
				// sections just added.
				mAdapter.notifyDataSetChanged();
				
				handled = true;
				break;
			
			default:
				break;
		}
		
		return handled;
	}


	@Override
	public boolean handleError(EventController.Event event) {
		return false;
	}


	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
		
		Object item = mAdapter.getItem(position);
		
		// Rows whose item is not a CableLayout are ignored.
		if(item instanceof CableLayout){
		
			CableLayout layoutSelected = (CableLayout) item;
			
			CableType typeSelected = mAdapter.getTypeForLayout(layoutSelected);
			
			// If the adapter finds no type for the layout, nothing is reported and the fragment
			// stays on screen.
			if(typeSelected != null){
				mListener.onLayoutSelected(typeSelected, layoutSelected);
				
				// The back stack is popped only after the listener has received the type and
				// layout, so the previous screen appears with the selection already handed over.
				getFragmentManager().popBackStackImmediate();
			}
			
		}
		
		
	}
}
