/*
 * Runs a capacitance calculator for three cable layouts picked from a spinner. Typing, Enter,
 * focus changes and the dielectric dialog all lead to checkForCalculation, which validates only
 * the fields the chosen option needs. When they pass, calculate() packs them into a Bundle for a
 * new CapacitanceCalculator. The outcome comes back through the event controller, registered in
 * onResume and unregistered in onPause: handleEvent shows the formatted value and handleError
 * marks inconsistent fields red. newInstance stores a listener and a flag in static fields;
 * onCreateView and onDestroy read them to lock the option and hand the shown result back.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.cyvatix.wirewizard.R;
import com.cyvatix.wirewizard.core.EventController;
import com.cyvatix.wirewizard.core.IEventListener;
import com.cyvatix.wirewizard.core.WireWizzard;
import com.cyvatix.wirewizard.core.calculator.CapacitanceCalculator;
import com.cyvatix.wirewizard.ui.IImpedanceListener;
import com.cyvatix.wirewizard.util.EditWatcher;
import com.cyvatix.wirewizard.util.IOnTextChange;
import com.cyvatix.wirewizard.util.Utils;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;

/**
 * Fragment to inform result of Capacitance
 * 
 */

public class CapacitanceFragment extends Fragment implements IEventListener, ICapacitanceDialogListener,
		IOnTextChange {

	/**
	 * Position 0 means no option and 1 to 3 pick a layout; the position chooses the visible
	 * fields, the fields validated, and the OPERATION value sent to the calculator.
	 */
	private Spinner options;
	private ArrayAdapter<String> optionsAdapter;

	/**
	 * Replaced by a new instance on every calculate() call, so it only holds the latest request.
	 */
	private CapacitanceCalculator mCalculator;

	/**
	 * A TextView rather than an EditText: its value is only written by setDielectricConstant from
	 * the dialog, so it gets no focus, key or EditWatcher listener.
	 */
	private TextView edtxtFirst;
	/**
	 * Conductor diameter, needed by every option; third is used by options 1 and 2, fourth only by
	 * option 2, fifth only by option 3.
	 */
	private EditText edtxtSecond;
    private EditText edtxtThird;
    private EditText edtxtFourth;
    private EditText edtxtFifth;
	
	/**
	 * These stay hidden until handleEvent shows a result; onDestroy checks resultCalculated's
	 * visibility to decide whether to hand the result back.
	 */
	private TextView titleResult;
    
	private TextView resultCalculated;

    private TextView txtvSecond;
    private TextView txtvFirst;
    private TextView txtvThird;
    private TextView txtvFourth;
    private TextView txtvFifth;

	private ImageButton btnHelp;

	private ImageView capacitanceImage;

    /**
     * One instance is shared by the four editable fields.
     */
    private CustomFocus mCustomFocus;
    
	/**
	 * Static, so newInstance can set them before the fragment exists; every instance shares them
	 * and the last newInstance call wins.
	 */
	private static IImpedanceListener listener;
    private static boolean returnResult;

	/**
	 * Last value received in handleEvent, kept for handing back in onDestroy.
	 */
	private double result;
	
	/**
	 * For example, newInstance(l, true) opens with option 2 selected and the spinner disabled, and
	 * later passes the shown result to l.
	 */
	public static CapacitanceFragment newInstance(IImpedanceListener iListener, boolean retResult) {
		listener = iListener;
        returnResult = retResult;
		return new CapacitanceFragment();
	}

	@SuppressLint("NewApi")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View fView = inflater.inflate(R.layout.capacitance_layout, container, false);

        mCustomFocus = new CustomFocus(this);

		btnHelp = (ImageButton) fView.findViewById(R.id.btn_info_image);

		options = (Spinner) fView.findViewById(R.id.capacitanceOptionSelector);
        
        txtvThird = (TextView) fView.findViewById(R.id.txtvMidMidConductors);
        txtvFourth = (TextView) fView.findViewById(R.id.txtvOuterDiameter);
		
		edtxtFourth = (EditText) fView.findViewById(R.id.edTxtOuterDiameter);

		edtxtFirst = (TextView) fView.findViewById(R.id.edTxtDielectricConstant);
		
		edtxtSecond = (EditText) fView.findViewById(R.id.edTxtConductorDiameter);
		
		edtxtThird = (EditText) fView.findViewById(R.id.edTxtMidMidConductors);

        edtxtFifth = (EditText) fView.findViewById(R.id.edTxtDiameterOverInsulation);
        txtvFifth = (TextView) fView.findViewById(R.id.txtvDiameterOverInsulation);

        // Each of these fields is reformatted through checkEditText whenever it gains or loses
        // focus.
        edtxtSecond.setOnFocusChangeListener(mCustomFocus);
        edtxtThird.setOnFocusChangeListener(mCustomFocus);
        edtxtFourth.setOnFocusChangeListener(mCustomFocus);
        edtxtFifth.setOnFocusChangeListener(mCustomFocus);
        
        txtvSecond = (TextView) fView.findViewById(R.id.txtvConductorDiameter);
        txtvFirst = (TextView) fView.findViewById(R.id.txtvDielectricConstant);
        
		titleResult = (TextView) fView.findViewById(R.id.txtvCapacitanceResultTitle);
		
		resultCalculated = (TextView) fView.findViewById(R.id.txtvCapacitanceResult);

		capacitanceImage = (ImageView)fView.findViewById(R.id.imageCapacitance);
		
        // Set title bar 			        
        if (Utils.runningOnHoneycombOrLater())
            getActivity().getActionBar().setTitle(R.string.capacitance);

		/** Help Dialog Selection */
		btnHelp.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The help text is the two help strings joined by a blank line.
				StringBuffer sb = new StringBuffer(getString(R.string.capacitance_help_1));
				sb.append("\n\n");
				sb.append(getString(R.string.capacitance_help_2));

				CommonInformationDialogFragment infoDialog = CommonInformationDialogFragment
						.newInstance(
								sb.toString(),
								getString(R.string.calculations));

				infoDialog.show(getFragmentManager(), getTag());
			}
		});
		
		// The dielectric constant is picked from a dialog
		edtxtFirst.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				
				// The dialog gets this fragment as its ICapacitanceDialogListener and reports the
				// chosen value through setDielectricConstant.
				DialogFragment dialog = CapacitanceDialogFragment.newInstance(CapacitanceFragment.this);        	        
	        	dialog.show(getFragmentManager(), "dialog");    				
			}
		});

		// The order of this string array must match the positions used in the switch statements
		// throughout the class.
		optionsAdapter = new ArrayAdapter<String>(
				getActivity(),
				R.layout.spinner_item_custom,
				getResources().getStringArray(R.array.options_capacitance_screen));

		options.setAdapter(optionsAdapter);
        
        // Forces the shielded twisted pair option and disables the spinner, so no other layout can
        // be chosen in this mode.
        if (returnResult) {
        	options.setSelection(2);
        	options.setEnabled(false);
        }

		options.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
	
				/** -------------Show the fields of the selected option--------------- */
				
				switch(position){
				/**
				 * No option: hide all fields
				 */

					case 0:

						// With no option chosen, every input, the diagram and the result are
						// hidden.
						hideView(txtvFirst, edtxtFirst, txtvSecond,
                                edtxtSecond, txtvThird, edtxtThird, txtvFourth,
                                edtxtFourth, txtvFifth, edtxtFifth,
								capacitanceImage, resultCalculated,
								titleResult);

						break;
				/**
				 * Unshielded symmetrical twisted pair
				 */	
					case 1:

                        // Option 1 shows dielectric constant, conductor diameter and mid-mid
                        // distance, and hides the outer and insulation diameters.
                        txtvFirst.setVisibility(View.VISIBLE);
                        edtxtFirst.setVisibility(View.VISIBLE);
                        txtvSecond.setVisibility(View.VISIBLE);
                        edtxtSecond.setVisibility(View.VISIBLE);
                        txtvThird.setVisibility(View.VISIBLE);
                        edtxtThird.setVisibility(View.VISIBLE);
	
						capacitanceImage.setVisibility(View.VISIBLE);
						hideView(txtvFourth, edtxtFourth, edtxtFifth, txtvFifth);

						txtvThird.setVisibility(View.VISIBLE);
                        edtxtThird.setVisibility(View.VISIBLE);
                        txtvThird.setText(getResources().getString(R.string.mid_mid_of_conductors));

						capacitanceImage.setImageDrawable(getResources().getDrawable(
								R.drawable.ic_cal_capacitance));
						
						break;
				/**
				 * Shielded symmetrical twisted pair
				 */						
					case 2:

                        // Option 2 shows every input except the diameter over insulation.
                        txtvFirst.setVisibility(View.VISIBLE);
                        edtxtFirst.setVisibility(View.VISIBLE);
                        txtvSecond.setVisibility(View.VISIBLE);
                        edtxtSecond.setVisibility(View.VISIBLE);
                        txtvThird.setVisibility(View.VISIBLE);
                        edtxtThird.setVisibility(View.VISIBLE);

						capacitanceImage.setVisibility(View.VISIBLE);
						hideView(edtxtFifth, txtvFifth);

						txtvThird.setVisibility(View.VISIBLE);
                        edtxtThird.setVisibility(View.VISIBLE);
                        txtvThird.setText(getResources().getString(R.string.mid_mid_of_conductors));

                        txtvFourth.setVisibility(View.VISIBLE);
                        edtxtFourth.setVisibility(View.VISIBLE);

						capacitanceImage.setImageDrawable(getResources().getDrawable(
								R.drawable.ic_cal_capacitance_3));
						
						break;
				/**
				 * Coaxial, shielded single core, single core to earth
				 */						
					case 3:

                        txtvFirst.setVisibility(View.VISIBLE);
                        edtxtFirst.setVisibility(View.VISIBLE);
                        txtvSecond.setVisibility(View.VISIBLE);
                        edtxtSecond.setVisibility(View.VISIBLE);
                        txtvThird.setVisibility(View.VISIBLE);
                        edtxtThird.setVisibility(View.VISIBLE);
	
						capacitanceImage.setVisibility(View.VISIBLE);

						// The third field is made visible above and hidden here, so option 3 ends
						// with only the first, second and fifth inputs shown.
						hideView(txtvThird, edtxtThird, txtvFourth, edtxtFourth);

                        edtxtFifth.setVisibility(View.VISIBLE);
                        txtvFifth.setVisibility(View.VISIBLE);

						capacitanceImage.setImageDrawable(getResources().getDrawable(
								R.drawable.ic_cal_capacitance_2));
						
						break;
				}
				
				// Recalculate for the selected option
				checkForCalculation();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		// The watcher reports text changes in these four fields to onTextChange, which reruns
		// checkForCalculation; edtxtFirst is left out and handled in setDielectricConstant.
		EditWatcher watcher = new EditWatcher(this);
		watcher.addEditText(edtxtSecond);
		watcher.addEditText(edtxtThird);
		watcher.addEditText(edtxtFourth);
        watcher.addEditText(edtxtFifth);

		// When Enter is released, the text is reformatted and parsed again; a zero or unparsable
		// value opens DialogWrongData, keeps the focus here and reformats once more.
		edtxtSecond.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {

                    setFormat(edtxtSecond);

                    int res = Utils.parserValue(edtxtSecond, Double.class.getName());
                    switch(res){

                        case Utils.PARSER_ZERO:
                            DialogFragment dialog = DialogWrongData.newInstance();
                            dialog.show(getChildFragmentManager(), "dialog");
                            edtxtSecond.requestFocus();

                            checkEditText(edtxtSecond);

                            break;
                        case Utils.PARSER_ERROR:
                            dialog = DialogWrongData.newInstance();
                            dialog.show(getChildFragmentManager(), "dialog");
                            edtxtSecond.requestFocus();

                            checkEditText(edtxtSecond);

                            break;
                        default:
                            break;
                    }
                }

                // Returns false so the key event is not consumed and normal handling continues.
                return false;
            }
        });
		
		// Same Enter handling as the conductor diameter field, for the mid-mid distance.
		edtxtThird.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {

                    setFormat(edtxtThird);

                    int res = Utils.parserValue(edtxtThird, Double.class.getName());
                    switch(res){

                        case Utils.PARSER_ZERO:
                            DialogFragment dialog = DialogWrongData.newInstance();
                            dialog.show(getChildFragmentManager(), "dialog");
                            edtxtThird.requestFocus();

                            checkEditText(edtxtThird);

                            break;
                        case Utils.PARSER_ERROR:
                            dialog = DialogWrongData.newInstance();
                            dialog.show(getChildFragmentManager(), "dialog");
                            edtxtThird.requestFocus();

                            checkEditText(edtxtThird);

                            break;

                        default:
                            break;
                    }
                }

                return false;
            }
        });

        // Same Enter handling, for the outer diameter.
        edtxtFourth.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {

                    setFormat(edtxtFourth);

                    int res = Utils.parserValue(edtxtFourth, Double.class.getName());
                    switch(res){

                        case Utils.PARSER_ZERO:
                            DialogFragment dialog = DialogWrongData.newInstance();
                            dialog.show(getChildFragmentManager(), "dialog");
                            edtxtFourth.requestFocus();

                            checkEditText(edtxtFourth);

                            break;
                        case Utils.PARSER_ERROR:
                            dialog = DialogWrongData.newInstance();
                            dialog.show(getChildFragmentManager(), "dialog");
                            edtxtFourth.requestFocus();

                            checkEditText(edtxtFourth);

                            break;

                        default:
                            break;
                    }
                }

                return false;
            }
        });

        // Same Enter handling, except the text is reformatted before the dialog opens rather than
        // after.
        edtxtFifth.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {

                    setFormat(edtxtFifth);

                    int res = Utils.parserValue(edtxtFifth, Double.class.getName());
                    switch(res){

                        case Utils.PARSER_ZERO:
                            checkEditText(edtxtFifth);
                            DialogFragment dialog = DialogWrongData.newInstance();
                            dialog.show(getChildFragmentManager(), "dialog");
                            edtxtFifth.requestFocus();

                            break;
                        case Utils.PARSER_ERROR:
                            checkEditText(edtxtFifth);
                            dialog = DialogWrongData.newInstance();
                            dialog.show(getChildFragmentManager(), "dialog");
                            edtxtFifth.requestFocus();

                            break;

                        default:
                            break;
                    }
                }

                return false;
            }
        });


		return fView;
	}
	
	@Override
	public void onResume() {

		// Only CALCULATE_CAPACITANCE is subscribed; it is paired with unregister in onPause, so
		// results are handled only while the fragment is resumed.
		WireWizzard.APPLICATION.EVENT_CONTROLLER.registerToEvents(this, EventController.Event.CALCULATE_CAPACITANCE);
		super.onResume();
	}
	
	@Override
	public void onPause() {		

		WireWizzard.APPLICATION.EVENT_CONTROLLER.unregister(this);
		super.onPause();
	}

    @Override
    public void onDestroy() {
        if(returnResult && isRemoving() && resultCalculated.getVisibility() == View.VISIBLE) {
        	// When opened with retResult true, the result on screen is handed back once the user
        	// leaves; a recreation, or no result shown, hands nothing back.
        	listener.setCapacitanceResult(result);
        }
        // Clears the focus listener's weak link back to this fragment as it is destroyed.
        mCustomFocus.cleanReference();
        super.onDestroy();
    }

	@Override
	public boolean handleEvent(EventController.Event event, Bundle data) {
		// The third and fourth fields are set back to black first, undoing red marks that
		// handleError may have left.
		switch (event) {
		case CALCULATE_CAPACITANCE:
			
			edtxtThird.setTextColor(getResources().getColor(R.color.black));
			edtxtFourth.setTextColor(getResources().getColor(R.color.black));
			
			result = data.getDouble(CapacitanceCalculator.RESULT_KEY);
			titleResult.setVisibility(View.VISIBLE);
			resultCalculated.setVisibility(View.VISIBLE);
			capacitanceImage.setVisibility(View.GONE);
			// The pattern keeps at most two decimals and drops trailing zeros: 52.3456 shows as
			// "52.35" and 50.0 as "50".
			DecimalFormat df = new DecimalFormat("#.##");
			resultCalculated.setText(df.format(result) + " " + getString(R.string.picoFaradio_metro));
			
			// The title comes from fixed strings per option; any other position leaves the title
			// unchanged.
			switch (options.getSelectedItemPosition()) {
			case 1:
				
				titleResult.setText("Unshielded symmetrical twisted pair");
				
				break;
	
			case 2:
				
				titleResult.setText("Shielded symmetrical twisted pair");
				
				break;
				
			case 3:

				titleResult.setText("Coaxial, shielded single core, single core to earth"); 
				
				break;
			}
			 
			break;
		default:
			break;
		}

		return false;
	}

	@Override
	public boolean handleError(EventController.Event event) {
		
		switch (event) {
		case CALCULATE_CAPACITANCE:

			
			titleResult.setVisibility(View.GONE);
			resultCalculated.setVisibility(View.GONE);
			capacitanceImage.setVisibility(View.VISIBLE);
			
			switch (options.getSelectedItemPosition()) {
			case 1:
				
				// For example, a conductor diameter of 2.0 with a mid-mid distance of 1.0 turns
				// the mid-mid field red.
				if(Double.parseDouble(edtxtSecond.getText().toString())  == Double.parseDouble(edtxtThird.getText().toString()) * 2){
					edtxtThird.setTextColor(getResources().getColor(R.color.red_error));
				}  
	
				break;
	
			case 2 :
				
				// Option 2 expects the conductor diameter to be below the mid-mid distance, and
				// the mid-mid distance to be below the outer diameter; each failed pair marks the
				// larger field.
				if(Double.parseDouble(edtxtSecond.getText().toString())  >= Double.parseDouble(edtxtThird.getText().toString())) {
					edtxtThird.setTextColor(getResources().getColor(R.color.red_error));
				} 
				
				if(Double.parseDouble(edtxtThird.getText().toString())  >= Double.parseDouble(edtxtFourth.getText().toString())) {
					edtxtFourth.setTextColor(getResources().getColor(R.color.red_error));
				} 
				
				break;
				
			case 3:
				
				// Option 3 marks the insulation diameter when it equals the conductor diameter.
				if(Double.parseDouble(edtxtFifth.getText().toString())  == Double.parseDouble(edtxtSecond.getText().toString())){
					edtxtFifth.setTextColor(getResources().getColor(R.color.red_error));
				}  
				
				break;
			}
			
			break;
		default:
			
			break;
		}
		
		return false;
	}

	@Override
	public void setDielectricConstant(double dielectricConstant) {
		// The first field is not watched by EditWatcher, so the calculation is checked here.
		edtxtFirst.setText(String.valueOf(dielectricConstant));
		checkForCalculation();
	}
	
	/**
	 * Called only from checkForCalculation after each field it reads has returned PARSER_COMPLETE;
	 * OPERATION carries the spinner position so the calculator can pick the layout.
	 */
	private void calculate() {

		mCalculator = new CapacitanceCalculator();
		
		Bundle params = new Bundle();
		params.putInt(CapacitanceCalculator.OPERATION,
				options.getSelectedItemPosition());
		params.putDouble(CapacitanceCalculator.DIELECTRIC_CONSTANT_KEY,
				Double.parseDouble(edtxtFirst.getText().toString()));
		params.putDouble(CapacitanceCalculator.CONDUCTOR_DIAMETER_KEY,
				Double.parseDouble(edtxtSecond.getText().toString()));
		
		switch (options.getSelectedItemPosition()) {
		case 1:

			params.putDouble(CapacitanceCalculator.MID_MID_KEY,
					Double.parseDouble(edtxtThird.getText().toString()));

			break;

		case 2:
			
			params.putDouble(CapacitanceCalculator.MID_MID_KEY,
					Double.parseDouble(edtxtThird.getText().toString()));
			params.putDouble(CapacitanceCalculator.OUTER_DIAMETER,
					Double.parseDouble(edtxtFourth.getText().toString()));
			
			break;
			
		case 3:
						
			// Option 3 sends the insulation diameter instead of the mid-mid distance.
			params.putDouble(CapacitanceCalculator.INSUL_DIAMETER,
					Double.parseDouble(edtxtFifth.getText().toString()));
			
			break;
		}

		// No value is returned here; the outcome reaches this fragment as a CALCULATE_CAPACITANCE
		// event in handleEvent or handleError.
		mCalculator.executeRequest(params);
	}

	/**
	 * validateData has side effects (dialogs, visibility, text colour), so the && short-circuit
	 * order decides which fields get checked. If the dielectric constant fails, the conductor
	 * diameter is not checked at all. Option 2 checks the outer diameter before the mid-mid
	 * distance. Option 0 still validates the first two fields but never calculates. For example,
	 * with option 3 and an empty fifth field, validation hides the result and shows the diagram,
	 * and no request is made.
	 */
	private void checkForCalculation() {
		
		// Dielectric constant and conductor diameter are needed by every option
		if (validateData(edtxtFirst) && validateData(edtxtSecond)) {
			if (options.getSelectedItemPosition() == 1) {
				if (validateData(edtxtThird)) {
					calculate();
				}
			} else if (options.getSelectedItemPosition() == 2) {
				if (validateData(edtxtFourth) && validateData(edtxtThird)) {
					calculate();
				}
			} else if (options.getSelectedItemPosition() == 3 && validateData(edtxtFifth)) {
				calculate();
			}
		}

	}
	
	/**
	 * Parses the field with Utils.parserValue and maps its code to UI state. Only PARSER_COMPLETE
	 * counts as valid. PARSER_EDIT_TEXT_EMPTY hides the result and shows the diagram unless no
	 * option is chosen. PARSER_ZERO warns only when the field is not focused, so typing into it is
	 * not interrupted. PARSER_ERROR always hides the result, warns and takes focus.
	 */
	private boolean validateData(TextView editText) {
		// The field is parsed as a Double; the returned code, not an exception, tells how the text
		// parsed.
		int res = Utils.parserValue(editText, Double.class.getName());
		boolean result = false;
		// Setting black here clears any red mark from handleError each time the field is validated
		// again.
		editText.setTextColor(getResources().getColor(R.color.black));
		switch(res){
            case Utils.PARSER_EDIT_TEXT_EMPTY:
                titleResult.setVisibility(View.GONE);
                resultCalculated.setVisibility(View.GONE);
                if(options.getSelectedItemPosition() != 0) {
                    capacitanceImage.setVisibility(View.VISIBLE);
                } else {
                    capacitanceImage.setVisibility(View.GONE);
                }
                break;
			case Utils.PARSER_ZERO:
				// A focused field means the user is still typing, so the warning waits until focus
				// has left it.
				if(!editText.isFocused()) {
					DialogFragment dialog = DialogWrongData.newInstance();
					dialog.show(getChildFragmentManager(), "dialog");
					editText.requestFocus();
				}
	
				break;
			case Utils.PARSER_ERROR:
				titleResult.setVisibility(View.GONE);
				resultCalculated.setVisibility(View.GONE);
				capacitanceImage.setVisibility(View.VISIBLE);

				DialogFragment dialog = DialogWrongData.newInstance();
				dialog.show(getChildFragmentManager(), "dialog");
				editText.requestFocus();

				break;
			case Utils.PARSER_COMPLETE:
				// Valid value
				result = true;
				break;
		}
		return result;
	}

	@Override
	public void onTextChange(String text) {
		checkForCalculation();
	}

	/**
	 * Only views that are currently VISIBLE are changed; an INVISIBLE view stays INVISIBLE rather
	 * than becoming GONE.
	 */
	private void hideView(View... view) {
		for (View v : view) {
			if (v.getVisibility() == View.VISIBLE)
				v.setVisibility(View.GONE);
		}
	}

	/**
	 * Same body as setFormat: the field's text is replaced with Utils.setFormat's version of it.
	 */
	private void checkEditText(EditText editText) {
		editText.setText(Utils.setFormat(editText));
	}

	private void setFormat(EditText editText) {
		editText.setText(Utils.setFormat(editText));
	}

    /**
     * Holds the fragment through a WeakReference, so this listener, which the edit fields keep,
     * does not keep the fragment alive by itself.
     */
    private static class CustomFocus implements View.OnFocusChangeListener {
        private WeakReference<CapacitanceFragment> reference;

        public CustomFocus (CapacitanceFragment instance) {
            reference = new WeakReference<CapacitanceFragment>(instance);
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // hasFocus is ignored, so the field is reformatted both when it gains focus and when
            // it loses it.
            reference.get().checkEditText((EditText) v);
        }

        public void cleanReference() {
            reference.clear();
        }

    }
}
