/*
 * Describes one voltage drop cable by two strings, its name and its icon name, which are parcelled
 * name first and read back in that order. Equality and hash code use the name alone, so two
 * instances with the same name but different icon names count as the same cable in lists and
 * hash-based collections.
 */
package com.cyvatix.wirewizard.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A cable the voltage drop can be calculated for: its name, which also names its table, and the
 * name of its icon drawable.
 */
public class VDCableType implements Parcelable {

	private final String mName;
	private final String mImg;

	public VDCableType(String name, String icon) {
		mName = name;
		mImg = icon;
	}

	private VDCableType(Parcel source) {
		mName = source.readString();
		mImg = source.readString();
	}

	public String getName() {
		return mName;
	}

	public String getImg() {
		return mImg;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof VDCableType && ((VDCableType) o).mName.equals(mName);
	}

	/**
	 * Hashes the same single field that equals compares, so equal cables always share a hash code.
	 */
	@Override
	public int hashCode() {
		return mName.hashCode();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mName);
		dest.writeString(mImg);
	}

	public static final Parcelable.Creator<VDCableType> CREATOR = new Parcelable.Creator<VDCableType>() {

		@Override
		public VDCableType[] newArray(int size) {
			return new VDCableType[size];
		}

		@Override
		public VDCableType createFromParcel(Parcel source) {
			return new VDCableType(source);
		}
	};
}
