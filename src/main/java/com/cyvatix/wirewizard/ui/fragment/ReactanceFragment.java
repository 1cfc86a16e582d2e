/*
 * Guides the user through four chained spinners (cable type, core, layout and insulation), where
 * each choice fills the next spinner and reveals its row. The four enum fields hold the current
 * selections, starting at DEFAULT. A recognised insulation choice sends all four selections to a
 * new ReactanceCalculator. The result comes back as a CALCULATE_REACTANCE event, which is received
 * only while resumed, and is shown in a ReactanceResultDialog. Closing that dialog resets the
 * insulation spinner to its first entry.
 */
package com.cyvatix.wirewizard.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.cyvatix.wirewizard.R;
import com.cyvatix.wirewizard.core.EventController;
import com.cyvatix.wirewizard.core.IEventListener;
import com.cyvatix.wirewizard.core.WireWizzard;
import com.cyvatix.wirewizard.core.calculator.ReactanceCalculator;
import com.cyvatix.wirewizard.model.Reactance;
import com.cyvatix.wirewizard.util.Utils;

import java.util.ArrayList;

public class ReactanceFragment extends Fragment
implements AdapterView.OnItemSelectedListener, IEventListener, View.OnClickListener, ReactanceResultDialog.IResultsDialogListener
{

	private ImageButton mButton;
	
	private Spinner mSpinnerCable, mSpinnerCore, mSpinnerInsulation, mSpinnerLayout;
	private LinearLayout mLayoutCore, mLayoutLayout, mLayoutInsulation, mLayoutCableType;
	private ArrayAdapter<String> mAdapterCore, mAdapterLayout, mAdapterInsulation;
	/**
	 * These four selections are written by the onSelect methods and read by executeCalculation and
	 * handleEvent; they are never reset to DEFAULT after a choice is made.
	 */
	private Reactance.CableType cableType = Reactance.CableType.DEFAULT;
	private Reactance.Core core = Reactance.Core.DEFAULT;
	private Reactance.Layout layout = Reactance.Layout.DEFAULT;
	private Reactance.Insulation insulation = Reactance.Insulation.DEFAULT;
	private ReactanceCalculator calculatorReactance;

	public static ReactanceFragment newInstance() {
		return new ReactanceFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Only inflation happens here; views are looked up and wired in init, from onViewCreated.
		View view = inflater.inflate(R.layout.reactance_screen, container,false);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		init(view);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The cable spinner gets its data here, after init has found it; Android then reports the
		// initial selection through onItemSelected, which starts the chain with the first cable
		// entry.
		ArrayAdapter<String> mAdapterCable = new ArrayAdapter<String>(getActivity(),
				R.layout.spinner_item_custom,
				getResources().getStringArray(R.array.reactance_cable_types_array));
		mSpinnerCable.setAdapter(mAdapterCable);

	}
	
	@Override
	public void onResume() {
		super.onResume();
		WireWizzard.APPLICATION.EVENT_CONTROLLER.registerToEvents(this, EventController.Event.CALCULATE_REACTANCE);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		WireWizzard.APPLICATION.EVENT_CONTROLLER.unregister(this);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {
		// One listener serves all four spinners, so the spinner's view id picks the handler, and
		// the shown text is mapped back to an enum with fromString.
		switch (parent.getId()) {
		case R.id.cable_type_spinner:
			onSelectCable(parent.getAdapter().getItem(pos).toString());
			break;
		case R.id.core_type_spinner:
			onSelectCore(parent.getAdapter().getItem(pos).toString());
			break;
		case R.id.layout_spinner:
			onSelectLayout(parent.getAdapter().getItem(pos).toString());
			break;
		case R.id.insulation_spinner:
			onSelectInsulation(parent.getAdapter().getItem(pos).toString());
			break;

		default:
			break;
		}

	}

	private void onSelectCable(String cable) {
		// Example: if the text maps to ALL or FLEXIBLE, the core row is revealed under the cable
		// row and filled with the cores array; any other type leaves core, layout and insulation
		// hidden.
		cableType = Reactance.CableType.fromString(cable);

		// Hide the next layouts.
		hideView(mLayoutCore, mLayoutInsulation, mLayoutLayout);

		switch (cableType) {
		case ALL:
		case FLEXIBLE:
			showConductorLayout(mLayoutCableType, mLayoutCore);
			changeDataAdapter(getResources().getStringArray(R.array.reactance_cores_array), mAdapterCore, mSpinnerCore);
			break;
		default:
			hideView(mLayoutCore, mLayoutInsulation, mLayoutLayout);
			break;
		}
	}

	private void onSelectCore(String core) {
		// Hide the next layouts.
		hideView(mLayoutInsulation, mLayoutLayout);

		this.core = Reactance.Core.fromString(core);
		switch (this.core) {
		// SINGLE_CORE uses layout table 1. MULTI_CORE uses table 3 for FLEXIBLE cable and table 2
		// otherwise, so a FLEXIBLE multi-core cable gets table 3.
		case SINGLE_CORE:
			changeDataAdapter(getResources().getStringArray(R.array.reactance_layout_table_1_array), mAdapterLayout, mSpinnerLayout);
			showConductorLayout(mLayoutCore, mLayoutLayout);
			break;
		case MULTI_CORE:
			if(cableType == Reactance.CableType.FLEXIBLE) { // For flexible table is different.
				changeDataAdapter(getResources().getStringArray(R.array.reactance_layout_table_3_array), mAdapterLayout, mSpinnerLayout);
			} else {
				changeDataAdapter(getResources().getStringArray(R.array.reactance_layout_table_2_array), mAdapterLayout, mSpinnerLayout);
			}
			showConductorLayout(mLayoutCore, mLayoutLayout);
			break;
		case DEFAULT:
		default:
			hideView(mLayoutLayout, mLayoutInsulation);
			break;
		}
	}

	private void onSelectLayout(String layout) {
		this.layout = Reactance.Layout.fromString(layout);
		// CIRCULAR, TREFOIL and FLAT_TOUCHING share insulation table 1, and SHAPED uses table 2.
		// The insulation row is not hidden first, so if it is already shown it stays put and only
		// its contents change.
		switch (this.layout) {
		case CIRCULAR:
		case TREFOIL:
		case FLAT_TOUCHING:
			changeDataAdapter(getResources().getStringArray(R.array.reactance_insulation_table_1_array), mAdapterInsulation, mSpinnerInsulation);
			showConductorLayout(mLayoutLayout, mLayoutInsulation);
			break;
		case SHAPED:
			changeDataAdapter(getResources().getStringArray(R.array.reactance_insulation_table_2_array), mAdapterInsulation, mSpinnerInsulation);
			showConductorLayout(mLayoutLayout, mLayoutInsulation);
			break;
		case DEFAULT:
		default:
			hideView(mLayoutInsulation);
			break;
		}
	}

	/**
	 * Refills the insulation choices for the current layout with the same table mapping as
	 * onSelectLayout, without hiding anything; only the SHAPED case also tries to reveal the
	 * insulation row.
	 */
	protected void resetInsulation() {
		switch (this.layout) {
		case CIRCULAR:
		case TREFOIL:
		case FLAT_TOUCHING:
			changeDataAdapter(getResources().getStringArray(R.array.reactance_insulation_table_1_array), mAdapterInsulation, mSpinnerInsulation);
			break;
		case SHAPED:
			changeDataAdapter(getResources().getStringArray(R.array.reactance_insulation_table_2_array), mAdapterInsulation, mSpinnerInsulation);
			showConductorLayout(mLayoutLayout, mLayoutInsulation);
			break;
		case DEFAULT:
		default:
			break;
		}
		
	}

	private void onSelectInsulation(String insulation) {
		this.insulation = Reactance.Insulation.fromString(insulation);
		// Only PVC, ELASTOMER and XLPE start a calculation; a value that maps to DEFAULT leaves
		// the screen unchanged.
		switch (this.insulation) {
		
		case PVC:
		case ELASTOMER:	
		case XLPE:
			// Execute calculation and show result dialog.
			executeCalculation();
			break;
		case DEFAULT:
		default:
			break;
		}

	}

	private void executeCalculation() {
		// The four enums go in as Serializable values under the calculator's own keys. A new
		// calculator is made for each request, and its result arrives later in handleEvent.
		Bundle data = new Bundle();
		data.putSerializable(ReactanceCalculator.CABLE_TYPE, cableType);
		data.putSerializable(ReactanceCalculator.CORE, core);
		data.putSerializable(ReactanceCalculator.LAYOUT, layout);
		data.putSerializable(ReactanceCalculator.INSULATION, insulation);

		calculatorReactance = ReactanceCalculator.newInstance();		
		calculatorReactance.executeRequest(data);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
		// Nothing
	}

	/**
	 * Reveals down only when top is visible and down is GONE, so a row that is already shown is
	 * not repositioned. The new RelativeLayout params place down directly below top, which
	 * requires the rows' parent to be a RelativeLayout. The cable row is never hidden, so it
	 * always passes as top.
	 */
	private void showConductorLayout(View top, View down) {
		if(top.getVisibility() == View.VISIBLE && down.getVisibility() == View.GONE) {
			down.setVisibility(View.VISIBLE);
			RelativeLayout.LayoutParams paramsDown = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			paramsDown.addRule(RelativeLayout.CENTER_IN_PARENT);
			paramsDown.addRule(RelativeLayout.BELOW, top.getId());
			down.setLayoutParams(paramsDown);
		}
	}

	private void changeDataAdapter(String[] data, ArrayAdapter<String> mAdapter, Spinner spinner){
		// With no adapter given, a new ArrayAdapter over data is set on the spinner. Otherwise the
		// given adapter is cleared and refilled item by item, and it keeps its binding to the
		// spinner.
		if(mAdapter == null){
			ArrayAdapter<String> newAdapter = new ArrayAdapter<String>(getActivity(),
					R.layout.spinner_item_custom,
					data);	
			spinner.setAdapter(newAdapter);
		} else{
			mAdapter.clear();
			for (String item : data) {
				mAdapter.add(item);
			}
		}
	}

	private void hideView(View... views){
		for (View v : views) {
			v.setVisibility(View.GONE);
		}
	}

	@Override
	public boolean handleError(EventController.Event event) {
		// Every error is reported as handled, and nothing is shown to the user.
		return true;
	}

	@Override
	public boolean handleEvent(EventController.Event event, Bundle data) {

		String cable = cableType.getComponent();
		String core = this.core.getComponent();
		String layout = this.layout.getComponent();
		String insulation =  this.insulation.getComponent();

		ArrayList<String> keys = data.getStringArrayList(ReactanceCalculator.RESULT_KEY);
		ArrayList<String> values = data.getStringArrayList(ReactanceCalculator.RESULT_VALUE);

		ReactanceResultDialog resultDialog = ReactanceResultDialog.newInstance(
				cable, 
				core, 
				layout, 
				insulation, 
				keys, 
				values, 
				this);

		// The dialog gets this fragment as its close listener, which lets the insulation spinner
		// be reset in onCloseResultsDialog.
		resultDialog.show(getFragmentManager(), ReactanceResultDialog.TAG);
		return true;
	}
	
	@SuppressLint("NewApi")
	private void init(View view) {
		// If the view is null, nothing is wired, and later spinner and row calls would find null
		// fields.
		if(view != null){
			// The action bar title is set only on Honeycomb or later, where getActionBar exists.
			if (Utils.runningOnHoneycombOrLater()) {
				getActivity().getActionBar().setTitle(R.string.reactance);
			}
			
			mSpinnerCable = (Spinner) view.findViewById(R.id.cable_type_spinner);
			mSpinnerCable.setOnItemSelectedListener(this);

			mSpinnerCore = (Spinner) view.findViewById(R.id.core_type_spinner);
			mSpinnerCore.setOnItemSelectedListener(this);

			mSpinnerInsulation = (Spinner) view.findViewById(R.id.insulation_spinner);
			mSpinnerInsulation.setOnItemSelectedListener(this);

			mSpinnerLayout = (Spinner) view.findViewById(R.id.layout_spinner);
			mSpinnerLayout.setOnItemSelectedListener(this);

			// The core, layout and insulation rows start hidden; the cable row keeps the
			// visibility given in the layout file, so the chain always begins from it.
			mLayoutCore = (LinearLayout) view.findViewById(R.id.core_linear);
			mLayoutCore.setVisibility(View.GONE);

			mLayoutLayout = (LinearLayout) view.findViewById(R.id.layout_linear);
			mLayoutLayout.setVisibility(View.GONE);

			mLayoutInsulation = (LinearLayout) view.findViewById(R.id.insulation_linear);
			mLayoutInsulation.setVisibility(View.GONE);

			mLayoutCableType = (LinearLayout) view.findViewById(R.id.cable_type_linear);

			mButton = (ImageButton) view.findViewById(R.id.btn_info_image);
			mButton.setOnClickListener(this);
		}	
	}

	@Override
	public void onCloseResultsDialog() {
		// Moving to index 0 fires onItemSelected again; it starts another calculation only if that
		// entry maps to PVC, ELASTOMER or XLPE.
		mSpinnerInsulation.setSelection(0);
	}

	@Override
	public void onClick(View v) {
		// The two info sections are joined with a blank line between them, and the dialog is shown
		// under this fragment's own tag.
		StringBuffer sb = new StringBuffer(getString(R.string.reactance_info_dialog_section_1));
		sb.append("\n\n");
		sb.append(getString(R.string.reactance_info_dialog_section_2));

		CommonInformationDialogFragment infoDialog = CommonInformationDialogFragment.newInstance(
				sb.toString(), 
				getString(R.string.reactance_cables_type_title));

		infoDialog.show(getFragmentManager(), getTag());
	}

	protected interface OnParserDataUpdate{
		public void onParserResult(Bundle result);
	}

}
