/*
 * Merges several product lists into one list view, putting a header row before each section's
 * rows. Sections and their child adapters are kept in insertion order in a map. A second array
 * adapter holds the same sections for drawing headers, and addSection fills both so each header's
 * index matches its section's order. Each positional method walks the sections in order,
 * subtracting each block's size (items plus one header) until the position falls inside a block.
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
import com.cyvatix.wirewizard.model.ProductSection;

import java.util.LinkedHashMap;
import java.util.Map;

public class ProductsCatalogAdapter extends BaseAdapter {

	/**
	 * Insertion order matters because it fixes where each section and its rows appear in the
	 * merged list.
	 */
	private Map<ProductSection, ProductsAdapter> mSections = new LinkedHashMap<ProductSection, ProductsAdapter>();
	private ArrayAdapter<ProductSection> mHeaders;

	private static final int TYPE_SECTION_HEADER = 0;

	public ProductsCatalogAdapter(Context context) {
		// Header rows come from the inner adapter, whose getView inflates its own layout, so the
		// zero resource ids passed here are not used for drawing.
		mHeaders = new SectionsAdapter(context, 0, 0);
	}

	public void addSection(ProductSection section, ProductsAdapter adapter) {
		mHeaders.add(section);
		mSections.put(section, adapter);
	}

	@Override
	public int getCount() {
		int total = 0;
		if (mHeaders != null) {
			// Each section counts its items plus one header row, so sections of 2 and 3 items give
			// a total of 7.
			for (ProductsAdapter adapter : mSections.values())
				total += adapter.getCount() + 1;
		}
		return total;
	}

	@Override
	public Object getItem(int position) {
		// Position 0 of a block is the header, and positions 1 to count map to child index
		// position - 1. With sections of 2 and 3 items, position 5 passes the first block of 3,
		// becomes 2, and returns item 1 of the second section.
		for (ProductSection section : this.mSections.keySet()) {
			ProductsAdapter adapter = mSections.get(section);
			int size = adapter.getCount() + 1;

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
		for (ProductsAdapter adapter : mSections.values())
			total += adapter.getViewTypeCount();
		return total;
	}

	@Override
	public int getItemViewType(int position) {
		// Child view types are shifted past header type 0 and past the types of earlier sections.
		// With one type per child adapter, the first section's rows get type 1 and the second
		// section's rows get type 2, which stays below getViewTypeCount.
		int type = 1;
		for (ProductSection section : this.mSections.keySet()) {
			ProductsAdapter adapter = mSections.get(section);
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

	public boolean areAllItemsSelectable() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		// Header rows report type 0, so they are disabled and cannot be clicked.
		return (getItemViewType(position) != TYPE_SECTION_HEADER);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int sectionnum = 0;
		for (ProductSection section : this.mSections.keySet()) {
			ProductsAdapter adapter = mSections.get(section);
			int size = adapter.getCount() + 1;

			if (position == 0)
				return mHeaders.getView(sectionnum, convertView, parent);
			if (position < size) {
				int sizeSection = section.getProductsInSection().size();
				// Passes whether the row is the section's first item, whether it is its last item,
				// and whether the section holds exactly one product.
				return adapter.getView(position - 1, convertView, parent,
						position == 1,
						position == adapter.getCount(), sizeSection == 1);
			}

			// otherwise jump into next section
			position -= size;
			sectionnum++;
		}
		return null;
	}

	private class SectionsAdapter extends ArrayAdapter<ProductSection> {
		private LayoutInflater mInflater;

		public SectionsAdapter(Context context, int resource,
				int textViewResourceId) {
			super(context, resource, textViewResourceId);
			mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = mInflater.inflate(R.layout.products_list_header, null);
			TextView txtTitle = (TextView) view
					.findViewById(R.id.txt_list_prd_header_title);
			ProductSection section = getItem(position);
			txtTitle.setText(section.getSectionName());
			return view;
		}
	}
}
