/*
 * Shows insulations grouped in sections so the user can pick one, then reports the choice to a
 * listener given at creation. onCreateView starts an InsulationSelectionCalculator with no request
 * data. Its PARSE_INSULATIN_FOR_CCC event delivers the sections, which handleEvent adds to a
 * sectioned adapter. Tapping an insulation row passes it to the listener and pops the back stack.
 * The fragment also listens to each section's InsulationsAdapter, but answers only
 * onSpecialInsulationSelected, with an information dialog.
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
import com.cyvatix.wirewizard.model.Insulation;
import com.cyvatix.wirewizard.model.InsulationSection;
import com.cyvatix.wirewizard.ui.IInsulationSelectionListener;
import com.cyvatix.wirewizard.ui.adapter.InsulationSectionAdapter;
import com.cyvatix.wirewizard.ui.adapter.InsulationsAdapter;
import com.cyvatix.wirewizard.util.Utils;

import java.util.ArrayList;

public class InsulationSelectionFragment extends Fragment implements IEventListener, IInsulationSelectionListener {

    public static final String TAG = InsulationSelectionFragment.class.getName();

    private ListView lvInsulationSelection;

    private InsulationSectionAdapter mAdapter;

    /**
     * Set only by newInstance. With the public constructor it stays null, and then a tap selects
     * nothing and the fragment stays open.
     */
    private IInsulationSelectionListener mListener;

    private InsulationSelectionCalculator mCalculator;

    public InsulationSelectionFragment() {

    }

    public static InsulationSelectionFragment newInstance(IInsulationSelectionListener listener) {
        InsulationSelectionFragment fragment = new InsulationSelectionFragment();
        fragment.mListener = listener;
        return fragment;
    }

    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fView = inflater.inflate(R.layout.generic_list_fragment_fragment, container, false);
        lvInsulationSelection = (ListView) fView.findViewById(R.id.lv_generic);
        mAdapter = new InsulationSectionAdapter(getActivity().getApplicationContext());
        lvInsulationSelection.setAdapter(mAdapter);
        // The fragment's TAG goes to the calculator, and the request itself carries no data; the
        // sections come back later as an event.
        mCalculator = new InsulationSelectionCalculator(TAG);
        mCalculator.executeRequest(null);

        if (Utils.runningOnHoneycombOrLater())
            getActivity().getActionBar().setTitle(R.string.ccc_insulation);

        lvInsulationSelection.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
                Object insulation = mAdapter.getItem(position);
                // Section headers and any other non-Insulation items ignore taps.
                if (insulation instanceof Insulation) {
                    if (mListener != null) {
                        mListener.onInsulationSelected((Insulation) insulation);
                        // The pick is reported before the fragment is popped, and the pop happens
                        // only when a listener is set.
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
                EventController.Event.PARSE_INSULATIN_FOR_CCC);
    }

    @Override
    public void onPause() {
        super.onPause();
        WireWizzard.APPLICATION.EVENT_CONTROLLER.unregister(this);
    }

    @Override
    public boolean handleEvent(EventController.Event event, Bundle data) {
        boolean handled = false;

        if (EventController.Event.PARSE_INSULATIN_FOR_CCC.equals(event)) {
            @SuppressWarnings("unchecked")
            ArrayList<InsulationSection> sections = data
                    .getParcelableArrayList(InsulationSelectionCalculator.INSULATION_RESULTS);

            for (InsulationSection section : sections) {
                InsulationsAdapter adapter = new InsulationsAdapter(getActivity().getApplicationContext(),
                        section.getInsulations(), this);
                mAdapter.addSection(section, adapter);
            }

            mAdapter.notifyDataSetChanged();

            handled = true;
        }

        return handled;
    }

    @Override
    public boolean handleError(EventController.Event event) {
        return false;
    }

    /**
     * Does nothing; picks reach the caller only through the item click handler in onCreateView.
     * getSelectedInsulation likewise reports no selection.
     */
    @Override
    public void onInsulationSelected(Insulation insulation) {
    }

    @Override
    public Insulation getSelectedInsulation() {
        return null;
    }

    /**
     * Looks up an explanatory string by the insulation's maximum conductor temperature and shows
     * it in a dialog titled with the insulation's title.
     */
    @Override
    public void onSpecialInsulationSelected(Insulation insulation) {
        int resId = Insulation.InsulationTemperatures.getSpecialTextResId(insulation.getMaxConductorTemperatureValue());

        final CommonInformationDialogFragment fr = CommonInformationDialogFragment.newInstance(getActivity()
                .getString(resId), insulation.getTitle());

        fr.show(getFragmentManager(), CommonInformationDialogFragment.TAG);
    }
}
