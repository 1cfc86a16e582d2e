/* Stand-in for Google Maps (Play Services is not served by the registries here): only what ContactFragment calls. */
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/** A fragment holding a map; its view is a row with one button per visible marker. */
public class SupportMapFragment extends Fragment {

    private final GoogleMap mMap = new GoogleMap();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout view = new LinearLayout(inflater.getContext());
        mMap.setView(view);
        return view;
    }

    public GoogleMap getMap() {
        return mMap;
    }
}
