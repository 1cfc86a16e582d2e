/*
 * Computes a characteristic impedance for either a twisted pair or a coaxial line, chosen by the
 * integer OPERATION in the bundle (1 for twisted pair, 2 for coaxial). Each formula returns the
 * sentinel -1.0 for unusable inputs. doInBackgroundImpl turns that sentinel into mErrorOccurred
 * and otherwise stores the value under RESULT_KEY.
 */
package com.cyvatix.wirewizard.core.calculator;

import android.os.Bundle;

import com.cyvatix.wirewizard.core.BaseCalculator;
import com.cyvatix.wirewizard.core.EventController;

public class ImpedanceCalculator extends BaseCalculator {

	/**
	 * A valid result can never equal this value. Twisted pair gives a square root, which is at
	 * least 0, and coaxial gives a positive logarithm because d < D is enforced.
	 */
	private static final double RESULT_ERROR = -1.0;

	public static final String OPERATION = "com.cyvatix.wirewizard.core.calculator.ImpedanceCalculator.OPERATION";
	public static final String RESULT_KEY = "com.cyvatix.wirewizard.core.calculator.ImpedanceCalculator.RESULT_KEY";

	// For twisted pair calculations
	public static final String CAPACITANCE = "com.cyvatix.wirewizard.core.calculator.ImpedanceCalculator.CAPACITANCE";
	public static final String INDUCTANCE = "com.cyvatix.wirewizard.core.calculator.ImpedanceCalculator.INDUCTANCE";

	// For coaxial calculations
	public static final String DIELECTRIC_CONSTANT = "com.cyvatix.wirewizard.core.calculator.ImpedanceCalculator.DIELECTRIC_CONSTANT";
	public static final String INSUL_DIAMETER = "com.cyvatix.wirewizard.core.calculator.ImpedanceCalculator.INSUL_DIAMETER";
	public static final String CONDUCTOR_DIAMETER = "com.cyvatix.wirewizard.core.calculator.ImpedanceCalculator.CONDUCTOR_DIAMETER";

	public ImpedanceCalculator() {
		super();
		mEvent = EventController.Event.CALCULATE_IMPEDANCE;
	}

	@Override
	protected void doInBackgroundImpl(Bundle externalParams) {
		double result = RESULT_ERROR;

		// getInt returns 0 for a missing key, which falls to the default branch. The result then
		// stays at the sentinel, so the error flag is set.
		int operation = externalParams.getInt(OPERATION);

		switch (operation) {
		case 1: // twisted pair
			double capacitance = externalParams.getDouble(CAPACITANCE);
			double inductance = externalParams.getDouble(INDUCTANCE);

			result = calculateTwistedPair(inductance, capacitance);
			break;
		case 2: // coaxial
			double dielectric = externalParams.getDouble(DIELECTRIC_CONSTANT);
			double insulDiameter = externalParams.getDouble(INSUL_DIAMETER);
			double condDiameter = externalParams.getDouble(CONDUCTOR_DIAMETER);

			result = calculateCoaxial(dielectric, insulDiameter, condDiameter);
			break;
		default:
			// Should never get here.
			break;
		}

		// Exact equality works because the sentinel is only ever assigned directly and never
		// computed.
		if (result == RESULT_ERROR) {
			mErrorOccurred = true;
		} else {
			mActionData.putDouble(RESULT_KEY, result);
		}
	}

	private double calculateTwistedPair(double inductance, double capacitance) {
		double result = RESULT_ERROR;

		// Capacitance must be positive because it ends up in the divisor. Zero inductance is
		// allowed and yields 0.
		if (capacitance <= 0 || inductance < 0) {
			result = RESULT_ERROR;
		} else {
			// Capacitance is divided by 1,000,000 before the ratio is taken. For example, L = 0.5
			// and C = 50 give sqrt(0.5 / 0.00005) = sqrt(10000) = 100.
			result = Math.sqrt(inductance / (capacitance / 1000000));
		}

		return result;
	}

	private double calculateCoaxial(double dielectric, double insDiameter, 
			double condDiameter) {

		double result = RESULT_ERROR;

		// The checks require a positive dielectric, a positive conductor diameter, and a conductor
		// diameter strictly below the insulation diameter. Together these keep the square root and
		// the logarithm finite and the result positive.
		if ((insDiameter <= 0 && condDiameter <= 0) || dielectric <= 0) {
			result = RESULT_ERROR;
		} else if (condDiameter <= 0) {
			result = RESULT_ERROR;
		} else if (condDiameter >= insDiameter) {
			result = RESULT_ERROR;
		} else {
			// Z = 60/sqrt(er) * ln(D/d); e.g. er = 2.25, D = 7.25, d = 1 gives 40 * ln 7.25, about
			// 79.2.
			result = (60 / Math.sqrt(dielectric)) * Math.log((insDiameter / condDiameter));
		}

		return result;
	}
}
