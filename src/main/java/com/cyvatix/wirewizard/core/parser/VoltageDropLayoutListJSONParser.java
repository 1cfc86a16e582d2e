/*
 * Loads the voltage drop layout file into a list of layouts, each holding its cables as name and
 * icon pairs read from its cables array. getJSON does the parsing and stores the layouts in
 * vdLayouts, which getGroups returns afterwards; before any getJSON call it returns null.
 */
package com.cyvatix.wirewizard.core.parser;

import android.os.Bundle;
import android.util.Log;

import com.cyvatix.wirewizard.model.VDCableLayout;
import com.cyvatix.wirewizard.model.VDCableType;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VoltageDropLayoutListJSONParser extends BaseJSONParser {

	private static final String TAG = VoltageDropLayoutListJSONParser.class.getName();

	private static final String ICON = "icon";
	private static final String NAME = "name";

	private static final String CABLES = "cables";
	private static final String LAYOUTS = "layouts";

	private static final String FILE_PARSER = "vd/voltage_drop_layout.json";

	/**
	 * Nothing adds to this list, so getJSON returns an empty list on success as well; callers read
	 * the parsed data through getGroups.
	 */
	private final ArrayList<String> groups = new ArrayList<>();

	ArrayList<VDCableLayout> vdLayouts;


	@Override
	public ArrayList<String> getJSON(Bundle externalParams) {
		try {
			JSONObject jsonFile = new JSONObject(openJSONFile(FILE_PARSER));
			JSONArray jLayouts = jsonFile.getJSONArray(LAYOUTS);
			// A new list on each call replaces earlier layouts; if parsing throws midway,
			// vdLayouts keeps the layouts built up to that point.
			vdLayouts = new ArrayList<VDCableLayout>();

			for (int i = 0; i < jLayouts.length(); i++) {
				JSONObject jLayout = jLayouts.getJSONObject(i);
				VDCableLayout layout = new VDCableLayout(jLayout.getString(NAME));

				JSONArray jCables = jLayout.getJSONArray(CABLES);

				ArrayList<VDCableType> vdCables = new ArrayList<VDCableType>();

				for (int j = 0; j < jCables.length(); j++){
					JSONObject jCable = jCables.getJSONObject(j);
					VDCableType cable = new VDCableType(jCable.getString(NAME),jCable.getString(ICON));
					vdCables.add(cable);
				}
				layout.setSection(vdCables);
				vdLayouts.add(layout);

			}
			return groups;
		} catch (JSONException e) {
			Log.e(TAG, "JSONException", e);
		} catch (IOException e) {
			Log.e(TAG, "IOException", e);
		}

		return new ArrayList<String>();
	}

	public ArrayList<VDCableLayout> getGroups() {
		return vdLayouts;
	}
}
