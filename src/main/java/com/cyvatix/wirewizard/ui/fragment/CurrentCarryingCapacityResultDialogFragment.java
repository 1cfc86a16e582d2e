/*
 * Shows calculation results in a dialog without a title: a list of CCCResult rows plus four
 * summary rows for insulation, cores, cable layout and cable type result. newInstance stores every
 * value in the arguments Bundle, onCreate reads them back, and onCreateView fills the views,
 * writing "--" for each missing choice. The Done button removes the dialog and then notifies the
 * listener.
 */
package com.cyvatix.wirewizard.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvatix.wirewizard.R;
import com.cyvatix.wirewizard.model.CCCCableTypeResult;
import com.cyvatix.wirewizard.model.CCCResult;
import com.cyvatix.wirewizard.model.CableLayout;
import com.cyvatix.wirewizard.model.CurrentCapacityNoOfCores;
import com.cyvatix.wirewizard.model.Insulation;
import com.cyvatix.wirewizard.ui.adapter.CCCResultAdapter;

import java.util.ArrayList;

public class CurrentCarryingCapacityResultDialogFragment extends DialogFragment
		implements OnClickListener {
	
	/**
	 * Placeholder written into a summary row when that choice is null or does not apply.
	 */
	private static final String NO_SELECTION = "--";
    public static final String TAG = CurrentCarryingCapacityResultDialogFragment.class.getName();
    
    private TextView txtCalculationResultsHeader1, txtCalculationResultsHeader2;
	private Button btnDone;
	private CCCResultAdapter mAdapter;
	private TextView txtCalculationResul1Value;
	private TextView txtCalculationResul2Value;
	private TextView txtCalculationResul3Value;
	private TextView txtCalculationResul4Value;

	private ArrayList<CCCResult> mResults;
	private Insulation mInsulationSelected;
	private CurrentCapacityNoOfCores mCoresSelected;
	private CableLayout mCableLayoutSelected;
	private CCCCableTypeResult mConductorMaterial;
	private IResultsDialogListener mListener;
	
	/**
	 * CurrentCarryingCapacityFragment implements this to reset its own selections after the dialog
	 * is removed.
	 */
	public interface IResultsDialogListener {
	   
	   void onCloseResultsDialog ();
	}

	/**
	 * Values are stored in the arguments, so they are still there after the system recreates the
	 * fragment.
	 */
	public static CurrentCarryingCapacityResultDialogFragment newInstance (
			ArrayList<CCCResult> results, Insulation insulation, 
			CurrentCapacityNoOfCores coreSelected, CableLayout cableLayout,
			CCCCableTypeResult cableType, IResultsDialogListener listener) {
		
		CurrentCarryingCapacityResultDialogFragment instance  = new CurrentCarryingCapacityResultDialogFragment();
		
		Bundle args = new Bundle();
		args.putParcelableArrayList("results", results);
		args.putParcelable("insulation", insulation);
		args.putSerializable("cores", coreSelected);
		args.putParcelable("layout", cableLayout);
		args.putParcelable("material", cableType);
		instance.setArguments(args);
		// The listener is held only in the field, not in the arguments; onClick checks it for
		// null.
		instance.mListener = listener;
		
		return instance;
		
	} 
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// STYLE_NO_TITLE with theme 0 removes the title and keeps the default dialog theme.
		setStyle(STYLE_NO_TITLE, 0);
		mResults = getArguments().getParcelableArrayList("results");
		mInsulationSelected = getArguments().getParcelable("insulation");
		mCoresSelected = (CurrentCapacityNoOfCores) getArguments().getSerializable("cores");
		mCableLayoutSelected = getArguments().getParcelable("layout");
		mConductorMaterial = getArguments().getParcelable("material");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View fView = inflater.inflate(R.layout.calculations_results_dialog_fragment, container, false);
		
		ListView lvResults = (ListView) fView.findViewById(R.id.lv_calculation_results);
		
		mAdapter = new CCCResultAdapter (getActivity(), mResults);
		lvResults.setAdapter(mAdapter);
		
		txtCalculationResul1Value = (TextView) fView.findViewById(R.id.txt_calculation_result_1_value);
		// mInsulationSelected is read without a null check, so an insulation must always be passed
		// to newInstance.
		txtCalculationResul1Value.setText(mInsulationSelected.getTitle());
		
		txtCalculationResul2Value = (TextView) fView.findViewById(R.id.txt_calculation_result_2_value);
		
		// For a special-case insulation the cores row shows "--" even when a core count was
		// passed.
		if (mCoresSelected != null && !mInsulationSelected.isSpecialCase()) {
		   txtCalculationResul2Value.setText(mCoresSelected.getTextResId());
		} else {
		   txtCalculationResul2Value.setText(NO_SELECTION);
		}	
		
		txtCalculationResul3Value = (TextView) fView.findViewById(R.id.txt_calculation_result_3_value);
		if (mCableLayoutSelected != null) {
		  txtCalculationResul3Value.setText(mCableLayoutSelected.getKey());
		} else {
		  txtCalculationResul3Value.setText(NO_SELECTION);
		}
		
		txtCalculationResul4Value = (TextView) fView.findViewById(R.id.txt_calculation_result_4_value);
		
		if (mConductorMaterial != null) {
		   txtCalculationResul4Value.setText(mConductorMaterial.getTitle());
		} else {
		   txtCalculationResul4Value.setText(NO_SELECTION);
		}
		
		txtCalculationResultsHeader1 = (TextView) fView.findViewById(R.id.txt_calculation_results_header_1);
		txtCalculationResultsHeader1.setText(R.string.ccc_conductor_size);
		
		txtCalculationResultsHeader2 = (TextView) fView.findViewById(R.id.txt_calculation_results_header_2);
		txtCalculationResultsHeader2.setText(R.string.current_charging_capacity);
		
		btnDone = (Button) fView.findViewById(R.id.btn_calculations_results_done);
		btnDone.setOnClickListener(this);
		
		
		return fView;
	}

	@Override
	public void onClick(View v) {
		// commit() only schedules the removal, so the listener is called before the dialog is
		// actually gone.
		getFragmentManager().beginTransaction().remove(this).commit();
		if (mListener != null) {
		   mListener.onCloseResultsDialog();
		}
	}
	
}
