package com.cyvatix.wirewizard.model;

/**
 * One component of a serial/parallel calculation: its name and the value the user entered, as
 * text.
 */
public class ListItemSerialParallel {

	private String title;
	private String value;

	public ListItemSerialParallel(String title, String value) {
		this.title = title;
		this.value = value;
	}

	public String getTitle() {
		return title;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
