package com.cyvatix.wirewizard.model;

import android.graphics.drawable.Drawable;

/**
 * One row of the serial/parallel menu: the kind of component and its icon.
 */
public class SerialParallelItem {

	private Drawable icon;
	private String title;

	public SerialParallelItem(Drawable icon, String title) {
		this.icon = icon;
		this.title = title;
	}

	public Drawable getIcon() {
		return icon;
	}

	public String getTitle() {
		return title;
	}
}
