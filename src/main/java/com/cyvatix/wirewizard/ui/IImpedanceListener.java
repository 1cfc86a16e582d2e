package com.cyvatix.wirewizard.ui;

/**
 * Carries the results of the capacitance and inductance screens back to the characteristic
 * impedance screen that opened them. 0 means no result.
 */
public interface IImpedanceListener {

	public void setCapacitanceResult(double capacitance);

	/**
	 * Returns 0 until a result has been set, since 0 means no result.
	 */
	public double getCapacitanceResult();

	public void setInductanceResult(double inductance);

	public double getInductanceResult();
}
