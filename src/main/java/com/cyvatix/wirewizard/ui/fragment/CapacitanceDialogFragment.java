/*
 * Shows a list of dielectric constant labels in an untitled dialog; tapping a label maps its
 * position to a fixed number, passes it to the opening fragment through
 * ICapacitanceDialogListener, and cancels the dialog. The opener is stored as the target fragment
 * in newInstance and cast back when a label is tapped, so it must be a Fragment that implements
 * the interface.
 */
package com.cyvatix.wirewizard.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvatix.wirewizard.R;

public class CapacitanceDialogFragment extends DialogFragment {
	private ListView listDielectricConstants;

	/**
	 * The listener is the fragment that opens the dialog. It is kept as the target fragment, which
	 * the system restores with the dialog, so the value always reaches the live screen.
	 */
	public static DialogFragment newInstance(ICapacitanceDialogListener listener) {
		DialogFragment dialog = new CapacitanceDialogFragment();
		// The cast requires the listener to be a Fragment; any other implementation throws
		// ClassCastException here.
		dialog.setTargetFragment((Fragment) listener, 0);
		
		return dialog;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 // Drops the system title because the layout supplies its own title view.
		 setStyle(DialogFragment.STYLE_NO_TITLE, 0);
	}
	
	 @Override
	 public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


	     View v = inflater.inflate(R.layout.capacitance_dialog_fragment, container);
	     TextView title = (TextView) v.findViewById(R.id.titleDialog);
	     title.setText("Dielectric Constants");
	     listDielectricConstants = (ListView) v.findViewById(R.id.listDielectricConstants);	     
	     // The label order in this array must match the positions in the switch below, which gives
	     // each one its number.
	     ArrayAdapter<String> listAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item_custom, getResources().getStringArray(R.array.dielectric_constants));
	     listDielectricConstants.setAdapter(listAdapter);	
	     listDielectricConstants.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				 
				// Stays -1 for any position outside 0 to 8, and that value is still passed on.
				double dielectricConstant = -1;
				switch(position) {
					case 0: 
						dielectricConstant = 6.9;
						break;
					case 1:
						dielectricConstant = 3.6;
						break;
					case 2:
						dielectricConstant = 2.3;
						break;
					case 3:
						dielectricConstant = 2.5;
						break;
					case 4:
						dielectricConstant = 1.6;
						break;
					case 5:
						dielectricConstant = 3.2;
						break;
					case 6:
						dielectricConstant = 2.5;
						break;
					case 7:
						dielectricConstant = 4.4;
						break;
					case 8:
						dielectricConstant = 2.3;
						break;
				}
				((ICapacitanceDialogListener) getTargetFragment()).setDielectricConstant(dielectricConstant);
				// Closes the dialog only after the value has been passed on.
				CapacitanceDialogFragment.this.getDialog().cancel();
								
			}});
	   
	     return v; 
	 }

}
