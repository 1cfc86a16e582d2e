package com.cyvatix.wirewizard.ui;

/**
 * Receives the initial conductor temperature chosen in the temperature dialog.
 */
public interface ITemperatureSelectionListener {

	/**
	 * temp is an int, so only whole temperatures are passed.
	 */
	public void onTemperatureSelected(int temp);
}
