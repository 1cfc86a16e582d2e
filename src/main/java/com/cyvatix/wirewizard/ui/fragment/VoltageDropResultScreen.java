/*
 * Shows the inputs of a voltage drop calculation next to two linked lists: voltage drop values,
 * and conductor size/length pairs. newInstance stores the inputs as arguments. onCreate parses
 * voltage, current and phase from them; init looks up the views and builds the adapters;
 * initAdapter then fills the size/length adapter. initAdapter needs both the parsed values and the
 * views, so it must run after onCreate and onViewCreated. Tapping a drop value updates the
 * size/length list. A value above LIMIT shows a warning once, until the VoltageDropAdapter
 * callback re-enables it through onItemValueView.
 */
package com.cyvatix.wirewizard.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.cyvatix.wirewizard.R;
import com.cyvatix.wirewizard.ui.adapter.VoltageDropAdapter;
import com.cyvatix.wirewizard.ui.adapter.VoltageDropSizeLengthAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that has the result for voltage drop.
 */
public class VoltageDropResultScreen extends Fragment implements AdapterView.OnItemClickListener,
        View.OnClickListener, VoltageDropAdapter.OnItemView {
    public static final String TAG = VoltageDropResultScreen.class.getName();
    /**
     * The comparison uses >, so a drop exactly equal to 4.9 shows no warning.
     */
    private static final double LIMIT = 4.9;
    private TextView mTextViewCable;
    private TextView mTextViewPhase;
    private TextView mTextViewVoltage;
    private TextView mTextViewCurrent;
    private TextView mTextViewTemp;
    private TextView mTextViewHeader1;
    private TextView mTextViewHeader2;
    private TextView mTextViewHeader3;

    private ListView mListViewVoltageDrop;
    private ListView mListViewSizeLenght;

    private ImageButton helpImage;

    private VoltageDropSizeLengthAdapter mAdapter;
    private VoltageDropAdapter mAdapterVoltageDrop;

    private double mSupplyVolt;
    private double mCurrent;
    /**
     * True only when the phase text equals "1-phase" exactly; any other text counts as not single
     * phase.
     */
    private boolean mPhase;

    private String mCableSelected;
    private String mPhaseSelected;
    private String mVoltageSelected;
    private String mCurrentSelected;
    private String mTempSelected;
    /**
     * Cleared after the warning is shown, so later picks above LIMIT stay silent until
     * onItemValueView sets it again.
     */
    private boolean showDialog = true;
    private static final String WHITE_SPACE = " ";
    private static final String ONE_PHASE = "1-phase";
    private ArrayList<String> mKeys;
    /**
     * Parallel to mKeys: initAdapter walks mValues.length and reads mKeys at the same index, so
     * the keys must have at least that many entries.
     */
    private double[] mValues;

    /**
     * Inputs are kept in the arguments, so the fragment has them again when it is recreated from
     * saved state.
     */
    public static VoltageDropResultScreen newInstance(String cable, String phase, String voltage, String current,
                                                      String temp, ArrayList<String> keys, double[] length) {
        VoltageDropResultScreen frag = new VoltageDropResultScreen();
        Bundle args = new Bundle();
        args.putString("cable", cable);
        args.putString("phase", phase);
        args.putString("voltage", voltage);
        args.putString("current", current);
        args.putString("temp", temp);

        // Entry i of keys labels length[i]; both lists reach initAdapter unchanged.
        args.putStringArrayList("keys", keys);
        args.putDoubleArray("length", length);
        frag.setArguments(args);

        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCableSelected = getArguments().getString("cable");
        mPhaseSelected = getArguments().getString("phase");
        mVoltageSelected = getArguments().getString("voltage");
        mCurrentSelected = getArguments().getString("current");
        mTempSelected = getArguments().getString("temp");

        // Double.valueOf throws NumberFormatException when the voltage or current text is not a
        // number; for example, "230" gives 230.0.
        mSupplyVolt = Double.valueOf(mVoltageSelected);
        mCurrent = Double.valueOf(mCurrentSelected);
        mPhase = mPhaseSelected.equals(ONE_PHASE);
        mKeys = getArguments().getStringArrayList("keys");
        mValues = getArguments().getDoubleArray("length");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.voltage_drop_result_fragment, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        init(view);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initAdapter();
    }

    private void initAdapter() {
        // The inputs reach the adapter before its data and before the first update.
        mAdapter.setValues(mSupplyVolt, mCurrent, mPhase);
        List<Pair<String, Double>> list = new ArrayList<Pair<String, Double>>();
        for (int i = 0; i < mValues.length; i++) {
            String left = mKeys.get(i);
            double right = mValues[i];
            Pair<String, Double> value = new Pair<String, Double>(left, right);
            list.add(value);
        }
        // The same list object is passed as both the original data and the current data.
        mAdapter.setOriginalData(list);
        mAdapter.setData(list);
        // The start value of 3 matches row 29 below: generateVoltageDrop stores about 0.1 × (i +
        // 1), so index 29 holds about 3.0.
        mAdapter.update(3d);

        mListViewVoltageDrop.setItemChecked(29, true);
        mAdapterVoltageDrop.setPos(29);
        mListViewVoltageDrop.setSelection(29);
    }

    /**
     * The view lookups happen only for a non-null view; otherwise the fields stay null.
     */
    private void init(View view) {
        if (view != null) {
            //Pass the data here to present on the result of the calculation.
            mTextViewCable = (TextView) view.findViewById(R.id.txt_vd_calculation_result_1_value);
            mTextViewCable.setText(mCableSelected);

            mTextViewPhase = (TextView) view.findViewById(R.id.txt_vd_calculation_result_2_value);
            mTextViewPhase.setText(mPhaseSelected);

            mTextViewVoltage = (TextView) view.findViewById(R.id.txt_vd_calculation_result_3_value);
            mTextViewVoltage.setText(mVoltageSelected.concat(WHITE_SPACE).concat(getString(R.string.txt_voltage_unit)));

            mTextViewCurrent = (TextView) view.findViewById(R.id.txt_vd_calculation_result_4_value);
            mTextViewCurrent.setText(mCurrentSelected.concat(WHITE_SPACE).concat(getString(R.string.txt_current_unit)));

            mTextViewTemp = (TextView) view.findViewById(R.id.txt_vd_calculation_result_5_value);
            mTextViewTemp.setText(mTempSelected);

            mTextViewHeader1 = (TextView) view.findViewById(R.id.txt_calculation_results_header_1);
            mTextViewHeader2 = (TextView) view.findViewById(R.id.txt_calculation_results_header_2);
            mTextViewHeader3 = (TextView) view.findViewById(R.id.txt_calculation_results_header_3);
            mTextViewHeader1.setText(getText(R.string.txt_voltage_drop));
            mTextViewHeader2.setText(getText(R.string.txt_conductor_size));
            mTextViewHeader3.setText(getText(R.string.txt_conductor_length));

            mListViewSizeLenght = (ListView) view.findViewById(R.id.lv_size_length);
            mAdapter = new VoltageDropSizeLengthAdapter(getActivity(), android.R.layout.simple_list_item_1, mListViewSizeLenght);
            mListViewSizeLenght.setAdapter(mAdapter);

            // Passing this fragment lets the adapter report through onItemValueView whether the
            // warning may show again.
            mAdapterVoltageDrop = new VoltageDropAdapter(getActivity(), R.layout.voltage_drop_item_layout, generateVoltageDrop(), this);
            mListViewVoltageDrop = (ListView) view.findViewById(R.id.lv_voltage_drop);
            mListViewVoltageDrop.setAdapter(mAdapterVoltageDrop);
            Button done = (Button) view.findViewById(R.id.voltage_drop_result_done);
            done.setOnClickListener(this);
            mListViewVoltageDrop.setOnItemClickListener(this);

            helpImage = (ImageButton) view.findViewById(R.id.btn_info_image);
            helpImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VoltageDropResultHelpFragment infoDialog = VoltageDropResultHelpFragment.newInstance();
                    // The help dialog is shown under this fragment's own tag.
                    infoDialog.show(getFragmentManager(), getTag());
                }
            });
        }
    }

    /**
     * Builds 55 values from about 0.1 to about 5.5 by repeated addition, so they carry
     * floating-point rounding; for example, the third is 0.30000000000000004, not 0.3.
     */
    private Double[] generateVoltageDrop() {
        Double[] arr = new Double[55];
        double x = 0d;
        for (int i = 0; i < arr.length; i++) {
            x = x + 0.1;
            arr[i] = x;
        }
        return arr;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position goes to the adapter before the null check, so the marked row changes even
        // when the item is null.
        mAdapterVoltageDrop.setPos(position);
        if (parent.getItemAtPosition(position) != null) {
            mAdapter.update((Double) parent.getItemAtPosition(position));
            mListViewVoltageDrop.setItemChecked(position, true);
            // The warning needs both a value above LIMIT and showDialog still true.
            if (((Double) parent.getItemAtPosition(position)) > LIMIT && showDialog) {
                CommonInformationDialogFragment fr = CommonInformationDialogFragment.newInstance(getActivity().getString(R.string.voltage_drop_warning_text)
                        , getActivity().getString(R.string.voltage_drop_warning));
                fr.show(getFragmentManager(), CommonInformationDialogFragment.TAG);
                showDialog = false;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Done just returns to the previous entry on the back stack.
        getFragmentManager().popBackStack();
    }

    @Override
    public void onItemValueView(boolean show) {
        // The voltage drop adapter sets the flag that gates the warning in onItemClick.
        showDialog = show;
    }
}
