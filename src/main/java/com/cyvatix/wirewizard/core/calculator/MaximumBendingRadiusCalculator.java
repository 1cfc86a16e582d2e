/*
 * Returns a minimum bending radius as a fixed multiple of the cable diameter: 12× for armoured and
 * 6× for unarmoured. For example, an armoured cable of diameter 20 gives 240. Any other type
 * yields 0.0 and no error flag.
 */
package com.cyvatix.wirewizard.core.calculator;

import android.os.Bundle;

import com.cyvatix.wirewizard.core.BaseCalculator;
import com.cyvatix.wirewizard.core.EventController;
import com.cyvatix.wirewizard.model.BendingCableType;

public class MaximumBendingRadiusCalculator extends BaseCalculator {

	public static final String DIAMETER_KEY = "com.cyvatix.wirewizard.core.calculator.MaximumBendingRadiusCalculator.DIAMETER_KEY";
	public static final String CABLE_TYPE_KEY = "com.cyvatix.wirewizard.core.calculator.MaximumBendingRadiusCalculator.CABLE_TYPE_KEY";

	public static final String RESULT_KEY =  "com.cyvatix.wirewizard.core.calculator.MaximumBendingRadiusCalculator.RESULT_KEY";
	
	public MaximumBendingRadiusCalculator() {
		super();
		mEvent = EventController.Event.CALCULATE_MAX_BENDING;
	}

	@Override
	protected void doInBackgroundImpl(Bundle externalParams) {
		// A missing diameter reads as 0.0, which gives a result of 0 for either cable type.
		double diameter = externalParams.getDouble(DIAMETER_KEY);
		BendingCableType cableType = (BendingCableType) externalParams.getSerializable(CABLE_TYPE_KEY);
		double result = calculateMaximumBending(diameter, cableType);

		mActionData.putDouble(RESULT_KEY, result);
	}
	
	private double calculateMaximumBending(double diameter, BendingCableType cableType) {
		double result = 0.0;

		// Calling equals on the enum constant rather than on cableType means a null or absent type
		// falls through to 0.0 instead of throwing.
		if (BendingCableType.ARMOURED.equals(cableType)) {
			result = 12 * diameter;
		} else if (BendingCableType.UNARMOURED.equals(cableType)) {
			result = 6 * diameter;
		}

		return result;
	}
}
