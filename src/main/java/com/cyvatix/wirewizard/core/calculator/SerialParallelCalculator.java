package com.cyvatix.wirewizard.core.calculator;

import android.os.Bundle;

import com.cyvatix.wirewizard.core.BaseCalculator;
import com.cyvatix.wirewizard.core.EventController;

/**
 * Combines component values, such as resistances, in series (operation 0) or in parallel
 * (operation 1).
 */
public class SerialParallelCalculator extends BaseCalculator {
	
	// input values
	public static final String VALUES = SerialParallelCalculator.class.getCanonicalName() + ".VALUES";
	public static final String OPERATION = SerialParallelCalculator.class.getCanonicalName() + ".OPERATION";
	
	// output values
	public static final String RESULT_KEY = SerialParallelCalculator.class.getCanonicalName() + ".RESULT_KEY";

	public SerialParallelCalculator() {
		mEvent = EventController.Event.CALCULATE_SERIAL_PARALLEL;
	}

	@Override
	protected void doInBackgroundImpl(Bundle params) {
		double[] values = params.getDoubleArray(VALUES);
		double result = 0;
		int operation = params.getInt(OPERATION);
		// Any other operation code leaves the result at 0 and stores that value.
		switch (operation) {
		case 0:
			// just sum up all components
			result = addition(values);
			break;
		case 1:
			// one over ... sum up components
			result = inverseAddition(values);
			break;
		}
		// -1 is the signal for an error, so a real sum of exactly -1 from addition is also
		// reported as an error.
		if (result == -1) {
			mErrorOccurred = true;
		} else {
			mActionData.putDouble(RESULT_KEY, result);
		}
	}

	/**
	 * Simple addition.
	 * 
	 * @param values
	 *            field of values
	 * @return just sum of values
	 */
	private double addition(double[] values) {
		double suma = 0;
		for (int i = 0; i < values.length; i++) {
			suma += values[i];
		}
		return suma;
	}

	/**
	 * Inverse addition of single values.
	 * 
	 * Suma of all values for given field and then compute as:
	 * 
	 * 1/suma
	 * 
	 * @param values
	 *            field of values
	 * @return 1/suma(position)
	 */
	private double inverseAddition(double[] values) {
		// Example: 2 and 2 give 1/(0.5+0.5)=1. A zero value ends the loop early and reports an
		// error.
		double result = -1;
		double suma = 0;
		for (int i = 0; i < values.length; i++) {
			if (values[i] == 0) {
				return result;
			} else {
				suma += 1 / values[i];
			}
		}
		// Reciprocals that add up to zero, or an empty array, fall through to -1.
		if (suma != 0) {
			result = 1 / suma;
		}
		return result;
	}
}
