/*
 * Computes a cable's short-circuit current rating from the conductor material, insulation, initial
 * temperature, cross-section area and duration. The spinner picks the material. The insulation
 * comes back from a separate selection screen through the activity, and choosing it requests a
 * table of temperature and k pairs, which arrives as an event and fills listMinTempXCteK. The
 * temperature dialog offers those temperatures. Once the chosen temperature has a k and both area
 * and duration parse as doubles, calculate sends a ShortCircuitCalculator request. Its success
 * event shows the result, and its error event marks the bad fields. The fragment is registered for
 * both events only between onResume and onPause.
 */
package com.cyvatix.wirewizard.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.cyvatix.wirewizard.R;
import com.cyvatix.wirewizard.core.EventController;
import com.cyvatix.wirewizard.core.IEventListener;
import com.cyvatix.wirewizard.core.WireWizzard;
import com.cyvatix.wirewizard.core.calculator.ShortCircuitCalculator;
import com.cyvatix.wirewizard.core.calculator.ShortCircuitCteCalculation;
import com.cyvatix.wirewizard.model.ACResistance;
import com.cyvatix.wirewizard.model.Insulation;
import com.cyvatix.wirewizard.ui.IInsulationSelectionListener;
import com.cyvatix.wirewizard.ui.ITemperatureSelectionListener;
import com.cyvatix.wirewizard.util.EditWatcher;
import com.cyvatix.wirewizard.util.IOnTextChange;
import com.cyvatix.wirewizard.util.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The implemented interfaces are the callbacks for the event controller, the text watcher, clicks,
 * the temperature dialog and focus changes.
 */
public class ShortCircuitFragment extends Fragment implements IEventListener, IOnTextChange, View.OnClickListener, ITemperatureSelectionListener, View.OnFocusChangeListener {

	private Spinner spinner;
	private Button btnInsulation;
	private LinearLayout layoutParam;
	private EditText edArea, edDuration;
	private TextView edTemp, textMaxTemp, textResult;
	private LinearLayout layoutResult;
	/**
	 * The watcher is built with this fragment as its IOnTextChange, so edits in the fields added
	 * in onInsulationSelected reach onTextChange and trigger a recalculation.
	 */
	private EditWatcher watcher; 
	/**
	 * Pairs of temperature and constant k filled by PARSE_CTE_K_FOR_SHORT_CIRCUIT; null until an
	 * insulation is chosen, and empty from a new insulation until that event arrives.
	 */
	private List<Pair<Integer, Double>> listMinTempXCteK;
	private Insulation mInsulationSelected;
	private ShortCircuitCalculator mCalculation;
	private ShortCircuitCteCalculation mCalculationCteK;
	/**
	 * Stops the duration warning dialog from reappearing on each failed calculation. A successful
	 * result clears the flag.
	 */
	private boolean isWarningShowing;
	/**
	 * Null until the spinner first selects copper or aluminium. It is then passed to the
	 * insulation screen and to the k table request.
	 */
	private ACResistance.ConductorMaterial material;


	public static ShortCircuitFragment newInstance() {
		return new ShortCircuitFragment();
	}

	public ShortCircuitFragment() {
	}

	@SuppressLint("NewApi")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		super.onCreateView(inflater, container, savedInstanceState);
		View v = inflater.inflate(R.layout.short_circuit_layout, container, false);

		this.spinner = (Spinner)v.findViewById(R.id.spinner_short_circuit);
		this.btnInsulation = (Button)v.findViewById(R.id.btn_insulation);
		this.layoutParam = (LinearLayout)v.findViewById(R.id.layout_param);
		this.edTemp = (TextView)v.findViewById(R.id.editTextTemp);
		this.edDuration = (EditText)v.findViewById(R.id.editTextDuration);
		this.edArea = (EditText)v.findViewById(R.id.editTextArea);
		this.textMaxTemp = (TextView)v.findViewById(R.id.text_temp);
		this.layoutResult = (LinearLayout)v.findViewById(R.id.layout_result);
		this.textResult = (TextView)v.findViewById(R.id.textResult);

		if (Utils.runningOnHoneycombOrLater())
			getActivity().getActionBar().setTitle(R.string.short_circuit_current_rating);

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item_custom, getResources().getStringArray(R.array.conductor_material_short_circuit));
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {

				// Position 0 is the placeholder entry. It clears the inputs and hides everything
				// below the spinner, but keeps material and mInsulationSelected as they were.
				switch (position) {
				case 0:
					clearEditText(edArea, edDuration, edTemp);
					hideView(btnInsulation, layoutParam, layoutResult);
					btnInsulation.setText(R.string.select_insulation);
					break;
				case 1:
				// Position 1 means copper and position 2 means aluminium, as mapped in
				// onCableMaterialSelected.
				case 2:
					onCableMaterialSelected(position);
					break;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {}
		});

		btnInsulation.setOnClickListener(this);
		edTemp.setOnClickListener(this);
		edArea.setOnFocusChangeListener(this);
		edDuration.setOnFocusChangeListener(this);

		watcher = new EditWatcher(this);

		// Enter, on key release, reformats the field. Returning false lets the key continue to its
		// default handling, such as the keyboard's action.
		edDuration.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {

				if(event.getAction() == KeyEvent.ACTION_UP) {

					if (keyCode == KeyEvent.KEYCODE_ENTER) 
						setFormat(edDuration);

				}
				return false;
			}
		});

		edArea.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {

				if(event.getAction() == KeyEvent.ACTION_UP) {

					if (keyCode == KeyEvent.KEYCODE_ENTER) 
						setFormat(edArea);

				}
				return false;
			}
		});

		return v;
	}

	private void onCableMaterialSelected(int cableSelected) {
		
		ACResistance.ConductorMaterial aux = null;
	
		// Only positions 1 and 2 reach this method, so aux is never null below. The first pick
		// always clears, because aux.equals(null) is false.
		if(cableSelected == 1)
			aux = ACResistance.ConductorMaterial.COPPER;
		else if (cableSelected == 2)
			aux = ACResistance.ConductorMaterial.ALUMINIUM;
		
		//it verifies if material changed, if yes it clears parameters
		if(!aux.equals(material))
			clearSelectionAfterMaterialChanged();

		material = aux;
		
		//now it allows user to select insulation
		showView(btnInsulation);
		
	}

	/**
	 * Clears the insulation and all inputs, because the k table depends on the material.
	 */
	private void clearSelectionAfterMaterialChanged() {
		
		mInsulationSelected = null;
		clearEditText(edArea, edDuration, edTemp);
		hideView(layoutParam, layoutResult);
		btnInsulation.setText(R.string.select_insulation);
	}
	
	@Override
	public void onClick(View v) {

		// Both checks run on every click, and the view id decides which action fires.
		if(v.getId() == btnInsulation.getId())
			openSelectInsulationScreen();

		if(v.getId() == edTemp.getId())
			openDialog();
	}

	private void openSelectInsulationScreen() {

		// The cast requires the host activity to implement IInsulationSelectionListener. The
		// insulation chosen there is read back in onActivityCreated after Back restores this
		// fragment's view.
		InsulationSelectionShortCircuitFragment insulationFragment = InsulationSelectionShortCircuitFragment.newInstance((IInsulationSelectionListener)getActivity(), material);
		FragmentTransaction tr = getFragmentManager().beginTransaction();
		tr.replace(R.id.fragment_container, insulationFragment);
		tr.addToBackStack(null);
		tr.commit();
	}

	/**
	 * Offers the temperatures of listMinTempXCteK, which a chosen insulation empties until its k
	 * table event arrives.
	 */
	private void openDialog(){

		// Only the temperatures go to the dialog. calculate later matches the picked temperature
		// back to its k.
		ArrayList<Integer> temps = new ArrayList<Integer>();

		for(Pair<Integer, Double> value : listMinTempXCteK)
			temps.add(value.first);

		DialogFragment dialog = ShortCircuitDialogFragment.newInstance(this, temps);
		dialog.show(getFragmentManager(), "dialog");
	}

	@Override
	public void onResume() {

		super.onResume();
		// This fragment handles these two events only while it is resumed.
		WireWizzard.APPLICATION.EVENT_CONTROLLER.registerToEvents(this, EventController.Event.CALCULATE_SHORT_CIRCUIT);
		WireWizzard.APPLICATION.EVENT_CONTROLLER.registerToEvents(this, EventController.Event.PARSE_CTE_K_FOR_SHORT_CIRCUIT);
	}

	@Override
	public void onPause() {

		super.onPause();
		WireWizzard.APPLICATION.EVENT_CONTROLLER.unregister(this);
	}

	@Override
	public void onTextChange(String text) {

		calculate();
	}

	@Override
	public boolean handleEvent(EventController.Event event, Bundle data) {

		boolean handled = false;

		switch (event) {

		case CALCULATE_SHORT_CIRCUIT:

			showView(layoutResult);
			// For example, 1234.567 formats as "1234.57", followed by the ampere string.
			double result = data.getDouble(ShortCircuitCalculator.RESULT_KEY);
			DecimalFormat df = new DecimalFormat("#.##"); 
			textResult.setText(df.format(result).concat(" " + getString(R.string.amper)));
			// A successful result resets the red error colour that handleError may have set.
			edArea.setTextColor(getResources().getColor(R.color.black));
			edDuration.setTextColor(getResources().getColor(R.color.black));
			isWarningShowing = false;
			handled = true;
			break;

		case PARSE_CTE_K_FOR_SHORT_CIRCUIT:

			listMinTempXCteK = new ArrayList<Pair<Integer,Double>>();

			// Temperatures and k values arrive as two parallel string lists with matching indexes.
			// For example, "70" and "115" become Pair(70, 115.0). The size of the temperature list
			// bounds the loop.
			int dataLenght = data.getStringArrayList(ShortCircuitCteCalculation.RESULT_KEY).size();

			for(int i = 0; i < dataLenght; i++){
				String left = data.getStringArrayList(ShortCircuitCteCalculation.RESULT_KEY).get(i);
				String right  = data.getStringArrayList(ShortCircuitCteCalculation.RESULT_VALUE).get(i); 
				Pair<Integer, Double> value = new Pair<Integer, Double>(Integer.valueOf(left), Double.valueOf(right));
				listMinTempXCteK.add(value);
			}
			// Inputs restored before this table arrived found no k, so the result is computed now.
			calculate();

			handled = true;
			break;

		default:
			break;
		}

		// Only the two known events are reported as handled.
		return handled;
	}


	@Override
	public boolean handleError(EventController.Event event) {

		switch (event) {
		case CALCULATE_SHORT_CIRCUIT:

			hideView(layoutResult);

			// Only PARSER_COMPLETE counts as a valid double; any other code marks the field red.
			if(Utils.parserValue(edArea, Double.class.getName()) != Utils.PARSER_COMPLETE){
				edArea.setTextColor(getResources().getColor(R.color.red_error));
				edArea.requestFocus();
			}

			// Duration is checked after area, so when both are invalid the duration field ends up
			// with focus.
			if(Utils.parserValue(edDuration, Double.class.getName()) != Utils.PARSER_COMPLETE){
				edDuration.setTextColor(getResources().getColor(R.color.red_error));
				edDuration.requestFocus();
			} else if(Double.valueOf(edDuration.getText().toString()) > 5){
				edDuration.setTextColor(getResources().getColor(R.color.red_error));

				if(!isWarningShowing){
					DialogFragment dialog = DialogWrongData.newInstance(getString(R.string.warning_title), getString(R.string.warning_msge));
					dialog.show(getChildFragmentManager(), "dialog");

					edDuration.requestFocus();
					isWarningShowing = true;
				}
			}

			break;

		default:
			break;
		}

		// Errors are always reported as not handled, including CALCULATE_SHORT_CIRCUIT.
		return false;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Reapplies the insulation the activity holds. This is how a choice made on the insulation
		// screen reaches this fragment after returning.
		if (getActivity() instanceof IInsulationSelectionListener) {
			Insulation selectedInsulation = ((IInsulationSelectionListener) getActivity())
					.getSelectedInsulation();
			onInsulationSelected(selectedInsulation);
		}
	}


	private void onInsulationSelected(Insulation insulation) {

		if (insulation != null) {

			// A different insulation makes the old k table invalid, so the table is emptied until
			// the new one arrives. The same insulation keeps the current table.
			if (!insulation.equals(mInsulationSelected)) {
				hideView(layoutParam);
				listMinTempXCteK = new ArrayList<Pair<Integer, Double>>();
			}

			mInsulationSelected = insulation;
			btnInsulation.setText(insulation.getTitle());
			watcher.addEditText(edArea);
			watcher.addEditText(edDuration);
			layoutParam.setVisibility(View.VISIBLE);
			textMaxTemp.setText(getString(R.string.max_final_temperature) + " " + mInsulationSelected.getMaxConductorTemp());

			Bundle data = new Bundle();
			data.putParcelable(ShortCircuitCteCalculation.INSULATION, mInsulationSelected);
			data.putSerializable(ShortCircuitCteCalculation.MATERIAL_TYPE, material);
			mCalculationCteK = ShortCircuitCteCalculation.newInstance();
			// The request carries the insulation and the material. Its table is read in the
			// PARSE_CTE_K_FOR_SHORT_CIRCUIT branch of handleEvent.
			mCalculationCteK.executeRequest(data);
		}

	}

	/**
	 * Only VISIBLE views become GONE, so INVISIBLE views are left as they are. showView likewise
	 * changes only GONE views to VISIBLE.
	 */
	private void hideView(View... view) {

		for(View v : view) {
			if(v.getVisibility() == View.VISIBLE)
				v.setVisibility(View.GONE);
		}
	}

	private void clearEditText(TextView... text){

		for(TextView t : text)
			t.setText("");
	}

	private void showView(View... view){

		for(View v : view) {
			if(v.getVisibility() == View.GONE)
				v.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onTemperatureSelected(int temp) {

		edTemp.setText(String.valueOf(temp));
		calculate();
	}

	/**
	 * Looks up k for the shown temperature. When area and duration both parse, it sends the three
	 * values to ShortCircuitCalculator, and otherwise it hides the result.
	 */
	private void calculate(){
		// -1 marks "no k". It remains -1 when no temperature is set or no table entry matches, and
		// that blocks the request.
		double k = -1;

		if(edTemp.getText().length() != 0){
			int tempIn = Integer.parseInt(edTemp.getText().toString());

			for(Pair<Integer, Double> pairSel: listMinTempXCteK){

				// pairSel.first is unboxed to an int here, so the temperatures compare by value
				// and not by Integer identity.
				if(pairSel.first == tempIn){
					k = pairSel.second;
					break;
				}
			}
		}

		// All three conditions must hold. Otherwise any old result is hidden, for example after
		// the area field is emptied.
		if(Utils.parserValue(edArea, Double.class.getName()) == Utils.PARSER_COMPLETE && Utils.parserValue(edDuration, Double.class.getName()) == Utils.PARSER_COMPLETE && k != -1){

			Bundle data = new Bundle();
			data.putDouble(ShortCircuitCalculator.CTE_K, k);
			data.putDouble(ShortCircuitCalculator.AREA, Double.valueOf(edArea.getText().toString()));
			data.putDouble(ShortCircuitCalculator.DURATION, Double.valueOf(edDuration.getText().toString()));

			// A new calculator is made for each request. Its answer comes back through
			// CALCULATE_SHORT_CIRCUIT or handleError.
			mCalculation = new ShortCircuitCalculator();
			mCalculation.executeRequest(data);

		} else {
			hideView(layoutResult);
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {

		if(hasFocus){

			// When a field gains focus, the keyboard action becomes Done if the other field
			// already has text, and otherwise Next, moving to the other field.
			if(v.getId() == edDuration.getId())
				setImeOptions(edDuration, edArea);

			if(v.getId() == edArea.getId())
				setImeOptions(edArea, edDuration);

		} else if(!hasFocus){

			// When a field loses focus, its text is replaced with the result of Utils.setFormat.
			if(v.getId() == edDuration.getId())
				edDuration.setText(Utils.setFormat(edDuration));

			if(v.getId() == edArea.getId())
				edArea.setText(Utils.setFormat(edArea));
		}
	}

	private void setImeOptions(EditText currentFocus, EditText nextFocus){

		if(nextFocus.getText().length() != 0)
			currentFocus.setImeOptions(EditorInfo.IME_ACTION_DONE);
		else {
			currentFocus.setNextFocusDownId(nextFocus.getId());
			currentFocus.setImeOptions(EditorInfo.IME_ACTION_NEXT);
		}

	}

	private void setFormat(EditText ed){

		ed.setText(Utils.setFormat(ed));
	}

}
