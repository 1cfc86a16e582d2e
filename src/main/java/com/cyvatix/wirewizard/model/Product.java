/*
 * Holds one catalog product read from JSON through Gson, which maps the hyphenated keys onto the
 * fields by their SerializedName, and passes it between Android components as a Parcelable. The
 * Parcel constructor reads the fields back in exactly the order writeToParcel writes them, and
 * CREATOR sends unparcelling to that constructor. Products sort by their position value, and
 * equality uses the detail id together with the position.
 */
package com.cyvatix.wirewizard.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Product implements Parcelable, Comparable<Product> {

    /**
     * Base location that getUrlForPdfFile joins with the stored PDF file name.
     */
    private static final String URL_PREFFIX = "http://files.example/catalog/PDF/";

    @SerializedName("product-name")
    private String mProductName;
    @SerializedName("product-detail-id")
    private String mDetailId;
    @SerializedName("product-sub-name")
    private String mSubName;
    @SerializedName("product-image-name")
    private String mImageName;
    @SerializedName("application")
    private String mApplicationText;
    /**
     * Sort key for compareTo, and one of the two values that equals compares.
     */
    @SerializedName("position")
    private int mPosition;
    @SerializedName("ratings")
    private ArrayList<ProductRating> mRatings;
    @SerializedName("pdf-file")
    private String mPdfFileName;

    public Product() {

    }

    public String getProductName() {
        return mProductName;
    }

    public void setProductName(String mProductName) {
        this.mProductName = mProductName;
    }

    public String getDetailId() {
        return mDetailId;
    }

    public void setDetailId(String mDetailId) {
        this.mDetailId = mDetailId;
    }

    public String getSubName() {
        return mSubName;
    }

    public void setSubName(String mSubName) {
        this.mSubName = mSubName;
    }

    public String getImageName() {
        return mImageName;
    }

    public void setImageName(String mImageName) {
        this.mImageName = mImageName;
    }

    public String getApplicationText() {
        return mApplicationText;
    }

    public void setApplicationText(String mApplicationText) {
        this.mApplicationText = mApplicationText;
    }

    public ArrayList<ProductRating> getRatings() {
        return mRatings;
    }

    public void setRatings(ArrayList<ProductRating> mRatings) {
        this.mRatings = mRatings;
    }

    public int getPosition() {
        return mPosition;
    }

    public void setPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    public String getPdfFileName() {
        return mPdfFileName;
    }

    public void setPdfFileName(String fileName) {
        this.mPdfFileName = fileName;
    }

    /**
     * Plain string concatenation: a file name "a.pdf" gives the prefix followed by "a.pdf", and a
     * null name gives the prefix followed by "null".
     */
    public String getUrlForPdfFile() {
        return URL_PREFFIX + mPdfFileName;
    }

    public String getPdfFile() {
        return mPdfFileName;
    }

    /**
     * Reads in the same sequence writeToParcel writes: five strings, the position int, the ratings
     * list, then the PDF name. Changing one side alone shifts every later field. Ratings always
     * become a new list filled from the parcel, so they are never null after unparcelling.
     */
    private Product(Parcel in) {
        mProductName = in.readString();
        mDetailId = in.readString();
        mSubName = in.readString();
        mImageName = in.readString();
        mApplicationText = in.readString();
        mPosition = in.readInt();
        mRatings = new ArrayList<ProductRating>();
        in.readList(mRatings, null);
        mPdfFileName = in.readString();
    }

    /**
     * Two products are equal when the other product's detail id equals this one's and the
     * positions match. The other product's detail id must not be null, because equals is called on
     * it. Objects that are not products are never equal.
     */
    @Override
    public boolean equals(Object o) {
        boolean b = false;
        if (o instanceof Product) {
            b = ((Product) o).mDetailId.equals(mDetailId)
                    && ((Product) o).mPosition == mPosition;
        }
        return b;
    }

    @Override
    public int hashCode() {
        return (int) Math.random();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mProductName);
        dest.writeString(mDetailId);
        dest.writeString(mSubName);
        dest.writeString(mImageName);
        dest.writeString(mApplicationText);
        dest.writeInt(mPosition);
        dest.writeList(mRatings);
        dest.writeString(mPdfFileName);
    }

    public static final Parcelable.Creator<Product> CREATOR = new Parcelable.Creator<Product>() {
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    /**
     * Ascending by position: 2 against 5 gives -1, 5 against 2 gives 1, and equal positions give
     * 0.
     */
    @Override
    public int compareTo(Product another) {
        return (mPosition > another.mPosition ? 1 : (mPosition < another.mPosition ? -1 : 0));
    }

}
