/* Stand-in for Google Maps (Play Services is not served by the registries here): only what ContactFragment calls. */
package com.google.android.gms.maps;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/** The map: its markers, its camera, and the view that shows each visible marker as a button. */
public final class GoogleMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final List<Marker> mMarkers = new ArrayList<Marker>();
    private OnMarkerClickListener mListener;
    private CameraPosition mCamera;
    private ViewGroup mView;

    GoogleMap() {
    }

    /** Shows the markers in the given view from now on. */
    void setView(ViewGroup view) {
        mView = view;
        refresh();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        });
        mMarkers.add(marker);
        refresh();
        return marker;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mListener = listener;
    }

    public void moveCamera(CameraUpdate update) {
        // Only stored; the view never moves, unlike Google Maps.
        mCamera = update.mPosition;
    }

    private void refresh() {
        if (mView == null) return;
        mView.removeAllViews();
        for (final Marker marker : mMarkers) {
            if (!marker.isVisible()) continue;
            ImageButton button = new ImageButton(mView.getContext());
            // A marker without an icon throws here; Google Maps shows its default marker.
            button.setImageResource(marker.getIcon().getResId());
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) mListener.onMarkerClick(marker);
                }
            });
            mView.addView(button);
        }
    }
}
