/*
 * Merges several InsulationsAdapter lists into one list where every section is preceded by a
 * header row. Each method walks the sections in the order they were added, subtracting each
 * section's size (its items plus one header) from the position until the position falls inside a
 * section. Headers come from an inner ArrayAdapter of the section objects, while item rows come
 * from the section's own adapter, told whether the row is first or last in its section.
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
import com.cyvatix.wirewizard.model.InsulationSection;

import java.util.LinkedHashMap;
import java.util.Map;

public class InsulationSectionAdapter extends BaseAdapter {

    private static final int TYPE_SECTION_HEADER = 0;

    private ArrayAdapter<InsulationSection> mHeaders;
    /**
     * Insertion order matters because getView uses the number of sections passed so far as the
     * index into mHeaders.
     */
    private Map<InsulationSection, InsulationsAdapter> mSections = new LinkedHashMap<InsulationSection, InsulationsAdapter>();

    public InsulationSectionAdapter(Context context) {
        mHeaders = new SectionsAdapter(context, R.layout.list_header, R.id.txt_list_header_title);
    }

    /**
     * Adding the same section object twice would add a second header but only replace the map
     * entry, so each section should be added once.
     */
    public void addSection(InsulationSection object, InsulationsAdapter adapter) {
        mHeaders.add(object);
        mSections.put(object, adapter);
    }

    @Override
    public int getCount() {
        int total = 0;
        if(mHeaders != null) {
            for (InsulationsAdapter adapter : mSections.values()) {
                // Each section contributes its items plus one header; sections of 2 and 3 items
                // give 3 + 4 = 7 rows.
                total += adapter.getCount() + 1;
            }
        }
        return total;
    }

    @Override
    public Object getItem(int position) {
        for (InsulationSection section : mSections.keySet()) {
            InsulationsAdapter adapter = mSections.get(section);
            int size = adapter.getCount() + 1;

            // check if position inside this section
            if (position == 0) return section;
            // Section-relative position 1 is the section's item 0. With sections of 2 and 3 items,
            // position 4 skips the first section (size 3), becomes 1 and returns the second
            // section's item 0.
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
        for (InsulationsAdapter adapter : mSections.values())
            total += adapter.getViewTypeCount();
        return total;
    }

    @Override
    public int getItemViewType(int position) {
        int type = 1;
        for (InsulationSection section : mSections.keySet()) {
            InsulationsAdapter adapter = mSections.get(section);
            int size = adapter.getCount() + 1;

            // check if position inside this section
            if (position == 0) return TYPE_SECTION_HEADER;
            // Headers use type 0 and each section's types are shifted past those of earlier
            // sections; with two sections of one type each, their rows get types 1 and 2, below
            // the count of 3.
            if(position < size) return type + adapter.getItemViewType(position - 1);

            // otherwise jump into next section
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
        // Header rows report type 0, so they cannot be clicked or selected.
        return (getItemViewType(position) != TYPE_SECTION_HEADER);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int sectionnum = 0;

        for (InsulationSection section : mSections.keySet()) {
            InsulationsAdapter adapter = mSections.get(section);
            int size = adapter.getCount() + 1;

            // check if position inside this section
            if (position == 0) return mHeaders.getView(sectionnum, convertView, parent);
            if (position < size) {
                boolean isTopAdapter = position == 1;
                // The relative position runs from 1 to the item count here, so 1 marks the first
                // item and the count marks the last; a one-item section sets both flags.
                boolean isBottomAdapter = position == adapter.getCount();
                return adapter.getView(position - 1, convertView, parent, isTopAdapter, isBottomAdapter);
            }

            // otherwise jump into next section
            position -= size;
            sectionnum++;
        }
        return null;
    }

    private class SectionsAdapter extends ArrayAdapter<InsulationSection> {

        private LayoutInflater mInflater;

        public SectionsAdapter(Context context, int resource, int textViewResourceId) {
            super(context, resource, textViewResourceId);
            mInflater = (LayoutInflater) context.getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View v = mInflater.inflate(R.layout.list_header, null);

            TextView txtTitle = (TextView) v.findViewById(R.id.txt_list_header_title);

            InsulationSection section = getItem(position);
            txtTitle.setText(section.getName());
            return v;
        }
    }
}
