/*
 * Declares one callback, setSelectedCable, taking a cable number as a string.
 */
package com.cyvatix.wirewizard.ui.fragment;

public interface OnChangeVoltageDropFragment {
	public void setSelectedCable(String cableNumber);

}
