/*
 * Shows the available temperatures as a titled list in a dialog, and reports the tapped one as an
 * int to a listener before closing. newInstance stores the listener and the temperature list in
 * static fields that onCreateView reads later. It must therefore be called before the dialog
 * builds its view, and a newer call replaces these values for every instance.
 */
package com.cyvatix.wirewizard.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvatix.wirewizard.R;
import com.cyvatix.wirewizard.ui.ITemperatureSelectionListener;

import java.util.ArrayList;

public class ShortCircuitDialogFragment extends DialogFragment {

	private static ITemperatureSelectionListener temperatureListener;
	private ListView listTemp;
	private static ArrayList<Integer> temps;
	private String LEFT_VALUE_UNIT = " \u00B0C";
	
	
    public static DialogFragment newInstance(ITemperatureSelectionListener listener, ArrayList<Integer> pTemps) {
    	temperatureListener = listener;
    	temps = pTemps;
    	
        return new ShortCircuitDialogFragment();
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setStyle(STYLE_NO_TITLE, 0);
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.capacitance_dialog_fragment, container);
	
		((TextView)v.findViewById(R.id.titleDialog)).setText(R.string.dialog_temp_title);
		listTemp = (ListView)v.findViewById(R.id.listDielectricConstants);
		
		// Each temperature is shown with the degree suffix, so 70 becomes "70 °C".
		final ArrayAdapter<String> listAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item_custom);
		
		for(int tempSel : temps){
			listAdapter.add(String.valueOf(tempSel).concat(LEFT_VALUE_UNIT));
		}
		
		listTemp.setAdapter(listAdapter);
		
		listTemp.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				String aux = listAdapter.getItem(position);
				 
				// Splitting on the same suffix recovers the number: "70 °C" yields "70", which
				// parses to 70.
				int tempSelected = Integer.valueOf(aux.split(LEFT_VALUE_UNIT)[0]);
				temperatureListener.onTemperatureSelected(tempSelected);
				// The dialog closes only after the listener has received the value.
				getDialog().cancel();
			}
		});
		
		return v;
	}
}
