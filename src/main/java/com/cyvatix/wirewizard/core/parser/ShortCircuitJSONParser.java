/*
 * Reads one row of a constant table from the bundled file for the conductor material and
 * insulation temperature passed in. getJSON takes both from the Bundle and turns them into two
 * indexes. parser then walks the plist structure to that row, drops entries marked NaN, sorts the
 * rest by key and fills two parallel string lists. getJSON returns the values, and getArrayKeys
 * returns the matching keys, so it is read after getJSON.
 */
package com.cyvatix.wirewizard.core.parser;

import android.os.Bundle;
import android.util.Pair;

import com.cyvatix.wirewizard.core.calculator.ShortCircuitCteCalculation;
import com.cyvatix.wirewizard.model.ACResistance;
import com.cyvatix.wirewizard.model.Insulation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShortCircuitJSONParser extends BaseJSONParser {

    private static final String CTE_K = "52.json";
    private static final String SCAPE_STRING = "NaN";
    private static final String REGEX = "\\.0*$";

    private Insulation insulation;
    private ACResistance.ConductorMaterial material;

    /**
     * Parallel lists: keys entry i belongs to values entry i. parser only appends, so a second
     * getJSON on one instance adds its rows after the first.
     */
    private ArrayList<String> arrayKeysMinTemp = new ArrayList<>();
    private ArrayList<String> arrayValues = new ArrayList<>();

    @Override
    public ArrayList<String> getJSON(Bundle externalParams) {

        insulation = externalParams.getParcelable(ShortCircuitCteCalculation.INSULATION);
        material = (ACResistance.ConductorMaterial) externalParams.getSerializable(ShortCircuitCteCalculation.MATERIAL_TYPE);

        // Material picks the outer dict entry and temperature the inner one; a -1 makes the array
        // lookup in parser throw JSONException, which is caught there and leaves both lists
        // unchanged.
        int row1 = getColumnTypeMaterial(material);
        int row2 = getColumnTempMaterial(material, insulation.getMaxConductorTemperatureValue());

        parser(CTE_K, row1, row2);

        return arrayValues;
    }

    private void parser(String fileName, int rowMaterial, int rowTemp) {
        try {
            JSONObject jsonFile = new JSONObject(openJSONFile(fileName));
            JSONObject plist = jsonFile.getJSONObject("plist");
            JSONObject array = plist.getJSONObject("array");

            JSONArray dict = array.getJSONArray("dict");

            JSONArray jdict = dict.getJSONObject(rowMaterial).getJSONArray("dict");
            JSONObject jselect = jdict.getJSONObject(rowTemp);

            JSONArray jkeytem = jselect.getJSONArray("key");
            JSONArray jvaluek = jselect.getJSONArray("string");

            // Ascending by key through CustomCompare; an entry whose key equals an earlier one is
            // not added, so the first one wins.
            TreeSet<Pair<Double, Double>> table = new TreeSet<Pair<Double, Double>>(new CustomCompare());

            for (int i = 0; i < jkeytem.length(); i++) {
                // A NaN value is skipped together with its key before getDouble runs.
                if (!jvaluek.getString(i).equals(SCAPE_STRING)) {
                    table.add(new Pair<Double, Double>(jkeytem.getDouble(i),
                            jvaluek.getDouble(i)));
                }
            }

            for (Pair<Double, Double> pair : table) {
                // The regex cuts a trailing dot and zeros, so 70.0 becomes "70" while 2.5 stays
                // "2.5".
                arrayKeysMinTemp.add(pair.first.toString().replaceAll(REGEX, ""));
                arrayValues.add(pair.second.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    public ArrayList<String> getArrayKeys() {
        return arrayKeysMinTemp;
    }

    private class CustomCompare implements Comparator<Pair<Double, Double>> {
        @Override
        public int compare(Pair<Double, Double> lhs, Pair<Double, Double> rhs) {
            return lhs.first.compareTo(rhs.first);
        }
    }

    /**
     * Aluminium gives 2 and copper 3; tinned copper and DEFAULT give -1.
     */
    private int getColumnTypeMaterial(ACResistance.ConductorMaterial materialType) {

        if (materialType.equals(ACResistance.ConductorMaterial.ALUMINIUM)) {
            return 2;
        }

        if (materialType.equals(ACResistance.ConductorMaterial.COPPER)) {
            return 3;
        }

        return -1;
    }

    /**
     * Exact temperatures only: 140, 150 and 160 give 0, 1 and 2 for both metals, 250 gives 3 for
     * aluminium but 4 for copper, 350 gives 5 for copper only, and anything else gives -1.
     */
    private int getColumnTempMaterial(ACResistance.ConductorMaterial materialType, int temp) {

        if (materialType.equals(ACResistance.ConductorMaterial.ALUMINIUM)) {

            if (temp == 140) {
                return 0;
            }

            if (temp == 150) {
                return 1;
            }

            if (temp == 160) {
                return 2;
            }

            if (temp == 250) {
                return 3;
            }

            return -1;

        }

        if (materialType.equals(ACResistance.ConductorMaterial.COPPER)) {

            if (temp == 140) {
                return 0;
            }

            if (temp == 150) {
                return 1;
            }

            if (temp == 160) {
                return 2;
            }

            if (temp == 250) {
                return 4;
            }

            if (temp == 350) {
                return 5;
            }
            return -1;
        }

        return -1;
    }
}
