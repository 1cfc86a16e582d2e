package com.cyvatix.wirewizard.ui.adapter;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cyvatix.wirewizard.R;

import java.util.List;

/**
 * Adapter class to fill the adapter of the Reactance activity with the
 * appropriate data.
 */
public class ReactanceItemAdapter<F, S> extends ArrayAdapter<Pair<F, S>> {
	private final LayoutInflater mInflater;

	public ReactanceItemAdapter(Context context, int resource) {
		super(context, resource);
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Replaces the whole content; a null list leaves the adapter empty.
	 */
	public void setData(List<Pair<F, S>> data) {
		clear();
		if (data != null) {
			for (Pair<F, S> item : data)
				add(item);
		}
	}

	/**
	 * Shows the first value of each pair on the left and the second value on
	 * the right of the list item.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {

		// Builds the holder only on a new view; recycled views already carry their holder in the
		// tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.reactance_result_list_item,
					parent, false);
			ReactanceItemAdapter<F, S>.HolderView holder = new HolderView();
			holder.right = (TextView) convertView
					.findViewById(R.id.txt_reactance_right_value);
			holder.left = (TextView) convertView
					.findViewById(R.id.txt_reactance_left_value);
			convertView.setTag(holder);
		}
		HolderView holder = (HolderView) convertView.getTag();
		// Both pair values go through toString, so neither may be null.
		holder.left.setText(getItem(position).first.toString());
		holder.right.setText(getItem(position).second.toString());
		return convertView;
	}

	private class HolderView {

		TextView left;
		TextView right;

	}
}
