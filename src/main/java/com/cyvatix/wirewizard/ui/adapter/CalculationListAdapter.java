/*
 * Builds the fixed list of calculation rows and draws each one. The constructor turns icon, title
 * and optional subtitle resources into CalculationItem objects, each tied to the Event its row
 * launches. getView then binds an item onto a recycled or freshly inflated row and hides the
 * subtitle line when the item has none.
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
import com.cyvatix.wirewizard.core.EventController.Event;
import com.cyvatix.wirewizard.model.CalculationItem;

/**
 * The adapter class listing every calculation the application offers.
 */
public class CalculationListAdapter extends ArrayAdapter<CalculationItem> {

    /**
     * Used to resolve resources in add and to get the inflater service in getView.
     */
    private Context context;

    public CalculationListAdapter(Context context) {
        super(context, R.layout.calculation_item);
        this.context = context;
        // The order of these calls sets each row's position, twelve rows in all: index 0 is AC
        // resistance and index 7 is Ohm's law.
        add(R.drawable.ic_acresistance, R.string.ac_resistance, R.string.values_from_table, Event.CALCULATE_AC_RESISTANCE);
        add(R.drawable.ic_capacitance, R.string.capacitance, 0, Event.CALCULATE_CAPACITANCE);
        add(R.drawable.ic_characteristic_impedance, R.string.characteristic_impedance, 0, Event.CALCULATE_IMPEDANCE);
        add(R.drawable.ic_conductor_size, R.string.conductor_size, R.string.conductor_area_from_diameter, Event.CALCULATE_CONDUCTOR_SIZE);
        add(R.drawable.ic_current_carrying_capacity, R.string.current_carrying_capacity, R.string.ampacity_current_rating, Event.CURRENT_CARRYING_CAPACITY);
        add(R.drawable.ic_inductance, R.string.inductance, 0, Event.CALCULATE_INDUCTANCE);
        add(R.drawable.ic_max_bending_radius, R.string.max_bending, R.string.based_on_cable_diameter, Event.CALCULATE_MAX_BENDING);
        add(R.drawable.ic_ohms_law_extra, R.string.Ohm_law, R.string.ohm_law_and_conductance, Event.CALCULATE_OHM_LAW);
        add(R.drawable.ic_reactance, R.string.reactance, 0, Event.CALCULATE_REACTANCE);
        add(R.drawable.ic_serial_and_parallel, R.string.serial_parallel, R.string.resistance_capacitance_inductance, Event.CALCULATE_SERIAL_PARALLEL);
        add(R.drawable.ic_short_circuit, R.string.short_circuit_current_rating, R.string.time_and_amps_for_short_circuits, Event.CALCULATE_SHORT_CIRCUIT);
        add(R.drawable.ic_voltage_drop, R.string.voltage_drop, R.string.voltage_drop_cond_size_length, Event.CALCULATE_VOLTAGE_DROP);
    }

    /**
     * A subTitle id of 0 means the row has no subtitle, so it is stored as null rather than looked
     * up. Title and icon are always resolved.
     */
    private void add(int icon, int title, int subTitle, Event event) {
        add(new CalculationItem(context.getResources().getDrawable(icon), context.getString(title),
                subTitle == 0 ? null : context.getString(subTitle), event));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row still holds the previous item's text and visibility, so every field below
        // is set on each call.
        View v = convertView;

        if (v == null) {
            LayoutInflater vi = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // attachToRoot is false because the list attaches the returned row itself.
            v = vi.inflate(R.layout.calculation_item, parent, false);
        }

        CalculationItem calc = getItem(position);
        ((ImageView) v.findViewById(R.id.itemIcon)).setImageDrawable(calc.getIcon());
        ((TextView) v.findViewById(R.id.itemTitle)).setText(calc.getTitle());
        TextView subTitle = (TextView) v.findViewById(R.id.itemSubTitle);
        subTitle.setText(calc.getSubTitle());
        // Visibility is set in both cases because a recycled row may have been hidden for an
        // earlier item without a subtitle.
        subTitle.setVisibility(calc.getSubTitle() == null ? View.GONE : View.VISIBLE);

        return v;
    }
}
