/*
 * Shows cable layouts as a sectioned list of cable types and passes the tapped type back to the
 * hosting activity. On resume the fragment registers for CALCULATE_VOLTAGE_DROP events and, while
 * its adapter is still empty, sends the calculator a parse-items request. handleEvent then reads a
 * list of layouts from the event bundle and adds one section per layout, each backed by its own
 * VDCableTypeAdapter. Tapping a cable type hands it to the activity's IVoltageSelectChange and
 * pops the back stack. Registration is dropped in onPause, so events are handled only between
 * resume and pause.
 */
package com.cyvatix.wirewizard.ui.fragment;

import android.app.Activity;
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
import com.cyvatix.wirewizard.core.calculator.VoltageDropCalculator;
import com.cyvatix.wirewizard.model.VDCableLayout;
import com.cyvatix.wirewizard.model.VDCableType;
import com.cyvatix.wirewizard.ui.IVoltageSelectChange;
import com.cyvatix.wirewizard.ui.adapter.VDCableLayoutAdapter;
import com.cyvatix.wirewizard.ui.adapter.VDCableTypeAdapter;

import java.util.ArrayList;

public class VoltageDropCableLayoutListFragment extends Fragment implements AdapterView.OnItemClickListener,
        IEventListener {
    public static final String TAG = VoltageDropCableLayoutListFragment.class.getName();

    private ListView mListView;
    private VDCableLayoutAdapter mCableLayoutAdapter;
    /**
     * Set in onAttach only when the activity implements IVoltageSelectChange; onItemClick passes
     * the chosen cable type to it.
     */
    private IVoltageSelectChange listener;
    private VoltageDropCalculator calculator = VoltageDropCalculator.newInstance();


    public static VoltageDropCableLayoutListFragment newInstance() {
        return new VoltageDropCableLayoutListFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        if (activity instanceof IVoltageSelectChange) {
            listener = (IVoltageSelectChange) activity;
        }
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.generic_list_fragment_fragment, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mListView = (ListView) view.findViewById(R.id.lv_generic);
        // The adapter is created here but attached to the list in onActivityCreated, which runs
        // after this lookup.
        mCableLayoutAdapter = new VDCableLayoutAdapter(getActivity().getApplicationContext());
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mListView.setOnItemClickListener(this);
        mListView.setAdapter(mCableLayoutAdapter);
    }

    /**
     * Returns nothing directly; the request only carries the OPTION_PARSE_ITEMS option, and the
     * list is filled later in handleEvent.
     */
    private void populateList() {
        Bundle params = new Bundle();
        params.putString(VoltageDropCalculator.OPTION_KEY,
                VoltageDropCalculator.OPTION_PARSE_ITEMS);
        calculator.executeRequest(params);
    }

    @Override
    public void onResume() {
        super.onResume();
        WireWizzard.APPLICATION.EVENT_CONTROLLER.registerToEvents(this, EventController.Event.CALCULATE_VOLTAGE_DROP);
        // handleEvent only appends sections, so the layouts are asked for only while the list is
        // empty.
        if (mCableLayoutAdapter.isEmpty()) populateList();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here keeps events from reaching the adapter while the fragment is paused.
        WireWizzard.APPLICATION.EVENT_CONTROLLER.unregister(this);
    }


    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        Object item = mCableLayoutAdapter.getItem(position);
        // Other kinds of items in the sectioned adapter are ignored.
        if (item instanceof VDCableType) {
            VDCableType cable = (VDCableType) item;
            listener.setCableSelected(cable);
            changeFragment();
        }
    }

    @Override
    public boolean handleError(EventController.Event event) {
        // Returning false leaves the error unhandled by this fragment.
        return false;
    }

    private void changeFragment() {
        // Going back to the previous entry on the back stack closes this list after a selection.
        getFragmentManager().popBackStack();

    }

    @Override
    public boolean handleEvent(EventController.Event event, Bundle data) {
        // Each layout's section becomes its own sub-adapter; notifyDataSetChanged runs once after
        // all sections are added.
        ArrayList<VDCableLayout> groups = data.getParcelableArrayList(VoltageDropCalculator.RESULT_VALUE_PARCEL);

        for (VDCableLayout vdCableLayout : groups) {
            VDCableTypeAdapter adapter = new VDCableTypeAdapter(getActivity().getApplicationContext(),
                    vdCableLayout.getSection());
            mCableLayoutAdapter.addSection(vdCableLayout, adapter);
        }
        mCableLayoutAdapter.notifyDataSetChanged();
        return true;
    }
}
