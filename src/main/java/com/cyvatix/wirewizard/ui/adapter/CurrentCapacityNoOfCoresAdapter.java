/*
 * Feeds a cable-type picker five rows: a prompt at position 0 that has no item, then four fixed
 * CurrentCapacityNoOfCores values in a set order. getView asks getItem for a position's value and
 * shows the icon and text resource ids that value carries, so the count, the switch in getItem and
 * the prompt check in getView must stay in step.
 */
package com.cyvatix.wirewizard.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvatix.wirewizard.R;
import com.cyvatix.wirewizard.model.CurrentCapacityNoOfCores;

public class CurrentCapacityNoOfCoresAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    public CurrentCapacityNoOfCoresAdapter(Context context){
        mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public int getCount() {
        // One prompt row plus the four values returned for positions 1 to 4 in getItem.
        return 5;
    }

    @Override
    public Object getItem(int position) {
        // Position 0, and any position outside 1 to 4, yields null, meaning no cable type is
        // chosen.
        CurrentCapacityNoOfCores value = null;
        switch (position){
            case 0:
                value = null;
                break;
            case 1:
                value = CurrentCapacityNoOfCores.TWO_SINGLE_CORE;
                break;
            case 2:
                value = CurrentCapacityNoOfCores.TWO_CORE_SHEATED;
                break;
            case 3:
                value = CurrentCapacityNoOfCores.THREE_SINGLE_CORE;
                break;
            case 4:
                value = CurrentCapacityNoOfCores.THREE_CORE_AND_FOUR_CORE_SHEATED;
                break;
            default:
                break;
        }
        return value;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflating a new row on each call means the icon hidden for the prompt row can never
        // carry over to another position.
        View v = mInflater.inflate(R.layout.current_capacity_no_of_cores_spinner_item, null);

        ImageView ivItem = (ImageView) v.findViewById(R.id.iv_cc_no_of_cores);
        TextView txtName = (TextView) v.findViewById(R.id.txt_ccc_no_of_cores);
        if (position == 0) {
            ivItem.setVisibility(View.GONE);
            txtName.setText(R.string.select_cable_type);
        }
        else {
            CurrentCapacityNoOfCores spinnerItem = (CurrentCapacityNoOfCores) getItem(position);
            if (spinnerItem != null) {
                ivItem.setImageResource(spinnerItem.getIconResId());
                txtName.setText(spinnerItem.getTextResId());
            }
        }
        return v;
    }
}
