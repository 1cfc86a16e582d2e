/*
 * Shows one editable row per entry of the shared component list, titled with the unit for the
 * chosen component kind, and reports edits so the caller can recompute. The adapter observes the
 * component list, and each change rebuilds its own copy of the rows and refreshes the view. A
 * typed value is written into the singleton component list when Enter is released or when its
 * field loses focus, and then the listener's calculateValue runs. Each field's view id is set to
 * its row position so the listeners can find the entry to update.
 */
package com.cyvatix.wirewizard.ui.adapter;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvatix.wirewizard.R;
import com.cyvatix.wirewizard.model.ComponentList;
import com.cyvatix.wirewizard.model.ListItemSerialParallel;
import com.cyvatix.wirewizard.ui.ICalculateSerialParallel;
import com.cyvatix.wirewizard.util.Utils;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

/**
 * The adapter class for the serial parallel component fragment list
 */
public class SerialParallelComponentAdapater extends BaseAdapter implements
		Observer {

	private LayoutInflater vi;
	private ICalculateSerialParallel listener;
	private String component;
	private Context context;
	private ComponentList list;

	/**
	 * Snapshot of the list's entries, rebuilt in update whenever the observed list changes.
	 */
	private ArrayList<ListItemSerialParallel> myItems = new ArrayList<ListItemSerialParallel>();

	public SerialParallelComponentAdapater(Context context,
			ComponentList itemList, String comp,
			ICalculateSerialParallel listener) {

		vi = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.listener = listener;
		this.component = comp;
		this.context = context;
		this.list = itemList;
		// Adds an entry for the given component with the value "4" before registering as observer
		// and copying the entries.
		itemList.add(comp, "4");
		itemList.addObserver(this);

		for (int i = 0; i < itemList.size(); i++) {
			myItems.add(ComponentList.getInstance().get(i));
		}

	}

	@Override
	public int getCount() {

		return myItems.size();
	}

	@Override
	public Object getItem(int position) {

		return myItems.get(position);
	}

	@Override
	public long getItemId(int position) {

		// Every row reports id 0.
		return 0;
	}

	/**
	 * It is a class that holds references to view objects that takes the whole
	 * list item.
	 * 
	 */
	private class ViewHolder {
		TextView textTitle;
		EditText valueComponent;

	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder;

		if (convertView == null) {
			holder = new ViewHolder();
			convertView = vi.inflate(
					R.layout.serial_parallel_components_list_items, null);

			holder.textTitle = (TextView) convertView
					.findViewById(R.id.txtvComponentName);

			holder.valueComponent = (EditText) convertView
					.findViewById(R.id.edtxtValueComponent);

			convertView.setTag(holder);
		}

		else {
			// A recycled row already carries its holder in its tag.
			holder = (ViewHolder) convertView.getTag();
		}

		if (myItems != null) {
			String calc = myItems.get(position).getTitle();

			// if is not null or it is not 0 then sets the text
			if (ComponentList.getInstance().get(position).getValue() != null
					&& !ComponentList.getInstance().get(position).getValue()
							.equals("0")) {

				holder.valueComponent.setText(ComponentList.getInstance()
						.get(position).getValue());

			}

			// else sets 0
			else {
				holder.valueComponent.setText("0");
			}

			// The position doubles as the field's view id, and the key and focus listeners use it
			// to index the component list.
			holder.valueComponent.setId(position);

			// At most one of the three unit branches applies, chosen by comparing the component
			// kind with string resources. For any other kind, the title and hint keep whatever the
			// recycled row last showed.
			if (component.equals(context.getResources().getString(
					R.string.serial_parallel_capacitors))) {
				holder.valueComponent.setHint(context.getResources().getString(
						R.string.micro_faradio));
				holder.textTitle.setText(calc
						+ " ("
						+ context.getResources().getString(
								R.string.micro_faradio) + ")");
			}

			if (component.equals(context.getResources().getString(
					R.string.serial_parallel_inductors))) {
				holder.valueComponent.setHint(context.getResources().getString(
						R.string.frequency_measurement_micro));
				holder.textTitle.setText(calc
						+ " ("
						+ context.getResources().getString(
								R.string.frequency_measurement_micro) + ")");
			}

			if (component.equals(context.getResources().getString(
					R.string.serial_parallel_resistors))) {
				holder.valueComponent.setHint(context.getResources().getString(
						R.string.ohm));
				holder.textTitle.setText(calc
						+ " ("
						+ context.getResources().getString(R.string.ohm) + ")");
			}

		}


		/**
		 * Listener for the "Enter" button in the keyboard. Calculates the new
		 * value set by the user and notifies the change.
		 */
		holder.valueComponent.setOnKeyListener(new View.OnKeyListener() {

			public boolean onKey(View v, int keyCode, KeyEvent event) {

				// Acts only on the release of Enter, so one key press stores the value once.
				if (event.getAction() == KeyEvent.ACTION_UP
						&& keyCode == KeyEvent.KEYCODE_ENTER) {
					EditText ed = (EditText) v;

					if (v != null) {

						// The text is reformatted with Utils.setFormat before it is stored, so the
						// list holds the formatted value.
						ed.setText(Utils.setFormat(ed.getText().toString()));

						ComponentList.getInstance().get(v.getId())
								.setValue(ed.getText().toString());

						listener.calculateValue();

					}
				}
				// Returning false leaves the key event to the field's default handling.
				return false;

			}
		});

		/**
		 * Listener when the edit text gains or loses focus
		 */
		holder.valueComponent.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {

				if (hasFocus) {

					// On gaining focus, the current text is stored first, and only then is a lone
					// "0" cleared so the user can type without deleting it.
					int position = v.getId();
					EditText caption = (EditText) v;
					ComponentList.getInstance().get(position)
							.setValue(caption.getText().toString());

					// clear the edit text if 0
					if (caption.getText().toString().equals("0")) {
						caption.setText("");
						
					}
				} else if (ComponentList.getInstance().get(v.getId()) != null) {
					// Stores what was typed when the field loses focus, as Enter does, unless its
					// row has just been removed.
					ComponentList.getInstance().get(v.getId())
							.setValue(((EditText) v).getText().toString());
					listener.calculateValue();
				}
			}
		});


		return convertView;
	}

	@Override
	public void update(Observable observable, Object data) {

		myItems.clear();
		// Rebuilt from the observed list, so myItems matches its size after each change.
		myItems = new ArrayList<ListItemSerialParallel>();
		for (int i = 0; i < list.size(); i++)
			myItems.add(ComponentList.getInstance().get(i));
		// Redraws the rows so each field shows the value now stored for its position.
		notifyDataSetChanged();

	}

}
