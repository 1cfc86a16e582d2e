/*
 * Lists sales offices, each pairing a string resource for the office name with the office's mail
 * address.
 */
package com.cyvatix.wirewizard.model;

import com.cyvatix.wirewizard.R;
import com.cyvatix.wirewizard.core.WireWizzard;

public enum SalesDestination {
    BRISBANE(R.string.brisbane, "salesbrisbane@vendor.example"),
    MELBORUNE(R.string.melbourne, "salesmelbourne@vendor.example"),
    NEWCASTLE(R.string.newcastle, "salesnewcastle@vendor.example"),
    SYDNEY(R.string.sydney, "sales@vendor.example"),
    WESTERN_AUS(R.string.western_australia, "WAsales@vendor.example");

    private int mNameResId;
    private String mEmail;

    private SalesDestination(int nameResId, String mail) {
        mNameResId = nameResId;
        mEmail = mail;
    }

    public String getMailAdress() {
        return mEmail;
    }

    public int getResId() {
        return mNameResId;
    }

    /**
     * Resolves the name resource through the static WireWizzard.APPLICATION reference, so that
     * reference must be set before any destination is shown as text.
     */
    @Override
    public String toString() {
        return WireWizzard.APPLICATION.getString(mNameResId);
    }

}
