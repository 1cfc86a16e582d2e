/*
 * Lists assortment items, each row showing the item code and a table built anew from its property
 * list. Rows are tagged with this adapter, and only a recycled view carrying that tag is reused;
 * any other view is replaced by a freshly inflated row. A property with extra data gets an info
 * button that passes that data to the listener given at construction; otherwise the button is
 * hidden.
 */
package com.cyvatix.wirewizard.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TableLayout;
import android.widget.TextView;

import com.cyvatix.wirewizard.R;
import com.cyvatix.wirewizard.model.Assortment;
import com.cyvatix.wirewizard.model.AssortmentProperty;
import com.cyvatix.wirewizard.ui.IExtraDataAssortmentListener;

import java.util.List;

/**
 * Assortment items: each row shows the item code and a table of its properties; a property with
 * extra information gets an info button.
 */
public class AssortmentAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<Assortment> mAssortments;
    private IExtraDataAssortmentListener mListener;

    public AssortmentAdapter(Context context, List<Assortment> assortments, IExtraDataAssortmentListener listener) {
        mInflater = LayoutInflater.from(context);
        mAssortments = assortments;
        mListener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return mAssortments != null ? mAssortments.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mAssortments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled section header is not reused as an item row.
        View view = convertView != null && convertView.getTag() == this ? convertView
                : mInflater.inflate(R.layout.product_assortment_item, parent, false);
        // Marks the view as one of this adapter's rows, which is what the recycling check above
        // looks for.
        view.setTag(this);

        Assortment assortment = mAssortments.get(position);
        ((TextView) view.findViewById(R.id.txt_assortment_code)).setText(assortment.getCode());
        TableLayout table = (TableLayout) view.findViewById(R.id.tbl_assortments);
        // Clears the property rows left from the item this view showed before, so rows don't pile
        // up when the view is reused.
        table.removeAllViews();
        for (final AssortmentProperty property : assortment.getDetails()) {
            // Each property row is inflated fresh, so a button hidden on an earlier row never
            // carries over to this one.
            View row = mInflater.inflate(R.layout.product_assortment_table_row, table, false);
            ((TextView) row.findViewById(R.id.txt_assortment_property)).setText(property.getPropertyName());
            ((TextView) row.findViewById(R.id.txt_assortment_value)).setText(property.getPropertyValue());
            ImageButton info = (ImageButton) row.findViewById(R.id.btn_info_assortment);
            if (property.getExtraData() != null) {
                info.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the extra data when the button is clicked, from the property this
                        // row captured.
                        mListener.onExtraDataSelected(property.getExtraData());
                    }
                });
            } else {
                info.setVisibility(View.GONE);
            }
            table.addView(row);
        }
        return view;
    }
}
