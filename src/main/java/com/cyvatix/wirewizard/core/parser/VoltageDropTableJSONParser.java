/*
 * Finds the table file named for the selected cable in a cable index file, then reads one row of
 * that table as size keys in ascending order with their values. getJSON takes the cable name and
 * row index from the Bundle, returns the keys as text and stores the values in a double array for
 * getValues. Entry i of that array belongs to key i of the returned list, so getValues is read
 * after getJSON.
 */
package com.cyvatix.wirewizard.core.parser;

import android.os.Bundle;
import android.util.Pair;

import com.cyvatix.wirewizard.core.calculator.VoltageDropCalculator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VoltageDropTableJSONParser extends BaseJSONParser {

    private static final String NAME = "name";
    private static final String CABLES_ARRAY = "cables";
    private static final String JSON_FILE = "vd/cable_tables.json";
    private static final String TABLE = "table";
    private static final String REGEX = "\\.0*$";

    private ArrayList<String> arrayKeys;
    private double[] values;

    private int row;

    public VoltageDropTableJSONParser() {
        arrayKeys = new ArrayList<String>();
    }

    @Override
    public ArrayList<String> getJSON(Bundle externalParams) {

        // Get extra data
        String selectedCable = externalParams.getString(VoltageDropCalculator.CABLE_SELECTED);
        // Bundle.getInt gives 0 when the key is absent, so the first row is used by default.
        row = externalParams.getInt(VoltageDropCalculator.TEMP_SELECTED);

        // Without a cable name nothing is parsed, and values keeps what an earlier call left.
        if (selectedCable == null) {
            return new ArrayList<String>();
        }

        try {
            // Each call lists only the sizes of its own table.
            arrayKeys = new ArrayList<String>();
            String tableFile = null;

            // Find correct table
            JSONObject jsonFile = new JSONObject(openJSONFile(JSON_FILE));
            JSONArray jCables = jsonFile.getJSONArray(CABLES_ARRAY);
            for (int i = 0; i < jCables.length(); i++) {
                JSONObject jobj = jCables.getJSONObject(i);
                // The loop does not stop at a match, so if several entries share the name, the
                // table of the last one is used.
                if (jobj != null && jobj.getString(NAME).equals(selectedCable)) {
                    tableFile = jobj.getString(TABLE);
                }
            }

            // Open cables table
            JSONObject jsonTable = new JSONObject(openJSONFile(tableFile));
            JSONObject plist = jsonTable.getJSONObject("plist");
            JSONObject dict = plist.getJSONObject("dict");
            JSONArray jArrayDict = dict.getJSONArray("dict");
            JSONObject jRow = jArrayDict.getJSONObject(row);
            JSONArray jkey = jRow.getJSONArray("key");
            JSONArray jvalue = jRow.getJSONArray("string");

            // Build values
            TreeSet<Pair<Double, Double>> treeSet = new TreeSet<Pair<Double, Double>>(new CustomCompare());

            for (int i = 0; i < jkey.length(); i++) {
                // A "-" value marks an empty cell; it and its key are left out.
                if (!jvalue.getString(i).equals("-")) {
                    treeSet.add(new Pair<Double, Double>(jkey.getDouble(i),jvalue.getDouble(i)));
                }
            }

            values = new double[treeSet.size()];

            int i = 0;
            for (Pair<Double, Double> pair : treeSet) {
                // A trailing ".0" is cut, so 16.0 shows as "16".
                arrayKeys.add(pair.first.toString().replaceAll(REGEX, ""));
                values[i] = pair.second;
                i++;
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }

        return arrayKeys;
    }

    private class CustomCompare implements Comparator<Pair<Double, Double>> {
        @Override
        public int compare(Pair<Double, Double> lhs, Pair<Double, Double> rhs) {
            return lhs.first.compareTo(rhs.first);
        }
    }

    public double[] getValues() { return values; }
}
