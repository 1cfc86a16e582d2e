/*
 * Computes a cable's maximum bending radius from a typed diameter and a cable type picked in a
 * spinner, and shows the result in millimetres. Three paths lead into calculate(): edits to the
 * diameter field through the EditWatcher, the Enter key, and a spinner selection. calculate()
 * validates the field, packs the type and diameter into a Bundle and hands it to a fresh
 * MaximumBendingRadiusCalculator. The value comes back through handleEvent rather than as a return
 * value. The fragment is registered for CALCULATE_MAX_BENDING only between onResume and onPause.
 */
package com.cyvatix.wirewizard.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.cyvatix.wirewizard.R;
import com.cyvatix.wirewizard.core.EventController;
import com.cyvatix.wirewizard.core.IEventListener;
import com.cyvatix.wirewizard.core.WireWizzard;
import com.cyvatix.wirewizard.core.calculator.MaximumBendingRadiusCalculator;
import com.cyvatix.wirewizard.model.BendingCableType;
import com.cyvatix.wirewizard.util.EditWatcher;
import com.cyvatix.wirewizard.util.IOnTextChange;
import com.cyvatix.wirewizard.util.Utils;

import java.text.DecimalFormat;

public class MaximumBendingRadiusFragment extends Fragment implements IEventListener, IOnTextChange {
	public static final String TAG = MaximumBendingRadiusFragment.class.getName();

	private EditText etCableDiameter;
	private Spinner spinner;
	private TextView txtResult, txtMaxBends;
	private ImageView imageBending;
	private LinearLayout layoutParam;
	private MaximumBendingRadiusCalculator mCalculator;

	public static MaximumBendingRadiusFragment newInstance() {
		return new MaximumBendingRadiusFragment();
	}

	@SuppressLint("NewApi")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View fView = inflater.inflate(R.layout.maximum_bending_radius_fragment, container, false);

		etCableDiameter = (EditText) fView.findViewById(R.id.et_cable_diameter);

		spinner = (Spinner) fView.findViewById(R.id.spinnerMaxBending);

		txtResult = (TextView) fView.findViewById(R.id.txt_max_bending_result);
		txtMaxBends = (TextView) fView.findViewById(R.id.txt_max_bending);

		imageBending = (ImageView) fView.findViewById(R.id.image_max_bending);

		layoutParam = (LinearLayout) fView.findViewById(R.id.layout_max_beending_param);

		// to setup real time calculation
		EditWatcher watcher = new EditWatcher(this);
		// The watcher gets this fragment as its IOnTextChange, so each edit to the diameter field
		// reaches onTextChange and then calculate().
		watcher.addEditText(etCableDiameter);

		// The item order is a contract: position 0 is a prompt label, 1 is armoured and 2 is
		// unarmoured. onItemSelected and calculate() both rely on these positions, since
		// ArrayAdapter uses the position as the item id.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item_custom);
		adapter.add(getResources().getString(R.string.cable_type));
		adapter.add(getResources().getString(R.string.armoured));
		adapter.add(getResources().getString(R.string.unarmoured));
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				switch (position) {
				// The prompt item hides the parameters and results and shows the neutral image
				// without calculating.
				case 0:
					layoutParam.setVisibility(View.GONE);
					txtMaxBends.setVisibility(View.GONE);
					txtResult.setVisibility(View.GONE);
					imageBending.setBackgroundResource(R.drawable.ic_max_bending_radius2);

					break;
				case 1:
					imageBending.setBackgroundResource(R.drawable.ic_cal_max_bending_2);
					layoutParam.setVisibility(View.VISIBLE);

					// Recalculates at once, so switching cable type updates the result for the
					// diameter already typed. If the field is empty, validateData only hides the
					// results.
					calculate();
					break;

				case 2:
					layoutParam.setVisibility(View.VISIBLE);
					imageBending.setBackgroundResource(R.drawable.ic_cal_max_bending);
					calculate();
					break;

				default:
					break;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		etCableDiameter.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {

				// Acts only on the key release. A successful parse reformats the text and
				// calculates; a failed one turns the text red, keeps focus and returns true to
				// consume the key.
				if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
					// 3: value parsed successfully
					if (Utils.parserValue(etCableDiameter, Double.class.getName()) == Utils.PARSER_COMPLETE) {
						setFormat(etCableDiameter);
						calculate();
					} else {
						etCableDiameter.setTextColor(getResources().getColor(R.color.red_error));
						etCableDiameter.requestFocus();
						return true;
					}
				}
				// Returning false leaves the event to normal key handling, including an Enter that
				// parsed successfully.
				return false;
			}
		});

		// getActionBar exists only from Honeycomb on, hence the version check and the NewApi
		// suppression.
		if (Utils.runningOnHoneycombOrLater()) {
			getActivity().getActionBar().setTitle(R.string.max_bending);
		}

		return fView;
	}

	/**
	 * Maps the Utils.parserValue code to UI state. PARSER_EDIT_TEXT_EMPTY hides the results,
	 * PARSER_ZERO shows the wrong-data dialog only when the field has lost focus, PARSER_ERROR
	 * hides results, resets the image and always shows the dialog, and PARSER_COMPLETE is a
	 * successful parse. Only PARSER_COMPLETE returns true.
	 */
	private boolean validateData(EditText editText) {
		int res = Utils.parserValue(editText, Double.class.getName());

		switch (res) {
		case Utils.PARSER_EDIT_TEXT_EMPTY:
			txtResult.setVisibility(View.GONE);
			txtMaxBends.setVisibility(View.GONE);
			break;
		case Utils.PARSER_ZERO:
			// The wrong-data dialog waits until the field has lost focus, so a zero result while
			// the user is still typing raises no dialog.
			if (!editText.isFocused()) {
				DialogFragment dialog = DialogWrongData.newInstance();
				dialog.show(getChildFragmentManager(), "dialog");
				// Returns focus to the field so the user can correct the value after dismissing
				// the dialog.
				editText.requestFocus();
			}
			break;
		case Utils.PARSER_ERROR:
			txtResult.setVisibility(View.GONE);
			txtMaxBends.setVisibility(View.GONE);
			imageBending.setBackgroundResource(R.drawable.ic_max_bending_radius2);
			DialogFragment dialog = DialogWrongData.newInstance();
			dialog.show(getChildFragmentManager(), "dialog");
			break;
		case Utils.PARSER_COMPLETE:
			return true;
		default:
			break;
		}
		return false;
	}

	private void calculate() {
		if (validateData(etCableDiameter)) {
			// Resets the colour to black, clearing the red set by the Enter handler after a failed
			// parse.
			etCableDiameter.setTextColor(getResources().getColor(R.color.black));

			// cableType stays null when the prompt item (id 0) is selected. A text change can
			// still reach this point, and the calculator then receives a null CABLE_TYPE_KEY.
			BendingCableType cableType = null;
			if (spinner.getSelectedItemId() == 1) {
				cableType = BendingCableType.ARMOURED;
			} else if (spinner.getSelectedItemId() == 2) {
				cableType = BendingCableType.UNARMOURED;
			}
			double diameter = Double.parseDouble(etCableDiameter.getText().toString());

			Bundle data = new Bundle();
			data.putSerializable(MaximumBendingRadiusCalculator.CABLE_TYPE_KEY, cableType);
			data.putDouble(MaximumBendingRadiusCalculator.DIAMETER_KEY, diameter);

			// A new calculator is made per request; the result arrives later through handleEvent,
			// not from this call.
			mCalculator = new MaximumBendingRadiusCalculator();
			mCalculator.executeRequest(data);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Registration lasts only while the fragment is resumed, and onPause removes it.
		WireWizzard.APPLICATION.EVENT_CONTROLLER.registerToEvents(this, EventController.Event.CALCULATE_MAX_BENDING);
	}

	@Override
	public void onPause() {
		super.onPause();
		WireWizzard.APPLICATION.EVENT_CONTROLLER.unregister(this);
	}

	@Override
	public boolean handleEvent(EventController.Event event, Bundle data) {
		// The event type is not checked; the registration to CALCULATE_MAX_BENDING alone decides
		// which events arrive here.
		double result = data.getDouble(MaximumBendingRadiusCalculator.RESULT_KEY);
		txtResult.setVisibility(View.VISIBLE);
		imageBending.setVisibility(View.VISIBLE);
		txtMaxBends.setVisibility(View.VISIBLE);
		// "#.##" keeps at most two decimals and drops trailing zeros, so 123.456 shows as "123.46"
		// and 120.0 as "120".
		DecimalFormat df = new DecimalFormat("#.##");
		txtResult.setText(df.format(result) + " " + getString(R.string.milimeters));
		return true;
	}

	@Override
	public boolean handleError(EventController.Event event) {

		return false;
	}

	@Override
	public void onTextChange(String text) {
		// The passed text is ignored; calculate() re-reads the field itself.
		calculate();
	}

	private void setFormat(EditText et) {
		// Replaces the field's text with the formatted version from Utils.
		et.setText(Utils.setFormat(et));
	}
}
