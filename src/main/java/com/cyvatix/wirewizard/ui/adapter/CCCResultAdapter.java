/*
 * Shows each conductor size result as two text lines, the cable cross-section and the amperage.
 * Each number is formatted to at most two decimals and inserted into its string resource.
 */
package com.cyvatix.wirewizard.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cyvatix.wirewizard.R;
import com.cyvatix.wirewizard.model.CCCResult;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Rows of conductor sizes with their current ratings.
 */
public class CCCResultAdapter extends ArrayAdapter<CCCResult> {
    /**
     * "#.##" rounds to two decimals and drops trailing zeros: 2.5 shows as 2.5, 16.0 as 16 and
     * 1.236 as 1.24.
     */
    private final DecimalFormat mFormat = new DecimalFormat("#.##");

    public CCCResultAdapter(Context context, ArrayList<CCCResult> results) {
        // The superclass gets the same layout id that getView inflates itself.
        super(context, R.layout.ccc_result_list_item, results);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.ccc_result_list_item, parent, false);
        }
        CCCResult result = getItem(position);
        ((TextView) convertView.findViewById(R.id.txt_ccc_milimeter)).setText(
                getContext().getString(R.string.ccc_cable_milimeters, mFormat.format(result.getCableMilimeters())));
        ((TextView) convertView.findViewById(R.id.txt_ccc_ampere)).setText(
                getContext().getString(R.string.ccc_amperage, mFormat.format(result.getAmperage())));
        return convertView;
    }
}
