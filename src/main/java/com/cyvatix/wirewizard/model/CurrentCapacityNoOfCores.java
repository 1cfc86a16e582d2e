package com.cyvatix.wirewizard.model;

import com.cyvatix.wirewizard.R;

/**
 * Number-of-cores options, each pairing a label string with an icon drawable.
 */
public enum CurrentCapacityNoOfCores
{
    /**
     * Two single core option enum
     */
    TWO_SINGLE_CORE(R.string.two_single_core, R.drawable.ic_ccc_core_twosingle),

    /**
     * Three single core option enum
     */
    THREE_SINGLE_CORE(R.string.three_single_core, R.drawable.ic_ccc_core_threesingle),

    /**
     * Two core sheated option enum
     */
    TWO_CORE_SHEATED(R.string.two_core_sheated, R.drawable.ic_ccc_core_twosheated),

    /**
     * Three and four core sheated option enum
     */
    THREE_CORE_AND_FOUR_CORE_SHEATED(R.string.three_core_and_four_core_sheated, R.drawable.ic_ccc_core_threesheated);

    private int mTextResId;
    private int mIconResId;

    CurrentCapacityNoOfCores(int textResId, int iconResId)
    {
        mTextResId = textResId;
        mIconResId = iconResId;
    }

    public int getTextResId()
    {
        return mTextResId;
    }

    public int getIconResId()
    {
        return mIconResId;
    }
}
