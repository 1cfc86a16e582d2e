/*
 * Dialog that shows a reactance result: four header values for the chosen cable, core, layout and
 * insulation, plus a list of rows made by pairing two parallel string lists. newInstance puts all
 * values in the arguments Bundle, onCreate reads them back, and onCreateView fills the views. The
 * done button removes the dialog and then notifies the listener. The listener is kept only in a
 * field.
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
import com.cyvatix.wirewizard.ui.adapter.ReactanceItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class ReactanceResultDialog extends DialogFragment implements View.OnClickListener {

	public static final String TAG = ReactanceResultDialog.class.getName();

	private ListView mListView;
	private ReactanceItemAdapter<String, String> mAdapter;
	private TextView 	mTextViewResultValue1, 
						mTextViewResultValue2, 
						mTextViewResultValue3, 
						mTextViewResultValue4;

	private ArrayList<String> mKeys;
	private ArrayList<String> mValues;

	private String mSelectedCable;
	private String mSelectedCore;
	private String mSelectedLayout;
	private String mSelectedInsulation;

	private IResultsDialogListener mListener;

	/**
	 * Values go into the fragment arguments, so they are still there if the system recreates the
	 * dialog through the empty constructor.
	 */
	public static ReactanceResultDialog newInstance(
			String cable, 
			String core,
			String layout,
			String insulation,
			ArrayList<String> keys, 
			ArrayList<String> values, 
			IResultsDialogListener listener) 
	{
		ReactanceResultDialog instance = new ReactanceResultDialog();
		Bundle args = new Bundle();
		args.putString("cable", cable);
		args.putString("core", core);
		args.putString("layout", layout);
		args.putString("insulation", insulation);
		args.putStringArrayList("keys", keys);
		args.putStringArrayList("values", values);
		instance.setArguments(args);
		// The listener is not part of the arguments, so a dialog recreated by the system through
		// the empty constructor has a null listener, and onClick then skips the callback.
		instance.mListener 		= listener;
		return instance;
	}

	/** Empty constructor needed. */
	public ReactanceResultDialog() { }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Theme 0 lets DialogFragment choose its default theme for the no-title style.
		setStyle(DialogFragment.STYLE_NO_TITLE, 0);
		// These keys must match the ones written in newInstance; a key that does not match reads
		// back as null.
		mSelectedCable = getArguments().getString("cable");
		mSelectedCore = getArguments().getString("core");
		mSelectedLayout = getArguments().getString("layout");
		mSelectedInsulation = getArguments().getString("insulation");
		mKeys = getArguments().getStringArrayList("keys");
		mValues = getArguments().getStringArrayList("values");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.calculations_results_dialog_fragment, container, false);

		mListView = (ListView) view.findViewById(R.id.lv_calculation_results);
		view.findViewById(R.id.btn_calculations_results_done).setOnClickListener(this);

		((TextView) view.findViewById(R.id.txt_calculation_results_header_1)).setText(getText(R.string.reactance_dialog_left_value));
		((TextView) view.findViewById(R.id.txt_calculation_results_header_2)).setText(getText(R.string.reactance_dialog_right_value));

		mTextViewResultValue1   = (TextView) view.findViewById(R.id.txt_calculation_result_1_value);
		mTextViewResultValue2   = (TextView) view.findViewById(R.id.txt_calculation_result_2_value);
		mTextViewResultValue3   = (TextView) view.findViewById(R.id.txt_calculation_result_3_value);
		mTextViewResultValue4   = (TextView) view.findViewById(R.id.txt_calculation_result_4_value);
		mTextViewResultValue1.setText(mSelectedCable);
		mTextViewResultValue2.setText(mSelectedCore);
		mTextViewResultValue3.setText(mSelectedLayout);
		mTextViewResultValue4.setText(mSelectedInsulation);

		// Each row uses the platform's single-text list item layout, and the pairs are handed over
		// only after the adapter is attached.
		mAdapter = new ReactanceItemAdapter<String, String>(getActivity(), android.R.layout.simple_list_item_1);
		mListView.setAdapter(mAdapter);

		List<Pair<String, String>> list = new ArrayList<Pair<String, String>>();
		// Rows are built by index from mKeys, so mValues must have at least as many entries; extra
		// values are ignored. Example: keys [a, b] and values [x, y] give rows (a, x) and (b, y).
		for(int i = 0 ; i < mKeys.size(); i++) {
			String left = mKeys.get(i);
			String right = mValues.get(i);
			Pair<String, String> value = new Pair<String, String>(left, right);
			list.add(value);
		}
		mAdapter.setData(list);

		return view;
	}

	@Override
	public void onClick(View v) {
		// The dialog removes itself with a fragment transaction before calling the listener.
		// Because commit is scheduled rather than immediate, the callback can run before the
		// dialog is actually gone.
		getFragmentManager().beginTransaction().remove(this).commit();
		if(mListener != null){
			mListener.onCloseResultsDialog();
		}
	}

	public interface IResultsDialogListener {
		public void onCloseResultsDialog();
	}
}
