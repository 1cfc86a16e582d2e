/*
 * Lists the layouts of one cable type and gives each row a shape chosen by its place in the
 * section: single, top, middle or bottom. When used alone, getView derives those flags from the
 * position and the count. CableLayoutSectionsAdapter instead calls the five-argument overload with
 * flags for its own section. Each row shows the layout title and its first icon, plus the second
 * icon when the layout has two; otherwise the second image is hidden.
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
import com.cyvatix.wirewizard.model.CableLayout;
import com.cyvatix.wirewizard.util.Utils;

import java.util.List;

/**
 * Layout rows of one cable type; the section adapter calls the overload with position flags.
 */
public class CableLayoutAdapter extends BaseAdapter {
    private Context mContext;
    private List<CableLayout> mLayouts;

    public CableLayoutAdapter(Context context, List<CableLayout> layouts) {
        mContext = context;
        mLayouts = layouts;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return mLayouts != null ? mLayouts.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mLayouts.get(position);
    }

    public boolean containsLayout(CableLayout layout) {
        // By identity: equal orders and keys repeat across cable types.
        for (CableLayout own : mLayouts) {
            if (own == layout) return true;
        }
        return false;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // For example, with three layouts position 0 is the top row, 2 is the bottom row and 1 is
        // a middle row. With a single layout, position 0 is both top and bottom and takes the
        // single shape.
        return getView(position, convertView, parent, position == 0, position == getCount() - 1);
    }

    /**
     * A one-row section uses the single layout, otherwise the first row the top one and the last
     * row the bottom one.
     */
    public View getView(int position, View convertView, ViewGroup parent, boolean isTop, boolean isBottom) {
        int layoutId = isTop && isBottom ? R.layout.cable_layout_selection_item_single
                : isTop ? R.layout.cable_layout_selection_item_top
                : isBottom ? R.layout.cable_layout_selection_item_bottom : R.layout.cable_layout_selection_item;
        // Always inflates a new view, since a recycled view may have a different shape than this
        // position needs; convertView is ignored.
        View view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);

        CableLayout layout = mLayouts.get(position);
        ((TextView) view.findViewById(R.id.txt_cable_layout)).setText(layout.getTitle());
        ((ImageView) view.findViewById(R.id.iv_cable_layout_1)).setImageDrawable(
                Utils.showImage(layout.getIcons().getResIdImageOne(), mContext));
        ImageView second = (ImageView) view.findViewById(R.id.iv_cable_layout_2);
        if (layout.hastwoIcons()) {
            second.setImageDrawable(Utils.showImage(layout.getIcons().getResIdImageTwo(), mContext));
        } else {
            second.setVisibility(View.GONE);
        }
        return view;
    }
}
