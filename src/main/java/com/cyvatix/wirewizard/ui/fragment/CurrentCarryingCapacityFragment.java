/*
 * Drives the current-carrying-capacity screen as a step-by-step form: an insulation is picked on
 * another screen, then a core count in a spinner, then a cable type and layout on another screen,
 * and each choice reveals the next control. Once insulation, cores, type and layout are known, or
 * straight away for an insulation whose isSpecialCase() is true, a
 * CurrentCarryingCapacityCalculator request is sent. Results come back through handleEvent only
 * while the fragment is registered, between onResume and onPause. They open
 * CurrentCarryingCapacityResultDialogFragment, either directly or after a pick in a result
 * spinner, and closing it calls onCloseResultsDialog. Changing an earlier choice clears the later
 * ones.
 */
package com.cyvatix.wirewizard.ui.fragment;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.cyvatix.wirewizard.R;
import com.cyvatix.wirewizard.core.EventController.Event;
import com.cyvatix.wirewizard.core.IEventListener;
import com.cyvatix.wirewizard.core.WireWizzard;
import com.cyvatix.wirewizard.core.calculator.CurrentCarryingCapacityCalculator;
import com.cyvatix.wirewizard.model.CCCCableTypeResult;
import com.cyvatix.wirewizard.model.CCCResult;
import com.cyvatix.wirewizard.model.CableLayout;
import com.cyvatix.wirewizard.model.CableLayoutData;
import com.cyvatix.wirewizard.model.CableType;
import com.cyvatix.wirewizard.model.CurrentCapacityNoOfCores;
import com.cyvatix.wirewizard.model.Icons;
import com.cyvatix.wirewizard.model.Insulation;
import com.cyvatix.wirewizard.ui.ICableLayoutSelectionListener;
import com.cyvatix.wirewizard.ui.IInsulationSelectionListener;
import com.cyvatix.wirewizard.ui.adapter.CCCCableTypeResultAdapter;
import com.cyvatix.wirewizard.ui.adapter.CurrentCapacityNoOfCoresAdapter;
import com.cyvatix.wirewizard.ui.fragment.CurrentCarryingCapacityResultDialogFragment.IResultsDialogListener;
import com.cyvatix.wirewizard.util.Utils;

import java.util.ArrayList;

/**
 * Implements OnClickListener for its two buttons, IEventListener for calculator results and
 * IResultsDialogListener for the result dialog's close.
 */
public class CurrentCarryingCapacityFragment extends Fragment implements
                                                             OnClickListener,
                                                             IEventListener,
                                                             IResultsDialogListener {

	private View btnSelectCableLayout; 
	private Spinner spCCCCableType, spCCCableTypeResult;
	private Button btnSelectInsulation;

	/**
	 * Selection state of the form; each field is reset whenever a choice before it changes, see
	 * clearSeleccionWhenOpeningInsulationScreen and clearSelectionAfterCoreChanged.
	 */
	private CurrentCapacityNoOfCores mCoresSelected;
	private Insulation mInsulationSelected;
	private CCCCableTypeResultAdapter mAdapterForCableTypeResult;

	
    private TextView txtSelectCableLayout;
    private ImageView ivSelectCableLayout;
    
    private CableLayout mCableLayoutSelected;
    private CableType mCableTypeSelected;
    
    /**
     * A new calculator is created for every request and only the latest reference is kept.
     */
    private CurrentCarryingCapacityCalculator mCalculator;
	

	public static CurrentCarryingCapacityFragment newInstance() {
		return new CurrentCarryingCapacityFragment();
	}

	@Override
	public void onResume() {
		// Registration lasts only while resumed, so handleEvent is called only between onResume
		// and onPause.
		WireWizzard.APPLICATION.EVENT_CONTROLLER.registerToEvents(
				this, Event.CURRENT_CARRYING_CAPACITY);
		super.onResume();
	}

	@Override
	public void onPause() {
		WireWizzard.APPLICATION.EVENT_CONTROLLER.unregister(this);
		super.onPause();
	}

	/**
	 * Runs after onCreateView, so the views that onInsulationSelected and onLayoutSelected write
	 * to already exist. The selection screens report back through the activity, and their choices
	 * are read from it here when this fragment's view is created again.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (getActivity() instanceof IInsulationSelectionListener) {
			Insulation selectedInsulation = ((IInsulationSelectionListener) getActivity())
					.getSelectedInsulation();
			onInsulationSelected(selectedInsulation);
		}
		
		// Insulation is applied first because a layout is only used once mInsulationSelected is
		// set; after it is applied, clearSelection asks the activity to drop the stored choice.
		if (getActivity() instanceof ICableLayoutSelectionListener) {
			ICableLayoutSelectionListener list = (ICableLayoutSelectionListener) getActivity();
			
			CableType cableType = list.getCableTypeSelected();
			CableLayout cableLayoutSelected = list.getCableLayoutSelected();
			if (cableType != null && cableLayoutSelected != null && 
			    mInsulationSelected != null) {
			    onLayoutSelected(cableType, cableLayoutSelected);
			    list.clearSelection();
			}
			
		}
	}

	@SuppressLint("NewApi")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View fView = inflater.inflate(R.layout.current_carrying_capacity_fragment, container, false);

		btnSelectInsulation = (Button) fView.findViewById(R.id.btn_select_insulation);
		btnSelectInsulation.setOnClickListener(this);
		
		btnSelectCableLayout = fView.findViewById(R.id.btn_ccc_select_cable_layout);
		btnSelectCableLayout.setOnClickListener(this);

	    ivSelectCableLayout = (ImageView) btnSelectCableLayout.findViewById(R.id.iv_ccc_select_cable_layout);
	    txtSelectCableLayout = (TextView) btnSelectCableLayout.findViewById(R.id.txt_ccc_select_cable_layout);

	    spCCCCableType = (Spinner) fView.findViewById(R.id.sp_ccc_cable_type);
	    spCCCableTypeResult = (Spinner) fView.findViewById(R.id.sp_ccc_cable_type_result);
	    


		if (Utils.runningOnHoneycombOrLater()) {
			ActionBar actionBar = getActivity().getActionBar();
			actionBar.setTitle(R.string.ccc);
		}
		return fView;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == btnSelectInsulation.getId()) {
			openSelectInsulationScreen();
		} else if (v.getId() == btnSelectCableLayout.getId()) {
			openCableLayoutSelection();
		} 
	}
	
	/**
	 * The activity is cast to IInsulationSelectionListener without a check, so it must implement
	 * it; addToBackStack lets Back return to this fragment.
	 */
	private void openSelectInsulationScreen () {
		InsulationSelectionFragment insulationFragment = 
			InsulationSelectionFragment.newInstance((IInsulationSelectionListener) getActivity());
		FragmentTransaction tr = getFragmentManager().beginTransaction();
		tr.replace(R.id.fragment_container, insulationFragment);
		tr.addToBackStack(null);
		tr.commit();
	}
	
	/**
	 * Does nothing until both insulation and cores are chosen.
	 */
	private void openCableLayoutSelection () {
		if (mInsulationSelected != null && mCoresSelected != null) {
			SelectCableLayoutFragment fragment = 
				SelectCableLayoutFragment.newInstance(mInsulationSelected, mCoresSelected, (ICableLayoutSelectionListener) getActivity());
			FragmentTransaction tr = getFragmentManager().beginTransaction();
			tr.replace(R.id.fragment_container, fragment);
			tr.addToBackStack(null);
			tr.commit();
		}		
	}
	
	/**
	 * A null insulation is ignored. A different insulation, including the first one while
	 * mInsulationSelected is still null, resets all later choices. A special-case insulation needs
	 * no cores or layout, so the calculator is asked at once with LOAD_RESULTS_DIRECTLY; any other
	 * insulation shows the cores spinner with a new adapter and listener.
	 */
	private void onInsulationSelected (Insulation insulation) {
		if (insulation != null) {
			if (!insulation.equals(mInsulationSelected)) {
				clearSeleccionWhenOpeningInsulationScreen();
			}

			mInsulationSelected = insulation;
			btnSelectInsulation.setText(insulation.getTitle());
			
			if (insulation.isSpecialCase()) {
				
				mCalculator = new CurrentCarryingCapacityCalculator();
                Bundle data = new Bundle();
                data.putBoolean(CurrentCarryingCapacityCalculator.LOAD_RESULTS_DIRECTLY, true);
                mCalculator.executeRequest(data);				
			} else {
				spCCCCableType.setVisibility(View.VISIBLE);
				
				CurrentCapacityNoOfCoresAdapter coresAdapter = 
					new CurrentCapacityNoOfCoresAdapter (
							getActivity().getApplicationContext());
				
				spCCCCableType.setAdapter(coresAdapter);
				spCCCCableType.setOnItemSelectedListener(
					new CoresSpineerSelectionListener (this, coresAdapter)
				);
			} 
		}
	}
	
	/**
	 * A different core count clears layout and result choices; the layout button is then shown as
	 * the next step.
	 */
	private void onCoreSelected (CurrentCapacityNoOfCores coreSelected) {
		if (!coreSelected.equals(mCoresSelected)) {
			clearSelectionAfterCoreChanged();
		}
		
		mCoresSelected = coreSelected;
		btnSelectCableLayout.setVisibility(View.VISIBLE);
		
	}
	
	/**
	 * typeSelected is null when no result spinner pick was made, and the dialog then shows its
	 * placeholder for that row.
	 */
	private void showCCCResults (ArrayList<CCCResult> results, CCCCableTypeResult typeSelected) {
		CurrentCarryingCapacityResultDialogFragment resultsFragment = 
		CurrentCarryingCapacityResultDialogFragment.newInstance(
				results, mInsulationSelected, mCoresSelected, mCableLayoutSelected, typeSelected, this);
		resultsFragment.show(getFragmentManager(), CurrentCarryingCapacityResultDialogFragment.TAG);
	}
	
	
	/**
	 * Called from onActivityCreated with the activity's stored choice. The request Bundle is built
	 * from all four selections, so mInsulationSelected and mCoresSelected must already be set.
	 */
	public void onLayoutSelected(CableType cableType,
			CableLayout cableLayout) {
		mCableLayoutSelected = cableLayout;
		mCableTypeSelected = cableType;
		

        mCalculator = new CurrentCarryingCapacityCalculator();
        Bundle data = new Bundle();
        data.putParcelable(CurrentCarryingCapacityCalculator.INSULATION_KEY, mInsulationSelected);
        data.putSerializable(CurrentCarryingCapacityCalculator.CORE_KEY, mCoresSelected);
        data.putParcelable(CurrentCarryingCapacityCalculator.CABLE_TYPE, mCableTypeSelected);
        data.putParcelable(CurrentCarryingCapacityCalculator.CABLE_LAYOUT, mCableLayoutSelected);
        

        mCalculator.executeRequest(data);
        
		btnSelectCableLayout.setVisibility(View.VISIBLE);
		
		// Only the first icon of the layout is shown, and only when the layout has icons; the
		// layout key becomes the button label.
		Icons icons = mCableLayoutSelected.getIcons();
		
		if (icons != null) {
		   Drawable icon1 = Utils.showImage(icons.getResIdImageOne(), getActivity());
		   ivSelectCableLayout.setImageDrawable(icon1);
		   ivSelectCableLayout.setVisibility(View.VISIBLE);
		}

		
		txtSelectCableLayout.setText(mCableLayoutSelected.getKey());
		
	}
	
	/**
	 * CCC_RESULTS comes in one of two shapes: a plain list of CCCResult for a special-case
	 * insulation, or a CableLayoutData that groups results by cable type for any other insulation.
	 */
	@Override	
	public boolean handleEvent(Event event, Bundle data) {
		if (event.equals(Event.CURRENT_CARRYING_CAPACITY)) {
			if (mInsulationSelected.isSpecialCase()) {
				ArrayList<CCCResult> results = data.getParcelableArrayList(CurrentCarryingCapacityCalculator.CCC_RESULTS);
				showCCCResults(results, null);
			} else {
			   CableLayoutData dataResult = 
				data.getParcelable(CurrentCarryingCapacityCalculator.CCC_RESULTS);
			   boolean isSpecialCase = false;
			   // Example: a grouping with exactly one entry whose isSigleType() is true opens the
			   // dialog with that entry's results and hides the result spinner; with two or more
			   // entries the spinner is filled instead, and the dialog opens only when the user
			   // picks one.
			   if (dataResult.getResults().size() == 1) {
				  CCCCableTypeResult singleResult = dataResult.getResults().get(0);
			 	  isSpecialCase = singleResult.isSigleType(); 
			   }
			   
			   if (isSpecialCase) {
				   CCCCableTypeResult singleResult = dataResult.getResults().get(0);
				   showCCCResults(singleResult.getResults(), null);
				   spCCCableTypeResult.setVisibility(View.GONE);
			   } else {
				   mAdapterForCableTypeResult = new CCCCableTypeResultAdapter (
						 getActivity(), dataResult.getResults());
			        
				   spCCCableTypeResult.setVisibility(View.VISIBLE);
				   spCCCableTypeResult.setAdapter(mAdapterForCableTypeResult);
				   spCCCableTypeResult.setOnItemSelectedListener(
						 new CableTypeResultSelectionListener(this, mAdapterForCableTypeResult));
			   }
			}
		}
		
		return false;
	}

	@Override
	public boolean handleError(Event event) {
		return false;
	}
	
	/**
	 * Resets everything that depends on the insulation. The cores spinner is moved back to
	 * position 0 after 50 ms, using a Handler on the calling thread; its listener treats position
	 * 0 as a clear. The activity is cast to ICableLayoutSelectionListener without a check.
	 */
	private void clearSeleccionWhenOpeningInsulationScreen () {
		btnSelectCableLayout.setVisibility(View.GONE);
		spCCCCableType.setVisibility(View.GONE);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				spCCCCableType.setSelection(0, true);
			}
			
		}, 50);
		spCCCableTypeResult.setVisibility(View.GONE);
		mCoresSelected = null;
		mCableLayoutSelected = null;
		mCableTypeSelected = null;
		ICableLayoutSelectionListener list = (ICableLayoutSelectionListener) getActivity(); 
		list.clearSelection();
		
	}

	/**
	 * Resets the layout button to its prompt, hides its icon and the result spinner, and leaves
	 * the insulation and cores fields as they are.
	 */
	private void clearSelectionAfterCoreChanged () {
		spCCCableTypeResult.setVisibility(View.GONE);
		mCableLayoutSelected = null;
		mCableTypeSelected = null;
		btnSelectCableLayout.setVisibility(View.GONE);
		txtSelectCableLayout.setText(R.string.select_cable_layout);
		ivSelectCableLayout.setVisibility(View.GONE);
	}

	
	/**
	 * Position 0 of the cores adapter means no choice and clears later selections; any higher
	 * position is passed to onCoreSelected as a real core count.
	 */
	private static class CoresSpineerSelectionListener implements
			OnItemSelectedListener {
		private CurrentCarryingCapacityFragment mFragment;
		private CurrentCapacityNoOfCoresAdapter mAdapter;

		public CoresSpineerSelectionListener(
				CurrentCarryingCapacityFragment fragment,
				CurrentCapacityNoOfCoresAdapter adapter) {
			mFragment = fragment;
			mAdapter = adapter;
		}

		@Override
		public void onItemSelected(AdapterView<?> adapter, View view,
				int position, long id) {
			if (position > 0) {
				CurrentCapacityNoOfCores coreSelected = (CurrentCapacityNoOfCores)mAdapter.getItem(position);
				mFragment.onCoreSelected(coreSelected);
			} else if (position == 0) {
				mFragment.clearSelectionAfterCoreChanged();
			}
		}

		public void onNothingSelected(AdapterView<?> adapter) {

		}
		
	}
	

	/**
	 * Position 0 is ignored, so moving the spinner back to it after the dialog closes does not
	 * reopen the dialog; any other position opens the dialog with that cable type's results.
	 */
	private static class CableTypeResultSelectionListener implements
	       OnItemSelectedListener {
           
           private CurrentCarryingCapacityFragment mFragment;
           private CCCCableTypeResultAdapter mAdapter;
           
           public CableTypeResultSelectionListener (CurrentCarryingCapacityFragment fragment,
        		                                    CCCCableTypeResultAdapter adapter) {
        	  mFragment = fragment;
        	  mAdapter = adapter;
           }
           
           
	       @Override
	       public void onItemSelected(AdapterView<?> adapter, View view,
		       int position, long id) {
		       if (position != 0) {
			       CCCCableTypeResult typeSelected = (CCCCableTypeResult) mAdapter.getItem(position);
			       mFragment.showCCCResults(typeSelected.getResults(), typeSelected);			
		       }
	       }

	       @Override
	       public void onNothingSelected(AdapterView<?> adapter) {
	       }
	}


	/**
	 * A special-case insulation is dropped once its results have been shown, and the button goes
	 * back to its select prompt. The result spinner is moved back to position 0 after 50 ms, which
	 * its listener ignores, so the same cable type can be picked again.
	 */
	@Override
	public void onCloseResultsDialog() {
		if (mInsulationSelected != null && mInsulationSelected.isSpecialCase()) {
			mInsulationSelected = null;
			btnSelectInsulation.setText(R.string.select_insulation);
		}
		
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				spCCCableTypeResult.setSelection(0, true);
				
			}
		}, 50);
	}
}
