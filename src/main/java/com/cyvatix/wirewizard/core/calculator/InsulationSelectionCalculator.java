/*
 * Parses a list of insulation sections from an XML asset and stores it under INSULATION_RESULTS.
 * The constructor's tag chooses the event, and the event in turn decides which asset is read: the
 * current-carrying-capacity list or the short-circuit list. The bundle passed in is not read. A
 * missing file, a missing parser or a parse exception sets mErrorOccurred.
 */
package com.cyvatix.wirewizard.core.calculator;

import android.os.Bundle;

import com.cyvatix.wirewizard.core.BaseCalculator;
import com.cyvatix.wirewizard.core.EventController;
import com.cyvatix.wirewizard.core.WireWizzard;
import com.cyvatix.wirewizard.model.InsulationSection;
import com.cyvatix.wirewizard.parser.CCCParser;
import com.cyvatix.wirewizard.ui.fragment.InsulationSelectionFragment;
import com.cyvatix.wirewizard.ui.fragment.InsulationSelectionShortCircuitFragment;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

public class InsulationSelectionCalculator extends BaseCalculator {

	public static final String INSULATION_RESULTS =  "com.cyvatix.wirewizard.core.calculator.InsulationSelectionCalculator.INSULATION_RESULTS";
	
	private CCCParser mParser;
	
	public InsulationSelectionCalculator(String tag) {
		super();
		
		// The tag must be non-null because compareTo is called on it. If the tag matches neither
		// fragment, mEvent keeps whatever BaseCalculator assigned, and doInBackgroundImpl then
		// loads no file and flags an error unless that event is one of the two handled.
		if (tag.compareTo(InsulationSelectionFragment.TAG) == 0 ) {
			mEvent = EventController.Event.PARSE_INSULATIN_FOR_CCC;
		} else if (tag.compareTo(InsulationSelectionShortCircuitFragment.TAG) == 0) {
			mEvent = EventController.Event.PARSE_INSULATION_FOR_SHORT_CIRCUIT;
		}
		
		mParser = new CCCParser();
	}

	@Override
	protected void doInBackgroundImpl(Bundle externalParams) {
		XmlPullParser parser = getXMLParser();
		String insulationsFile = null;
		
		if (mEvent == EventController.Event.PARSE_INSULATIN_FOR_CCC) {			
			// The capacity list lives in the "ccc/" folder, while the short-circuit list sits at
			// the asset root.
			insulationsFile = WireWizzard.APPLICATION.STORAGE_MANAGER.loadFileFromAssets("ccc/insulations.xml"); 
		} else if (mEvent == EventController.Event.PARSE_INSULATION_FOR_SHORT_CIRCUIT) {
			insulationsFile = WireWizzard.APPLICATION.STORAGE_MANAGER.loadFileFromAssets("insulations_circuit.xml");
		}
		
		if (insulationsFile != null && parser != null) {
			try {
				ArrayList<InsulationSection> insulations = mParser.parseInsulationList(parser, insulationsFile);
				
				mActionData.putParcelableArrayList(INSULATION_RESULTS, insulations);
			} catch (Exception e) {				
				e.printStackTrace();
				mErrorOccurred = true;
			}
		} else {
			mErrorOccurred = true;			
		}
	}

}
