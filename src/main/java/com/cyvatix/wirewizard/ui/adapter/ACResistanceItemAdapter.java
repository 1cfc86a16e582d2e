/*
 * Reuses the reactance adapter's Pair items but renders each one into an AC resistance row. The
 * first value goes on the left and the second on the right, both through toString.
 */
package com.cyvatix.wirewizard.ui.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvatix.wirewizard.R;

/**
 * Fills the AC resistance results: the same pairs as the reactance results, shown in the AC
 * resistance rows.
 */
public class ACResistanceItemAdapter<F, S> extends ReactanceItemAdapter<F, S> {

	public ACResistanceItemAdapter(Context context, int resource) {
		super(context, resource);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates only when there is no recycled view; a recycled view comes from this adapter's
		// own rows and is refilled as it is.
		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.ac_result_list_item, parent, false);
		}
		Pair<F, S> item = getItem(position);
		((TextView) convertView.findViewById(R.id.txt_ac_left_value)).setText(item.first.toString());
		((TextView) convertView.findViewById(R.id.txt_ac_right_value)).setText(item.second.toString());
		return convertView;
	}
}
