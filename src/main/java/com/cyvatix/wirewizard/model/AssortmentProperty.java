/*
 * Holds one named property value with optional extra info, filled by Gson from the property-name,
 * property-value and extra-info keys and written to a Parcel as name, value, then extra info.
 */
package com.cyvatix.wirewizard.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AssortmentProperty implements Parcelable {

	@SerializedName("property-name")
	private String mPropertyName;
	@SerializedName("property-value")
	private String mPropertyValue;
	@SerializedName("extra-info")
	private ExtraInfoAssortment mExtraData;

	public AssortmentProperty() {
	}

	private AssortmentProperty(Parcel source) {
		mPropertyName = source.readString();
		mPropertyValue = source.readString();
		// The class loader of ExtraInfoAssortment lets the Parcel rebuild that type; the read
		// order must match writeToParcel.
		mExtraData = source
				.readParcelable(ExtraInfoAssortment.class.getClassLoader());
	}

	public String getPropertyName() {
		return mPropertyName;
	}

	public void setPropertyName(String name) {
		this.mPropertyName = name;
	}

	public String getPropertyValue() {
		return mPropertyValue;
	}

	public void setPropertyValue(String value) {
		this.mPropertyValue = value;
	}

	public ExtraInfoAssortment getExtraData() {
		return mExtraData;
	}

	public void setExtraData(ExtraInfoAssortment extraData) {
		this.mExtraData = extraData;
	}

	@Override
	public boolean equals(Object o) {
		boolean result = false;
		// Uses name and value only, so two properties that differ just in extra info are equal.
		if (o instanceof AssortmentProperty) {
			result = ((AssortmentProperty) o).mPropertyName.equals(mPropertyName) && 
					((AssortmentProperty) o).mPropertyValue.equals(mPropertyValue);
		}
		return result;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mPropertyName);
		dest.writeString(mPropertyValue);
		// flags are passed on to the nested object's own writeToParcel.
		dest.writeParcelable(mExtraData, flags);
	}

	public static final Parcelable.Creator<AssortmentProperty> CREATOR = new Parcelable.Creator<AssortmentProperty>() {

		@Override
		public AssortmentProperty[] newArray(int size) {
			return new AssortmentProperty[size];
		}

		@Override
		public AssortmentProperty createFromParcel(Parcel source) {
			return new AssortmentProperty(source);
		}
	};

}
