/*
 * Drives a stepwise AC resistance picker. The cable-type spinner comes first, then the material,
 * optional layout and temperature spinners, each revealed below the one before as earlier choices
 * are made. Every choice is parsed into an ACResistance enum field. Choosing a non-default
 * temperature packs the four enums into a Bundle and hands it to a new ACResistanceCalculator.
 * While resumed, the fragment listens for CALCULATE_AC_RESISTANCE events and shows the keys and
 * values they carry, with the selected components, in a result dialog; closing it moves the
 * temperature spinner back to its first entry.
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
import com.cyvatix.wirewizard.core.calculator.ACResistanceCalculator;
import com.cyvatix.wirewizard.model.ACResistance;
import com.cyvatix.wirewizard.util.Utils;

import java.util.ArrayList;

public class ACResistanceSpinnerFragment extends Fragment implements
		AdapterView.OnItemSelectedListener, IEventListener, View.OnClickListener,ACResistanceResultDialog.IResultsDialogListener{

	/**
	 * Each spinner routes its selections to onItemSelected, which tells them apart by view id.
	 */
	private Spinner mSpinnerCableType;
	private Spinner mSpinnerConductorMaterial;
	private Spinner mSpinnerConductorLayout;
	private Spinner mSpinnerConductorTemp;
	/**
	 * Handed to changeDataAdapter, which swaps an existing adapter's contents in place but builds
	 * and attaches a fresh adapter when given null.
	 */
	private ArrayAdapter<String> mAdapterMaterial;
	private ArrayAdapter<String> mAdapterLayout;
	private ArrayAdapter<String> mAdapterTemp;
	/**
	 * Current selection, one enum per step; initViewComponent starts all four at DEFAULT so the
	 * switch statements and handleEvent never read null.
	 */
	private ACResistance.CableType cableType;
	private ACResistance.ConductorLayout conductorLayout;
	private ACResistance.ConductorMaterial conductorMaterial;
	private ACResistance.ConductorTemp conductorTemp;
	private ACResistanceCalculator acResistanceCalculator;
	/**
	 * Row containers whose visibility, checked by showConductorLayout and hideView, gates which
	 * step is on screen.
	 */
	private LinearLayout mLayoutCableType;
	private LinearLayout mLayoutConductorMaterial;
	private LinearLayout mLayoutConductorLayout;
	private LinearLayout mLayoutCondutorTemp;
	private ImageButton mButtonInfo;

	public static ACResistanceSpinnerFragment newInstance() {
		return new ACResistanceSpinnerFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.ac_resistance_spinner_layout,
				container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Runs before super so the spinners and enum defaults exist before onActivityCreated
		// attaches the cable-type adapter.
		initViewComponent(view);
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);

		// Only the cable-type list is fixed; the other spinners get their entries later, depending
		// on earlier choices.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),
				R.layout.spinner_item_custom,
				getResources().getStringArray(R.array.cable_types_array));
		mSpinnerCableType.setAdapter(adapter);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Registration lasts only from onResume to onPause, so results arriving while paused do
		// not reach handleEvent.
		WireWizzard.APPLICATION.EVENT_CONTROLLER.registerToEvents(this,
				EventController.Event.CALCULATE_AC_RESISTANCE);
	}

	@Override
	public void onPause() {
		super.onPause();
		WireWizzard.APPLICATION.EVENT_CONTROLLER.unregister(this);
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {

		// The spinner's id selects the step; the chosen entry's text is parsed by that step's
		// fromString.
		switch (parent.getId()) {

		case R.id.cable_type_spinner:
			onSelectedCableType(parent.getAdapter().getItem(pos).toString());
			break;

		case R.id.conductor_material_spinner:
			onSelectComponentMaterial(parent.getAdapter().getItem(pos).toString());
			break;

		case R.id.conductor_layout_spinner:
			onSelectComponentLayout(parent.getAdapter().getItem(pos).toString());
			break;

		case R.id.conductor_temp_spinner:
			onSelectTemp(parent.getAdapter().getItem(pos).toString());
			break;

		default:
			break;

		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}

	private void onSelectedCableType(String cableType) {

		// Any type outside the listed cases, including DEFAULT, hides every later step, but the
		// other enum fields keep their old values.
		this.cableType = ACResistance.CableType.fromString(cableType);

		switch (this.cableType) {

		case SINGLE_CORE:
		case MULTI_CORE_CIRCULAR:
		case MULTICORE_SHAPED:
			// Flexible cords get their own material list; the other three types share the standard
			// one.
			showConductorLayout(mLayoutCableType, mLayoutConductorMaterial);
			changeDataAdapter(
					getResources().getStringArray(
							R.array.conductor_material_array), mAdapterMaterial,
					mSpinnerConductorMaterial);
			break;

		case FLEXIBLE_CORDS:
			showConductorLayout(mLayoutCableType, mLayoutConductorMaterial);
			changeDataAdapter(getResources().getStringArray(
					R.array.conductor_material_array_flexible),
					mAdapterMaterial, mSpinnerConductorMaterial);
			break;

		default:
			hideView(mLayoutConductorMaterial, mLayoutConductorLayout,
					mLayoutCondutorTemp);
			break;
		}
	}

	/**
	 * Only views that are VISIBLE become GONE; INVISIBLE ones are left as they are.
	 */
	private void hideView(View... view) {
		for (View v : view)
			if (v.getVisibility() == View.VISIBLE)
				v.setVisibility(View.GONE);
	}

	private void onSelectComponentMaterial(String material) {

		this.conductorMaterial = ACResistance.ConductorMaterial
				.fromString(material);

		// Layout is reset on every material change, so for non-flexible cables the calculator
		// always receives DEFAULT layout.
		this.conductorLayout = ACResistance.ConductorLayout.DEFAULT;

		switch (this.cableType) {

		case FLEXIBLE_CORDS:
			onSelectComponentMaterialFlexible(material);
			break;
		case MULTICORE_SHAPED:
			onSelectComponentMaterialShaped(material);
			break;
		default:
			onSelectComponentMaterialDefault(material);
		}
	}

	private void onSelectComponentMaterialDefault(String material) {

		// Copper and tinned copper get the first temperature list, aluminium the second; the
		// temperature row opens directly below material.
		switch (this.conductorMaterial) {

		case COPPER:
		case TINNED_COPPER:
			changeDataAdapter(
					getResources().getStringArray(
							R.array.conductor_temp_array_1), mAdapterTemp,
					mSpinnerConductorTemp);
			showConductorLayout(mLayoutConductorMaterial, mLayoutCondutorTemp);
			break;

		case ALUMINIUM:
			changeDataAdapter(
					getResources().getStringArray(
							R.array.conductor_temp_array_2), mAdapterTemp,
					mSpinnerConductorTemp);
			showConductorLayout(mLayoutConductorMaterial, mLayoutCondutorTemp);
			break;

		case DEFAULT:
			hideView(mLayoutConductorLayout, mLayoutCondutorTemp);
			break;

		default:

			break;
		}
	}

	private void onSelectComponentMaterialFlexible(String material) {

		switch (this.conductorMaterial) {

		// For flexible cords, copper and tinned copper insert the layout step before temperature,
		// e.g. flexible cords, copper, then a layout, then a temperature.
		case COPPER:
		case TINNED_COPPER:
			showConductorLayout(mLayoutConductorMaterial, mLayoutConductorLayout);
			changeDataAdapter(
					getResources().getStringArray(R.array.conductor_layout_array),
					mAdapterLayout, mSpinnerConductorLayout);
			break;

		default:
			hideView(mLayoutConductorLayout, mLayoutCondutorTemp);
			break;
		}
	}

	private void onSelectComponentMaterialShaped(String material) {

		switch (this.conductorMaterial) {

		// All three materials fall through to the second temperature list.
		case COPPER:
		case TINNED_COPPER:
			
		case ALUMINIUM:
			changeDataAdapter(
					getResources().getStringArray(
							R.array.conductor_temp_array_2), mAdapterTemp,
					mSpinnerConductorTemp);
			showConductorLayout(mLayoutConductorMaterial, mLayoutCondutorTemp);
			break;
			
		default:
			hideView(mLayoutConductorLayout, mLayoutCondutorTemp);
			break;
		}
	}

	private void onSelectComponentLayout(String layout) {

		this.conductorLayout = ACResistance.ConductorLayout.fromString(layout);

		// A DEFAULT layout hides only the temperature row; any other layout reveals it with the
		// first temperature list.
		switch (this.conductorLayout) {

		case DEFAULT:
			hideView(mLayoutCondutorTemp);
			break;

		default:
			showConductorLayout(mLayoutConductorLayout, mLayoutCondutorTemp);
			changeDataAdapter(
					getResources().getStringArray(
							R.array.conductor_temp_array_1), mAdapterTemp,
					mSpinnerConductorTemp);
			break;
		}
	}

	private void onSelectTemp(String temp) {

		this.conductorTemp = ACResistance.ConductorTemp.fromString(temp);

		// A DEFAULT temperature starts no calculation; any other value submits the current four
		// enums.
		switch (this.conductorTemp) {

		case DEFAULT:
			break;

		default:
			executeCalculation();
			break;
		}
	}

	private void executeCalculation() {
		// A new calculator is built for each request; the fields saved in the Bundle are the
		// selections at the moment temperature was chosen.
		acResistanceCalculator = new ACResistanceCalculator();
		Bundle bundle = new Bundle();
		bundle.putSerializable(
				ACResistanceCalculator.CABLE_TYPE,
				cableType);
		bundle.putSerializable(
				ACResistanceCalculator.CONDUCTOR_MATERIAL,
				conductorMaterial);
		bundle.putSerializable(
				ACResistanceCalculator.CONDUCTOR_LAYOUT,
				conductorLayout);
		bundle.putSerializable(
				ACResistanceCalculator.CONDUCTOR_TEMP,
				conductorTemp);
		acResistanceCalculator.executeRequest(bundle);
	}

	private void showConductorLayout(View topComponent, View downComponent) {
		// Acts only when the upper row is shown and the lower one is GONE, so a row that is
		// already visible keeps its position.
		if (topComponent.getVisibility() == View.VISIBLE
				&& downComponent.getVisibility() == View.GONE) {
			downComponent.setVisibility(View.VISIBLE);
			// Replaces the row's layout params so it sits directly below the upper row's id and is
			// centered in the parent.
			RelativeLayout.LayoutParams paramsDown = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			paramsDown.addRule(RelativeLayout.CENTER_IN_PARENT);
			paramsDown.addRule(RelativeLayout.BELOW, topComponent.getId());
			downComponent.setLayoutParams(paramsDown);
		}

	}

	private void changeDataAdapter(String[] data,
			ArrayAdapter<String> mAdapter, Spinner spinner) {
		// The parameter is a local copy, so only the adapter passed in is filled in place.
		if (mAdapter == null) {
			mAdapter = new ArrayAdapter<String>(getActivity(),
					R.layout.spinner_item_custom, data);
			spinner.setAdapter(mAdapter);

		} else {
			// Clearing then adding keeps the same adapter attached to the spinner while its
			// entries change.
			mAdapter.clear();
			for (String string : data) {
				mAdapter.add(string);
			}
		}

	}

	@Override
	public boolean handleError(EventController.Event event) {
		return false;
	}

	@Override
	public boolean handleEvent(EventController.Event event, Bundle data) {
		// Names come from the stored enums, not from the event data; only the result lists are
		// read from the Bundle.
		String cableType = this.cableType.getComponent();
		String layout = this.conductorLayout.getComponent();
		String material = this.conductorMaterial.getComponent();
		String temperature = this.conductorTemp.getComponent();

		// Keys and values are read as two parallel lists from the calculator's RESULT_KEY and
		// RESULT_VALUE entries.
		ArrayList<String> keys = data
				.getStringArrayList(ACResistanceCalculator.RESULT_KEY);
		ArrayList<String> values = data
				.getStringArrayList(ACResistanceCalculator.RESULT_VALUE);
		ACResistanceResultDialog resultDialog = ACResistanceResultDialog
				.newInstance(cableType, layout, material, temperature, keys,
						values,this);

		// Passing this as listener makes the dialog's close call back into onCloseResultsDialog.
		resultDialog.show(getFragmentManager(), ACResistanceResultDialog.TAG);

		return true;
	}

	@Override
	public void onClick(View v) {
		
		// Joins three help sections with blank lines between them and shows them under the AC
		// resistance title.
		StringBuffer sb = new StringBuffer(getString(R.string.cable_types_info_section_1));
		sb.append("\n\n");
		sb.append(getString(R.string.cable_types_info_section_2));
		sb.append("\n\n");
		sb.append(getString(R.string.cable_types_info_section_3));
		
		CommonInformationDialogFragment infoDialog = CommonInformationDialogFragment.newInstance(sb.toString(), getString(R.string.ac_resistance));
		infoDialog.show(getFragmentManager(), getTag());
		
	}
	
	@SuppressLint("NewApi")
	private void initViewComponent(View view) {

		if (view != null) {

			// The action bar title is set only on Honeycomb or later, which the NewApi suppression
			// covers.
			if (Utils.runningOnHoneycombOrLater()) {
				getActivity().getActionBar().setTitle(R.string.ac_resistance);
			}
			mButtonInfo = (ImageButton) view.findViewById(R.id.btn_info_image);
			mButtonInfo.setOnClickListener(this);
			mLayoutCableType = (LinearLayout) view
					.findViewById(R.id.cable_type_linear);
			mLayoutConductorMaterial = (LinearLayout) view
					.findViewById(R.id.conductor_material_linear);
			mLayoutConductorLayout = (LinearLayout) view
					.findViewById(R.id.conductor_layout_linear);
			mLayoutCondutorTemp = (LinearLayout) view
					.findViewById(R.id.conductor_temp_linear);
			mSpinnerCableType = (Spinner) view
					.findViewById(R.id.cable_type_spinner);
			mSpinnerCableType.setOnItemSelectedListener(this);
			mSpinnerConductorMaterial = (Spinner) view
					.findViewById(R.id.conductor_material_spinner);
			mSpinnerConductorMaterial.setOnItemSelectedListener(this);
			mSpinnerConductorLayout = (Spinner) view
					.findViewById(R.id.conductor_layout_spinner);
			mSpinnerConductorLayout.setOnItemSelectedListener(this);
			mSpinnerConductorTemp = (Spinner) view
					.findViewById(R.id.conductor_temp_spinner);
			mSpinnerConductorTemp.setOnItemSelectedListener(this);
			// Defaults set here make the first selections switch on DEFAULT rather than null,
			// which would throw.
			conductorLayout = ACResistance.ConductorLayout.DEFAULT;
			conductorMaterial = ACResistance.ConductorMaterial.DEFAULT;
			conductorTemp = ACResistance.ConductorTemp.DEFAULT;
			cableType = ACResistance.CableType.DEFAULT;
		}

	}
	
	@Override
	public void onCloseResultsDialog() {
		// Moving back to the first entry means reselecting a temperature is again a change the
		// Spinner reports, unless the first entry was already selected; the count check avoids
		// selecting in an empty list.
		if(mSpinnerConductorTemp.getAdapter().getCount() > 0)
			mSpinnerConductorTemp.setSelection(0);		
	}

}
