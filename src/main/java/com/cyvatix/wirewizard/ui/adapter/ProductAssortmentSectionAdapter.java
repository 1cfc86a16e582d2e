/*
 * Merges several AssortmentAdapter lists into one list where each section is preceded by a header
 * row showing its section name. Sections are walked in the order they were added; every lookup
 * subtracts each section's size, its items plus one header, from the position until it lands
 * inside a section, where relative 0 is the header and relative n is the section's item n - 1.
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
import com.cyvatix.wirewizard.model.AssortmentSection;

import java.util.LinkedHashMap;
import java.util.Map;

public class ProductAssortmentSectionAdapter extends BaseAdapter {

    private static final int TYPE_SECTION_HEADER = 0;

    private ArrayAdapter<AssortmentSection> mHeaders;
    /**
     * This map's iteration order must match the order of mHeaders, because getView uses the number
     * of sections passed as the header index.
     */
    private Map<AssortmentSection, AssortmentAdapter> mSections = new LinkedHashMap<AssortmentSection, AssortmentAdapter>();

    public ProductAssortmentSectionAdapter(Context context) {
        mHeaders = new SectionsAdapter(context, TYPE_SECTION_HEADER);
    }

    public void addSection(AssortmentSection object, AssortmentAdapter adapter) {
        mHeaders.add(object);
        mSections.put(object, adapter);
    }

    @Override
    public int getCount() {
        int total = 0;
        if(mHeaders != null) {
            for (AssortmentAdapter adapter : mSections.values()) {
                // Sections of 1 and 4 items give 2 + 5 = 7 rows.
                total += adapter.getCount() + 1;
            }
        }
        return total;
    }

    @Override
    public Object getItem(int position) {
        for (AssortmentSection section : mSections.keySet()) {
            AssortmentAdapter adapter = mSections.get(section);
            int size = adapter.getCount() + 1;

            // check if position inside this section
            if (position == 0) return section;
            // With sections of 1 and 4 items, position 3 skips the first section (size 2), becomes
            // 1 and returns the second section's item 0; a position past the end gives null.
            if(position < size) return adapter.getItem(position - 1);

            // otherwise jump into next section
            position -= size;
        }
        return null;
    }

    @Override
    public int getViewTypeCount() {
        // assume that headers count as one, then total all sections
        int total = 1;
        for (AssortmentAdapter adapter : mSections.values())
            total += adapter.getViewTypeCount();
        return total;
    }

    @Override
    public int getItemViewType(int position) {
        int type = 1;
        for (AssortmentSection section : mSections.keySet()) {
            AssortmentAdapter adapter = mSections.get(section);
            int size = adapter.getCount() + 1;

            // check if position inside this section
            if (position == 0) return TYPE_SECTION_HEADER;
            if(position < size) return type + adapter.getItemViewType(position - 1);

            // otherwise jump into next section
            position -= size;
            // Shifts later sections past this one's types, so rows of different sections get
            // different type numbers.
            type += adapter.getViewTypeCount();
        }
        return -1;
    }

    public boolean areAllItemsSelectable() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        // Header rows are type 0 and so are not clickable.
        return (getItemViewType(position) != TYPE_SECTION_HEADER);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int sectionnum = 0;

        for (AssortmentSection section : mSections.keySet()) {
            AssortmentAdapter adapter = mSections.get(section);
            int size = adapter.getCount() + 1;

            // check if position inside this section
            if (position == 0) return mHeaders.getView(sectionnum, convertView, parent);
            if (position < size) {
                // Item rows are drawn by the section's adapter through its three-argument getView,
                // given the item index within the section.
                return adapter.getView(position - 1, convertView, parent);
            }

            // otherwise jump into next section
            position -= size;
            // Counts the sections passed so it can serve as the index of this section's header in
            // mHeaders.
            sectionnum++;
        }
        return null;
    }

    private class SectionsAdapter extends ArrayAdapter<AssortmentSection> {

        private LayoutInflater mInflater;

        public SectionsAdapter(Context context, int textViewResourceId) {
            super(context, textViewResourceId);
            mInflater = (LayoutInflater) context.getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new header is inflated on each call; convertView is not reused.
            View v = mInflater.inflate(R.layout.products_list_header, null);

            TextView txtTitle = (TextView) v.findViewById(R.id.txt_list_prd_header_title);

            AssortmentSection current = getItem(position);
            txtTitle.setText(current.getSectionName());
            return v;
        }
    }
}
