package com.cyvatix.wirewizard.core.calculator;

import android.os.Bundle;

import com.cyvatix.wirewizard.core.BaseCalculator;
import com.cyvatix.wirewizard.core.EventController;

/** Class used to calculate the aprox. conductor size and diameter, which are made parameters out of various values.
 *	Such as number of strands and strand diameter.
 * 
 * This class is used to calculate both the conductor diameter and size on the background thread, known inputs are 
 * number of strands and each strand diameter. The calculations of this class rely on the value of these 2 parameters. 
 *
 */
public class ConductorSizeCalculator extends BaseCalculator {

	/** Diameter of each individual strand. */
	public static final String STRAND_DIAMETER = "com.cyvatix.wirewizard.core.calculator.ConductorSizeCalculator.STRAND_DIAMETER";
	/** Number of strands when forming the conductor. */
	public static final String NO_STRAND = "com.cyvatix.wirewizard.core.calculator.ConductorSizeCalculator.NO_STRAND";
	
	
	/**
	 * These key strings carry another calculator's name; they must stay distinct from its keys or
	 * results would collide in a shared bundle.
	 */
	public static final String RESULT_KEY_DIAMETER = "com.cyvatix.wirewizard.core.calculator.MaximumBendingRadiusCalculator.RESULT_KEY_DIAMETER";
	public static final String RESULT_KEY_SIZE = "com.cyvatix.wirewizard.core.calculator.MaximumBendingRadiusCalculator.RESULT_KEY_SIZE";
	

	public ConductorSizeCalculator() {
		mEvent = EventController.Event.CALCULATE_CONDUCTOR_SIZE;
	}
	
	@Override
	protected void doInBackgroundImpl(Bundle externalParams) {
		
		// Read the strand diameter and number of strands
		double d = externalParams.getDouble(STRAND_DIAMETER);
		// Strand count is read as a double, so a caller storing it with putInt would read 0 here.
		double n = externalParams.getDouble(NO_STRAND);
		
		double condDiam = calculateDiameter(d, n);
		double condSize = calculateSize(d, n);

		// Place results in scheme
		mActionData.putDouble(RESULT_KEY_DIAMETER, condDiam);
		mActionData.putDouble(RESULT_KEY_SIZE, condSize);
		

	}
	
	/** Method in charge of enforcing te formula dealing with the calculation of the conductors diameter base
	 * on the strand diameter and the number of strands. This method assumes the caller has verified the pre-conditions 
	 * described for this operation.
	 * 
	 * @param strandDia Diameter of each individual strand.
	 * @param noStrnd Number of the total strands in the conductor
	 * @return Double result of the calculation.
	 */
	private double calculateDiameter(double strandDia, double noStrnd) {
		double result = 0.0;
		// Fixed packing factor: e.g. 7 strands of 0.5 give sqrt(7)*1.14*0.5, about 1.51.
		double condMultiplier = 1.14;
		
		result = Math.sqrt(noStrnd);
		// Negative strand counts yield NaN from sqrt; nothing here checks the inputs.
		result = result * condMultiplier * strandDia;
		
		return result;
	}
	
	/** Method in charge of enforcing te formula dealing with the calculation of the conductors size base
	 * on the strand diameter and the number of strands. This method assumes the caller has verified the pre-conditions 
	 * described for this operation.
	 * 
	 * @param strandDia Diameter of each individual strand.
	 * @param noStrnd Number of the total strands in the conductor
	 * @return Double result of the calculation.
	 */
	private double calculateSize(double strandDia, double noStrnd) {
		double result = 0.0;
		
		//Calculate the xsec.
		double xsec = Math.pow((strandDia/2.0), 2.0);
		// Area of one strand, pi*(d/2)^2; e.g. d=0.5 gives about 0.196, times 7 strands is about
		// 1.37.
		result = xsec*Math.PI;
		
		result *= noStrnd;
		return result;
	}
}
