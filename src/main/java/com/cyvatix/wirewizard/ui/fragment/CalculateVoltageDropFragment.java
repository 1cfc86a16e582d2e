/*
 * Collects a cable, phase, voltage, current and temperature option for a voltage-drop calculation,
 * sends them to VoltageDropCalculator, and replaces itself with VoltageDropResultScreen when the
 * CALCULATE_VOLTAGE_DROP event delivers the result. The cable comes from the host activity through
 * IVoltageSelectChange and is read again on every resume; the cable button opens a list fragment
 * for choosing it. The screen opens up in steps: cable button, then phase row, then input fields
 * and temperature spinner, each placed below the previous one by showLayout. Every spinner change
 * and every Done key goes through checkInputs, which calls executeCalculation only once all four
 * inputs are set. The fragment listens for the result only between onResume and onPause.
 */
package com.cyvatix.wirewizard.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.cyvatix.wirewizard.R;
import com.cyvatix.wirewizard.core.EventController;
import com.cyvatix.wirewizard.core.IEventListener;
import com.cyvatix.wirewizard.core.WireWizzard;
import com.cyvatix.wirewizard.core.calculator.VoltageDropCalculator;
import com.cyvatix.wirewizard.ui.IVoltageSelectChange;
import com.cyvatix.wirewizard.util.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class CalculateVoltageDropFragment extends Fragment implements IEventListener, View.OnClickListener, AdapterView.OnItemSelectedListener {


	/**
	 * Used as the log tag in onItemSelected.
	 */
	public static final String TAG = CalculateVoltageDropFragment.class.getName();


	/**
	 * Substrings matched, case-sensitively, against the cable name to choose the temperature
	 * array.
	 */
	private static final String ALUMINIUM = "Aluminium";
	private static final String MULTI_CORE = "Multi-core";

	private Spinner mSpinnerPhase;
	private ArrayAdapter<String> mAdapterPhase;
	
	private Spinner mSpinnerTemp;
	private ArrayAdapter<String> mAdapterTemp;
	private EditText mTextCurrent;
	private EditText mTextVoltage;
	private Button mButtonCableLayout;
	/**
	 * Host activity that supplies the selected cable; stays null when the activity does not
	 * implement IVoltageSelectChange, and then onSelectedCable and setTemperatureSelectedCable do
	 * nothing.
	 */
	private IVoltageSelectChange listener;
	private RelativeLayout mLayoutEditext;
	private RelativeLayout mLayoutPhase;
	/**
	 * Cable name sent to the calculator and used to choose the temperature array.
	 */
	private String mCableSelected;
	/**
	 * Text of the chosen phase; null until onSelectedPhase sees a non-zero position, and passed as
	 * is to the result screen.
	 */
	private String selectPhase = null;

	/**
	 * Results of executeRequest come back through handleEvent, not as a return value.
	 */
	private VoltageDropCalculator calculator = VoltageDropCalculator.newInstance();


	public static CalculateVoltageDropFragment newIntance() {
		return new CalculateVoltageDropFragment();
	}

	@Override
	public void onAttach(Activity activity) {
		if (activity instanceof IVoltageSelectChange)  listener = (IVoltageSelectChange)activity;
		super.onAttach(activity);	
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.calculate_voltage_drop_screen, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		init(view);
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {

		super.onActivityCreated(savedInstanceState);	
	}

	@Override
	public void onResume() {
		super.onResume();
		WireWizzard.APPLICATION.EVENT_CONTROLLER.registerToEvents(this, EventController.Event.CALCULATE_VOLTAGE_DROP);
		// The cable list fragment replaces this one, so coming Back rebuilds the views; re-reading
		// the listener here shows whatever cable was picked there.
		onSelectedCable(); 
		// mAdapterTemp outlives the views while the fragment sits on the back stack, so once a
		// cable has set it the rebuilt views are shown again and reuse it.
		if (mAdapterTemp != null) {
			mLayoutPhase.setVisibility(View.VISIBLE);
			mLayoutEditext.setVisibility(View.VISIBLE);
			mLayoutPhase.setVisibility(View.VISIBLE);
			mSpinnerTemp.setVisibility(View.VISIBLE);
			mSpinnerTemp.setAdapter(mAdapterTemp);
		}


	}

	@Override
	public void onPause() {
		super.onPause();
		WireWizzard.APPLICATION.EVENT_CONTROLLER.unregister(this);
	}



	@SuppressLint("NewApi")
	private void init(View view) {
		if (view != null) {
			if (Utils.runningOnHoneycombOrLater())
				getActivity().getActionBar().setTitle(R.string.voltage_drop);
			mButtonCableLayout = (Button)view.findViewById(R.id.btn_cable_layout);
			mButtonCableLayout.setOnClickListener(this);
			mSpinnerPhase = (Spinner)view.findViewById(R.id.spinner_phase);
			mSpinnerPhase.setOnItemSelectedListener(this);
			mSpinnerTemp = (Spinner)view.findViewById(R.id.spinner_temp_component);
			mAdapterPhase = new ArrayAdapter<String>(getActivity().getApplicationContext(), R.layout.spinner_item_custom, android.R.id.text1, getResources().getStringArray(R.array.voltage_drop_phase_array));
			mSpinnerPhase.setAdapter(mAdapterPhase);
			// Preselects position 1; position 0 counts as no phase in onItemSelected,
			// onSelectedPhase and checkInputs.
			mSpinnerPhase.setSelection(1);
			mSpinnerTemp.setOnItemSelectedListener(this);
			mTextCurrent = (EditText)view.findViewById(R.id.edit_current);
			mTextVoltage = (EditText)view.findViewById(R.id.edit_voltage);
			// Each field gets its own focus and editor listeners; the editor ones hold the
			// fragment weakly.
			mTextCurrent.setOnFocusChangeListener(new CustomFocus());
			mTextVoltage.setOnFocusChangeListener(new CustomFocus());
			mTextCurrent.setOnEditorActionListener(new CustomEditor(this));
			mTextVoltage.setOnEditorActionListener(new CustomEditor(this));
			// Pre-fills the voltage so only current, phase and temperature are needed by default.
			mTextVoltage.setText("240");
			mLayoutEditext = (RelativeLayout)view.findViewById(R.id.layout_edit_text);
			mLayoutPhase = (RelativeLayout)view.findViewById(R.id.layout_toggl);

		}
	}



	@Override
	public boolean handleError(EventController.Event event) {
		return false;
	}

	@Override
	public boolean handleEvent(EventController.Event event, Bundle data) {

		// Both arrays come from the calculator's result bundle and go unchanged to the result
		// screen with the current screen values.
		ArrayList<String>keys = data.getStringArrayList(VoltageDropCalculator.RESULT_KEY);
		double[]values = data.getDoubleArray(VoltageDropCalculator.RESULT_VALUE);
		// The cable name is taken from the button text, and voltage and current as the formatted
		// field text.
		VoltageDropResultScreen resultFragment = VoltageDropResultScreen.newInstance(mButtonCableLayout.getText().toString(), selectPhase, mTextVoltage.getText().toString(), mTextCurrent.getText().toString(), mSpinnerTemp.getSelectedItem().toString(), keys, values);
		onShowResultFragment(resultFragment);
		return true;
	}



	// Click listener for layout cable item
	@Override
	public void onClick(View v) {	
		VoltageDropCableLayoutListFragment fragment = new VoltageDropCableLayoutListFragment();
		// Added to the back stack so Back returns here, where onResume picks up the new cable.
		getFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment, VoltageDropCableLayoutListFragment.TAG).addToBackStack(null).commit();
	}



	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {


		// Both spinners share this listener, so the spinner is told apart by its view id.
		switch (parent.getId()) {
		case R.id.spinner_phase:
			switch (pos) {
			// Positions 1 and 2 are phase choices; any other position, including 0, hides the
			// input fields.
			case 1:			
			case 2:
				onSelectedPhase();
				checkInputs();
				break;
			default:		
				mLayoutEditext.setVisibility(View.GONE);		
				break;
			}				
			break;
		case R.id.spinner_temp_component:
			Log.d(TAG,"onItemSelected spinner_temp_component");
			// Position 0 of the temperature spinner is treated as no choice, matching checkInputs.
			if (pos != 0)
				checkInputs();
		
			break;
		default:
			break;
		}

	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

		// It does nothing because this method is required for the implementation of "OnItemSelectedListener" 
	}




	// Shows the cable selected in the listener and the phase layout below it
	private void onSelectedCable() {
		if (listener != null && listener.getCableSelected() != null) {

			mCableSelected = listener.getCableSelected().getName();
			mButtonCableLayout.setText(mCableSelected);
			mButtonCableLayout.setCompoundDrawablesWithIntrinsicBounds( showImage(listener.getCableSelected().getImg()), null, null, null);
			// Reveals the phase row below the cable button if it is still hidden.
			showLayout(mButtonCableLayout, mLayoutPhase);
			setTemperatureSelectedCable();
		}
	}

	// Stores the selected phase and shows the input fields
	public void onSelectedPhase() {
		// Position 0 means no phase, so nothing is stored or shown for it.
		if (mSpinnerPhase.getSelectedItemPosition() != 0) {
			selectPhase = mSpinnerPhase.getSelectedItem().toString();
			showLayout(mLayoutPhase, mLayoutEditext);
			mSpinnerTemp.setVisibility(View.VISIBLE);
			// Moves focus to the voltage field so entry can start right away.
			mTextVoltage.requestFocus();
		}
	}

	//Set the  max temperature for the selected cable. A different adapter are used depending on the type of core and materials of the cable
	private void setTemperatureSelectedCable() {

		if (listener != null && listener.getCableSelected() != null) {

			String[] data;
			// Example: a name containing both "Aluminium" and "Multi-core" uses array 3,
			// "Aluminium" alone uses array 2, and any other name, including a multi-core one
			// without "Aluminium", uses array 1.
			if (mCableSelected.contains(ALUMINIUM)) {
				if (mCableSelected.contains(MULTI_CORE))
					data = getResources().getStringArray(R.array.voltage_temp_array_3);
				else
					data = getResources().getStringArray(R.array.voltage_temp_array_2);

			}
			else
				data = getResources().getStringArray(R.array.voltage_temp_array_1);

			// A new adapter replaces the old one each time, so the temperature selection starts
			// again at position 0.
			mAdapterTemp = new ArrayAdapter<String>(getActivity().getApplicationContext(), R.layout.spinner_item_custom, android.R.id.text1, data);
			mSpinnerTemp.setAdapter(mAdapterTemp);
		}
	}



	/**
	 * Acts only when top is VISIBLE and down is GONE; otherwise down keeps its visibility and
	 * layout params. When it acts it replaces down's layout params entirely, centering it and
	 * placing it below top.
	 */
	private void showLayout(View top, View down) {

		if ((top.getVisibility() == View.VISIBLE) && (down.getVisibility() == View.GONE)) {
			down.setVisibility(View.VISIBLE);
			RelativeLayout.LayoutParams paramsDown = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			paramsDown.addRule(RelativeLayout.CENTER_IN_PARENT);
			paramsDown.addRule(RelativeLayout.BELOW, top.getId());
			down.setLayoutParams(paramsDown);
		}
	}


	/* Shows the result fragment
	 *  
	 */
	private void onShowResultFragment(Fragment fragment) {
		// Replaces this fragment in the shared container and adds it to the back stack so Back
		// returns to the inputs.
		getFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment, VoltageDropResultScreen.TAG).addToBackStack(null).commit();
	}


	/**
	 * Resolves "drawable/<name>" in the app package; the name must match a drawable, since an
	 * unknown name gives id 0 and getDrawable then throws Resources.NotFoundException.
	 */
	private Drawable showImage(String iconName) {
		String uri = "drawable/" + iconName;
		int imageResource = getActivity().getResources().getIdentifier(uri, null, getActivity().getPackageName());
		Drawable image = getActivity().getResources().getDrawable(imageResource);
		return image;
	}


	/**
	 * Reformats the field text through Utils.setFormat both when it gains and when it loses focus.
	 */
	private static class CustomFocus implements View.OnFocusChangeListener {

		@Override
		public void onFocusChange(View v, boolean hasFocus) {
			if (v instanceof EditText) {
				EditText e = (EditText)v;
				e.setText(Utils.setFormat(e));
			}
		}

	}

	/**
	 * Holds the fragment through a WeakReference so the listener set on the views does not keep
	 * the fragment alive.
	 */
	@SuppressWarnings("deprecation")
	private static class CustomEditor  implements TextView.OnEditorActionListener {

		private WeakReference<CalculateVoltageDropFragment> reference;
		public CustomEditor(CalculateVoltageDropFragment instance) {
			this.reference = new WeakReference<CalculateVoltageDropFragment>(instance);
		}
		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			// Only the Done action triggers the check; returning false leaves the event unconsumed
			// so the default handling still runs.
			if(actionId == EditorInfo.IME_ACTION_DONE){
				reference.get().checkInputs();
				reference.get().checkEditText();
				InputMethodManager imm = (InputMethodManager) reference.get().getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			}
			return false;
		}
	}

	/**
	 * Formats both fields first so the empty checks see the formatted text, then calculates only
	 * when voltage and current are non-empty and both spinners are past position 0. Example:
	 * voltage "240" with an empty current sends nothing.
	 */
	private void checkInputs() {
		checkEditText();
		boolean voltage = mTextVoltage.getText().toString().equals("") ? false : true;
		boolean current = mTextCurrent.getText().toString().equals("") ? false : true;
		boolean temp = mSpinnerTemp.getSelectedItemPosition() != 0 ?  true : false;
		if (voltage & current & temp & (mSpinnerPhase.getSelectedItemPosition() != 0)){
			// Hides the keyboard for both fields because either one may own the window that shows
			// it.
			hideSoftKey(mTextCurrent);
			hideSoftKey(mTextVoltage);
			executeCalculation();
		}	
	}


	private void hideSoftKey(EditText e) {
		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(e.getWindowToken(), 0);
	}

	
	/**
	 * All inputs go into one bundle, voltage and current as strings, with OPTION_PARSE_TABLE as
	 * the calculator option.
	 */
	private void executeCalculation() {
		Bundle bundle = new Bundle();
		String voltage = mTextVoltage.getText().toString();
		String current = mTextCurrent.getText().toString();			
		bundle.putString(VoltageDropCalculator.CABLE_SELECTED, mCableSelected);
		bundle.putString(VoltageDropCalculator.VOLTAGE_VALUE, voltage);
		bundle.putString(VoltageDropCalculator.CURRENT_VALUE, current);
		bundle.putString(VoltageDropCalculator.OPTION_KEY, VoltageDropCalculator.OPTION_PARSE_TABLE);
		// Subtracts 1 because spinner position 0 is no choice; position 1 sends index 0.
		bundle.putInt(VoltageDropCalculator.TEMP_SELECTED, mSpinnerTemp.getSelectedItemPosition() - 1);
		calculator.executeRequest(bundle);		
	}

	/**
	 * Rewrites both fields with their formatted text.
	 */
	private void checkEditText() {
		mTextVoltage.setText(Utils.setFormat(mTextVoltage));
		mTextCurrent.setText(Utils.setFormat(mTextCurrent));
	}
	
	
	
	

}
