/*
 * Loads one row of an AC resistance table from a bundled JSON asset and turns it into display
 * strings sorted by conductor size. getJSON reads cable type, material, layout and temperature
 * from the Bundle. getFileName picks the asset by cable type, and getTableColumnLayout picks the
 * row index, deferring to getTableColumnMaterial for the DEFAULT layout. parser pairs each "key"
 * entry with its "string" entry, skips "-" cells, sorts by size, and appends size labels to
 * arrayKeys and resistances to arrayValues. Both lists are instance fields appended to on each
 * call, and getKeys gives the labels aligned with getJSON's result.
 */
package com.cyvatix.wirewizard.core.parser;

import android.os.Bundle;
import android.util.Pair;

import com.cyvatix.wirewizard.core.calculator.ACResistanceCalculator;
import com.cyvatix.wirewizard.model.ACResistance;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ACResistanceJSONParser extends BaseJSONParser {

    private static final String SINGLE_CORE_JSON = "34.json";
    private static final String MULTI_CORE_CIRCULAR_JSON = "35.json";
    private static final String MULTI_CORE_SHAPED_JSON = "36.json";
    private static final String FLEXIBLE_CORDS_CABLES_JSON = "37.json";

    /**
     * Strips a trailing dot and zeros from a formatted size, e.g. "16.0" becomes "16" and then "16
     * mm²", while "2.5" is left as is.
     */
    private static final String REGEX = "\\.0*$";
    private static final String LEFT_VALUE_UNIT = " mm²";
    private static final String RIGHT_VALUE_UNIT = " Ω/Km";

    /**
     * Tinned-copper values are the table value times this factor, e.g. 0.727 becomes 0.73427,
     * shown as "0.7343 Ω/Km" after df formatting.
     */
    private static final double TINNED_COPPER_CONSTANT = 1.01;

    private ArrayList<String> arrayKeys = new ArrayList<String>();

    private ArrayList<String> arrayValues = new ArrayList<String>();

    private ACResistance.CableType cableType;
    private ACResistance.ConductorMaterial conductorMaterial;
    private ACResistance.ConductorLayout conductorLayout;
    private ACResistance.ConductorTemp conductorTemp;

    /**
     * Selects the scaled path in parser; it is set in getJSON when the material is TINNED_COPPER.
     */
    private boolean tinned_copper_conversion;

    /**
     * Keeps at most four decimals and drops trailing zeros; it is used only on the tinned-copper
     * path.
     */
    private DecimalFormat df = new DecimalFormat("#.####");


    @Override
    public ArrayList<String> getJSON(Bundle externalParams) {

        cableType = (ACResistance.CableType) externalParams.getSerializable(ACResistanceCalculator.CABLE_TYPE);
        conductorMaterial = (ACResistance.ConductorMaterial) externalParams.getSerializable(ACResistanceCalculator.CONDUCTOR_MATERIAL);
        conductorLayout = (ACResistance.ConductorLayout) externalParams.getSerializable(ACResistanceCalculator.CONDUCTOR_LAYOUT);
        conductorTemp = (ACResistance.ConductorTemp) externalParams.getSerializable(ACResistanceCalculator.CONDUCTOR_TEMP);

        if(conductorMaterial == ACResistance.ConductorMaterial.TINNED_COPPER) {
            tinned_copper_conversion = true;
        }

        //Select JSON File
        String fileName = getFileName();

        ArrayList<String> arrayValues;

        // With no asset for the cable type, or no row for the layout, the field list is returned
        // without parsing, so it is empty or holds earlier results.
        if(fileName == null) {
            arrayValues = this.arrayValues;
        } else {

            // This index selects an entry of the "dict" array, i.e. one table row, and is passed
            // to parser as row.
            int row = getTableColumnLayout();

            if(row == -1) {
                arrayValues = this.arrayValues;
            } else {
                arrayValues = parser(fileName, row);
            }
        }
        return arrayValues;
    }


    private ArrayList<String> parser(String fileName, int row) {

        try {
            JSONObject jObject = new JSONObject(openJSONFile(fileName));
            JSONObject jPlist = jObject.getJSONObject("plist");
            JSONObject jArray = jPlist.getJSONObject("array");
            JSONArray jDict = jArray.getJSONArray("dict");

            // A row outside the dict array throws JSONException here, which is caught below and
            // yields an empty list.
            JSONObject jArrayElement = jDict.getJSONObject(row);
            JSONArray jKey = jArrayElement.getJSONArray("key");
            JSONArray jValue = jArrayElement.getJSONArray("string");

            // Ordering and duplicate detection use only the size, so sizes sort numerically (1.5
            // before 10), and a second cell with an equal size is dropped.
            TreeSet<Pair<Double,Double>> treeSet = new TreeSet<Pair<Double, Double>>(new CustomCompare());

            if(tinned_copper_conversion) {
                tinnedCopperMaterial(jKey, jValue, treeSet);
            } else {
                copperAlimuniumMaterial(jKey, jValue, treeSet);
            }

            // Returns the field itself, which holds this call's entries appended after any from
            // earlier calls on the same instance.
            return arrayValues;

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Any exception arises while the set is being built, before anything is appended, so
        // arrayKeys is unchanged by a failed call.
        return new ArrayList<String>();
    }

    private void tinnedCopperMaterial(JSONArray jKey, JSONArray jValue, TreeSet<Pair<Double, Double>> treeSet)
                            throws JSONException {

        for (int index = 0; index < jKey.length(); index++) {
            // "-" marks an empty cell; skipping it in both lists keeps keys and values
            // index-aligned.
            if(!jValue.getString(index).equals("-")) {
                treeSet.add(new Pair<Double, Double>(jKey.getDouble(index), tinnedCopper(jValue.getDouble(index))));
            }
        }

        for (Pair<Double, Double> pair : treeSet) {
            arrayKeys.add(pair.first.toString().replaceAll(REGEX, "").concat(LEFT_VALUE_UNIT));

            String value = df.format(pair.second);  //Format just to cut the 5th Digit
            arrayValues.add(value.concat(RIGHT_VALUE_UNIT));
        }

    }

    private void copperAlimuniumMaterial(JSONArray jKey, JSONArray jValue, TreeSet<Pair<Double, Double>> treeSet)
                                throws JSONException {

        for (int index = 0; index < jKey.length(); index++) {
            if(!jValue.getString(index).equals("-")) {
                treeSet.add(new Pair<Double, Double>(jKey.getDouble(index), jValue.getDouble(index)));
            }
        }
        for (Pair<Double, Double> pair : treeSet) {
            arrayKeys.add(pair.first.toString().replaceAll(REGEX, "").concat(LEFT_VALUE_UNIT));

            // Plain Double.toString with no rounding, e.g. 0.727 becomes "0.727 Ω/Km".
            String value = pair.second.toString().concat(RIGHT_VALUE_UNIT);
            arrayValues.add(value);
        }

    }



    /**
     * Size labels whose index i matches entry i of the list returned by getJSON; they are filled
     * only by getJSON.
     */
    public ArrayList<String> getKeys()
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
     * Applies the tinned-copper factor to a raw table value before it is sorted and formatted.
     */
    private double tinnedCopper(Double aDouble) {
        return aDouble * TINNED_COPPER_CONSTANT;
    }

    private String getFileName() {

        String file;

        switch (cableType) {
            case SINGLE_CORE:
                file = SINGLE_CORE_JSON;
                break;
            case MULTI_CORE_CIRCULAR:
                file = MULTI_CORE_CIRCULAR_JSON;
                break;
            case MULTICORE_SHAPED:
                file = MULTI_CORE_SHAPED_JSON;
                break;
            case FLEXIBLE_CORDS:
                file = FLEXIBLE_CORDS_CABLES_JSON;
                break;
            default:
                file = null;
                break;
        }

        return file;
    }

    private int getTableColumnLayout() {

        int index;

        // Single-core layouts use the temperature ordinal directly, and multi-core shifts it by 5,
        // e.g. ordinal 2 gives row 7.
        switch (conductorLayout) {
            case SINGLE_CORE:
                index = conductorTemp.ordinal();
                break;
            case MULTI_CORE:
                index = conductorTemp.ordinal() + 5;
                break;
            case DEFAULT:
                index = getTableColumnMaterial();
                break;
            default:
                index = -1;
                break;
        }
        return index;
    }

    private int getTableColumnMaterial() {

        int index;

        switch (conductorMaterial) {
            case COPPER:
                index = conductorTemp.ordinal();
                break;
            case TINNED_COPPER:
                index = conductorTemp.ordinal();
                break;
            case ALUMINIUM:
                // Aluminium rows start 4 after the temperature ordinal for shaped multicore cables
                // and 5 otherwise, e.g. ordinal 1 gives row 5 or 6.
                index = (cableType == ACResistance.CableType.MULTICORE_SHAPED) ?  conductorTemp.ordinal() + 4 : conductorTemp.ordinal() + 5;
                break;
            default:
                index = -1;
                break;
        }
        return index;
    }

}
