/*
 * Shows a list of Pair entries in a spinner, displaying either each pair's first or its second
 * element as chosen by the Value passed to the constructor. The closed spinner and its drop-down
 * both go through getAdapterView, which reuses rows through a holder and sets the text from
 * getValue for the current position.
 */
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

public class PairValueAdapter<F, S> extends ArrayAdapter<Pair<F,S>> {

    private final LayoutInflater mInflater;
    private Value value;

    public enum Value {LEFT, RIGHT}

    public PairValueAdapter(Context context, int simpleSpinnerItem, Value value) {
        super(context, simpleSpinnerItem);
        mInflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        this.value = value;
    }

    /**
     * Replaces all entries; a null list just leaves the adapter empty.
     */
    public void setData(List<Pair<F,S>> data) {
        clear();
        if (data != null) {
            for (Pair<F,S> appEntry : data) {
                add(appEntry);
            }
        }
    }

    @Override
    public View getDropDownView(int position, View convertView,
                                ViewGroup parent) {
        // Sharing getAdapterView keeps the drop-down rows looking like the closed spinner.
        return getAdapterView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getAdapterView(position, convertView, parent);
    }

    public View getAdapterView(int position, View convertView, ViewGroup parent) {
        View v;
        if (convertView == null) {
            // Inflating with the parent but without attaching gives the row the parent's layout
            // parameters.
            v = mInflater.inflate(R.layout.spinner_item_custom, parent, false);
            PairValueAdapter<F,S>.HolderView holder = new HolderView();

            holder.text = (TextView)v.findViewById(android.R.id.text1);

            // This text is overwritten below by getValue on every call, new or recycled.
            switch (value){
                case LEFT:
                    String left = getItem(position).first.toString();
                    holder.text.setText(left);
                    break;
                case RIGHT:
                    String right = getItem(position).second.toString();
                    holder.text.setText(right);
                    break;
            }

            v.setTag(holder);
        } else {
            v = convertView;
        }

        PairValueAdapter<F,S>.HolderView holder = (PairValueAdapter<F,S>.HolderView) v.getTag();
        // recycled views must show the value of the current position
        holder.text.setText(getValue(position));

        return v;
    }

    private String getValue(int position){
        String result = "";
        switch (value){
            case LEFT:
                // toString is called on the chosen element, so that element must not be null for
                // any shown position.
                result = getItem(position).first.toString();
                break;
            case RIGHT:
                result = getItem(position).second.toString();
                break;
        }
        return result;
    }

    /**
     * Holds the row's text view, stored as the row's tag.
     */
    private class HolderView {
        TextView text;
    }
}
