/*
 * Groups catalog products under a named section that is read from JSON and passed between
 * components as a Parcelable. Sections compare, sort and test equal only by their section-order
 * value.
 */
package com.cyvatix.wirewizard.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProductSection implements Comparable<ProductSection>, Parcelable {

    @SerializedName("section-name")
    private String mSectionName;
    @SerializedName("products")
    private List<Product> mProductsInSection;
    @SerializedName("section-order")
    private int mOrder;

    public ProductSection() {

    }

    public String getSectionName() {
        return mSectionName;
    }

    public void setSectionName(String mSectionName) {
        this.mSectionName = mSectionName;
    }

    public List<Product> getProductsInSection() {
        return mProductsInSection;
    }

    public void setProductsInSection(List<Product> mProductsInSection) {
        this.mProductsInSection = mProductsInSection;
    }

    public int getOrder() {
        return mOrder;
    }

    public void setOrder(int mOrder) {
        this.mOrder = mOrder;
    }

    /**
     * Mirrors writeToParcel: the name, the order int, then the product list. The list is read with
     * Product's class loader so each element is rebuilt through Product.CREATOR. It is always a
     * new ArrayList, so it is empty rather than null after unparcelling.
     */
    private ProductSection(Parcel in) {
        mSectionName = in.readString();
        mOrder = in.readInt();
        mProductsInSection = new ArrayList<>();
        in.readList(mProductsInSection, Product.class.getClassLoader());
    }

    /**
     * Sections with the same order are equal even when their names or products differ.
     */
    @Override
    public boolean equals(Object o) {
        boolean b = false;
        if (o instanceof ProductSection) {
            b = ((ProductSection) o).mOrder == mOrder;
        }
        return b;
    }

    @Override
    public int compareTo(ProductSection another) {
        // Ascending by order, so a section with order 1 sorts before one with order 3.
        return (mOrder > another.mOrder ? 1 : (mOrder < another.mOrder ? -1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This parcel order differs from the field declaration order, and the Parcel constructor must
     * keep exactly this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mSectionName);
        dest.writeInt(mOrder);
        dest.writeList(mProductsInSection);
    }

    public static final Parcelable.Creator<ProductSection> CREATOR = new Parcelable.Creator<ProductSection>() {
        public ProductSection createFromParcel(Parcel in) {
            return new ProductSection(in);
        }

        public ProductSection[] newArray(int size) {
            return new ProductSection[size];
        }
    };

}
