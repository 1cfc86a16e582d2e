/*
 * Shows AC resistance results in a dialog with no title. The header holds the chosen cable type,
 * conductor material, layout and temperature, and a list of key/value rows follows. newInstance
 * packs every input into the fragment arguments and onCreate unpacks them into fields.
 * onCreateView then fills the header views and feeds the rows to an ACResistanceItemAdapter. The
 * Done button removes the dialog and reports to the optional listener.
 */
package com.cyvatix.wirewizard.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvatix.wirewizard.R;
import com.cyvatix.wirewizard.ui.adapter.ACResistanceItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class ACResistanceResultDialog extends DialogFragment implements View.OnClickListener {

	private ArrayList<String> mKeys;
	private ArrayList<String> mValues;
	
	private String mSelectedCableType;
	private String mSelectedCableLayout;
	private String mSelectedConductorMaterial;
	private String mSelectedTemperature;
	
	private TextView mTextViewResultValue1;
	private TextView mTextViewResultValue2;
	private TextView mTextViewResultValue3;
	private TextView mTextViewResultValue4;
	
	private ListView mListView;

	public static final String TAG 	= ACResistanceResultDialog.class.getName();
	
	private IResultsDialogListener mListener;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
		// These keys must match the ones written in newInstance. getArguments() is null if the
		// fragment was built without newInstance, and these calls would then throw.
		mSelectedCableType = getArguments().getString("cableType");
		mSelectedCableLayout = getArguments().getString("cableLayout");
		mSelectedConductorMaterial = getArguments().getString("conductorMaterial");
		mSelectedTemperature = getArguments().getString("temperature");
		mKeys = getArguments().getStringArrayList("keys");
		mValues = getArguments().getStringArrayList("values");
	}
	
	/**
	 * keys and values are paired by index, so values must have at least as many entries as keys.
	 * They go into the arguments, which the system keeps when it recreates the fragment.
	 */
	public static ACResistanceResultDialog newInstance(String cableType,String cableLayout,String conductorMaterial,String selectedTemperature,ArrayList<String> keys, ArrayList<String> values,IResultsDialogListener listener){
		ACResistanceResultDialog acResistanceResultDialog = new ACResistanceResultDialog();
		Bundle args = new Bundle();
		args.putString("cableType", cableType);
		args.putString("cableLayout", cableLayout);
		args.putString("conductorMaterial", conductorMaterial);
		args.putString("temperature", selectedTemperature);
		args.putStringArrayList("keys", keys);
		args.putStringArrayList("values", values);
		acResistanceResultDialog.setArguments(args);
		// The listener lives only in a field, not in the arguments, so a fragment the system
		// recreates has none. onClick checks for null for that reason.
		acResistanceResultDialog.mListener = listener;
		
		return acResistanceResultDialog;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.calculations_results_dialog_fragment, container);
		
		mListView = (ListView) v.findViewById(R.id.lv_calculation_results);
		
		v.findViewById(R.id.btn_calculations_results_done).setOnClickListener(this);

		((TextView) v.findViewById(R.id.txt_calculation_results_header_1)).setText(getText(R.string.title_conductor_size));
		((TextView) v.findViewById(R.id.txt_calculation_results_header_2)).setText(getText(R.string.title_ac_resistence_));
		
		mTextViewResultValue1 = (TextView) v.findViewById(R.id.txt_calculation_result_1_value);
		mTextViewResultValue2= (TextView) v.findViewById(R.id.txt_calculation_result_2_value);
		mTextViewResultValue3= (TextView) v.findViewById(R.id.txt_calculation_result_3_value);
		mTextViewResultValue4= (TextView) v.findViewById(R.id.txt_calculation_result_4_value);
		
		mTextViewResultValue1.setText(mSelectedCableType);
		mTextViewResultValue2.setText(mSelectedConductorMaterial);
		// cableLayout must not be null; an empty string means there is no layout. In that case the
		// temperature moves up into the third slot and the fourth is not set here. Otherwise the
		// layout goes third and the temperature fourth.
		if(mSelectedCableLayout.equals("")){
			mTextViewResultValue3.setText(mSelectedTemperature);
			
		}else{
			mTextViewResultValue3.setText(mSelectedCableLayout);
			mTextViewResultValue4.setText(mSelectedTemperature);
		}

		// The adapter is attached before it has data; setData below fills it once the rows are
		// built.
		ACResistanceItemAdapter<String, String> mAdapter = new ACResistanceItemAdapter<String, String>(getActivity(), android.R.layout.simple_list_item_1);
        mListView.setAdapter(mAdapter);
        List<Pair<String, String>> list = new ArrayList<Pair<String, String>>();
        String leftVal ="";
        String rightVal ="";
        
    	// Builds one row per key. For example, keys ["1.5", "2.5"] and values ["12.1", "7.41"]
    	// give two rows, 1.5/12.1 and 2.5/7.41. Values beyond the number of keys are ignored, and
    	// a null key list throws here.
    	for (int i = 0; i < mKeys.size(); i++) {
    		leftVal = mKeys.get(i);
    		rightVal = mValues.get(i);
    		Pair<String, String> item = new Pair<String, String>(leftVal,rightVal);

    		list.add(item);
    	}
    	mAdapter.setData(list);
        
        return v;
	}

	@Override
	public void onClick(View v) {
		// commit only schedules the removal, so the listener below runs before the dialog is
		// actually gone.
		getFragmentManager().beginTransaction().remove(this).commit();
		
        if(mListener != null) {
        	mListener.onCloseResultsDialog();
        }
	}

	/**
	 * Lets the host learn that the user closed the results with the Done button.
	 */
	public interface IResultsDialogListener{
		public void onCloseResultsDialog();
	}
}
