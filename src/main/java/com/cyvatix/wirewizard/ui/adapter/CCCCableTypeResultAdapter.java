/*
 * Shifts a list of conductor type results down by one so position 0 can be a prompt row, and
 * position n shows result n-1. For example, with two results the count is 3: row 0 asks the user
 * to select a conductor material, and rows 1 and 2 show the titles of results 0 and 1.
 */
package com.cyvatix.wirewizard.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvatix.wirewizard.R;
import com.cyvatix.wirewizard.model.CCCCableTypeResult;

import java.util.List;

/**
 * Conductor types of a current carrying capacity result, after a prompt row at position 0.
 */
public class CCCCableTypeResultAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<CCCCableTypeResult> mResults;

    public CCCCableTypeResultAdapter(Context context, List<CCCCableTypeResult> results) {
        mInflater = LayoutInflater.from(context);
        mResults = results;
    }

    @Override
    public int getCount() {
        // One more than the number of results, to make room for the prompt row.
        return mResults.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // The prompt row has no result.
        return position == 0 ? null : mResults.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView != null ? convertView : mInflater.inflate(R.layout.ccc_cable_type_result_item, parent, false);
        TextView txtTitle = (TextView) v.findViewById(R.id.txt_ccc_cable_type_result);
        if (position == 0) {
            txtTitle.setText(R.string.select_conductor_material);
        } else {
            txtTitle.setText(((CCCCableTypeResult) getItem(position)).getTitle());
        }
        return v;
    }
}
