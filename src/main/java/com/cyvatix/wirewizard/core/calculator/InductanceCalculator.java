/*
 * Computes three inductance-style values from the same two bundle diameters using one shared
 * formula with different constants. The results are a low and a high twisted-pair figure and a
 * coaxial figure, each stored under its own key. No input is validated and the error flag is never
 * set. Zero or negative diameters pass straight into Math.log and can produce NaN or infinity.
 */
package com.cyvatix.wirewizard.core.calculator;

import android.os.Bundle;

import com.cyvatix.wirewizard.core.BaseCalculator;
import com.cyvatix.wirewizard.core.EventController;

public class InductanceCalculator extends BaseCalculator {

	public static final String DIA_TO_DIA = "com.cyvatix.wirewizard.core.calculator.InductanceCalculator.DIA_TO_DIA";
	public static final String DIAM = "com.cyvatix.wirewizard.core.calculator.InductanceCalculator.DIAM";

	public static final String RESULT_KEY_TWISTED_LOW = "com.cyvatix.wirewizard.core.calculator.InductanceCalculator.RESULT_KEY_TWISTED_LOW";
	public static final String RESULT_KEY_TWISTED_HIGH = "com.cyvatix.wirewizard.core.calculator.InductanceCalculator.RESULT_KEY_TWISTED_HIGH";
	public static final String RESULT_KEY_COAXIL = "com.cyvatix.wirewizard.core.calculator.InductanceCalculator.RESULT_KEY_COAXIL";

	public InductanceCalculator() {
		super();
		mEvent = EventController.Event.CALCULATE_INDUCTANCE;
	}

	@Override
	protected void doInBackgroundImpl(Bundle externalParams) {
		// Missing keys read as 0.0 from the Bundle.
		double dia = externalParams.getDouble(DIA_TO_DIA);
		double diam = externalParams.getDouble(DIAM);

		double resultTwistedLow = calculate(dia, diam, 0.4, 0.25);
		mActionData.putDouble(RESULT_KEY_TWISTED_LOW, resultTwistedLow);

		// This call drops the 0.25 term, and the coaxial call uses 0.2 with no added term. With
		// dia = 2 and diameter = 1, high is 0.4 * ln 4, about 0.555, and coaxial is 0.2 * ln 4,
		// about 0.277.
		double resultTwistedHigh = calculate(dia, diam, 0.4, 0.0);
		mActionData.putDouble(RESULT_KEY_TWISTED_HIGH, resultTwistedHigh);

		double resultCoaxil = calculate(dia, diam, 0.2, 0);
		mActionData.putDouble(RESULT_KEY_COAXIL, resultCoaxil);
	}

	/**
	 * Computes cte * (ln(dia / (diameter / 2)) + sumCte); e.g. dia = 2 and diameter = 1 give 0.4 *
	 * (ln(4) + 0.25), about 0.655, for the low twisted case.
	 */
	private double calculate(double diam, double diameter, double cte, double sumCte) {
		return cte*(Math.log(diam/(diameter/2))+sumCte);
	}
}
