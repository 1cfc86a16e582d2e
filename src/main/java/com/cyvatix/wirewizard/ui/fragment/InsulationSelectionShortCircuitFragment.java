/*
 * Lists insulations by section for a short-circuit calculation and returns the user's pick to a
 * listener, filtered by the conductor material given at creation. onCreateView asks an
 * InsulationSelectionCalculator for the data. The PARSE_INSULATION_FOR_SHORT_CIRCUIT event,
 * received only between onResume and onPause, fills the sectioned adapter. For aluminium, each
 * section loses its last insulation before display. Tapping an insulation reports it and pops the
 * back stack.
 */
package com.cyvatix.wirewizard.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cyvatix.wirewizard.R;
import com.cyvatix.wirewizard.core.EventController;
import com.cyvatix.wirewizard.core.IEventListener;
import com.cyvatix.wirewizard.core.WireWizzard;
import com.cyvatix.wirewizard.core.calculator.InsulationSelectionCalculator;
import com.cyvatix.wirewizard.model.ACResistance;
import com.cyvatix.wirewizard.model.Insulation;
import com.cyvatix.wirewizard.model.InsulationSection;
import com.cyvatix.wirewizard.ui.IInsulationSelectionListener;
import com.cyvatix.wirewizard.ui.adapter.InsulationSectionAdapter;
import com.cyvatix.wirewizard.ui.adapter.InsulationsAdapter;
import com.cyvatix.wirewizard.util.Utils;

import java.util.ArrayList;

public class InsulationSelectionShortCircuitFragment extends Fragment implements IEventListener {

    public static final String TAG = InsulationSelectionShortCircuitFragment.class.getName();

    private ListView lvInsulationSelection;

    private InsulationSectionAdapter mAdapter;

    /**
     * The caller's listener receives item clicks and also the callbacks of every
     * InsulationsAdapter, because each adapter is given this same listener.
     */
    private IInsulationSelectionListener mListener;

    private InsulationSelectionCalculator mCalculator;

    /**
     * Set only through newInstance and read for every section in handleEvent.
     */
    private ACResistance.ConductorMaterial conductorMaterial;

    public static final String COPPER = "com.cyvatix.wirewizard.ui.fragment.InsulationSelectionShortCircuitFragment.COPPER";
    public static final String ALUMINIUM = "com.cyvatix.wirewizard.ui.fragment.InsulationSelectionShortCircuitFragment.ALUMINIUM";

    public InsulationSelectionShortCircuitFragment() {

    }

    /**
     * Listener and material are stored directly on the new instance; the no-argument constructor
     * leaves both null.
     */
    public static InsulationSelectionShortCircuitFragment newInstance(IInsulationSelectionListener listener,
            ACResistance.ConductorMaterial conductorMaterial) {
        InsulationSelectionShortCircuitFragment fragment = new InsulationSelectionShortCircuitFragment();
        fragment.mListener = listener;
        fragment.conductorMaterial = conductorMaterial;
        return fragment;
    }

    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fView = inflater.inflate(R.layout.generic_list_fragment_fragment, container, false);
        if (Utils.runningOnHoneycombOrLater())
            getActivity().getActionBar().setTitle(R.string.short_insulation);
        lvInsulationSelection = (ListView) fView.findViewById(R.id.lv_generic);
        mAdapter = new InsulationSectionAdapter(getActivity().getApplicationContext());
        lvInsulationSelection.setAdapter(mAdapter);
        // Passes this fragment's TAG and null data to the calculator; the sections arrive later
        // through handleEvent.
        mCalculator = new InsulationSelectionCalculator(TAG);
        mCalculator.executeRequest(null);
        lvInsulationSelection.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
                Object insulation = mAdapter.getItem(position);
                // Only Insulation items respond, and only when a listener is set. The pick is
                // reported before the fragment is popped.
                if (insulation instanceof Insulation) {
                    if (mListener != null) {
                        mListener.onInsulationSelected((Insulation) insulation);
                        getFragmentManager().popBackStackImmediate();
                    }

                }
            }
        });
        return fView;
    }

    @Override
    public void onResume() {
        super.onResume();
        WireWizzard.APPLICATION.EVENT_CONTROLLER.registerToEvents(this,
                EventController.Event.PARSE_INSULATION_FOR_SHORT_CIRCUIT);
    }

    @Override
    public void onPause() {
        super.onPause();
        WireWizzard.APPLICATION.EVENT_CONTROLLER.unregister(this);
    }

    @Override
    public boolean handleEvent(EventController.Event event, Bundle data) {
        boolean handled = false;

        if (event.equals(EventController.Event.PARSE_INSULATION_FOR_SHORT_CIRCUIT)) {
            @SuppressWarnings("unchecked")
            ArrayList<InsulationSection> sections = data
                    .getParcelableArrayList(InsulationSelectionCalculator.INSULATION_RESULTS);

            // The removal edits the list held by the section taken from the event Bundle, so the
            // adapter built below sees the shorter list. For example, a section with 4 insulations
            // shows 3 for aluminium, while copper keeps all 4.
            for (InsulationSection section : sections) {

                // the last insulation of each section does not apply to aluminium
                if (conductorMaterial.equals(ACResistance.ConductorMaterial.ALUMINIUM)) {
                    section.getInsulations().remove(section.getInsulations().size() - 1);
                }

                // Rows report straight to mListener, unlike the CCC selection fragment, which
                // passes itself to its row adapters.
                InsulationsAdapter adapter = new InsulationsAdapter(getActivity().getApplicationContext(),
                        section.getInsulations(), mListener);
                mAdapter.addSection(section, adapter);
            }

            // A single refresh after every section has been added.
            mAdapter.notifyDataSetChanged();

            handled = true;
        }

        return handled;
    }

    @Override
    public boolean handleError(EventController.Event event) {
        return false;
    }
}
