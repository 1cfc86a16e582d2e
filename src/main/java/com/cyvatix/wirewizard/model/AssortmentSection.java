/*
 * Holds a named group of assortments with a numeric order, filled by Gson and written to a Parcel
 * as order, name, then list. Sections test equal and compare by that order number alone, so
 * sorting a list of them puts them in ascending order.
 */
package com.cyvatix.wirewizard.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AssortmentSection implements Parcelable, Comparable<AssortmentSection> {

	@SerializedName("section-order")
	private int mSectionOrder;
	@SerializedName("section-name")
	private String mSectionName;
	@SerializedName("details")
	private List<Assortment> mDetails;

	public AssortmentSection() {
	}

	/**
	 * Read order mirrors writeToParcel; list items are rebuilt through the Assortment class
	 * loader.
	 */
	private AssortmentSection(Parcel source) {
		mSectionOrder = source.readInt();
		mSectionName = source.readString();
		mDetails = new ArrayList<Assortment>();
		source.readList(mDetails, Assortment.class.getClassLoader());
	}

	public String getSectionName() {
		return mSectionName;
	}

	public void setSectionName(String sectionName) {
		this.mSectionName = sectionName;
	}

	public int getSectionOrder() {
		return mSectionOrder;
	}

	public void setSectionOrder(int sectionOrder) {
		this.mSectionOrder = sectionOrder;
	}

	public List<Assortment> getDetails() {
		return mDetails;
	}

	public void setDetails(List<Assortment> details) {
		this.mDetails = details;
	}

	@Override
	public boolean equals(Object o) {
		boolean result = false;
		if (o instanceof AssortmentSection){
			// Only the order number counts: sections with other names or details but the same
			// order are equal, in step with compareTo returning 0.
			result = ((AssortmentSection)o).mSectionOrder == mSectionOrder;
		}
		return result;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(mSectionOrder);
		dest.writeString(mSectionName);
		dest.writeList(mDetails);
	}

	public static final Parcelable.Creator<AssortmentSection> CREATOR = new Parcelable.Creator<AssortmentSection>() {

		@Override
		public AssortmentSection[] newArray(int size) {
			return new AssortmentSection[size];
		}

		@Override
		public AssortmentSection createFromParcel(Parcel source) {
			return new AssortmentSection(source);
		}
	};

	@Override
	public int compareTo(AssortmentSection another) {
		// Ascending by order: 1 against 3 gives -1, 3 against 1 gives 1.
		return mSectionOrder > another.mSectionOrder ? 1 : (mSectionOrder < another.mSectionOrder ? -1 : 0);
	}

}
