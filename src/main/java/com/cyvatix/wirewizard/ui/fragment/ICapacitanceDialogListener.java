/*
 * Declares one callback that receives a dielectric constant as a double.
 */
package com.cyvatix.wirewizard.ui.fragment;

public interface ICapacitanceDialogListener {
	public void setDielectricConstant(double constant);
}
