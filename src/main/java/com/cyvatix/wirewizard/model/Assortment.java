/*
 * Holds one item code with its list of property details, filled by Gson from the item-code and
 * item-details keys and written to a Parcel as code, then list.
 */
package com.cyvatix.wirewizard.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Assortment implements Parcelable {

	@SerializedName("item-code")
	private String mCode;
	@SerializedName("item-details")
	private List<AssortmentProperty> mDetails;

	public Assortment() {
	}

	/**
	 * Reads fields in the order writeToParcel writes them; changing one order without the other
	 * mixes up the fields.
	 */
	private Assortment(Parcel source) {
		mCode = source.readString();
		mDetails = new ArrayList<AssortmentProperty>();
		source.readList(mDetails, AssortmentProperty.class.getClassLoader());
	}

	public String getCode() {
		return mCode;
	}

	public void setCode(String code) {
		this.mCode = code;
	}

	public List<AssortmentProperty> getDetails() {
		return mDetails;
	}

	public void setDetails(List<AssortmentProperty> details) {
		this.mDetails = details;
	}
	
	@Override
	public boolean equals(Object o) {
		boolean result = false;
		// Two assortments are equal when their codes match; details are ignored.
		if (o instanceof Assortment){
			result = ((Assortment)o).mCode.equals(mCode);
		}
		return result;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mCode);
		dest.writeList(mDetails);
	}

	public static final Parcelable.Creator<Assortment> CREATOR = new Parcelable.Creator<Assortment>() {

		@Override
		public Assortment[] newArray(int size) {
			return new Assortment[size];
		}

		@Override
		public Assortment createFromParcel(Parcel source) {
			return new Assortment(source);
		}
	};

}
