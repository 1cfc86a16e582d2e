package com.cyvatix.wirewizard.core.calculator;

import android.os.Bundle;

import com.cyvatix.wirewizard.core.BaseCalculator;
import com.cyvatix.wirewizard.core.EventController;

/** Class in charge of calculating on the back ground thread a series of different formulas for calculating capacitance
 * of different cables.
 * 
 * The calculations vary depending on the operation index passed to this class in the bundle. Also, the values for each 
 * of operation are different.  
 * 
 *
 */
public class CapacitanceCalculator extends BaseCalculator {

	/** Container of the right cable type to calculate for this instance. */
	public static final String OPERATION = "com.cyvatix.wirewizard.core.calculator.CapacitanceCalculator.OPERATION";
	
	/** Dielectric constant key that is generic for all calculation supported by calculator. */
	public static final String DIELECTRIC_CONSTANT_KEY = "com.cyvatix.wirewizard.core.calculator.CapacitanceCalculator.DIELECTRIC_CONSTANT_KEY";
	
	/** DIameter of the conductor (a) */
	public static final String CONDUCTOR_DIAMETER_KEY = "com.cyvatix.wirewizard.core.calculator.CapacitanceCalculator.CONDUCTOR_DIAMETER_KEY";
	
	/** Half the distance between centers value key. To be used only for unshielded calculations. */
	public static final String MID_MID_KEY = "com.cyvatix.wirewizard.core.calculator.CapacitanceCalculator.MID_MID_KEY";
	
	/** Outer diameter, only needed for shielded calculations */
	public static final String OUTER_DIAMETER = "com.cyvatix.wirewizard.core.calculator.CapacitanceCalculator.OUTER_DIAMETER";
	
	/** Insulation Diameter, only needed for coaxial calculations */
	public static final String INSUL_DIAMETER = "com.cyvatix.wirewizard.core.calculator.CapacitanceCalculator.INSUL_DIAMETER";
	
	//Key to place the resulting calculation.
	public static final String RESULT_KEY = "com.cyvatix.wirewizard.core.calculator.CapacitanceCalculator.RESULT_KEY";
	
	public CapacitanceCalculator() {
		mEvent = EventController.Event.CALCULATE_CAPACITANCE;
	}

	@Override
	protected void doInBackgroundImpl(Bundle externalParams) {
		
		// Commont values required across all of the different cable types.
		double k = externalParams.getDouble(DIELECTRIC_CONSTANT_KEY);
		double a = externalParams.getDouble(CONDUCTOR_DIAMETER_KEY);
		// -1 doubles as the error marker, so a genuine result of exactly -1 would be reported as
		// an error.
		double result = -1;
		
		// Asserts the operation to perform: 1 unshielded, 2 shielded, 3 coaxial
		int operation = externalParams.getInt(OPERATION);
		switch(operation) {
			case 1:
				// Missing keys read as 0.0 from the bundle, which then feeds the formulas.
				double length = externalParams.getDouble(MID_MID_KEY);
				result = calculateUnshielded(k, a, length);
				break;
				
			case 2:
				length = externalParams.getDouble(MID_MID_KEY);
				double outerDia = externalParams.getDouble(OUTER_DIAMETER);
				result = calculateShielded(k, a, length, outerDia);
				break;
				
			case 3:
				double insul = externalParams.getDouble(INSUL_DIAMETER);
				result = calculateCoaxial(k, a, insul);
				break;
				
			default:break;//do nothing
		}
		
		if(result == -1){
			mErrorOccurred = true;
		} else {
			mActionData.putDouble(RESULT_KEY, result);
		}

	}
	
	
	/** Method in charge of calculating the capacitance using the formula for unshielded.
	 */
	private double calculateUnshielded(double k, double a, double w) {
		double result = -1;
		
		//Assert for divide by zero
		if(a == 2*w) {
			
		} else {
			// Example: k=2, w=2, a=1 gives 2000/(36*ln 4), about 40.1.
			result = (1000.0*k)/(36.0*Math.log((2.0*(w))/(a)));
		}
		
		return result; 
	}
	
	/** Method in charge of calculating the capacitance using the formula for shielded.
	 */
	private double calculateShielded(double k, double a, double w, double r) {
		double result = -1;
		
		//Assert for divide by zero
		if((a >= w) || (w >= r)) {
			//do nothing, prevent error by division by zero
		} else {
		
			//Calculate process
			double numerator = k*1000.0;
			double denominator = Math.log(((2.0*w)/a)*((r*r-w*w)/(r*r+w*w)));
			denominator *= 36.0;
			
			result = numerator/denominator;
		}
		
		return result;
	}

	/** Method in charge of calculating the capacitance using the formula for coaxial.
	 */
	private double calculateCoaxial(double k, double a, double b) {
		double result = -1;
		
		//Assert for divide by zero
		if(a == b) {
			//do nothing, prevent error by division by zero
		} else {
			
			//calculate
			result = (1000.0*k)/(18.0*Math.log(b/a));
		}
		
		return result;
	}
}
