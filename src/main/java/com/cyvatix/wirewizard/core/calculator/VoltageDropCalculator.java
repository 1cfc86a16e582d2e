/*
 * Runs one of two table-parsing jobs in the background, chosen by the option string in the
 * incoming Bundle, and writes the outcome into the inherited mActionData. OPTION_PARSE_ITEMS
 * stores the layout-list strings plus parcelable groups. OPTION_PARSE_TABLE stores table keys with
 * a matching double array. Either way the chosen option is copied back under OPTION_KEY, so a
 * receiver can tell which result set it holds.
 */
package com.cyvatix.wirewizard.core.calculator;

import android.os.Bundle;

import com.cyvatix.wirewizard.core.BaseCalculator;
import com.cyvatix.wirewizard.core.EventController;
import com.cyvatix.wirewizard.core.parser.BaseJSONParser;
import com.cyvatix.wirewizard.core.parser.VoltageDropLayoutListJSONParser;
import com.cyvatix.wirewizard.core.parser.VoltageDropTableJSONParser;

import java.util.ArrayList;

public class VoltageDropCalculator extends BaseCalculator {

    /**
     * Result slots: RESULT_KEY carries a string list in both modes, RESULT_VALUE the double array
     * (table mode), and RESULT_VALUE_PARCEL the parcelable groups (items mode).
     */
    public static final String RESULT_KEY = "com.cyvatix.wirewizard.core.calculator.VoltageDropCalculator.RESULT_KEY";
    public static final String RESULT_VALUE = "com.cyvatix.wirewizard.core.calculator.VoltageDropCalculator.RESULT_VALUE";

    public static final String RESULT_VALUE_PARCEL = "com.cyvatix.wirewizard.core.calculator.VoltageDropCalculator.RESULT_VALUE_PARCEL";


    public static final String CABLE_SELECTED = "com.cyvatix.wirewizard.core.calculator.VoltageDropCalculator.CABLE_SELECTED";
    public static final String TEMP_SELECTED = "com.cyvatix.wirewizard.core.calculator.VoltageDropCalculator.TEMP_SELECTED";
    public static final String VOLTAGE_VALUE = "com.cyvatix.wirewizard.core.calculator.VoltageDropCalculator.VOLTAGE_VALUE";
    public static final String CURRENT_VALUE = "com.cyvatix.wirewizard.core.calculator.VoltageDropCalculator.CURRENT_VALUE";
    public static final String ONE_PHASE = "com.cyvatix.wirewizard.core.calculator.VoltageDropCalculator.ONE_PHASE";

    public static final String OPTION_KEY = "com.cyvatix.wirewizard.core.calculator.VoltageDropCalculator.OPTION";
    public static final String OPTION_PARSE_ITEMS = "com.cyvatix.wirewizard.core.calculator.VoltageDropCalculator.PARSE_ITEMS";
    public static final String OPTION_PARSE_TABLE = "com.cyvatix.wirewizard.core.calculator.VoltageDropCalculator.PARSE_TABLE";

    private BaseJSONParser mParserListItems;

    private BaseJSONParser mParserTable;

    public static VoltageDropCalculator newInstance() {
        return new VoltageDropCalculator();
    }

    public VoltageDropCalculator() {
        // The event tag comes from the base class and marks these results as voltage-drop results;
        // the two parsers are created once and reused for every run.
        mEvent = EventController.Event.CALCULATE_VOLTAGE_DROP;
        mParserListItems = new VoltageDropLayoutListJSONParser();
        mParserTable = new VoltageDropTableJSONParser();
    }

    @Override
    protected void doInBackgroundImpl(Bundle externalParams) {

        // With no OPTION_KEY, or a value matching neither option, nothing is written to
        // mActionData.
        if(externalParams.containsKey(OPTION_KEY)) {
            if(externalParams.getString(OPTION_KEY).equals(OPTION_PARSE_ITEMS)) {
                mActionData.putStringArrayList(RESULT_KEY, mParserListItems.getJSON(externalParams));
                mActionData.putString(OPTION_KEY, OPTION_PARSE_ITEMS);

                // getGroups is called after getJSON in this branch, and the cast holds because the
                // constructor assigns a VoltageDropLayoutListJSONParser to this field.
                mActionData.putParcelableArrayList(RESULT_VALUE_PARCEL,
                        ((VoltageDropLayoutListJSONParser) mParserListItems).getGroups());

            } else if(externalParams.getString(OPTION_KEY).equals(OPTION_PARSE_TABLE)) {
                ArrayList<String> keys = mParserTable.getJSON(externalParams);
                // As with the items branch, getValues is read only after getJSON has run on the
                // same parser, and the cast relies on the constructor's assignment.
                double[] values = ((VoltageDropTableJSONParser) mParserTable).getValues();
                mActionData.putDoubleArray(RESULT_VALUE, values);
                mActionData.putStringArrayList(RESULT_KEY, keys);
                mActionData.putString(OPTION_KEY, OPTION_PARSE_TABLE);
            }
        }
    }
}
