/*
 * Computes the maximum short-circuit current a conductor withstands, from the constant k, the
 * cross-section area and the duration read from the bundle. calculate checks the inputs and
 * returns -1 as an error marker. doInBackgroundImpl turns that marker into mErrorOccurred and
 * otherwise stores the value under RESULT_KEY.
 */
package com.cyvatix.wirewizard.core.calculator;

import android.os.Bundle;

import com.cyvatix.wirewizard.core.BaseCalculator;
import com.cyvatix.wirewizard.core.EventController;

public class ShortCircuitCalculator extends BaseCalculator {
	
	public static final String CTE_K = ShortCircuitCalculator.class.getCanonicalName() + ".CTE_K";
	public static final String AREA = ShortCircuitCalculator.class.getCanonicalName() + ".AREA";
	public static final String DURATION = ShortCircuitCalculator.class.getCanonicalName() + ".DURATION";
	
	public static final String RESULT_KEY = ShortCircuitCalculator.class.getCanonicalName() + ".RESULT_KEY";
	
	public ShortCircuitCalculator() {
		mEvent = EventController.Event.CALCULATE_SHORT_CIRCUIT;
	}

	@Override
	protected void doInBackgroundImpl(Bundle params) {
		double k = params.getDouble(CTE_K);
		double area = params.getDouble(AREA);
		double duration = params.getDouble(DURATION);
		
		double result = calculate(k, area, duration);
		if (result == -1){
			mErrorOccurred = true;
		}else{
			mActionData.putDouble(RESULT_KEY, result);
		}
		
		
	}

	/**
	 * Test input parameters a compute max current for shortcut.
	 * 
	 * @param k
	 *            - coeficient
	 * @param area
	 *            - mm2
	 * @param duration
	 *            - s
	 * @return Max current against shortcut
	 */
	private double calculate(double k, double area, double duration) {
		// Durations above 5 s and negative values are rejected. A duration of exactly 0 passes, so
		// the division gives infinity, or NaN if k or area is also 0. Example: k=115, area=10,
		// duration=1 gives sqrt(13225*100/1)=1150.
		if (duration > 5 || duration < 0 || k < 0 || area < 0) {
			return -1;
		} else {
			return Math.sqrt(k * k * area * area / duration);
		}
	}

}
