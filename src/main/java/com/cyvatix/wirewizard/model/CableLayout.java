package com.cyvatix.wirewizard.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.StringTokenizer;

/**
 * A layout entry with a numeric order parsed from its key, a title and its icons; equality uses
 * order and key only.
 */
public class CableLayout implements Parcelable
{
    /**
     * The default order of the CableLayout.
     */
    private int mOrder;

    /**
     * The default key of the CableLayout.
     */
    private String mKey;

    /**
     * The default title of the CableLayout.
     */
    private String mTitle;

    /**
     * The CableLayout icons.
     */
    private Icons mIcons;

    //Parcelable CREATOR
    public static final Parcelable.Creator<CableLayout> CREATOR = new Parcelable.Creator<CableLayout>()
    {
        @Override
        public CableLayout[] newArray(int size)
        {
            return new CableLayout[size];
        }

        @Override
        public CableLayout createFromParcel(Parcel source)
        {
            return new CableLayout(source);
        }
    };

    /**
     * The default constructor.
     */
    public CableLayout()
    {
    }

    // Parcelling part
    private CableLayout(Parcel source)
    {
        // Fields are read in the same order writeToParcel writes them; changing one side without
        // the other shifts every later field.
        mOrder = source.readInt();
        mKey = source.readString();
        mTitle = source.readString();
        mIcons = source.readParcelable(Icons.class.getClassLoader());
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
        try
        {
            // A key like "3-ABC" gives order 3 and key "ABC"; a key without a dash keeps order 0
            // and the whole key.
            if (key.contains("-"))
            {
                StringTokenizer tokenizer = new StringTokenizer(key, "-");
                while (tokenizer.hasMoreElements())
                {
                    // A non-numeric prefix throws here and the catch falls back to the whole key
                    // with order 0. A null key also lands in the catch, through contains.
                    mOrder = Integer.parseInt(tokenizer.nextToken());

                    // With more than two dash-separated tokens the loop runs again, so the last
                    // pair wins; an odd token count throws and the fallback applies.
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
     * Check if the sub layout has two icons
     * @return true if yes, false otherwise
     */
    public boolean hastwoIcons()
    {
        // Throws if no icons were set; only the second image key decides the answer.
        return mIcons.getResIdImageTwo() != null;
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
     * @return the title.
     */
    public String getTitle()
    {
        return mTitle;
    }

    /**
     * @param title the title to set.
     */
    public void setTitle(String title)
    {
        mTitle = title;
    }

    /**
     * @return the icons.
     */
    public Icons getIcons()
    {
        return mIcons;
    }

    /**
     * @param icons the icons.
     */
    public void setIcons(Icons icons)
    {
        mIcons = icons;
    }

    @Override
    public boolean equals(Object o)
    {
        boolean isEqual = false;
        if (o instanceof CableLayout)
        {
            // Throws if the other object's key is null.
            if (((CableLayout) o).mOrder == mOrder && ((CableLayout) o).mKey.equals(mKey))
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
        // Consistent with equals, since equal objects share the same order.
        return mOrder;
    }

    @Override
    public String toString()
    {
        return mKey + " " + mTitle;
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
        dest.writeString(mTitle);
        // Icons are nested as a Parcelable and read back with the Icons class loader.
        dest.writeParcelable(mIcons, flags);
    }
}
