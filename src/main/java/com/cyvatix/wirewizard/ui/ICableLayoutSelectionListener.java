package com.cyvatix.wirewizard.ui;

import com.cyvatix.wirewizard.model.CableLayout;
import com.cyvatix.wirewizard.model.CableType;

/**
 * Keeps the cable type and layout chosen on the cable layout list for the screen that opened it.
 */
public interface ICableLayoutSelectionListener {

	/**
	 * Replaces both values in one call, so the two getters always reflect the same last selection.
	 */
	public void onLayoutSelected(CableType type, CableLayout layout);

	public CableType getCableTypeSelected();

	public CableLayout getCableLayoutSelected();

	/** Forgets the chosen type and layout. */
	public void clearSelection();
}
