/*
 * Shows one impedance result in ohms, computed from one of two input sets chosen by a spinner:
 * capacitance and inductance (position 1), or dielectric constant, insulation diameter and
 * conductor diameter (position 2). Edits to any of the five input fields reach onTextChange
 * through an EditWatcher. onTextChange validates the fields of the current mode and calls
 * calculate, which sends a Bundle of parsed values to an ImpedanceCalculator. The result is read
 * from the CALCULATE_IMPEDANCE event's Bundle in handleEvent, and handleError reacts to that event
 * failing; the fragment listens for it only between onResume and onPause. Values computed on the
 * capacitance or inductance screens come back through the shared static listener and are filled in
 * by onResume.
 */
package com.cyvatix.wirewizard.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.cyvatix.wirewizard.R;
import com.cyvatix.wirewizard.core.EventController;
import com.cyvatix.wirewizard.core.IEventListener;
import com.cyvatix.wirewizard.core.WireWizzard;
import com.cyvatix.wirewizard.core.calculator.ImpedanceCalculator;
import com.cyvatix.wirewizard.ui.IImpedanceListener;
import com.cyvatix.wirewizard.util.EditWatcher;
import com.cyvatix.wirewizard.util.IOnTextChange;
import com.cyvatix.wirewizard.util.Utils;

import java.text.DecimalFormat;

/**
 * Acts as event listener, capacitance dialog callback, text-change target and focus listener for
 * its own fields, so all of these callbacks share the view fields below.
 */
public class ImpedanceFragment extends Fragment implements IEventListener,
		ICapacitanceDialogListener , IOnTextChange, View.OnFocusChangeListener {

	private TextView txtCapacitance, txtInductance;
	private Spinner cableType;
	private ArrayAdapter<String> cableTypeAdapter;
	/**
	 * Static, so it is shared by every instance, and the last newInstance call wins. onResume
	 * reads it without a null check, so newInstance must run before the fragment resumes.
	 */
	private static IImpedanceListener listener;
	private EditText edxCapacitance, edxInductance, edtxtFirst, edtxtSecond,
			edtxtConductorDiameter;
	private TextView txtvFirst, txtvSecond, txtvConductorDiameter;
	private ImageView firstArrow, secondArrow, impedanceImage;
	private TextView titleResult, resultCalculated;
	private ImpedanceCalculator mCalculator;
	/**
	 * Set to true when onResume fills in a value taken from the listener. It stops spinner
	 * position 1 from clearing the fields, and selecting position 2 resets it.
	 */
	private boolean isReturningValue = false;
	/**
	 * Bundle key under which mResultInductance is saved and restored across instance-state
	 * changes.
	 */
	private static final String INDUCTANCE = "com.cyvatix.wirewizard.ui.fragment.INDUCTANCE";
	private String mResultInductance;
	private ImageView infoHelp;

	public static ImpedanceFragment newInstance(
			IImpedanceListener iListener) {
		listener = iListener;
		return new ImpedanceFragment();
	}

	@SuppressLint("NewApi")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.impedance_fragment_screen,
				container, false);

		txtCapacitance = (TextView) rootView.findViewById(R.id.txtcapacitance);
		txtInductance = (TextView) rootView.findViewById(R.id.txtinductance);
		edxCapacitance = (EditText) rootView
				.findViewById(R.id.edtxtcapacitance);
		edxInductance = (EditText) rootView.findViewById(R.id.edtxtinductance);
		cableType = (Spinner) rootView.findViewById(R.id.cableTypeOptions);
		txtvFirst = (TextView) rootView.findViewById(R.id.txtvFirstImpedance);
		txtvSecond = (TextView) rootView.findViewById(R.id.txtvSecondImpedance);
		edtxtFirst = (EditText) rootView.findViewById(R.id.edtxtFirstImpedance);
		edtxtSecond = (EditText) rootView
				.findViewById(R.id.edtxtSecondImpedance);
		txtvConductorDiameter = (TextView) rootView
				.findViewById(R.id.txtvConductorDiameterImpedance);
		edtxtConductorDiameter = (EditText) rootView
				.findViewById(R.id.edtxtConductorDiameterImpedance);
		firstArrow = (ImageView) rootView.findViewById(R.id.firstArrow);
		secondArrow = (ImageView) rootView.findViewById(R.id.secondArrow);
		impedanceImage = (ImageView) rootView.findViewById(R.id.imageImpedance);
		titleResult = (TextView) rootView
				.findViewById(R.id.txtvImpedanceResultTitle);
		resultCalculated = (TextView) rootView
				.findViewById(R.id.txtvImpedanceResult);
		infoHelp = (ImageView) rootView.findViewById(R.id.btn_info_image);

		edtxtSecond.setOnFocusChangeListener(this);
		edxCapacitance.setOnFocusChangeListener(this);
		edtxtFirst.setOnFocusChangeListener(this);
		edtxtConductorDiameter.setOnFocusChangeListener(this);
		edxInductance.setOnFocusChangeListener(this);

		// The platform action bar only exists from Honeycomb on, so the title is set only there.
		if (Utils.runningOnHoneycombOrLater()) {
			getActivity().getActionBar().setTitle(
					R.string.characteristic_impedance);
		}

		cableTypeAdapter = new ArrayAdapter<String>(getActivity(),
				R.layout.spinner_item_custom, getResources().getStringArray(
						R.array.cable_type));
		cableType.setAdapter(cableTypeAdapter);

		// Acts only in dielectric mode (position 2), where the field is made non-focusable. A
		// click there opens the dialog instead of editing, and the dialog's answer comes back
		// through setDielectricConstant.
		edtxtFirst.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (cableType.getSelectedItemPosition() == 2) {
					DialogFragment dialogFClass2 = CapacitanceDialogFragment
							.newInstance(ImpedanceFragment.this);
					dialogFClass2.show(getFragmentManager(), "dialog");
				}
			}

		});

		// Each position sets the full visibility of the input set: 0 hides every input and the
		// result, 1 shows capacitance and inductance with the arrow links, and 2 shows the
		// dielectric constant and diameter inputs with the diagram.
		cableType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				switch (position) {
				case 0:
					txtCapacitance.setVisibility(View.GONE);
					txtInductance.setVisibility(View.GONE);
					edxCapacitance.setVisibility(View.GONE);
					edxInductance.setVisibility(View.GONE);
					txtvFirst.setVisibility(View.GONE);
					txtvSecond.setVisibility(View.GONE);
					edtxtFirst.setVisibility(View.GONE);
					edtxtSecond.setVisibility(View.GONE);
					firstArrow.setVisibility(View.GONE);
					secondArrow.setVisibility(View.GONE);
					txtvConductorDiameter.setVisibility(View.GONE);
					edtxtConductorDiameter.setVisibility(View.GONE);
					impedanceImage.setVisibility(View.GONE);
					resultCalculated.setVisibility(View.GONE);
					titleResult.setVisibility(View.GONE);
					break;
				case 1:
					txtCapacitance.setVisibility(View.VISIBLE);
					txtInductance.setVisibility(View.VISIBLE);
					edxCapacitance.setVisibility(View.VISIBLE);
					edxInductance.setVisibility(View.VISIBLE);
					txtvFirst.setVisibility(View.GONE);
					txtvSecond.setVisibility(View.GONE);
					edtxtFirst.setVisibility(View.GONE);
					edtxtSecond.setVisibility(View.GONE);
					txtvSecond.setTextAppearance(getActivity(),
							android.R.style.TextAppearance_Medium);
					txtvSecond.setTextColor(getActivity().getResources()
							.getColor(R.color.white));
					txtvFirst.setText(getResources().getString(
							R.string.capacitance_impendance));
					txtvSecond.setText(getResources().getString(
							R.string.inductance_impendance));
					// INVISIBLE rather than GONE keeps the diameter row's space in the layout
					// while it is hidden.
					txtvConductorDiameter.setVisibility(View.INVISIBLE);
					edtxtConductorDiameter.setVisibility(View.INVISIBLE);
					firstArrow.setVisibility(View.VISIBLE);
					secondArrow.setVisibility(View.VISIBLE);
					impedanceImage.setVisibility(View.GONE);
					// Values that were just brought back from another screen are kept. Otherwise
					// switching to this mode starts with empty fields.
					if (!isReturningValue) {
						edtxtFirst.setText("");
						edtxtSecond.setText("");
						edtxtConductorDiameter
								.setText("");
					}
					// Undoes the non-focusable state that position 2 puts on this field, so it can
					// be typed into again.
					edtxtFirst.setFocusable(true);
					edtxtFirst.setFocusableInTouchMode(true);
					edtxtFirst.setClickable(true);
					break;
				case 2:
					txtvFirst.setVisibility(View.VISIBLE);
					txtvSecond.setVisibility(View.VISIBLE);
					edtxtFirst.setVisibility(View.VISIBLE);
					edtxtSecond.setVisibility(View.VISIBLE);
					txtvConductorDiameter.setVisibility(View.VISIBLE);
					txtCapacitance.setVisibility(View.GONE);
					txtInductance.setVisibility(View.GONE);
					edxCapacitance.setVisibility(View.GONE);
					edxInductance.setVisibility(View.GONE);
					txtvFirst.setText(getResources().getString(
							R.string.dielectric_constant_impedance));
					txtvSecond.setText(getResources().getString(
							R.string.diameter_insulation_impedance));
					txtvSecond.setTextAppearance(getActivity(),
							android.R.style.TextAppearance_Small);
					txtvSecond.setTextColor(getActivity().getResources()
							.getColor(R.color.white));
					txtvConductorDiameter.setVisibility(View.VISIBLE);
					edtxtConductorDiameter.setVisibility(View.VISIBLE);
					firstArrow.setVisibility(View.GONE);
					secondArrow.setVisibility(View.GONE);
					impedanceImage.setVisibility(View.VISIBLE);
					// Clicks on this field now only reach the click listener above, which opens
					// the dialog for the dielectric constant.
					edtxtFirst.setFocusable(false);
					edtxtFirst.setFocusableInTouchMode(false);
					edtxtFirst.setClickable(false);
					edtxtFirst.setText("");
					edtxtSecond.setText("");
					isReturningValue = false;
					break;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		// Replaces this screen with the capacitance screen and passes the same static listener.
		// The back-stack entry lets Back return here, where onResume picks up the value that
		// screen stored.
		firstArrow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FragmentManager fManager = getActivity()
						.getSupportFragmentManager();
				FragmentTransaction fTransaction = fManager.beginTransaction();
				fTransaction
						.replace(R.id.fragment_container, CapacitanceFragment
								.newInstance(ImpedanceFragment.listener, true));
				fTransaction.addToBackStack(null);
				fTransaction.commit();
			}
		});

		// Same route as the first arrow, but to the inductance screen.
		secondArrow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				FragmentManager fManager = getActivity()
						.getSupportFragmentManager();
				FragmentTransaction fTransaction = fManager.beginTransaction();
				fTransaction.replace(R.id.fragment_container,
						InductanceFragment.newInstance(
								ImpedanceFragment.listener, true));
				fTransaction.addToBackStack(null);
				fTransaction.commit();
			}
		});

		// Every text change in any of these five fields ends up in onTextChange, which
		// recalculates when the current mode's inputs are valid.
		EditWatcher watcher = new EditWatcher(this);
		watcher.addEditText(edtxtFirst);
		watcher.addEditText(edtxtSecond);
		watcher.addEditText(edtxtConductorDiameter);
		watcher.addEditText(edxCapacitance);
		watcher.addEditText(edxInductance);

		// On Enter, acts only in capacitance/inductance mode. The text is reformatted and parsed;
		// a zero or unparsable value shows the wrong-data dialog and keeps focus here, and a valid
		// value moves focus to the second field. Returning false lets the key continue to normal
		// handling.
		edtxtFirst.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (cableType.getSelectedItemPosition() == 1) {
					if( event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER){
						checkEditText(edtxtFirst);
						int res = Utils.parserValue(edtxtFirst, Double.class.getName());
						switch(res){
							case Utils.PARSER_EDIT_TEXT_EMPTY:
								break;
							case Utils.PARSER_ZERO:
								DialogFragment df = DialogWrongData.newInstance();
								df.show(getChildFragmentManager(), "dialog");
								edtxtFirst.requestFocus();
								checkEditText(edtxtFirst);
								break;
							case Utils.PARSER_ERROR:
								DialogFragment df2 = DialogWrongData.newInstance();
								df2.show(getChildFragmentManager(), "dialog");
								edtxtFirst.requestFocus();
								checkEditText(edtxtFirst);
								break;
							case Utils.PARSER_COMPLETE:
								edtxtSecond.requestFocus();
								break;
						}
					}
				}
				return false;
			}
		});

		// Same Enter handling for capacitance, except that a valid value leaves focus where it is.
		// This handler does not check the spinner mode.
		edxCapacitance.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if(event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER){
					checkEditText(edxCapacitance);
					int res = Utils.parserValue(edxCapacitance, Double.class.getName());
					switch(res){
						case Utils.PARSER_EDIT_TEXT_EMPTY:
							break;
						case Utils.PARSER_ZERO:
							DialogFragment df = DialogWrongData.newInstance();
							df.show(getChildFragmentManager(), "dialog");
							edxCapacitance.requestFocus();
							checkEditText(edxCapacitance);
							break;
						case Utils.PARSER_ERROR:
							DialogFragment df2 = DialogWrongData.newInstance();
							df2.show(getChildFragmentManager(), "dialog");
							edxCapacitance.requestFocus();
							checkEditText(edxCapacitance);
							break;
						case Utils.PARSER_COMPLETE:
							break;
					}
				}
				return false;
			}
		});

		// Same Enter handling for the inductance field.
		edxInductance.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if(event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER){
					checkEditText(edxInductance);
					int res = Utils.parserValue(edxInductance, Double.class.getName());
					switch(res){
						case Utils.PARSER_EDIT_TEXT_EMPTY:
							break;
						case Utils.PARSER_ZERO:
							DialogFragment df = DialogWrongData.newInstance();
							df.show(getChildFragmentManager(), "dialog");
							edxInductance.requestFocus();
							checkEditText(edxInductance);
							break;
						case Utils.PARSER_ERROR:
							DialogFragment df2 = DialogWrongData.newInstance();
							df2.show(getChildFragmentManager(), "dialog");
							edxInductance.requestFocus();
							checkEditText(edxInductance);
							break;
						case Utils.PARSER_COMPLETE:
							break;
					}
				}
				return false;
			}
		});

		// Same Enter handling for the second field, which is used in both input modes.
		edtxtSecond.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if(event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER){
					checkEditText(edtxtSecond);
					int res = Utils.parserValue(edtxtSecond, Double.class.getName());
					switch(res){
						case Utils.PARSER_EDIT_TEXT_EMPTY:
							break;
						case Utils.PARSER_ZERO:
							DialogFragment df = DialogWrongData.newInstance();
							df.show(getChildFragmentManager(), "dialog");
							edtxtSecond.requestFocus();
							checkEditText(edtxtSecond);
							break;
						case Utils.PARSER_ERROR:
							DialogFragment df2 = DialogWrongData.newInstance();
							df2.show(getChildFragmentManager(), "dialog");
							edtxtSecond.requestFocus();
							checkEditText(edtxtSecond);
							break;
						case Utils.PARSER_COMPLETE:
							break;
					}
				}
				return false;
			}
		});

		// Same Enter handling for the conductor diameter field.
		edtxtConductorDiameter.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if(event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER){
					checkEditText(edtxtConductorDiameter);
					int res = Utils.parserValue(edtxtConductorDiameter, Double.class.getName());
					switch(res){
						case Utils.PARSER_EDIT_TEXT_EMPTY:
							break;
						case Utils.PARSER_ZERO:
							DialogFragment df = DialogWrongData.newInstance();
							df.show(getChildFragmentManager(), "dialog");
							edtxtConductorDiameter.requestFocus();
							checkEditText(edtxtConductorDiameter);
							break;
						case Utils.PARSER_ERROR:
							DialogFragment df2 = DialogWrongData.newInstance();
							df2.show(getChildFragmentManager(), "dialog");
							edtxtConductorDiameter.requestFocus();
							checkEditText(edtxtConductorDiameter);
							break;
						case Utils.PARSER_COMPLETE:
							break;
					}
				}
				return false;
			}
		});
		
		// Shows the two cable-type help texts, separated by a blank line, in one information
		// dialog.
		infoHelp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				StringBuffer sb = new StringBuffer(getString(R.string.help_cable_type_1));
				sb.append("\n\n");
				sb.append(getString(R.string.help_cable_type_2));
				CommonInformationDialogFragment infoDialog = CommonInformationDialogFragment.newInstance(sb.toString(), getString(R.string.help_cable_type));
				infoDialog.show(getFragmentManager(), getTag());
			}
		});

		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The key is checked as well, because the bundle can exist without it. A null that was
		// saved is restored as null, which onResume treats as no stored value.
		if (savedInstanceState != null) {
			if (savedInstanceState.containsKey(INDUCTANCE)) {
				mResultInductance = savedInstanceState.getString(INDUCTANCE);
			}

		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putString(INDUCTANCE, mResultInductance);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onResume() {
		// Paired with the unregister in onPause, so results and errors only reach the fragment
		// while it is in the foreground.
		WireWizzard.APPLICATION.EVENT_CONTROLLER.registerToEvents(this,
				EventController.Event.CALCULATE_IMPEDANCE);
		// A nonzero capacitance means the capacitance screen left a value. It is shown with at
		// most two decimals, for example 12.3456 gives "12.35", with any comma turned into a dot
		// so it parses as a double. It is then reset to 0 so it is filled in only once.
		if (listener.getCapacitanceResult() != 0) {
			isReturningValue = true;
			DecimalFormat df = new DecimalFormat("#.##");
			edxCapacitance.setText(df.format(listener.getCapacitanceResult()).replace(",", "."));
			listener.setCapacitanceResult(0.0);
		}
		if (listener.getInductanceResult() != 0) {
			// Unlike capacitance, a returned inductance also switches the spinner to
			// capacitance/inductance mode.
			cableType.setSelection(1);
			isReturningValue = true;
			DecimalFormat df = new DecimalFormat("#.##");
			// A positive value is shown formatted and, as the capacitance, reset to 0 so it is
			// filled in only once. Otherwise the inductance saved in the instance state is used,
			// and only when there is none is the listener result reset to 0.
			if (listener.getInductanceResult() > 0.0) {
				edxInductance.setText(df.format(listener.getInductanceResult()).replace(",", "."));
				listener.setInductanceResult(0.0);
			} else if (mResultInductance != null )
				edxInductance.setText(mResultInductance);
			else
				listener.setInductanceResult(0.0);
		}
		super.onResume();
	}

	@Override
	public void onPause() {
		WireWizzard.APPLICATION.EVENT_CONTROLLER.unregister(this);
		super.onPause();
	}

	/**
	 * Before showing the result, the text colour of the second field is reset to black when the
	 * first two fields parse, which undoes the red set by handleError. Note that validateData can
	 * itself show dialogs or hide the result views.
	 */
	@Override
	public boolean handleEvent(EventController.Event event, Bundle data) {
		switch (event) {
		case CALCULATE_IMPEDANCE:
			if (validateData(edtxtFirst) && validateData(edtxtSecond)) {
				edtxtSecond.setTextColor(getResources().getColor(R.color.black));
			}
			double result = data
					.getDouble(ImpedanceCalculator.RESULT_KEY);
			titleResult.setVisibility(View.VISIBLE);
			resultCalculated.setVisibility(View.VISIBLE);
			impedanceImage.setVisibility(View.GONE);
			DecimalFormat df = new DecimalFormat("#.##");
			// Shown with at most two decimals followed by the ohm string, for example 75.0 becomes
			// "75" plus the unit.
			resultCalculated.setText(df.format(result) + " " + getString(R.string.ohm));
			break;
		default:
			break;
		}
		return false;
	}

	/**
	 * Only dielectric mode reacts. When both diameters parse and the insulation diameter is not
	 * larger than the conductor diameter, for example 2.0 against 2.5, the second field turns red.
	 */
	@Override
	public boolean handleError(EventController.Event event) {
		switch (event) {
		case CALCULATE_IMPEDANCE:
			switch (cableType.getSelectedItemPosition()) {
			case 0:
			case 1:
				break;
			case 2:
				// insulation diameter must be larger than the conductor diameter; fields cleared
				// since the request are not compared
				if (Utils.parserValue(edtxtSecond, Double.class.getName()) == Utils.PARSER_COMPLETE
						&& Utils.parserValue(edtxtConductorDiameter, Double.class.getName()) == Utils.PARSER_COMPLETE
						&& Double.parseDouble(edtxtSecond.getText().toString()) <= Double
						.parseDouble(edtxtConductorDiameter.getText()
								.toString())) {
					edtxtSecond.setTextColor(getResources().getColor(
							R.color.red_error));
				}

				break;
			}
		default:
			break;
		}
		return false;
	}

	/**
	 * setText fires the EditWatcher, so a dialog answer also sets off a recalculation through
	 * onTextChange.
	 */
	@Override
	public void setDielectricConstant(double dielectricConstant) {
		edtxtFirst.setText(String.valueOf(dielectricConstant));
	}

	/**
	 * The text argument is not used; every field of the current mode is checked again. The &&
	 * stops at the first field that fails, so at most one field per change shows its dialog.
	 * Position 0 never calculates.
	 */
	@Override
	public void onTextChange(String text) {
		if (cableType.getSelectedItemPosition() == 1) {
			if (validateData(edxCapacitance) && validateData(edxInductance))
				calculate();
		} else if (cableType.getSelectedItemPosition() == 2) {
			if (validateData(edtxtFirst) && validateData(edtxtSecond)
					&& validateData(edtxtConductorDiameter))
				calculate();
		}
	}

	// returns true only when the parser reports a valid value (PARSER_COMPLETE)
	private boolean validateData(EditText editext) {
		// Besides returning a result, this method changes the screen. An empty field hides the
		// result, and in dielectric mode brings back the diagram. A zero shows the wrong-data
		// dialog only when the field is not focused, so a field being edited is left alone. An
		// unparsable value always shows the dialog and takes focus.
		boolean result = false;
		 int res = Utils.parserValue(editext,
		 Double.class.getName());
		 switch (res) {
		 case Utils.PARSER_EDIT_TEXT_EMPTY:
			 titleResult.setVisibility(View.GONE);
			 resultCalculated.setVisibility(View.GONE);
			 if (cableType.getSelectedItemPosition() == 2)
				 impedanceImage.setVisibility(View.VISIBLE);
			 break;
		 case Utils.PARSER_ZERO:
			 if (!editext.isFocused()) {
				 DialogFragment df = DialogWrongData
				 .newInstance();
				 df.show(getChildFragmentManager(), "dialog");
				 editext.requestFocus();
			 }
			 break;
		 case Utils.PARSER_ERROR:
			 titleResult.setVisibility(View.GONE);
			 resultCalculated.setVisibility(View.GONE);
			 impedanceImage.setVisibility(View.VISIBLE);
			 DialogFragment df2 =
			 DialogWrongData.newInstance();
			 df2.show(getChildFragmentManager(), "dialog");
			 editext.requestFocus();
			 break;
		 case Utils.PARSER_COMPLETE:
			 result = true;
			 break;
		 }
		return result;
	}

	/**
	 * A new calculator is made for each request, and OPERATION carries the spinner position so it
	 * can tell the two input sets apart. parseDouble relies on validateData having accepted these
	 * fields first; position 0 sends only the operation.
	 */
	private void calculate() {
		mCalculator = new ImpedanceCalculator();
		Bundle params = new Bundle();
		params.putInt(ImpedanceCalculator.OPERATION,
				cableType.getSelectedItemPosition());
		switch (cableType.getSelectedItemPosition()) {
		case 1:
			params.putDouble(ImpedanceCalculator.CAPACITANCE,
					Double.parseDouble(edxCapacitance.getText()
							.toString()));
			params.putDouble(ImpedanceCalculator.INDUCTANCE,
					Double.parseDouble(edxInductance.getText()
							.toString()));
			break;
		case 2:
			params.putDouble(
					ImpedanceCalculator.DIELECTRIC_CONSTANT,
					Double.parseDouble(edtxtFirst.getText().toString()));
			params.putDouble(
					ImpedanceCalculator.INSUL_DIAMETER,
					Double.parseDouble(edtxtSecond.getText().toString()));
			params.putDouble(
					ImpedanceCalculator.CONDUCTOR_DIAMETER,
					Double.parseDouble(edtxtConductorDiameter.getText()
							.toString()));
			break;
		default:
			break;
		}
		mCalculator.executeRequest(params);
	}
	
	/**
	 * Replaces the text with the formatted form from Utils.setFormat. Because this is a setText,
	 * it also fires the EditWatcher and can lead to a recalculation.
	 */
	private void checkEditText(EditText v){
		v.setText(Utils.setFormat(v));
	}

	/**
	 * Only the five EditText fields register this listener, so the cast holds. Leaving a field
	 * normalises its text.
	 */
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			checkEditText((EditText) v);
		}
	}
}
