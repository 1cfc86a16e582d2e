/*
 * Derives electrical quantities from whatever subset of current, voltage, resistance and power the
 * caller puts in a Bundle. doInBackgroundImpl checks each boolean CALC_ flag on its own, so one
 * run can produce several outputs, and each result is written into mActionData under the same
 * CALC_ key that requested it. The private helpers read the PARAM_ values, count a value as known
 * only when it is greater than zero, and try formula pairs in a fixed order, so the first matching
 * pair wins even when more inputs are present.
 */
package com.cyvatix.wirewizard.core.calculator;

import android.os.Bundle;

import com.cyvatix.wirewizard.core.BaseCalculator;
import com.cyvatix.wirewizard.core.EventController;

public class OhmCalculator extends BaseCalculator {

	// calculate flags
	public static final String CALC_CURRENT = OhmCalculator.class.getCanonicalName() + ".CALC_CURRENT";
	public static final String CALC_VOLTAGE = OhmCalculator.class.getCanonicalName() + ".CALC_VOLTAGE";
	public static final String CALC_RESISTANCE = OhmCalculator.class.getCanonicalName() + ".CALC_RESISTANCE";
	public static final String CALC_CONDUCTANCE = OhmCalculator.class.getCanonicalName() + ".CALC_CONDUCTANCE";
	public static final String CALC_POWER = OhmCalculator.class.getCanonicalName() + ".CALC_POWER";
	
	// Input Params
	public static final String PARAM_CURRENT = OhmCalculator.class.getCanonicalName() + ".CURRENT";
	public static final String PARAM_POWER = OhmCalculator.class.getCanonicalName() + ".POWER";
	public static final String PARAM_RESISTANCE = OhmCalculator.class.getCanonicalName() + ".RESISTANCE";
	public static final String PARAM_VOLTAGE = OhmCalculator.class.getCanonicalName() + ".VOLTAGE";
	
	/**
	 * Constructor
	 */
	public OhmCalculator(){
		// mEvent is the field the base class holds for the calculator's event; this constructor
		// fixes it to the Ohm's law event.
		mEvent = EventController.Event.CALCULATE_OHM_LAW;
		
	}

	@Override
	protected void doInBackgroundImpl(Bundle params) {
		// A missing flag reads as false, so an absent key skips that output. No helper reads
		// another helper's output from mActionData, so the order of these checks does not change
		// any value.
		if (params.getBoolean(OhmCalculator.CALC_POWER)){
			double power = calculatePower(params);
			mActionData.putDouble(OhmCalculator.CALC_POWER, power);
		}
		if (params.getBoolean(OhmCalculator.CALC_RESISTANCE)){
			double resistance = calculateResistance(params);
			mActionData.putDouble(OhmCalculator.CALC_RESISTANCE, resistance);
		}
		if (params.getBoolean(OhmCalculator.CALC_CONDUCTANCE)){
			double conductance = calculateConductance(params);
			mActionData.putDouble(OhmCalculator.CALC_CONDUCTANCE, conductance);
		}
		if (params.getBoolean(OhmCalculator.CALC_VOLTAGE)){
			double voltage = calculateVoltage(params);
			mActionData.putDouble(OhmCalculator.CALC_VOLTAGE, voltage);
		}
		if (params.getBoolean(OhmCalculator.CALC_CURRENT)){
			double current = calculateCurrent(params);
			mActionData.putDouble(OhmCalculator.CALC_CURRENT, current);
		}
	
	}
	
	/**
	 * Calculation of Voltage
	 */
	private double calculateVoltage(Bundle params){
		// Stays 0 when no usable pair of inputs is present, so a 0 result means the voltage could
		// not be derived. Example: I=2, R=5 gives 10; with I=2, P=8 and no R the second branch
		// gives 4.
		double result = 0;
		double current = params.getDouble(OhmCalculator.PARAM_CURRENT);
		double resistance = params.getDouble(OhmCalculator.PARAM_RESISTANCE);
		double power = params.getDouble(OhmCalculator.PARAM_POWER);
		
		// Absent keys read as 0.0 from getDouble and fail every > 0 test, and negative inputs are
		// handled the same way as absent ones.
		if (current > 0 && resistance > 0){
			// U = I * R
			result = current * resistance;
		}else if ( power > 0 && current > 0 ){
			// U = P / I
			result = power / current;
		}else if ( power > 0 && resistance > 0 ){
			// U = sqrt( P * R } 
			result = Math.sqrt(power * resistance);
		}
		return result;
	}
	
	/**
	 * Calculation for Power
	 */
	private double calculatePower(Bundle params){
		double result = 0;
		double current = params.getDouble(OhmCalculator.PARAM_CURRENT);
		double resistance = params.getDouble(OhmCalculator.PARAM_RESISTANCE);
		double voltage = params.getDouble(OhmCalculator.PARAM_VOLTAGE);
		
		
		
		// Example: V=10, I=2 gives 20; with only I=2 and R=5 the second branch gives 4*5=20; with
		// only V=10 and R=5 the third gives 100/5=20.
		if (voltage > 0 && current > 0){
			result = voltage * current;
		}else if (current > 0 && resistance > 0){
			result = Math.pow(current, 2) * resistance;
		} else if (voltage > 0 && resistance > 0){
			result = Math.pow(voltage, 2) / resistance;
		}else{
			// No usable pair, so the initial 0 is returned.
			return result;
		}

		return result;
	}
	
	/**
	 * Calculation of current
	 */
	private double calculateCurrent(Bundle params){
		double result = 0;

		double power = params.getDouble(OhmCalculator.PARAM_POWER);
		double resistance = params.getDouble(OhmCalculator.PARAM_RESISTANCE);
		double voltage = params.getDouble(OhmCalculator.PARAM_VOLTAGE);
		
		// The power and resistance pair is tried first. Example: P=20, R=5 gives sqrt(4)=2; V=10,
		// R=5 without P gives 2; V=10, P=20 without R gives 20/10=2.
		if (power > 0 && resistance > 0){
			result = Math.sqrt(power / resistance);
		}else if (voltage > 0 && resistance > 0){
			result = voltage / resistance;
		}else if (voltage > 0 && power > 0){
			result = power / voltage;
		}
		return result;
	}

	/**
	 * Calculation of Resistance
	 */
	private double calculateResistance(Bundle params){
		// A resistance given directly is kept unless a pair of other values gives one.
		double result = params.getDouble(OhmCalculator.PARAM_RESISTANCE);
		double power = params.getDouble(OhmCalculator.PARAM_POWER);
		double current = params.getDouble(OhmCalculator.PARAM_CURRENT);
		double voltage = params.getDouble(OhmCalculator.PARAM_VOLTAGE);
		
		
		// Pairs that include power are tried before V/I. Example: P=20, I=2 gives 20/4=5 even when
		// V is also present; V=10, P=20 gives 100/20=5; V=10, I=2 gives 5.
		if (power > 0 && current > 0){
			result = power / Math.pow(current, 2);
		}else if (voltage > 0 && power > 0){
			result = Math.pow(voltage, 2) / power;
		}else if (voltage > 0 && current > 0){
			result = voltage / current;
		}
		return result;
	}
	
	/**
	 * Calculate Conductance
	 */
	private double calculateConductance(Bundle params){
		// If no resistance is given or can be derived, this divides by 0 and returns positive
		// infinity rather than failing.
		double result = 1 / calculateResistance(params);
		// Example: a given or derived R=5 gives 0.2.
		return result;
	}
	


}
