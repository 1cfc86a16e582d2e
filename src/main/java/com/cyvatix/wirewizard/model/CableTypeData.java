/*
 * Bundles a key and an order with a list of CableLayoutData sections, so a cable type's results
 * can be passed between Android components as a Parcelable. setKey splits "order-key" input as the
 * other model classes do, falling back to order 0 and the raw string. writeToParcel emits order,
 * key and section list, and the private constructor reads them back in that order.
 */
package com.cyvatix.wirewizard.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class CableTypeData implements Parcelable
{
    /**
     * The default key of the CableTypeData.
     */
    private String mKey;

    /**
     * The default order of the CableTypeData.
     */
    private int mOrder;

    /**
     * The sub layout types of the CableTypeData.
     */
    private ArrayList<CableLayoutData> mSection;

    //Parcelable CREATOR
    public static final Parcelable.Creator<CableTypeData> CREATOR = new Parcelable.Creator<CableTypeData>()
    {
        @Override
        public CableTypeData[] newArray(int size)
        {
            return new CableTypeData[size];
        }

        @Override
        public CableTypeData createFromParcel(Parcel source)
        {
            return new CableTypeData(source);
        }
    };

    /**
     * The default constructor.
     */
    public CableTypeData()
    {
    }

    // Parcelling part
    private CableTypeData(Parcel source)
    {
        // Must stay in the write order: int, string, list.
        mOrder = source.readInt();
        mKey = source.readString();
        // readList adds into the given list, so it starts empty; the CableLayoutData class loader
        // rebuilds each section.
        mSection = new ArrayList<>();
        source.readList(mSection, CableLayoutData.class.getClassLoader());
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
     * @param key the key.
     */
    public void setKey(String key)
    {
        // "4-xyz" yields order 4 and key "xyz"; "xyz" without a dash goes straight to the fallback
        // with order 0.
        try
        {
            if (key.contains("-"))
            {
                StringTokenizer tokenizer = new StringTokenizer(key, "-");
                while (tokenizer.hasMoreElements())
                {
                    // A failure after this assignment still ends with order 0, because the catch
                    // calls setDefaultkey, which resets it.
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
     * @param key the key.
     */
    private void setDefaultkey(String key)
    {
        mOrder = 0;
        mKey = key;
    }

    /**
     * @return the sections.
     */
    public List<CableLayoutData> getSection()
    {
        // The live list is returned, so callers share it with this object.
        return mSection;
    }

    /**
     * @param section the section.
     */
    public void setSection(ArrayList<CableLayoutData> section)
    {
        mSection = section;
    }

    @Override
    public boolean equals(Object o)
    {
        boolean isEqual = false;
        if (o instanceof CableTypeData)
        {
            // Matches on key, then on order; anything that is not a CableTypeData is unequal.
            if (((CableTypeData) o).mKey.equals(mKey) && ((CableTypeData) o).mOrder == mOrder)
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
        // Casting a value below 1.0 to int always gives 0, so all instances hash the same.
        return (int) Math.random();
    }

    @Override
    public String toString()
    {
        String section = mKey;
        if (mSection != null)
        {
            // Example output: "xyz [section1, section2]".
            section += " " + mSection.toString();
        }
        return section;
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
        dest.writeList(mSection);
    }
}
