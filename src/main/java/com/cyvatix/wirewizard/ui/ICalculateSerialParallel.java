package com.cyvatix.wirewizard.ui;

/**
 * Asks the serial/parallel screen to calculate again once a component's value is stored.
 */
public interface ICalculateSerialParallel {

	/**
	 * Takes no value, so the component's value must be stored before this is called.
	 */
	public void calculateValue();
}
