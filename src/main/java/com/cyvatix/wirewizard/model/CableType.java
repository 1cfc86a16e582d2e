/*
 * Represents a cable type identified by an order number and a key, and owns a list of CableLayout
 * entries that it parcels for Android. setKey turns an "order-key" string into its two parts. The
 * order then drives compareTo, so types sort ascending by order. equals needs both order and key
 * to match, while hashCode uses the order alone. The parcel constructor reads order, key and
 * layout list in the same sequence writeToParcel writes them.
 */
package com.cyvatix.wirewizard.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Contains the cable type object
 */
public class CableType implements Comparable<CableType>, Parcelable
{
    /**
     * The default key of the CableType.
     */
    private String mKey;

    /**
     * The default order of the CableType.
     */
    private int mOrder;

    /**
     * The default sub layouts of the CableType.
     */
    private List<CableLayout> mLayouts;

    //Parcelable CREATOR
    public static final Parcelable.Creator<CableType> CREATOR = new Parcelable.Creator<CableType>()
    {
        @Override
        public CableType[] newArray(int size)
        {
            return new CableType[size];
        }

        @Override
        public CableType createFromParcel(Parcel source)
        {
            return new CableType(source);
        }
    };

    /**
     * The default constructor.
     */
    public CableType()
    {
    }

    // Parcelling part
    private CableType(Parcel source)
    {
        // Order is read before key here, the reverse of CableLayoutData; each class must keep its
        // own read and write sequences in step.
        mOrder = source.readInt();
        mKey = source.readString();
        // readList fills a caller-supplied list, and the CableLayout class loader lets it resolve
        // that class's CREATOR.
        mLayouts = new ArrayList<>();
        source.readList(mLayouts, CableLayout.class.getClassLoader());
    }

    /**
     * @return the order.
     */
    public int getOrder()
    {
        return mOrder;
    }

    /**
     * @return the key.
     */
    public String getKey()
    {
        return mKey;
    }

    /**
     * @param key the key to set.
     */
    public void setKey(String key)
    {
        // "2-single" gives order 2 and key "single". A non-numeric first part such as "a-b", a
        // trailing dash as in "2-", or a null key all land in the catch, which sets order 0 and
        // stores the raw string.
        try
        {
            if (key.contains("-"))
            {
                StringTokenizer tokenizer = new StringTokenizer(key, "-");
                // Tokens are taken in pairs, so "1-a-2-b" keeps only the last pair: order 2, key
                // "b".
                while (tokenizer.hasMoreElements())
                {
                    mOrder = Integer.parseInt(tokenizer.nextToken());

                    mKey = tokenizer.nextToken();
                }
            }
            else
            {
                setDefaultkey(key);
            }
        }
        catch (Exception exception)
        {
            setDefaultkey(key);
        }
    }

    /**
     * Set the default key.
     * @param key the key to set.
     */
    private void setDefaultkey(String key)
    {
        mOrder = 0;
        mKey = key;
    }

    /**
     * @return the layouts.
     */
    public List<CableLayout> getCableLayouts()
    {
        // The stored list is returned as is, not copied.
        return mLayouts;
    }

    /**
     * @param layouts the layouts to set.
     */
    public void setCableLayouts(List<CableLayout> layouts)
    {
        mLayouts = layouts;
    }

    @Override
    public boolean equals(Object o)
    {
        boolean isEqual = false;
        if (o instanceof CableType)
        {
            if (((CableType) o).mOrder == mOrder && ((CableType) o).mKey.equals(mKey))
            {
                isEqual = true;
            }
            else
            {
                isEqual = false;
            }
        }
        return isEqual;
    }

    @Override
    public int hashCode()
    {
        // Equal objects share an order, so hashing on the order alone agrees with equals; types
        // with the same order but different keys simply collide.
        return mOrder;
    }

    @Override
    public String toString()
    {
        String layouts = mKey;
        if (mLayouts != null)
        {
            layouts += " " + mLayouts.toString();
        }
        return layouts;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(mOrder);
        dest.writeString(mKey);
        dest.writeList(mLayouts);
    }

    @Override
    public int compareTo(CableType cableType)
    {
        // Sorts ascending by order: a type with order 1 compares as -1 against one with order 3,
        // and equal orders give 0 even when the keys differ.
        int compareQuantity = cableType.getOrder();

        // Smaller order should come first
        if (this.mOrder > compareQuantity)
        {
            return 1;
        }
        else if (this.mOrder < compareQuantity)
        {
            return -1;
        }
        else
        {
            return 0;
        }
    }
}
