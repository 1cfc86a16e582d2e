/*
 * Holds a keyed, ordered list of CCCCableTypeResult entries for one layout and passes it between
 * Android components as a Parcelable. Its key setter splits an "order-key" string into a numeric
 * order and a key, and falls back to order 0 with the whole string. equals needs the key and the
 * order to match together. The parcel constructor reads fields in the same order writeToParcel
 * writes them: key, order, then the result list.
 */
package com.cyvatix.wirewizard.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Contains results for a cable layout
 */
public class CableLayoutData implements Parcelable
{
    /**
     * The default key of the CableLayoutData.
     */
    private String mKey;

    /**
     * The default order of the CableLayoutData.
     */
    private int mOrder;

    /**
     * The cable type results.
     */
    private ArrayList<CCCCableTypeResult> mResults;

    //Parcelable CREATOR
    public static final Parcelable.Creator<CableLayoutData> CREATOR = new Parcelable.Creator<CableLayoutData>()
    {
        @Override
        public CableLayoutData[] newArray(int size)
        {
            return new CableLayoutData[size];
        }

        @Override
        public CableLayoutData createFromParcel(Parcel source)
        {
            return new CableLayoutData(source);
        }
    };

    /**
     * The default constructor.
     */
    public CableLayoutData()
    {
    }

    // Parcelling part
    private CableLayoutData(Parcel source)
    {
        // Reads must mirror writeToParcel (string, int, list); swapping any two would misalign
        // every later field.
        mKey = source.readString();
        mOrder = source.readInt();
        // readList appends into an existing list, so an empty one is created first; the class
        // loader lets the parcel rebuild the CCCCableTypeResult elements.
        mResults = new ArrayList<>();
        // The list elements are CCCCableTypeResult objects written by writeList.
        source.readList(mResults, CCCCableTypeResult.class.getClassLoader());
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
        // Traced: "3-abc" sets order 3 and key "abc". "abc-def" fails parseInt and falls back to
        // order 0 with key "abc-def". "3-" sets order 3, then nextToken throws, so the catch
        // resets to order 0 with key "3-". A null key throws in contains and is also caught,
        // leaving order 0 and a null key.
        try
        {
            if (key.contains("-"))
            {
                StringTokenizer tokenizer = new StringTokenizer(key, "-");
                // Each pass consumes two tokens, so "1-a-2-b" ends with order 2 and key "b"; an
                // odd count such as "1-a-x" fails on parseInt("x") and falls back to the whole
                // string.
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
     * @param key the key.
     */
    private void setDefaultkey(String key)
    {
        mOrder = 0;
        mKey = key;
    }

    /**
     * @return the results.
     */
    public List<CCCCableTypeResult> getResults()
    {
        // Returns the held list itself, so changes made through it change this object.
        return mResults;
    }

    /**
     * @param results the results.
     */
    public void setResults(ArrayList<CCCCableTypeResult> results)
    {
        mResults = results;
    }

    /**
     * @return the order.
     */
    public int getOrder()
    {
        return mOrder;
    }

    @Override
    public boolean equals(Object o)
    {
        boolean isEqual = false;
        if (o instanceof CableLayoutData)
        {
            // Both key and order must match; null and other types give false.
            if (((CableLayoutData) o).mKey.equals(mKey) && ((CableLayoutData) o).mOrder == mOrder)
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
        // Math.random() lies in [0.0, 1.0), so the cast always gives 0 and every instance shares
        // one hash value, which stays consistent with equals.
        return (int) Math.random();
    }

    @Override
    public String toString()
    {
        String results = mKey;
        if (mResults != null)
        {
            // Results are appended only when set, giving for example "abc [r1, r2]".
            results += " " + mResults.toString();
        }
        return results;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(mKey);
        dest.writeInt(mOrder);
        dest.writeList(mResults);
    }
}
