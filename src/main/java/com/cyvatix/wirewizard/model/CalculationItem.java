package com.cyvatix.wirewizard.model;

import android.graphics.drawable.Drawable;

import com.cyvatix.wirewizard.core.EventController;

/**
 * One row of the calculation list: its icon, title, optional subtitle and the event that opens it.
 */
public class CalculationItem {

	/**
	 * All fields are set only in the constructor and there are no setters, so changing a row means
	 * building a new item.
	 */
	private Drawable mIcon;
	private String mTitle;
	private String mSubTitle;
	private EventController.Event mEventAttached;

	public CalculationItem(Drawable icon, String title, String subTitle, EventController.Event eventAttached) {
		mIcon = icon;
		mTitle = title;
		mSubTitle = subTitle;
		mEventAttached = eventAttached;
	}

	public Drawable getIcon() {
		return mIcon;
	}

	public String getTitle() {
		return mTitle;
	}

	/** Null when the calculation has no subtitle. */
	public String getSubTitle() {
		return mSubTitle;
	}

	public EventController.Event getEventAttached() {
		return mEventAttached;
	}
}
