/*
 * Flattens several CableLayoutAdapter sections into one list. Each section is a header row for its
 * cable type followed by that adapter's rows. mTypes and mSections are parallel lists filled
 * together by addSection, so index i in one matches index i in the other. Every lookup walks the
 * sections, subtracting each section's size plus one for its header until the position falls
 * inside a section. Header rows report themselves as disabled, so they can't be selected.
 */
package com.cyvatix.wirewizard.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyvatix.wirewizard.R;
import com.cyvatix.wirewizard.model.CableLayout;
import com.cyvatix.wirewizard.model.CableType;

import java.util.ArrayList;
import java.util.List;

/**
 * Cable types as section headers, each followed by its layouts, in the order they are added.
 */
public class CableLayoutSectionsAdapter extends BaseAdapter {

    private static final int TYPE_SECTION_HEADER = 0;

    private final Context mContext;
    private final List<CableType> mTypes = new ArrayList<CableType>();
    /**
     * Parallel to mTypes. Only addSection adds to either list, which keeps the two the same
     * length.
     */
    private final List<CableLayoutAdapter> mSections = new ArrayList<CableLayoutAdapter>();

    public CableLayoutSectionsAdapter(Context context) {
        mContext = context;
    }

    public void addSection(CableType type, CableLayoutAdapter adapter) {
        mTypes.add(type);
        mSections.add(adapter);
    }

    /** The cable type whose section lists the layout, or null. */
    public CableType getTypeForLayout(CableLayout layout) {
        for (int i = 0; i < mSections.size(); i++) {
            // The first section holding that exact instance wins.
            if (mSections.get(i).containsLayout(layout)) return mTypes.get(i);
        }
        return null;
    }

    @Override
    public int getCount() {
        int total = 0;
        for (CableLayoutAdapter adapter : mSections) {
            // Adds one for each section's header row.
            total += adapter.getCount() + 1;
        }
        return total;
    }

    /** The CableType for a header row, the CableLayout for a layout row. */
    @Override
    public Object getItem(int position) {
        // Worked example: sections of 2 and 3 layouts give 7 rows. For position 4, the first
        // section is skipped because 4 > 2, and subtracting 3 leaves 1. In the second section 1 ≤
        // 3, so the result is that section's layout at index 0. Position 3 becomes 0 there and
        // returns the second type.
        for (int i = 0; i < mSections.size(); i++) {
            if (position == 0) return mTypes.get(i);
            if (position <= mSections.get(i).getCount()) return mSections.get(i).getItem(position - 1);
            position -= mSections.get(i).getCount() + 1;
        }
        // Reached only for positions at or past getCount.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Every non-header row is type 1, so both types stay within 0 to getViewTypeCount() minus
        // 1.
        return getItem(position) instanceof CableType ? TYPE_SECTION_HEADER : 1;
    }

    @Override
    public boolean isEnabled(int position) {
        return getItemViewType(position) != TYPE_SECTION_HEADER;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        for (int i = 0; i < mSections.size(); i++) {
            CableLayoutAdapter adapter = mSections.get(i);
            if (position == 0) {
                View header = LayoutInflater.from(mContext).inflate(R.layout.list_header, parent, false);
                ((TextView) header.findViewById(R.id.txt_list_header_title)).setText(mTypes.get(i).getKey());
                return header;
            }
            if (position <= adapter.getCount()) {
                // The flags come from the section's own bounds: position 1 is its first layout,
                // and a position equal to its count is its last. A recycled header passed as
                // convertView does no harm, because the layout adapter always inflates a new view.
                return adapter.getView(position - 1, convertView, parent, position == 1, position == adapter.getCount());
            }
            position -= adapter.getCount() + 1;
        }
        return null;
    }
}
