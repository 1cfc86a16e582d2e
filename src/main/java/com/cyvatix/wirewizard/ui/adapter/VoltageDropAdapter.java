package com.cyvatix.wirewizard.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cyvatix.wirewizard.R;

import java.text.DecimalFormat;

/**
 * Adapter class that is being used to display the voltage drop percentage value
 * in the Voltage Drop activity. The adapter changes the color of the text to
 * red when the percentage is over a limit. When the percentage is over the
 * limit the listener is notified once.
 */
public class VoltageDropAdapter extends ArrayAdapter<Double> {

	private static final String VOLTAGE_DROP_UNIT = " %";
	/**
	 * Values above 4.9 turn red and report once; the report resets only below 4.0, so 4.0 to 4.9
	 * changes nothing.
	 */
	private static final double LIMIT = 4.9;
	private static final double RESET_LIMIT = 4.0;
	private DecimalFormat df;
	private boolean showDialog = true;
	private OnItemView listener;
	private int pos;

	public interface OnItemView {
		void onItemValueView(boolean value);
	}

	public VoltageDropAdapter(Context context, int resource,
			Double[] voltageDroArray, OnItemView listener) {
		super(context, resource, voltageDroArray);
		df = new DecimalFormat("#.#");
		this.listener = listener;
	}

	/**
	 * Marks the highlighted row; an unset pos is 0, so the first row starts highlighted.
	 */
	public void setPos(int position) {
		this.pos = position;
	}

	/**
	 * A method that executes whenever a list item is displayed in the list of
	 * the voltage drop activity. Sets the background of the item depending on
	 * the position and the color of the text is changing when the percentage is
	 * over a value.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = LayoutInflater.from(getContext()).inflate(
					R.layout.voltage_drop_item_layout, parent, false);
			HolderView holder = new HolderView();
			holder.text = (TextView) convertView
					.findViewById(android.R.id.text1);
			convertView.setTag(holder);
		}

		HolderView holder = (HolderView) convertView.getTag();
		// Sets the background both ways because a recycled view may still have the other color.
		if (pos == position) {
			convertView.setBackgroundColor(getContext().getResources()
					.getColor(R.color.pressed_color));

		} else
			convertView.setBackgroundColor(getContext().getResources()
					.getColor(R.color.default_color));

		// If the percentage is over the limit, the color of the text changes to
		// red and the listener is notified only once
		if (getItem(position) > LIMIT) {

			holder.text.setTextColor(getContext().getResources().getColor(
					R.color.red));

			// Reports at most once until a value below RESET_LIMIT is drawn again.
			if (showDialog) {
				listener.onItemValueView(true);
				showDialog = false;
			}

		}
		// Else is being set the default text color
		else {

			holder.text.setTextColor(getContext().getResources().getColor(
					android.R.color.black));

			// If the percentage drops below the reset limit, the listener
			// is notified again the next time it goes over the limit
			if (getItem(position) < RESET_LIMIT) {
				// Fires on every redraw of a value below 4.0, not only on the change.
				listener.onItemValueView(false);
				showDialog = true;
			}
		}

		// Rounds to one decimal, so 4.94 shows "4.9 %" yet is red because the raw value is above
		// LIMIT.
		holder.text.setText(df.format(getItem(position))
				.concat(VOLTAGE_DROP_UNIT));
		return convertView;
	}

	/**
	 * The holder class of the list items. Each list item has only one text view
	 * whose value is set in the getView method.
	 */
	private class HolderView {
		TextView text;

	}
}
