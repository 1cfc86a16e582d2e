package com.cyvatix.wirewizard.ui;

import com.cyvatix.wirewizard.model.Insulation;

/**
 * Keeps the insulation chosen on an insulation list for the screen that opened it.
 */
public interface IInsulationSelectionListener {

	/**
	 * Replaces any earlier choice; only the last insulation is kept.
	 */
	public void onInsulationSelected(Insulation insulation);

	/** The insulation chosen last, or null when none was chosen. */
	public Insulation getSelectedInsulation();

	/** The user asked for the information about an insulation that needs special care. */
	public void onSpecialInsulationSelected(Insulation insulation);
}
