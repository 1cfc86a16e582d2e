package com.cyvatix.wirewizard.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Extra information about a property of an assortment item: a title and its text. Gson maps it
 * from the JSON keys below; it is parcelled as title, then text.
 */
public class ExtraInfoAssortment implements Parcelable {

	@SerializedName("title")
	private String mTitle;
	@SerializedName("text")
	private String mText;

	/**
	 * Gson needs this no-argument constructor to create the object before filling it. Built this
	 * way, both fields stay null until Gson sets them.
	 */
	public ExtraInfoAssortment() {
	}

	private ExtraInfoAssortment(Parcel source) {
		// This must read in the order writeToParcel writes: title first, then text. Changing the
		// order on only one side swaps the two values.
		mTitle = source.readString();
		mText = source.readString();
	}

	public String getTitle() {
		return mTitle;
	}

	public String getText() {
		return mText;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mTitle);
		dest.writeString(mText);
	}

	public static final Parcelable.Creator<ExtraInfoAssortment> CREATOR = new Parcelable.Creator<ExtraInfoAssortment>() {

		@Override
		public ExtraInfoAssortment[] newArray(int size) {
			return new ExtraInfoAssortment[size];
		}

		@Override
		public ExtraInfoAssortment createFromParcel(Parcel source) {
			return new ExtraInfoAssortment(source);
		}
	};
}
