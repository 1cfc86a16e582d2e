/*
 * Produces reactance lookup results by handing work to a ReactanceParser that each instance
 * creates. The input keys declared here are not read in this class; the whole bundle goes to the
 * parser's getJSON. Its returned string list is stored under RESULT_VALUE and the parser's key
 * list under RESULT_KEY.
 */
package com.cyvatix.wirewizard.core.calculator;

import android.os.Bundle;

import com.cyvatix.wirewizard.core.BaseCalculator;
import com.cyvatix.wirewizard.core.EventController;
import com.cyvatix.wirewizard.core.parser.BaseJSONParser;
import com.cyvatix.wirewizard.core.parser.ReactanceParser;

public class ReactanceCalculator extends BaseCalculator {
	
	// Input values
	public static final String CORE = "com.cyvatix.wirewizard.core.calculator.CalculatorReactance.CORE_TYPE";
	public static final String LAYOUT = "com.cyvatix.wirewizard.core.calculator.CalculatorReactance.LAYOUT";
	public static final String CABLE_TYPE = "com.cyvatix.wirewizard.core.calculator.CalculatorReactance.CABLE_TYPE";
	public static final String INSULATION = "com.cyvatix.wirewizard.core.calculator.CalculatorReactance.INSULATION";
	
	// output values
	public static final String RESULT_VALUE = "com.cyvatix.wirewizard.core.calculator.CalculatorReactance.RESULT_VALUE";
	public static final String RESULT_KEY = "com.cyvatix.wirewizard.core.calculator.CalculatorReactance.RESULT_KEY";
	
	/**
	 * Declared as the base parser type but always constructed as ReactanceParser, which the cast
	 * in doInBackgroundImpl relies on.
	 */
	private BaseJSONParser mParser;

	public ReactanceCalculator() {
		mEvent = EventController.Event.CALCULATE_REACTANCE;
		mParser = new ReactanceParser();
	}

	/**
	 * get new instance of this JSON parser calculator
	 * @return new instance
	 */
	public static ReactanceCalculator newInstance() {
		return new ReactanceCalculator();
	}

	@Override
	protected void doInBackgroundImpl(Bundle params) {
		// Both calls run in this order on one parser object, so RESULT_KEY reflects that parser's
		// state after getJSON.
		mActionData.putStringArrayList(RESULT_VALUE, mParser.getJSON(params));
		mActionData.putStringArrayList(RESULT_KEY, ((ReactanceParser)mParser).getArrayKeys());
		
	}

}
