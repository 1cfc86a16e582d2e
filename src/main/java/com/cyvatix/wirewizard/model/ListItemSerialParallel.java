package com.cyvatix.wirewizard.model;

/**
 * One component of a serial/parallel calculation: its name and the value the user entered, as
 * text.
 */
public class ListItemSerialParallel {

	private String mTitle;
	private String mValue;

	public ListItemSerialParallel(String title, String value) {
		mTitle = title;
		mValue = value;
	}

	public String getTitle() {
		return mTitle;
	}

	public String getValue() {
		return mValue;
	}

	public void setValue(String value) {
		// Only the value can change; the title stays as constructed. The value is kept as the
		// entered text and is not parsed here.
		mValue = value;
	}
}
