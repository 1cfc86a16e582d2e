package com.cyvatix.wirewizard.ui;

import com.cyvatix.wirewizard.model.VDCableType;

/**
 * Keeps the cable chosen on the voltage drop cable list for the voltage drop screen.
 */
public interface IVoltageSelectChange {

	/** The cable chosen last, or null when none was chosen. */
	public VDCableType getCableSelected();

	/**
	 * In CalculationScreen, passing null clears the choice.
	 */
	public void setCableSelected(VDCableType cable);
}
