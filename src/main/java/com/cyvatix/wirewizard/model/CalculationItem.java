package com.cyvatix.wirewizard.model;

import android.graphics.drawable.Drawable;

import com.cyvatix.wirewizard.core.EventController;

/**
 * One row of the calculation list: its icon, title, optional subtitle and the event that opens it.
 */
public class CalculationItem {

	private Drawable icon;
	private String title;
	private String subTitle;
	private EventController.Event eventAttached;

	public CalculationItem(Drawable icon, String title, String subTitle, EventController.Event eventAttached) {
		this.icon = icon;
		this.title = title;
		this.subTitle = subTitle;
		this.eventAttached = eventAttached;
	}

	public Drawable getIcon() {
		return icon;
	}

	public String getTitle() {
		return title;
	}

	/** Null when the calculation has no subtitle. */
	public String getSubTitle() {
		return subTitle;
	}

	public EventController.Event getEventAttached() {
		return eventAttached;
	}
}
