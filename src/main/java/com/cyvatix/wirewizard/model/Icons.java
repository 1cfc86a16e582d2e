package com.cyvatix.wirewizard.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Contains the CableType icons objects
 */
public class Icons implements Parcelable
{
    /**
     * The default image res id of the cabel type.
     * These are not actual resource id but rather a key.
     */
    private String mResIdImageOne;

    /**
     * The default image res id of the cabel type.
     * These are not actual resource id but rather a key.
     */
    private String mResIdImageTwo;

    //Parcelable CREATOR
    public static final Parcelable.Creator<Icons> CREATOR = new Parcelable.Creator<Icons>()
    {
        @Override
        public Icons[] newArray(int size)
        {
            return new Icons[size];
        }

        @Override
        public Icons createFromParcel(Parcel source)
        {
            return new Icons(source);
        }
    };

    /**
     * The default constructor.
     */
    public Icons()
    {
    }

    // Parcelling part
    private Icons(Parcel source)
    {
        // Read order must match writeToParcel: image one, then image two.
        mResIdImageOne = source.readString();
        mResIdImageTwo = source.readString();
    }

    /**
     * @return the image.
     */
    public String getResIdImageOne()
    {
        // The value is a key, not an Android resource id.
        return mResIdImageOne;
    }

    /**
     * @param resIdImageOne the resIdImageOne to set
     */
    public void setResIdImageOne(String resIdImageOne)
    {
        mResIdImageOne = resIdImageOne;
    }

    /**
     * @return the image.
     */
    public String getResIdImageTwo()
    {
        // Null when the layout has only one icon; CableLayout.hastwoIcons relies on this.
        return mResIdImageTwo;
    }

    /**
     * @param resIdImageTwo the resIdImageTwo to set
     */
    public void setResIdImageTwo(String resIdImageTwo)
    {
        mResIdImageTwo = resIdImageTwo;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(mResIdImageOne);
        dest.writeString(mResIdImageTwo);
    }
}
