/*
 * Computes a stranded conductor's overall diameter and cross-section from two typed values, the
 * strand diameter and the number of strands. Text changes and Enter key releases trigger
 * validation of both fields. When both fields parse, their values go into a Bundle for a new
 * ConductorSizeCalculator. The answer returns through the application's event controller into
 * handleEvent, which shows the result panel and moves the picture below it. Empty or invalid input
 * hides the panel again and may open an error dialog.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvatix.wirewizard.R;
import com.cyvatix.wirewizard.core.EventController;
import com.cyvatix.wirewizard.core.IEventListener;
import com.cyvatix.wirewizard.core.WireWizzard;
import com.cyvatix.wirewizard.core.calculator.ConductorSizeCalculator;
import com.cyvatix.wirewizard.util.EditWatcher;
import com.cyvatix.wirewizard.util.IOnTextChange;
import com.cyvatix.wirewizard.util.Utils;

import java.text.DecimalFormat;

public class ConductorSizeFragment extends Fragment implements IEventListener,
		IOnTextChange, View.OnFocusChangeListener {

	public static final String TAG = ConductorSizeFragment.class.getName();

	public static ConductorSizeFragment newInstance() {
		return new ConductorSizeFragment();
	}

	/**
	 * Replaced by a fresh instance on every valid calculation; results are read from the event
	 * bundle, not from this field.
	 */
	private ConductorSizeCalculator mCalculator;
	private EditText editStrandDiameter;
	private EditText editNoStrand;
	private ImageView image;
	private LinearLayout resultLayout;

	@SuppressLint("NewApi")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View v = inflater.inflate(R.layout.conductor_size_fragment, container,
				false);
		editStrandDiameter = (EditText) v.findViewById(R.id.editStrandDiameter);
		editNoStrand = (EditText) v.findViewById(R.id.editNoStrand);
		image = (ImageView) v.findViewById(R.id.imageDesc);
		resultLayout = (LinearLayout) v.findViewById(R.id.layoutResult);

		// One watcher serves both fields and calls back onTextChange, so typing in either field
		// recalculates from both.
		EditWatcher watcher = new EditWatcher(this);
		watcher.addEditText(editStrandDiameter);
		watcher.addEditText(editNoStrand);
		editStrandDiameter.setOnFocusChangeListener(this);
		editNoStrand.setOnFocusChangeListener(this);

		// getActionBar exists only from Honeycomb on, hence the version check and the NewApi lint
		// suppression on this method.
		if (Utils.runningOnHoneycombOrLater()) {
			getActivity().getActionBar().setTitle(R.string.conductor_size);
		}

		// On Enter release, an unparsable value turns red, keeps focus and returns true so the key
		// is consumed. A valid value is reformatted and the calculation runs, and false lets the
		// key pass on to default handling.
		editStrandDiameter.setOnKeyListener(new View.OnKeyListener() {
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if ((keyCode == KeyEvent.KEYCODE_ENTER)
						&& (event.getAction() == KeyEvent.ACTION_UP)) {
					if (Utils.parserValue(editStrandDiameter, Double.class.getName()) != Utils.PARSER_COMPLETE) {
						editStrandDiameter.setTextColor(getResources()
								.getColor(R.color.red_error));
						editStrandDiameter.requestFocus();
						return true;
					} else {
						setFormat(editStrandDiameter);
						calculateConductorDiameterAndSize();
					}
					return false;
				}
				return false;
			}
		});
		// Same handling as the diameter field; the strand count is also parsed as a Double, so a
		// fractional count passes.
		editNoStrand.setOnKeyListener(new View.OnKeyListener() {
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if ((keyCode == KeyEvent.KEYCODE_ENTER)
						&& (event.getAction() == KeyEvent.ACTION_UP)) {
					if (Utils.parserValue(editNoStrand, Double.class.getName()) != Utils.PARSER_COMPLETE) {
						editNoStrand.setTextColor(getResources().getColor(
								R.color.red_error));
						editNoStrand.requestFocus();
						return true;
					} else {
						setFormat(editNoStrand);
						calculateConductorDiameterAndSize();
					}
					return false;
				}
				return false;
			}
		});

		return v;
	}

	/**
	 * Only PARSER_COMPLETE returns true. Empty input hides the result panel and re-centres the
	 * picture without a dialog, PARSER_ZERO opens the dialog only when the field lacks focus, and
	 * any unlisted code returns false with no change on screen.
	 */
	private boolean validateData(EditText editText) {
		// check the data format
		int res = Utils.parserValue(editText, Double.class.getName());
		switch (res) {
		case Utils.PARSER_EDIT_TEXT_EMPTY: // empty
			if (resultLayout.getVisibility() == LinearLayout.VISIBLE) {
				resultLayout.setVisibility(LinearLayout.GONE);
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				params.addRule(RelativeLayout.CENTER_IN_PARENT);
				image.setLayoutParams(params);
			}
			break;

		case Utils.PARSER_ZERO: // invalid format
			// show dialog allow entering correctly data format
			// put the cursor on the edittext
			if (!editText.isFocused()) {
				DialogFragment dialog = DialogWrongData.newInstance();
				dialog.show(getChildFragmentManager(), "dialog");
				editText.requestFocus();
			}
			break;

		case Utils.PARSER_ERROR: // invalid data
			// show the warning
			if (resultLayout.getVisibility() == LinearLayout.VISIBLE) {
				resultLayout.setVisibility(LinearLayout.GONE);
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
				params.addRule(RelativeLayout.CENTER_IN_PARENT);
				image.setLayoutParams(params);
			}
			// Unlike PARSER_ZERO, this warning appears even while the field is focused.
			DialogFragment dialog = DialogWrongData.newInstance();
			dialog.show(getChildFragmentManager(), "dialog");

			break;
		case Utils.PARSER_COMPLETE: // DATA entered is valid
			return true;
		default:
			break;
		}
		return false;

	}

	/**
	 * The || short-circuits: when the diameter fails, the strand count is not checked, so each
	 * call shows at most one field's error. Both values are then read with Double.valueOf, which
	 * relies on PARSER_COMPLETE meaning the text is a valid number.
	 */
	private void calculateConductorDiameterAndSize() {
		// Check the data through the EditText
		if (!validateData(editStrandDiameter) || !validateData(editNoStrand)) {
			return;
		} else {
			// Resets both fields to black, clearing a red colour left by an earlier Enter press on
			// either one.
			editNoStrand.setTextColor(getResources().getColor(R.color.black));
			editStrandDiameter.setTextColor(getResources().getColor(
					R.color.black));
			Double strandDiameter = Double.valueOf((editStrandDiameter.getText()
					.toString()));
			Double noStrand = Double.valueOf(editNoStrand.getText().toString());
			Bundle data = new Bundle();
			data.putDouble(
					ConductorSizeCalculator.STRAND_DIAMETER,
					strandDiameter);
			data.putDouble(ConductorSizeCalculator.NO_STRAND,
					noStrand);
			// Create a new calculator
			mCalculator = new ConductorSizeCalculator();
			// Exec the request
			mCalculator.executeRequest(data);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Registered here and removed in onPause, so handleEvent is hooked up only while the
		// fragment is resumed.
		WireWizzard.APPLICATION.EVENT_CONTROLLER.registerToEvents(this,
				EventController.Event.CALCULATE_CONDUCTOR_SIZE);
	}

	@Override
	public void onPause() {
		super.onPause();
		WireWizzard.APPLICATION.EVENT_CONTROLLER.unregister(this);
	}

	@Override
	public boolean handleEvent(EventController.Event event, Bundle data) {
		// The event type is not checked because only CALCULATE_CONDUCTOR_SIZE is registered; a
		// missing key reads as 0.0 from Bundle.getDouble.
		double diameter = data
				.getDouble(ConductorSizeCalculator.RESULT_KEY_DIAMETER);

		double size = data
				.getDouble(ConductorSizeCalculator.RESULT_KEY_SIZE);

		resultLayout.setVisibility(LinearLayout.VISIBLE);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.BELOW, resultLayout.getId());
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		image.setLayoutParams(params);
		TextView diameterResult = (TextView) resultLayout
				.findViewById(R.id.textConductDiameterResult);
		TextView conductorResult = (TextView) resultLayout
				.findViewById(R.id.textConductSizeResult);
		// #.## keeps at most two decimals and drops trailing zeros: 0.4567 shows as 0.46 and 3.0
		// as 3.
		DecimalFormat df = new DecimalFormat("#.##");
		diameterResult.setText(df.format(diameter) + " "
				+ getString(R.string.milimeters));
		conductorResult.setText(df.format(size) + " "
				+ getString(R.string.milimeters2));

		return true;
	}

	@Override
	public boolean handleError(EventController.Event event) {
		// Errors are not acted on; false reports the event as unhandled and leaves the screen as
		// it was.
		return false;
	}

	@Override
	public void onTextChange(String text) {
		// The text argument is ignored because the calculation re-reads both fields.
		calculateConductorDiameterAndSize();
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Reformats a field only when it loses focus, leaving the text untouched while the user
		// types.
		if ((v.getId() == editNoStrand.getId()) && (hasFocus == false))
			setFormat(editNoStrand);
		if ((v.getId() == editStrandDiameter.getId()) && (hasFocus == false))
			setFormat(editStrandDiameter);

	}

	private void setFormat(EditText ed) {
		ed.setText(Utils.setFormat(ed));
	}
}
