/*
 * Fetches lookup results for the short-circuit constant by handing the input bundle, meant to
 * carry MATERIAL_TYPE and INSULATION, to a ShortCircuitJSONParser. The parser's result list goes
 * under RESULT_VALUE and its key list under RESULT_KEY. newInstance only calls the constructor.
 */
package com.cyvatix.wirewizard.core.calculator;

import android.os.Bundle;

import com.cyvatix.wirewizard.core.BaseCalculator;
import com.cyvatix.wirewizard.core.EventController;
import com.cyvatix.wirewizard.core.parser.BaseJSONParser;
import com.cyvatix.wirewizard.core.parser.ShortCircuitJSONParser;

public class ShortCircuitCteCalculation extends BaseCalculator {

	public static final String MATERIAL_TYPE = ShortCircuitCteCalculation.class
			.getCanonicalName() + ".MATERIAL_TYPE";
	public static final String INSULATION = ShortCircuitCteCalculation.class
			.getCanonicalName() + ".INSULATION";

	public static final String RESULT_VALUE = ShortCircuitCteCalculation.class
			.getCanonicalName() + ".RESULT_VALUE";
	public static final String RESULT_KEY = ShortCircuitCteCalculation.class
			.getCanonicalName() + ".RESULT_KEY";

	/**
	 * Always constructed as ShortCircuitJSONParser, and the cast when reading keys depends on
	 * that.
	 */
	private BaseJSONParser mParser;

	public ShortCircuitCteCalculation() {
		mEvent = EventController.Event.PARSE_CTE_K_FOR_SHORT_CIRCUIT;
		mParser = new ShortCircuitJSONParser();
	}

	public static ShortCircuitCteCalculation newInstance() {
		return new ShortCircuitCteCalculation();
	}

	@Override
	protected void doInBackgroundImpl(Bundle params) {
		// Values are read first, then keys from the same parser object, as in the reactance
		// calculator.
		mActionData.putStringArrayList(RESULT_VALUE, mParser.getJSON(params));
		mActionData.putStringArrayList(RESULT_KEY,
				((ShortCircuitJSONParser) mParser).getArrayKeys());

	}

}
