/*
 * Models one insulation option: a raw maximum-conductor-temperature string with its parsed
 * integer, up to three display titles split from one "#"-separated text, and a flag for the
 * special flexible-cord case. Each field is parcelled in turn. setMaxConductorTemp derives the
 * integer through Utils.extractInt and sets the special flag when it equals the flexible-cords
 * temperature. The nested InsulationTemperatures enum pairs each temperature constant with a
 * category and maps some integer values back to categories or to a special text resource. Equality
 * uses only the raw temperature string.
 */
package com.cyvatix.wirewizard.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyvatix.wirewizard.R;
import com.cyvatix.wirewizard.util.Utils;

import java.util.StringTokenizer;

/**
 * Contains the insulation objects
 */
public class Insulation implements Parcelable
{
    /**
     * These are compile-time constants, so they can serve both as enum arguments and as case
     * labels in the switches below; a call to an enum getter cannot be a case label.
     */
    private static final int TEMP_VALUE_FLEXIBLE_CORDS = 60;

    private static final int TEMP_VALUE_PVC = 75;

    private static final int TEMP_VALUE_RUBBER = 90;

    private static final int TEMP_VALUE_RHF = 110;

    private static final int TEMP_VALUE_CABLE_AND_FLEXIBLE_CORDS = 150;

    private static final int TEMP_VALUE_PVC_MAX_THREE_HUNDRED = 160;

    private static final int TEMP_VALUE_PVC_MIN_THREE_HUNDRED = 140;

    private static final int TEMP_VALUE_RUBBER_ELASTOMERIC = 250;

    /**
     * Shares the value 250 with RUBBER_ELASTOMERIC, so that value alone cannot tell the two apart.
     */
    private static final int TEMP_VALUE_XLPE = 250;

    private static final int TEMP_VALUE_CABLE_HIGH_TEMPERATURE = 350;
    /**
     * The default key of the insulation.
     */
    private String mMaximumConductorTemperature;

    /**
     * The default maximum conductor temperature of the insulation.
     */
    private int mMaximumConductorTemperatureValue;

    /**
     * The default title of the insulation.
     */
    private String mTitle;

    /**
    * The default subTitle of the insulation.
    */
    private String mSubTitle;

   /**
    * The default thirdTitle of the insulation.
    */
    private String mThirdTitle;

    /**
     * Whether or not this insulation is a special case.
     */
    private boolean isSpecialCase;

    //Parcelable CREATOR
    public static final Parcelable.Creator<Insulation> CREATOR = new Parcelable.Creator<Insulation>()
    {
        @Override
        public Insulation[] newArray(int size)
        {
            return new Insulation[size];
        }

        @Override
        public Insulation createFromParcel(Parcel source)
        {
            return new Insulation(source);
        }
    };

    /**
     * The default constructor.
     */
    public Insulation()
    {
    }

    // Parcelling part
    private Insulation(Parcel source)
    {
        // Read order matches writeToParcel: four strings, then the int, then the flag byte.
        mMaximumConductorTemperature = source.readString();
        mTitle = source.readString();
        mSubTitle = source.readString();
        mThirdTitle = source.readString();
        mMaximumConductorTemperatureValue = source.readInt();
        // The boolean travels as a byte, 1 for true and 0 for false.
        isSpecialCase = source.readByte() == 1;
    }

    /**
     * @return the maximum conductor temperature.
     */
    public String getMaxConductorTemp()
    {
        return mMaximumConductorTemperature;
    }

    /**
     * @param maxConductorTemp the max conductor temperature.
     */
    public void setMaxConductorTemp(String maxConductorTemp)
    {
        // The integer is parsed first because the special-case check below depends on it; a value
        // that parses to 60 matches FLEXIBLE_CORDS and sets the flag, while 75 clears it.
        mMaximumConductorTemperatureValue = Utils.extractInt(maxConductorTemp);

        // See if we have to set to special case layout or not
        isSpecialCase = mMaximumConductorTemperatureValue == InsulationTemperatures.FLEXIBLE_CORDS.getTempValue();

        mMaximumConductorTemperature = maxConductorTemp;
    }

    public int getMaxConductorTemperatureValue()
    {
        return mMaximumConductorTemperatureValue;
    }

    /**
     * @return the title.
     */
    public String getTitle()
    {
        return mTitle;
    }

    /**
     * @param text the Title1 to set.
     */
    public void setTextToShow(String text)
    {
        // "A#B#C" gives title A, subtitle B and third title C. Text without "#" sets only the
        // title and leaves any earlier subtitles untouched.
        if (text.contains("#"))
        {
            StringTokenizer tokenizer = new StringTokenizer(text, "#");
            while (tokenizer.hasMoreElements())
            {
                mTitle = tokenizer.nextToken();

                // The inner loop drains the remaining tokens two at a time, so "A#B#C#D#E" ends
                // with subtitle D and third title E, and "A#B#C#D" ends with D and the earlier C.
                // StringTokenizer skips empty parts, so "A##B" gives title A and subtitle B.
                while (tokenizer.hasMoreElements())
                {
                    mSubTitle = tokenizer.nextToken();
                    if (tokenizer.hasMoreElements())
                    {
                        mThirdTitle = tokenizer.nextToken();
                    }
                }

            }
        }
        else
        {
            mTitle = text;
        }
    }

    public boolean isSpecialCase()
    {
        return isSpecialCase;
    }

    /**
     * @return the Title2.
     */
    public String getSubTitle()
    {
        return mSubTitle;
    }

    /**
     * @return the Title3.
     */
    public String getThirdTitle()
    {
        return mThirdTitle;
    }

    @Override
    public boolean equals(Object o)
    {
        boolean isEqual = false;
        if (o instanceof Insulation)
        {
            // Only the raw temperature string is compared; the titles and the flag are ignored.
            isEqual = ((Insulation) o).mMaximumConductorTemperature.equals(mMaximumConductorTemperature);
        }
        return isEqual;
    }

    @Override
    public int hashCode()
    {
        // Always 2, so every Insulation hashes alike, which stays consistent with equals.
        return Math.round(2.0f);
    }

    @Override
    public String toString()
    {
        return "Key => " + mMaximumConductorTemperature + " title=> " + mTitle;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(mMaximumConductorTemperature);
        dest.writeString(mTitle);
        dest.writeString(mSubTitle);
        dest.writeString(mThirdTitle);
        dest.writeInt(mMaximumConductorTemperatureValue);
        dest.writeByte((byte) (isSpecialCase ? 1 : 0));
    }

    /**
     * Insulation categories keyed by maximum conductor temperature; only FLEXIBLE_CORDS carries a
     * special text resource.
     */
    public enum InsulationTemperatures
    {
        /**
         * PVC enum
         */
        PVC(TEMP_VALUE_PVC),

        /**
         * Rubber enum
         */
        RUBBER(TEMP_VALUE_RUBBER),

        /**
         * RHF enum
         */
        RHF(TEMP_VALUE_RHF),

        /**
         * Flexible cords enum, this requires special things
         */
        FLEXIBLE_CORDS(TEMP_VALUE_FLEXIBLE_CORDS, R.string.special_insulation_text),

        /**
         * Cable and flexible cords enum
         */
        CABLE_AND_FLEXIBLE_CORDS(TEMP_VALUE_CABLE_AND_FLEXIBLE_CORDS),

        /**
         * PVC enum
         */
        PVC_MAX_THREE_HUNDRED(TEMP_VALUE_PVC_MAX_THREE_HUNDRED),

        /**
         * PVC enum
         */
        PVC_MIN_THREE_HUNDRED(TEMP_VALUE_PVC_MIN_THREE_HUNDRED),

        /**
         * Rubber.. enum
         */
        RUBBER_ELASTOMERIC(TEMP_VALUE_RUBBER_ELASTOMERIC),

        /**
         * xlpe enum
         */
        XLPE(TEMP_VALUE_XLPE),

        /**
         * Cable and high temperature enum
         */
        CABLE_HIGH_TEMPERATURE(TEMP_VALUE_CABLE_HIGH_TEMPERATURE);

        private int mTemp;
        private int mSpecialTextResId;

        /**
         * Constants built with this constructor keep a special text id of 0.
         */
        InsulationTemperatures(int temp)
        {
            mTemp = temp;
        }

        InsulationTemperatures(int temp, int specialText)
        {
            mTemp = temp;
            mSpecialTextResId = specialText;
        }

        public int getTempValue()
        {
            return mTemp;
        }

        public int getSpecialTextResId()
        {
            return mSpecialTextResId;
        }

        /**
         * Return the temperatures from an int value
         * @param tempValue the insulation temperature
         * @return the InsulationTemperatures enum
         */
        public static InsulationTemperatures getFromValue(int tempValue)
        {
            InsulationTemperatures value = null;
            // Only 75, 90, 110 and 150 map to a category; any other value, including 60 and 250,
            // returns null.
            switch (tempValue)
            {
                case TEMP_VALUE_PVC:
                    value = PVC;
                    break;

                case TEMP_VALUE_RUBBER:
                    value = RUBBER;
                    break;

                case TEMP_VALUE_RHF:
                    value = RHF;
                    break;

                case TEMP_VALUE_CABLE_AND_FLEXIBLE_CORDS:
                    value = CABLE_AND_FLEXIBLE_CORDS;
                    break;
            }

            return value;
        }

        public static int getSpecialTextResId(int tempValue)
        {
            // -1 marks "no special text"; only 60 returns FLEXIBLE_CORDS's resource id.
            int value = -1;
            switch (tempValue)
            {
                case TEMP_VALUE_FLEXIBLE_CORDS:
                    value = FLEXIBLE_CORDS.getSpecialTextResId();
                    break;
            }

            return value;
        }
    }
}
