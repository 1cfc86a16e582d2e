/* Stand-in for Google Maps (Play Services is not served by the registries here): only what ContactFragment calls. */
package com.google.android.gms.maps.model;

/** A marker on the map; the map shows it as a button while it is visible. */
public final class Marker {

    private final MarkerOptions mOptions;
    private final Runnable mOnChange;
    private boolean mVisible = true;

    public Marker(MarkerOptions options, Runnable onChange) {
        mOptions = options;
        mOnChange = onChange;
    }

    public void setVisible(boolean visible) {
        mVisible = visible;
        mOnChange.run();
    }

    public boolean isVisible() {
        return mVisible;
    }

    public BitmapDescriptor getIcon() {
        return mOptions.getIcon();
    }
}
