package com.cyvatix.wirewizard.model;

import android.graphics.drawable.Drawable;

/**
 * One row of the serial/parallel menu: the kind of component and its icon.
 */
public class SerialParallelItem {

	/**
	 * Both fields are set only by the constructor, and the item has no setters.
	 */
	private Drawable mIcon;
	private String mTitle;

	public SerialParallelItem(Drawable icon, String title) {
		mIcon = icon;
		mTitle = title;
	}

	public Drawable getIcon() {
		return mIcon;
	}

	public String getTitle() {
		return mTitle;
	}
}
