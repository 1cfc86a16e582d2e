package com.cyvatix.wirewizard.ui;

import com.cyvatix.wirewizard.model.ExtraInfoAssortment;

/**
 * Told when the user asks for the extra information of an assortment item's property.
 */
public interface IExtraDataAssortmentListener {

	/**
	 * AssortmentAdapter calls this only for properties whose extra data is not null.
	 */
	public void onExtraDataSelected(ExtraInfoAssortment data);
}
