/*
 * Lists the three serial/parallel calculation types (capacitance, inductance and resistance), each
 * shown as an icon with a title. The constructor hands the static list to the array adapter and
 * then builds the entries from drawable and string resources. getView and getSelectedItem read
 * entries from that static field by position.
 */
package com.cyvatix.wirewizard.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyvatix.wirewizard.R;
import com.cyvatix.wirewizard.model.SerialParallelItem;

import java.util.ArrayList;

/**
 * The adapter class listing the serial/parallel calculation types.
 */
public class SerialParallelAdapter extends ArrayAdapter<SerialParallelItem> {


    /**
     * Static, so it is shared by every instance; setAdapterValues replaces it with a freshly built
     * list.
     */
    private static ArrayList<SerialParallelItem> list = new ArrayList<SerialParallelItem>();
    private Context context;

    public SerialParallelAdapter(Context context) {

        super(context, R.id.itemIcon, list);
        this.context = context;
        // Must follow the context assignment, since the entries are built from its resources.
        setAdapterValues();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;

        // A row view is inflated only when there is no recycled one to reuse.
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.serial_parallel_list_items, null);

        }

        SerialParallelItem calc = list.get(position);
        if (calc != null) {
            ImageView icon = (ImageView) v
                    .findViewById(R.id.icCalculationSerialParallel);
            TextView textTitle = (TextView) v
                    .findViewById(R.id.txtvCalculateName);

            // The null checks let a row layout without the icon or title view still be filled.
            if (icon != null) {
                icon.setImageDrawable(calc.getIcon());
            }

            if (textTitle != null && calc.getTitle() != null) {
                textTitle.setText(calc.getTitle());
            }
        }

        return v;
    }


    @Override
    public int getPosition(SerialParallelItem item) {
        return super.getPosition(item);

    }

    /**
     * Method that returns the item at the given position of the list.
     * 
     * @param position the position of the item
     */
    public SerialParallelItem getSelectedItem(int position) {

        return list.get(position);
    }

    private void setAdapterValues() {

        list = new ArrayList<SerialParallelItem>();

        list.add(new SerialParallelItem(context.getResources().getDrawable(
                R.drawable.ic_serial_parallell_cap), context.getResources()
                .getString(R.string.capacitance)));

        list.add(new SerialParallelItem(context.getResources().getDrawable(
                R.drawable.ic_serial_parallell_induc), context.getResources()
                .getString(R.string.inductance)));

        list.add(new SerialParallelItem(context.getResources().getDrawable(
                R.drawable.ic_serial_parallell_res), context.getResources()
                .getString(R.string.resistance)));

        // Clearing and re-adding through the superclass puts the three entries into the list the
        // adapter was constructed with, so getCount reports three.
        super.clear();
        for (SerialParallelItem det : list) {
            super.add(det);
        }


    }

}
