/*
 * Pairs a cable cross-section with an amperage as two floats, both -1 until set, sortable by
 * cross-section and written to a Parcel in that order.
 */
package com.cyvatix.wirewizard.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CCCResult implements Parcelable,
		Comparable<CCCResult> {

	private float mCableMilimeter = -1.0f;
	private float mAmperage = -1.0f;

	public CCCResult() {
	}

	private CCCResult(Parcel source) {
		mCableMilimeter = source.readFloat();
		mAmperage = source.readFloat();

	}

	public float getCableMilimeters() {
		return mCableMilimeter;
	}

	public void setCableMilimeters(float key) {
		this.mCableMilimeter = key;
	}

	public float getAmperage() {
		return mAmperage;
	}

	public void setAmperage(float value) {
		this.mAmperage = value;
	}

	@Override
	public boolean equals(Object o) {
		boolean result = false;
		if (o instanceof CCCResult){
			// Equal only when both floats match exactly under ==.
			result = ((CCCResult) o).mCableMilimeter == mCableMilimeter
					&& ((CCCResult) o).mAmperage == mAmperage;
		}

		return result;
	}

	@Override
	public int hashCode() {
		// Truncates the cross-section, so 2.5 and 2.9 both hash to 2; equal results always share a
		// hash.
		return (int) mCableMilimeter;
	}

	@Override
	public String toString() {
		return this.mCableMilimeter + " " + this.mAmperage;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeFloat(mCableMilimeter);
		dest.writeFloat(mAmperage);
	}

	public static final Parcelable.Creator<CCCResult> CREATOR = new Parcelable.Creator<CCCResult>() {

		@Override
		public CCCResult[] newArray(int size) {
			return new CCCResult[size];
		}

		@Override
		public CCCResult createFromParcel(Parcel source) {
			return new CCCResult(source);
		}
	};

	@Override
	public int compareTo(CCCResult another) {
		// Orders by cross-section alone, so two results of the same size but different amperage
		// compare as 0 while equals reports them different.
		return mCableMilimeter > another.mCableMilimeter ? 1 : (mCableMilimeter < another.mCableMilimeter ? -1 : 0);
	}

}
