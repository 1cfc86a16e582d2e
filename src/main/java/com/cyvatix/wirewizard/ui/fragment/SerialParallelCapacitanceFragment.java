/*
 * Adds up capacitors, inductors or resistors in series or parallel from values typed into a list
 * of rows. The static componentId set by newInstance chooses the labels, the spinner options and
 * the result unit. Rows live in the ComponentList singleton, which onCreateView clears. Adding or
 * removing rows, changing the spinner, or the adapter calling calculateValue all lead to
 * checkToCalculate. It sends the values to a SerialParallelCalculator only when every row is
 * valid. The total comes back as a CALCULATE_SERIAL_PARALLEL event, received only between onResume
 * and onPause, and is shown formatted with its unit.
 */
package com.cyvatix.wirewizard.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.cyvatix.wirewizard.R;
import com.cyvatix.wirewizard.core.EventController;
import com.cyvatix.wirewizard.core.IEventListener;
import com.cyvatix.wirewizard.core.WireWizzard;
import com.cyvatix.wirewizard.core.calculator.SerialParallelCalculator;
import com.cyvatix.wirewizard.model.ComponentList;
import com.cyvatix.wirewizard.ui.ICalculateSerialParallel;
import com.cyvatix.wirewizard.ui.adapter.SerialParallelComponentAdapater;
import com.cyvatix.wirewizard.util.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class SerialParallelCapacitanceFragment extends Fragment implements IEventListener, ICalculateSerialParallel{
	
	/**
	 * The three values 0, 1 and 2 match the cases of every switch on componentId in this class.
	 */
	public static int CAPACITANCE_SERIAL_PARALLEL = 0;
	public static int INDUCTANCE_SERIAL_PARALLEL = 1;
	public static int RESISTANCE_SERIAL_PARALLEL = 2;
	
	/**
	 * Static, so newInstance writes one value shared by every instance of this fragment. View
	 * creation, calculation and result display all read it.
	 */
	private static int componentId;
	
	private Spinner optionsToCalculate;
	private ArrayAdapter<String> optionsAdapter;
	private ListView listComponents;
	private SerialParallelComponentAdapater mAdapter;
	private TextView txtvComponents;
	private Button add;
	private Button remove;
	private TextView txtvTitleResult;
	private TextView txtvResult;
	
	private SerialParallelCalculator mCalculator;
	
	public static SerialParallelCapacitanceFragment newInstance(int component){
		componentId = component;
		return new SerialParallelCapacitanceFragment();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View spcView = inflater.inflate(R.layout.serial_parallel_capacitance_fragment,container, false);

		optionsToCalculate = (Spinner) spcView.findViewById(R.id.calculationOption);
		listComponents = (ListView) spcView.findViewById(R.id.listComponents);
		txtvComponents = (TextView) spcView.findViewById(R.id.txtvComponentNumber);
		add = (Button) spcView.findViewById(R.id.moreComponents);
		remove = (Button) spcView.findViewById(R.id.lessComponents);
		txtvTitleResult =
				(TextView) spcView.findViewById(R.id.txtvResultSerialParallelTitle);
		txtvResult  = (TextView) spcView.findViewById(R.id.txtvResultSerialParallel);

		listComponents.setItemsCanFocus(true);

		// Clearing the singleton here makes each new view start from an empty ComponentList, not
		// from the rows of an earlier screen.
		ComponentList.getInstance().clearAll();

		// Each case sets the same four things for its component: the row label given to the
		// adapter, the count label with the current list size, the spinner options array and the
		// result title.
		switch (componentId) {
		case 0:
			mAdapter = new SerialParallelComponentAdapater(getActivity(), ComponentList.getInstance(),
					getResources().getString(R.string.serial_parallel_capacitors), this);
			txtvComponents.setText(getResources().getString(R.string.serial_parallel_number_capacitors)+" "+ComponentList.getInstance().size());
			optionsAdapter = new ArrayAdapter<String>(getActivity(), 
					R.layout.spinner_item_custom,
					getResources().getStringArray(R.array.capacitance_calculate_options));
			txtvTitleResult.setText(getResources().getString(R.string.serial_parallel_capacitors_total));
			break;
		case 1:
			mAdapter = new SerialParallelComponentAdapater(getActivity(), ComponentList.getInstance(),
					getActivity().getResources().getString(R.string.serial_parallel_inductors), this);
			txtvComponents.setText(getResources().getString(R.string.serial_parallel_number_inductors)+" "+ComponentList.getInstance().size());
			optionsAdapter = new ArrayAdapter<String>(getActivity(), 
					R.layout.spinner_item_custom,
					getResources().getStringArray(R.array.inductance_calculate_options));
			txtvTitleResult.setText(getResources().getString(R.string.serial_parallel_inductors_total));
			break;
		case 2:
			mAdapter = new SerialParallelComponentAdapater(getActivity(), ComponentList.getInstance(),
					getActivity().getResources().getString(R.string.serial_parallel_resistors), this);
			txtvComponents.setText(getResources().getString(R.string.serial_parallel_number_resistors)+" "+ComponentList.getInstance().size());
			optionsAdapter = new ArrayAdapter<String>(getActivity(), 
					R.layout.spinner_item_custom,
					getResources().getStringArray(R.array.resistance_calculate_options));
			txtvTitleResult.setText(getResources().getString(R.string.serial_parallel_resistors_total));
			break;
		}

		optionsToCalculate.setAdapter(optionsAdapter);

		// The spinner starts at position 1, which calculate maps to OPERATION 0 for capacitors and
		// to OPERATION 1 for inductors and resistors.
		optionsToCalculate.setSelection(1);
		optionsToCalculate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				//Hides the keyboard of every component when a new option is selected
				InputMethodManager  imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
				// Walks the list's child views and hides the keyboard for the EditText found in
				// each, then recalculates with the newly selected option.
				for(int i = 0; i <  ComponentList.getInstance().size(); i++){
					//Obtain each view inside the adapter
					View aux = listComponents.getChildAt(i);
					if(aux != null){
						EditText value = (EditText) aux.findViewById(i); 
						if(value != null){
							imm.hideSoftInputFromWindow(value.getWindowToken(), 0);
						}
					}
				}
				checkToCalculate();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		// The adapter built above received this fragment as its ICalculateSerialParallel, so edits
		// in a row can call calculateValue.
		listComponents.setAdapter(mAdapter);

		add.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				addLessComponents(true);
			}
		});

		remove.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				addLessComponents(false);
			}
		});


		return spcView;
	}
	
	/**
	 * Registers before calling super.onResume. Calculation results arrive only while the fragment
	 * is registered, and onPause unregisters it.
	 */
	public void onResume(){
		
		WireWizzard.APPLICATION.EVENT_CONTROLLER.registerToEvents(this, EventController.Event.CALCULATE_SERIAL_PARALLEL);
		
		super.onResume();
	}
	
	public void onPause(){
		
		WireWizzard.APPLICATION.EVENT_CONTROLLER.unregister(this);
		
		super.onPause();
		
	}
	
	
	/**
	 * Adds or removes components in the listview
	 * @param action
	 * 	Boolean that says if we are incrementing
	 * 	the capacitor number or decrementing it.
	 * 	True -> incrementing the components
	 * 	False -> decrementing the components
	 */
	private void addLessComponents(boolean action){

		//Hides the keyboard of every component
		InputMethodManager  imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		for(int i = 0; i <  ComponentList.getInstance().size(); i++){
			//Obtain each view inside the adapter
			View aux = listComponents.getChildAt(i);
			if(aux != null){
				EditText value = (EditText) aux.findViewById(i); 
				if(value != null){
					imm.hideSoftInputFromWindow(value.getWindowToken(), 0);
				}
			}
		}

		// Adds a row labelled for the current component, or drops the last row, then rewrites the
		// count label from the new list size.
		switch (componentId) {
		case 0:
			if(action){
				ComponentList.getInstance().add(getResources().getString(R.string.serial_parallel_capacitors));
			}else{
				ComponentList.getInstance().removeLast();
			}
			txtvComponents.setText(getResources().getString(R.string.serial_parallel_number_capacitors)+" "+ComponentList.getInstance().size());
			break;
		case 1:
			if(action){
				ComponentList.getInstance().add(getResources().getString(R.string.serial_parallel_inductors));
			}
			else{
				ComponentList.getInstance().removeLast();
			}
			txtvComponents.setText(getResources().getString(R.string.serial_parallel_number_inductors)+" "+ComponentList.getInstance().size());
			break;
		case 2:
			if(action){
				ComponentList.getInstance().add(getResources().getString(R.string.serial_parallel_resistors));
			}
			else{ 
				ComponentList.getInstance().removeLast();
			}
			txtvComponents.setText(getResources().getString(R.string.serial_parallel_number_resistors)+" "+ComponentList.getInstance().size());
			break;
		}

		// Remove is enabled only while more than one row remains, and add only below 100 rows. For
		// example, at 100 rows add is disabled, and removing one row enables it again.
		remove.setEnabled(ComponentList.getInstance().size() > 1);
		add.setEnabled(ComponentList.getInstance().size() < 100);

		// Calculated after the row count changes, so the shown total counts the rows now listed.
		checkToCalculate();
	}

	/**
	 * Checks the rows in order and stops at the first invalid one, so complete ends true only if
	 * every row passed. An empty list leaves it false, and nothing is calculated.
	 */
	private void checkToCalculate(){
		boolean complete = false;
		for(int i = 0; i < ComponentList.getInstance().size(); i++){
			complete = validateData(ComponentList.getInstance().get(i).getValue(), i);
			if(!complete)
				break;
		}
		if(complete)
			calculate();
	}

	
	/**
	 * Builds the values array from the rows and sends it, with an OPERATION code, to a new
	 * SerialParallelCalculator. The result arrives later as an event.
	 */
	private void calculate(){
		
		mCalculator = new SerialParallelCalculator();
		Bundle params = new Bundle();
		ArrayList<Double> valuesToCalculate = new ArrayList<Double>();
		
		for(int i = 0; i < ComponentList.getInstance().size(); i++){
			// Rows that are empty, hold a lone "." or parse to zero are left out of the values.
			// For example, rows "10", "0" and "4.7" send {10.0, 4.7}.
			if(!ComponentList.getInstance().get(i).getValue().isEmpty() &&
					!ComponentList.getInstance().get(i).getValue().equals(".")){
				double parserNumber = Double.parseDouble(ComponentList.getInstance().get(i).getValue());
				if(parserNumber != 0)
					valuesToCalculate.add(parserNumber);
			}  else if(ComponentList.getInstance().get(i).getValue().equals(".")){
				//Obtain each view inside the adapter
				View aux = listComponents.getChildAt(i);
				// A row holding only "." is reset to empty, both in its EditText and in the list
				// entry.
				if(aux != null){
					EditText ed = (EditText) aux.findViewById(i); 
					if(ed != null){
						ed.setText("");
						ComponentList.getInstance().get(i).setValue("");
					}
				}
			}
		}
		
		// The values are copied into a primitive array because the Bundle carries them with
		// putDoubleArray.
		double[] values = new double[valuesToCalculate.size()];
		
		for(int i = 0 ; i < valuesToCalculate.size(); i++)
			values[i]= valuesToCalculate.get(i);
		
		params.putDoubleArray(SerialParallelCalculator.VALUES, values);
		
		// Capacitors map the spinner position to OPERATION the opposite way from the other two:
		// position 0 sends 1 for capacitors but 0 for inductors and resistors, and any other
		// position sends the other code.
		switch(componentId){
		case 0:
			if(optionsToCalculate.getSelectedItemPosition() == 0)
				params.putInt(SerialParallelCalculator.OPERATION, 1);
			else
				params.putInt(SerialParallelCalculator.OPERATION, 0);
			break;
		case 1:case 2:
			if(optionsToCalculate.getSelectedItemPosition() == 0)
				params.putInt(SerialParallelCalculator.OPERATION, 0);
			else
				params.putInt(SerialParallelCalculator.OPERATION, 1);
			break;
		}
		
		mCalculator.executeRequest(params);
		
	}
	
	/**
	 * Returns whether the row at position holds an accepted value. Position indexes both the list
	 * entry and the id looked up in that row's child view.
	 */
	private boolean validateData(String value, int position){
		boolean res = false;
		
		// PARSER_ZERO and PARSER_COMPLETE count as valid; PARSER_EDIT_TEXT_EMPTY is also accepted
		// after being set to "0"; any other code makes the row invalid.
		switch (Utils.parserValue(value, Double.class.getName())){
		case Utils.PARSER_EDIT_TEXT_EMPTY:
			//Empty values are replaced by zero
			View aux = listComponents.getChildAt(position);
			if(aux != null){
				EditText ed = (EditText) aux.findViewById(position); 
				if(ed != null){
					ed.setText("0");
					ComponentList.getInstance().get(position).setValue("0");
				}
			}
		// The empty case falls through to here on purpose so that an empty value, once replaced by zero,
		// is treated as valid.
		case Utils.PARSER_ZERO:
		case Utils.PARSER_COMPLETE:
			res = true;
		}
		
		return res;
	}

	@Override
	public boolean handleEvent(EventController.Event event, Bundle data) {
		
		boolean handled = false;
		double result = 0;
		// The pattern "#.##" keeps at most two decimals and drops trailing zeros, so 3.14159 shows
		// as "3.14" and 5.0 as "5".
		DecimalFormat df = new DecimalFormat("#.##");
		
		switch(event){
			case CALCULATE_SERIAL_PARALLEL:
				
				result = data.getDouble(SerialParallelCalculator.RESULT_KEY);
				
				// The unit string appended depends on componentId: micro_faradio,
				// frequency_measurement_micro or ohm.
				switch(componentId){
				case 0:
					txtvResult.setText((df.format(result))+" "+getString(R.string.micro_faradio));
					break;
				case 1:
					txtvResult.setText((df.format(result))+" "+getString(R.string.frequency_measurement_micro));
					break;
				case 2:
					txtvResult.setText((df.format(result))+" "+getString(R.string.ohm));
					break;
				}
			break;
			
		}
		
		return handled;
	}
	
	@Override
	public boolean handleError(EventController.Event event) {
		// On a calculation error, the result shows 0 with the current component's unit, and true
		// is returned.
		switch(componentId){
			case 0:
				txtvResult.setText(0+" "+getString(R.string.micro_faradio));
				break;
			case 1:
				txtvResult.setText(0+" "+getString(R.string.frequency_measurement_micro));
				break;
			case 2:		
				txtvResult.setText(0+" "+getString(R.string.ohm));
				break;
		}
		return true;
	}
	
	@Override
	public void calculateValue(){
		// Calls from the adapter go through the same check that every row is valid before anything
		// is calculated.
		checkToCalculate();
	}

}
