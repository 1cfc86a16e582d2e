package com.cyvatix.wirewizard.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One rating of a product (a property and its value), read by Gson from the product's data file.
 * Serializable, so Product's writeList and readList carry it.
 */
public class ProductRating implements Serializable {

	/**
	 * Fixed so the serialized form stays readable across builds. An incompatible change to the
	 * fields may need a new value.
	 */
	private static final long serialVersionUID = 1L;

	@SerializedName("name")
	private String mName;
	@SerializedName("value")
	private String mValue;

	public String getName() {
		return mName;
	}

	public String getValue() {
		return mValue;
	}
}
