/*
 * Checks the Contact tab's office map and the main screen's options menu by clicking views. Each
 * test starts from a freshly set-up MainScreen. Because no activity really launches, each check
 * reads the next started intent from Robolectric's activity shadow.
 */
package com.cyvatix.wirewizard;

import static com.cyvatix.wirewizard.TestSupport.idle;
import static com.cyvatix.wirewizard.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import com.cyvatix.wirewizard.ui.MainScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The Contact tab with its office map, and the main screen's options menu. */
@RunWith(RobolectricTestRunner.class)
public class ContactAndMenuTest {

	private MainScreen main;

	@Before
	public void start() {
		main = Robolectric.buildActivity(MainScreen.class).setup().get();
		// Runs pending main-looper work, such as fragment transactions, before the test touches
		// any views.
		idle();
	}

	private Intent started() {
		// Takes the next started intent off the shadow's queue, or null if none was started since
		// the last call.
		return shadowOf(main).getNextStartedActivity();
	}

	private Intent menu(int id) {
		shadowOf(main).clickMenuItem(id);
		idle();
		return started();
	}

	@Test
	public void officeMarkersShowTheOfficeAndZoomOutHidesIt() {
		// Navigation item 2 is the Contact tab.
		main.getActionBar().setSelectedNavigationItem(2);
		idle();
		// The support library wraps a layout's fragment view in a frame.
		ViewGroup map = (ViewGroup) main.getSupportFragmentManager().findFragmentById(R.id.mapView).getView();
		// The first child of the frame holds one view per marker, five in all.
		ViewGroup markers = (ViewGroup) map.getChildAt(0);
		assertEquals(5, markers.getChildCount());

		markers.getChildAt(2).performClick();
		assertEquals(View.VISIBLE, main.findViewById(R.id.lytMarkerInfo).getVisibility());
		assertEquals("Cablemaker Brisbane", text(main.getWindow().getDecorView(), R.id.tvOffice));
		assertEquals("Tel: (07) 5550 1003", text(main.getWindow().getDecorView(), R.id.tvPhone));
		assertEquals("salesbrisbane@vendor.example", text(main.getWindow().getDecorView(), R.id.tvEmail));

		main.findViewById(R.id.tvAddress).performClick();
		// Advances the main looper clock by 300 ms so that any work the click posted with a delay
		// runs before the intent is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
		assertEquals("http://maps.google.com/maps?q=56 Model Avenue, Rocklea QLD 4106", started().getData().toString());

		main.findViewById(R.id.btnZoomOut).performClick();
		// Zooming out hides both the office details and the zoom-out button itself.
		assertEquals(View.GONE, main.findViewById(R.id.lytMarkerInfo).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.btnZoomOut).getVisibility());

		main.findViewById(R.id.imgDopplerLogo).performClick();
		assertEquals("http://developer.example", started().getDataString());
	}

	@Test
	public void menuItemsDoTheirActions() {
		// A PopupMenu provides a real Menu to inflate into without showing anything.
		Menu options = new PopupMenu(main, null).getMenu();
		main.onCreateOptionsMenu(options);
		assertEquals(5, options.size());
		assertEquals("http://cablemaker.example", menu(R.id.go_to_bambach).getDataString());
		assertEquals("market://details?id=com.cyvatix.wirewizard", menu(R.id.rate_app).getDataString());

		// Share and feedback start an intent that carries the real one in EXTRA_INTENT, as a
		// chooser does.
		Intent share = menu(R.id.tell_friend).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("Wire Wizard", share.getStringExtra(Intent.EXTRA_SUBJECT));

		Intent feedback = menu(R.id.feedback).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("feedback@vendor.example", feedback.getData().getSchemeSpecificPart());

		menu(R.id.terms);
		// The terms item starts no intent. It shows a dialog instead, read back as the latest one
		// shown.
		Dialog terms = ShadowDialog.getLatestDialog();
		assertEquals(main.getString(R.string.terms_and_condition_body), text(terms.getWindow().getDecorView(), R.id.txtvTermsAndConditions));
		terms.findViewById(R.id.backButton).performClick();
		assertFalse(terms.isShowing());
	}
}
