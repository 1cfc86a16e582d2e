/*
 * Holds a named group of voltage drop cables and carries it across a Parcel. The name is written
 * first and the cable list second as a typed list, and the private Parcel constructor reads them
 * back in that same order through VDCableType.CREATOR.
 */
package com.cyvatix.wirewizard.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * A group of cables on the voltage drop cable list, shown under its name.
 */
public class VDCableLayout implements Parcelable {

	private final String mName;
	/**
	 * Starts as an empty list so the Parcel constructor can fill it in place with readTypedList;
	 * setSection replaces the list object itself rather than its contents.
	 */
	private ArrayList<VDCableType> mSection = new ArrayList<VDCableType>();

	public VDCableLayout(String name) {
		mName = name;
	}

	private VDCableLayout(Parcel source) {
		mName = source.readString();
		source.readTypedList(mSection, VDCableType.CREATOR);
	}

	public String getName() {
		return mName;
	}

	public ArrayList<VDCableType> getSection() {
		return mSection;
	}

	public void setSection(ArrayList<VDCableType> section) {
		mSection = section;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mName);
		dest.writeTypedList(mSection);
	}

	public static final Parcelable.Creator<VDCableLayout> CREATOR = new Parcelable.Creator<VDCableLayout>() {

		@Override
		public VDCableLayout[] newArray(int size) {
			return new VDCableLayout[size];
		}

		@Override
		public VDCableLayout createFromParcel(Parcel source) {
			return new VDCableLayout(source);
		}
	};
}
