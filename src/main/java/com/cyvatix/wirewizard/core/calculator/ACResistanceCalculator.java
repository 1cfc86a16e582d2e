package com.cyvatix.wirewizard.core.calculator;

import android.os.Bundle;

import com.cyvatix.wirewizard.core.BaseCalculator;
import com.cyvatix.wirewizard.core.EventController;
import com.cyvatix.wirewizard.core.parser.ACResistanceJSONParser;
import com.cyvatix.wirewizard.core.parser.BaseJSONParser;

/** Class in charge of calculating the correct AC resistance depending on the input.
 * 
 */
public class ACResistanceCalculator extends BaseCalculator {

	public static final String CABLE_TYPE  = "com.cyvatix.wirewizard.core.calculator.ACResistanceCalculator.CABLE_TYPE";
	public static final String CONDUCTOR_MATERIAL = "com.cyvatix.wirewizard.core.calculator.ACResistanceCalculator.CONDUCTOR_MATERIAL";
	public static final String CONDUCTOR_LAYOUT  = "com.cyvatix.wirewizard.core.calculator.ACResistanceCalculator.CONDUCTOR_LAYOUT";
	public static final String CONDUCTOR_TEMP  = "com.cyvatix.wirewizard.core.calculator.ACResistanceCalculator.CONDUCTOR_TEMP";
	
	//Data containers to place the results of the calculation.
	public static final String RESULT_VALUE = "com.cyvatix.wirewizard.core.calculator.CapacitanceCalculator.VALUE";
	public static final String RESULT_KEY = "com.cyvatix.wirewizard.core.calculator.ACResistanceCalculator.RESULT_KEY";

	//Internal members in charge of parsing the file containing all the data required by this computation.
	private BaseJSONParser		mParser = new ACResistanceJSONParser();
	
	public ACResistanceCalculator() {
		mEvent = EventController.Event.CALCULATE_AC_RESISTANCE;
	}

	@Override
	protected void doInBackgroundImpl(Bundle externalParams) {
		
		//Parses all the data
		mActionData.putStringArrayList(RESULT_VALUE, mParser.getJSON(externalParams));
		// The cast holds only because mParser is always built as an ACResistanceJSONParser; keys
		// are read after getJSON so they reflect that parse.
		mActionData.putStringArrayList(RESULT_KEY, ((ACResistanceJSONParser)mParser).getKeys());
	}
}
