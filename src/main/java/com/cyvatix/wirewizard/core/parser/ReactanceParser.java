/*
 * Reads one row of a reactance table from a bundled JSON asset and turns it into size and
 * reactance strings sorted by conductor size. getJSON takes cable type, layout and insulation from
 * the Bundle. getFileName selects the asset by cable type, getColumn maps layout and insulation to
 * a row index, and parser appends labels to arrayKeys and values to arrayValues. getArrayKeys
 * returns size labels aligned index by index with the list getJSON returns.
 */
package com.cyvatix.wirewizard.core.parser;

import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import com.cyvatix.wirewizard.core.calculator.ReactanceCalculator;
import com.cyvatix.wirewizard.model.Reactance;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReactanceParser extends BaseJSONParser {

    private static final String TAG = ReactanceParser.class.getName();

    private static final String ALL_CABLES = "30.json";
    private static final String FLEXIBLE_CABLES = "31.json";

    private static final String REGEX = "\\.0*$";
    private static final String LEFT_VALUE_UNIT = " mm²";
    private static final String RIGHT_VALUE_UNIT = " Ω/Km";

    /**
     * Cells holding this text are skipped so that keys and values stay aligned.
     */
    private static final String SCAPE_STRING = "NaN";

    private ArrayList<String> arrayKeys = new ArrayList<String>();

    private ArrayList<String> arrayValues = new ArrayList<String>();

    private Reactance.CableType cableType;
    private Reactance.Layout layout;
    private Reactance.Insulation insulation;

    @Override
    public ArrayList<String> getJSON(Bundle externalParams) {

        cableType = (Reactance.CableType) externalParams.getSerializable(ReactanceCalculator.CABLE_TYPE);
        layout = (Reactance.Layout) externalParams.getSerializable(ReactanceCalculator.LAYOUT);
        insulation = (Reactance.Insulation) externalParams.getSerializable(ReactanceCalculator.INSULATION);

        String fileName = getFileName();

        // The returned list is the same field that parser appends to, so the parsed values reach
        // the caller through this shared reference, not through parser's return.
        ArrayList<String> arrayValues = this.arrayValues;

        if(fileName == null) {
            arrayValues = this.arrayValues;
        } else {

            // A row outside the dict array makes parser's lookup throw JSONException, which is
            // only logged, leaving the lists as they were.
            int row = getColumn();

            parser(fileName, row);

        }
        return arrayValues;
    }

    private void parser(String fileName, int row) {

        try {
            JSONObject jObject = new JSONObject(openJSONFile(fileName));
            JSONObject jPlist = jObject.getJSONObject("plist");
            JSONObject jArray = jPlist.getJSONObject("array");
            JSONArray jDict = jArray.getJSONArray("dict");

            JSONObject jArrayElement = jDict.getJSONObject(row);
            JSONArray jKey = jArrayElement.getJSONArray("key");
            JSONArray jValue = jArrayElement.getJSONArray("string");


            //Using TreeSet we order the values using the left value
            TreeSet<Pair<Double,Double>> treeSet = new TreeSet<Pair<Double, Double>>(new CustomCompare());
            for (int index = 0; index < jKey.length(); index++) {

                if(!jValue.getString(index).equals(SCAPE_STRING)){

                    // Entries with an equal size collapse in the set, since the comparator looks
                    // only at the size.
                    treeSet.add(new Pair<Double, Double>(jKey.getDouble(index), jValue.getDouble(index)));
                }
            }

            for (Pair<Double, Double> pair : treeSet) {
                arrayKeys.add(pair.first.toString().replaceAll(REGEX, "").concat(LEFT_VALUE_UNIT));
                arrayValues.add(pair.second.toString().concat(RIGHT_VALUE_UNIT));
            }

        } catch (JSONException e) {
            // Failures are logged, not thrown; the caller still gets the field list, without
            // entries from this call.
            Log.e(TAG, "JSONException", e);
        } catch (IOException e) {
            Log.e(TAG, "IOException", e);
        }
    }

    public ArrayList<String> getArrayKeys()
    {
        return arrayKeys;
    }

    private class CustomCompare implements Comparator<Pair<Double, Double>> {

        @Override
        public int compare(Pair<Double, Double> tLeft, Pair<Double, Double> tRigth) {
            return tLeft.first.compareTo(tRigth.first);
        }
    }

    /**
     * Each layout owns a block of rows offset by insulation ordinal, e.g. FLAT_TOUCHING with
     * ordinal 1 gives row 4 and SHAPED with ordinal 1 gives row 9; unmatched layouts give -1.
     */
    private int getColumn() {

        int index;

        switch (layout) {
            case TREFOIL:
                index = insulation.ordinal();
                break;
            case FLAT_TOUCHING:
                index = insulation.ordinal() + 3;
                break;
            case CIRCULAR:
                index = insulation.ordinal() + 6;
                break;
            case SHAPED:
                index = insulation.ordinal() + 8;
                break;
            default:
                index = -1;
                break;
        }
        return index;
    }

    /**
     * Returns null for an unmatched cable type, and getJSON then returns the list without parsing.
     */
    private String getFileName() {

        String file;

        switch (cableType) {
            case ALL:
                file = ALL_CABLES;
                break;
            case FLEXIBLE:
                file = FLEXIBLE_CABLES;
                break;
            default:
                file = null;
                break;
        }

        return file;
    }
}
