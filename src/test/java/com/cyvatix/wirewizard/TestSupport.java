package com.cyvatix.wirewizard;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.cyvatix.wirewizard.core.EventController.Event;
import com.cyvatix.wirewizard.ui.CalculationScreen;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Opens calculations as the calculation list does, and runs their background work inline. */
public final class TestSupport {

	private TestSupport() {
	}

	/**
	 * This holds the screen from the last open, shared by all tests in the class. Call recreate
	 * only after open.
	 */
	private static ActivityController<CalculationScreen> controller;

	public static CalculationScreen open(Event event) {
		// Set again on each open so that every calculation's AsyncTask runs inline.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CalculationScreen.class);
		// The event decides which calculation the screen shows.
		intent.putExtra(CalculationScreen.KEY_EVENT, event);
		controller = Robolectric.buildActivity(CalculationScreen.class, intent).setup();
		idle();
		return controller.get();
	}

	/** Rebuilds the last opened screen from its saved state, as the system does after a change. */
	public static CalculationScreen recreate() {
		controller.recreate();
		idle();
		return controller.get();
	}

	public static void idle() {
		// Runs only the tasks that are due now. Delayed ones need the clock advanced, as with
		// idleFor.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Types the text into the view found by id, then lets the calculation post its result. */
	public static void type(View root, int id, String text) {
		((TextView) root.findViewById(id)).setText(text);
		// Text watchers fire during setText, and idling runs whatever they post.
		idle();
	}

	/** Picks the spinner's entry as a user does: the spinner reports it once, on layout. */
	public static void select(View root, int id, int position) {
		((Spinner) root.findViewById(id)).setSelection(position, false);
		// Without idling, the spinner's listener would not yet have been told of the selection.
		idle();
	}

	/** The first fragment of the given type that the manager holds, or null. */
	public static <T> T find(FragmentManager manager, Class<T> type) {
		// The manager's list may be null, so it is checked first.
		if (manager.getFragments() != null) {
			for (Fragment fragment : manager.getFragments()) {
				// Fragments no longer added, such as dismissed dialogs, are passed over.
				if (type.isInstance(fragment) && fragment.isAdded()) return type.cast(fragment);
			}
		}
		return null;
	}

	public static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}
}
