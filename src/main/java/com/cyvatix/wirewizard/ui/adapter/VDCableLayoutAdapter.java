/*
 * Merges cable type lists into one list view grouped under cable layout headers, with one header
 * row before each group. Layouts map to their child adapters in insertion order and are also added
 * to an inner array adapter that draws the headers, so the n-th header matches the n-th group.
 * Each positional method walks the groups in order, taking one header plus the child's count per
 * group until the position lands inside one.
 */
package com.cyvatix.wirewizard.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvatix.wirewizard.R;
import com.cyvatix.wirewizard.model.VDCableLayout;

import java.util.LinkedHashMap;
import java.util.Map;

public class VDCableLayoutAdapter extends BaseAdapter {

	private final ArrayAdapter<VDCableLayout> mHeaders;
	/**
	 * Insertion order fixes the order of the groups in the merged list.
	 */
	private Map<VDCableLayout, VDCableTypeAdapter> mSections = new LinkedHashMap<VDCableLayout, VDCableTypeAdapter>();
	private final Context mContext;

	private static final int TYPE_SECTION_HEADER = 0;

	public VDCableLayoutAdapter(Context context) {
		mContext = context;
		mHeaders = new SectionsAdapter(context, R.layout.list_header,
				R.id.txt_list_header_title);
	}

	public void addSection(VDCableLayout section, VDCableTypeAdapter adapter) {
		mHeaders.add(section);
		mSections.put(section, adapter);
	}

	@Override
	public int getCount() {
		int total = 0;
		if (mHeaders != null) {
			for (VDCableTypeAdapter adapter : mSections.values())
				total += adapter.getCount() + 1;
		}
		return total;
	}

	@Override
	public Object getItem(int position) {
		for (VDCableLayout section : this.mSections.keySet()) {
			VDCableTypeAdapter adapter = mSections.get(section);
			int size = adapter.getCount() + 1;

			// Position 0 of a block is its header. With groups of 2 and 3 cables, position 4
			// passes the first block of 3, becomes 1, and returns the second group's first cable.
			if (position == 0)
				return section;
			if (position < size)
				return adapter.getItem(position - 1);

			position -= size;
		}
		return null;
	}

	@Override
	public int getViewTypeCount() {
		int total = 1;
		for (VDCableTypeAdapter adapter : mSections.values())
			total += adapter.getViewTypeCount();
		return total;
	}

	@Override
	public int getItemViewType(int position) {
		// Type 0 is reserved for headers, and each group's types follow those of earlier groups,
		// so every returned type stays below getViewTypeCount.
		int type = 1;
		for (VDCableLayout section : this.mSections.keySet()) {
			VDCableTypeAdapter adapter = mSections.get(section);
			int size = adapter.getCount() + 1;

			if (position == 0)
				return TYPE_SECTION_HEADER;
			if (position < size)
				return type + adapter.getItemViewType(position - 1);

			position -= size;
			type += adapter.getViewTypeCount();
		}
		return -1;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		// Header rows report type 0, so they are not enabled and taps on them are ignored.
		return (getItemViewType(position) != TYPE_SECTION_HEADER);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int sectionnum = 0;
		for (VDCableLayout section : this.mSections.keySet()) {
			VDCableTypeAdapter adapter = mSections.get(section);
			int size = adapter.getCount() + 1;

			if (position == 0)
				return mHeaders.getView(sectionnum, convertView, parent);
			if (position < size)
				return adapter.getView(position - 1, convertView, parent,
						position == 1, position == adapter.getCount());

			// otherwise jump into next section
			position -= size;
			// Counts the groups passed so that the header adapter is asked for the matching
			// header.
			sectionnum++;
		}
		return null;
	}

	private class SectionsAdapter extends ArrayAdapter<VDCableLayout> {

		public SectionsAdapter(Context context, int resource,
				int textViewResourceId) {
			super(context, resource, textViewResourceId);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Inflates a new header row on each call and fills it with the layout's name.
			View view = LayoutInflater.from(mContext).inflate(
					R.layout.list_header, null);
			TextView txtTitle = (TextView) view
					.findViewById(R.id.txt_list_header_title);
			VDCableLayout section = getItem(position);
			txtTitle.setText(section.getName());
			return view;
		}
	}

}
