/*
 * Holds a titled list of cable size results plus a flag that is set when the title is n/a, and
 * writes all three to a Parcel.
 */
package com.cyvatix.wirewizard.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class CCCCableTypeResult implements Parcelable{
	
	private static final String UNKNOWN = "n/a";
	private String mTitle;
	private boolean isSigleType;
	private ArrayList<CCCResult> mResults;

	public CCCCableTypeResult() {
	}

	private CCCCableTypeResult(Parcel source) {
		mTitle = source.readString();
		// The flag travels as one byte, 1 for true and 0 for false, as writeToParcel writes it.
		isSigleType = source.readByte() == 1;
		mResults = new ArrayList<CCCResult>();
		source.readList(mResults, CCCResult.class.getClassLoader());
	}

	public String getTitle() {
		return mTitle;
	}

	public void setTitle(String title) {
		// Only "n/a" changes the flag, and only to true; a later title does not clear it.
		if (UNKNOWN.equals(title)){
			isSigleType = true;
		}
		this.mTitle = title;
	}

	public boolean isSigleType(){
		return isSigleType;
	}

	public ArrayList<CCCResult> getResults() {
		return mResults;
	}

	public void setResults(ArrayList<CCCResult> results) {
		this.mResults = results;
	}

	@Override
	public boolean equals(Object o) {
		boolean result = false;
		if (o instanceof CCCCableTypeResult){
			// Equal when titles match; results and the flag are ignored.
			result = ((CCCCableTypeResult)o).mTitle.equals(mTitle);
		}
		return result;
	}

	@Override
	public int hashCode() {
		// Math.round(2.0f) is 2, so every instance hashes alike, which stays consistent with
		// equals.
		return Math.round(2.0f);
	}

	@Override
	public String toString() {
		// Title, then the list's text when set, e.g. "n/a [2.5 24.0]".
		String str = mTitle;
		if (mResults != null){
			str = str + " " + mResults.toString();
		}
		return str;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mTitle);
		dest.writeByte((byte) (isSigleType ? 1 : 0));
		dest.writeList(mResults);
	}

	public static final Parcelable.Creator<CCCCableTypeResult> CREATOR = new Parcelable.Creator<CCCCableTypeResult>() {

		@Override
		public CCCCableTypeResult[] newArray(int size) {
			return new CCCCableTypeResult[size];
		}

		@Override
		public CCCCableTypeResult createFromParcel(Parcel source) {
			return new CCCCableTypeResult(source);
		}
	};

}
