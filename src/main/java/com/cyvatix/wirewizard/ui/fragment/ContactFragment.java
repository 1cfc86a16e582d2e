/*
 * Shows a map with one marker per office and an info panel that starts hidden. Tapping a marker
 * moves the camera to a close, tilted view of that office. It also fills the panel from five
 * parallel string arrays, using the marker's slot in the click chain as the index. The zoom-out
 * button returns to the wide view and hides the panel again. The map comes from a
 * SupportMapFragment with id mapView in the activity's fragment manager; it is fetched in onResume
 * and that fragment is removed in onDestroyView.
 */
package com.cyvatix.wirewizard.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvatix.wirewizard.R;
import com.cyvatix.wirewizard.core.WireWizzard;
import com.cyvatix.wirewizard.util.Utils;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class ContactFragment extends Fragment implements
		GoogleMap.OnMarkerClickListener {

	public static final String TAG = ContactFragment.class.getName();

	public static ContactFragment newInstance() {
		return new ContactFragment();
	}

	/**
	 * Null until the map fragment returns a map; setUpMap, which adds markers and the click
	 * listener, runs only after a non-null fetch.
	 */
	private GoogleMap mMap;

	private static final LatLng AUSTRALIA_MAP = new LatLng(-24.846565,
			133.938446);
	private static final LatLng WESTERN_AUSTRALIA_POSITION = new LatLng(
			-31.993055, 115.938993);
	private static final LatLng MELBOURNE_POSITION = new LatLng(-37.700756,
			144.884835);
	private static final LatLng BRISBANE_POSITION = new LatLng(-27.560955,
			153.036728);
	private static final LatLng NEWCASTLE_POSITION = new LatLng(-32.912804,
			151.720290);
	private static final LatLng SYDNEY_POSITION = new LatLng(-33.763937,
			151.262807);

	/**
	 * Close-up views used when a marker is tapped: zoom 15.5, bearing 0 so north is up, tilted 25
	 * degrees.
	 */
	private static final CameraPosition WESTERN_AUSTRALIA_CAMERA_POSITION = new CameraPosition.Builder()
			.target(WESTERN_AUSTRALIA_POSITION).zoom(15.5f).bearing(0)
			.tilt(25).build();
	private static final CameraPosition MELBOURNE_CAMERA_POSITION = new CameraPosition.Builder()
			.target(MELBOURNE_POSITION).zoom(15.5f).bearing(0).tilt(25).build();
	private static final CameraPosition BRISBANE_CAMERA_POSITION = new CameraPosition.Builder()
			.target(BRISBANE_POSITION).zoom(15.5f).bearing(0).tilt(25).build();
	private static final CameraPosition NEWCASTLE_CAMERA_POSITION = new CameraPosition.Builder()
			.target(NEWCASTLE_POSITION).zoom(15.5f).bearing(0).tilt(25).build();
	private static final CameraPosition SYDNEY_CAMERA_POSITION = new CameraPosition.Builder()
			.target(SYDNEY_POSITION).zoom(15.5f).bearing(0).tilt(25).build();

	/**
	 * Kept so onMarkerClick can tell which office was tapped by comparing the clicked marker
	 * against each one.
	 */
	private Marker mWesternAustraliaMarker;
	private Marker mMelbourneMarker;
	private Marker mBrisbaneMarker;
	private Marker mNewcastleMarker;
	private Marker mSydneyMarker;

	private LinearLayout lytMarkerInfo;
	private TextView tvOffice;
	private TextView tvAddress;
	private TextView tvPhone;
	private TextView tvFax;
	private TextView tvEmail;
	private Button btnZoomOut;

	/**
	 * Read from the application's resources when the fragment object is constructed, so the
	 * application must already exist. Entries are matched by index 0 to 4 in the marker order used
	 * in onMarkerClick, so every array needs at least five items in that order.
	 */
	private final String[] OFFICES = WireWizzard.APPLICATION.getResources()
			.getStringArray(R.array.office_array);
	private final String[] ADDRESSES = WireWizzard.APPLICATION.getResources()
			.getStringArray(R.array.address_array);
	private final String[] PHONES = WireWizzard.APPLICATION.getResources().getStringArray(
			R.array.tel_array);
	private final String[] FAXES = WireWizzard.APPLICATION.getResources().getStringArray(
			R.array.fax_array);
	private final String[] EMAILS = WireWizzard.APPLICATION.getResources().getStringArray(
			R.array.email_array);
	private ImageView imgDopplerLogo;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View fView = inflater.inflate(R.layout.contacts_fragment, container,
				false);

		lytMarkerInfo = (LinearLayout) fView.findViewById(R.id.lytMarkerInfo);

		tvOffice = (TextView) fView.findViewById(R.id.tvOffice);
		tvAddress = (TextView) fView.findViewById(R.id.tvAddress);
		tvPhone = (TextView) fView.findViewById(R.id.tvPhone);
		tvFax = (TextView) fView.findViewById(R.id.tvFax);
		tvEmail = (TextView) fView.findViewById(R.id.tvEmail);

		btnZoomOut = (Button) fView.findViewById(R.id.btnZoomOut);
		
		imgDopplerLogo = (ImageView) fView.findViewById(R.id.imgDopplerLogo);

		btnZoomOut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showMapOfAustralia();
				showMarkerInfoAndZoomOutViews(false);
			}
		});
		
		imgDopplerLogo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent viewIntent = new Intent(Intent.ACTION_VIEW);
				viewIntent.setData(Uri.parse(getResources().getString(R.string.doppler_url)));
				startActivity(viewIntent);
			}
		});

		return fView;

	}

	@Override
	public void onResume() {
		super.onResume();
		// Both branches fetch the map fragment the same way. The Honeycomb path fetches once and
		// keeps the map, while the other path fetches and sets up again on every resume.
		if (Utils.runningOnHoneycombOrLater()) {
			setUpMapIfNeeded();
		} else {
			setUpMapIfNeededSupport();
		}
	}

	private void setUpMapIfNeeded() {
		// If getMap returns null, mMap stays null and the fetch is retried on the next resume.
		if (mMap == null) {
			mMap = ((SupportMapFragment) getActivity()
					.getSupportFragmentManager().findFragmentById(R.id.mapView))
					.getMap();
			if (mMap != null) {
				setUpMap();
			}
		}
	}

	/**
	 * Drops any earlier map and repeats the full setup, so setUpMap adds the five markers to
	 * whichever map is returned, on each resume.
	 */
	private void setUpMapIfNeededSupport() {
		if (mMap != null) {
			mMap = null;
		}

		mMap = ((SupportMapFragment) getActivity().getSupportFragmentManager()
				.findFragmentById(R.id.mapView)).getMap();
		if (mMap != null) {
			setUpMap();
		}
	}

	/**
	 * Order matters: wide camera first, then markers, then the panel and zoom-out button hidden,
	 * and the click listener last, so the markers it compares against already exist.
	 */
	private void setUpMap() {
		showMapOfAustralia();
		addMarkersToMap();
		showMarkerInfoAndZoomOutViews(false);
		mMap.setOnMarkerClickListener(this);
	}

	private void showMapOfAustralia() {
		// Zoom level 3 gives a country-wide view centred on AUSTRALIA_MAP.
		changeCamera(CameraUpdateFactory.newLatLngZoom(AUSTRALIA_MAP, 3F));
	}

	private void addMarkersToMap() {
		mWesternAustraliaMarker = mMap.addMarker(new MarkerOptions()
				.position(WESTERN_AUSTRALIA_POSITION).icon(
						BitmapDescriptorFactory
								.fromResource(R.drawable.ic_contact_maps)));
		mWesternAustraliaMarker.setVisible(true);
		mMelbourneMarker = mMap.addMarker(new MarkerOptions().position(
				MELBOURNE_POSITION).icon(
				BitmapDescriptorFactory.fromResource(R.drawable.ic_contact_maps)));
		mMelbourneMarker.setVisible(true);
		mBrisbaneMarker = mMap.addMarker(new MarkerOptions().position(
				BRISBANE_POSITION).icon(
				BitmapDescriptorFactory.fromResource(R.drawable.ic_contact_maps)));
		mBrisbaneMarker.setVisible(true);
		mNewcastleMarker = mMap.addMarker(new MarkerOptions().position(
				NEWCASTLE_POSITION).icon(
				BitmapDescriptorFactory.fromResource(R.drawable.ic_contact_maps)));
		mNewcastleMarker.setVisible(true);
		mSydneyMarker = mMap.addMarker(new MarkerOptions().position(
				SYDNEY_POSITION).icon(
				BitmapDescriptorFactory.fromResource(R.drawable.ic_contact_maps)));
		mSydneyMarker.setVisible(true);

	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		// A marker matching none of the five leaves index at -1, the camera unmoved and the panel
		// unchanged. Returning false below lets the map's default marker handling run as well.
		int index = -1;
		if (marker.equals(mWesternAustraliaMarker)) {
			index = 0;
			changeCamera(CameraUpdateFactory
					.newCameraPosition(WESTERN_AUSTRALIA_CAMERA_POSITION));
		} else if (marker.equals(mMelbourneMarker)) {
			index = 1;
			changeCamera(CameraUpdateFactory
					.newCameraPosition(MELBOURNE_CAMERA_POSITION));
		} else if (marker.equals(mBrisbaneMarker)) {
			index = 2;
			changeCamera(CameraUpdateFactory
					.newCameraPosition(BRISBANE_CAMERA_POSITION));
		} else if (marker.equals(mNewcastleMarker)) {
			index = 3;
			changeCamera(CameraUpdateFactory
					.newCameraPosition(NEWCASTLE_CAMERA_POSITION));
		} else if (marker.equals(mSydneyMarker)) {
			index = 4;
			changeCamera(CameraUpdateFactory
					.newCameraPosition(SYDNEY_CAMERA_POSITION));
		}
		// show the office info
		showMarkerInfo(index);
		return false;
	}

	/**
	 * index must be 0 to 4 so it is valid for every array; -1 is ignored.
	 */
	private void showMarkerInfo(final int index) {
		if (index != -1) {
			showMarkerInfoAndZoomOutViews(true);
			tvOffice.setText(getResources().getString(R.string.bambach_name)
					+ " " + OFFICES[index]);
			
			// Bound to the thread calling this method, the UI thread for marker clicks, so the
			// delayed runnable runs there too.
			final Handler handler = new Handler();
			SpannableString spanString = new SpannableString(ADDRESSES[index]);
			spanString.setSpan(new UnderlineSpan(), 0, spanString.length(), 0);
			tvAddress.setText(spanString);
			// A new listener is set on each tap, so a click uses the index of the office currently
			// shown. The address is inserted into the contact_maps_url template with String.format
			// and opened 200 ms after the click.
			tvAddress.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							String url = String.format(getResources().getString(R.string.contact_maps_url), ADDRESSES[index]);
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
							startActivity(intent);
						}
					}, 200);
				}
			});

			tvPhone.setText(getResources().getString(R.string.contact_tel) + " "
					+ PHONES[index]);
			// Linkify makes the phone number a tap-to-dial link; the fax line gets no link.
			Linkify.addLinks(tvPhone, Linkify.PHONE_NUMBERS);

			tvFax.setText(getResources().getString(R.string.contact_fax) + " "
					+ FAXES[index]);

			tvEmail.setText(EMAILS[index]);
			Linkify.addLinks(tvEmail, Linkify.EMAIL_ADDRESSES);

		}
	}

	private void showMarkerInfoAndZoomOutViews(boolean show) {
		// Panel and zoom-out button always share one visibility, and GONE frees their space
		// instead of leaving a gap.
		int i = show ? View.VISIBLE : View.GONE;
		lytMarkerInfo.setVisibility(i);
		btnZoomOut.setVisibility(i);
	}

	private void changeCamera(CameraUpdate update) {
		// moveCamera jumps straight to the new view with no animation.
		mMap.moveCamera(update);
	}

	@Override
	public void onDestroyView() {
		// Removes the map fragment so it does not stay in the activity's fragment manager after
		// this view is gone. Any exception is swallowed so super.onDestroyView still runs.
		try {
			Fragment fragment = (getFragmentManager().findFragmentById(R.id.mapView));
			FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
			ft.remove(fragment);
			ft.commit();
		} catch (Exception e) {
		}

		super.onDestroyView();
	}

}
