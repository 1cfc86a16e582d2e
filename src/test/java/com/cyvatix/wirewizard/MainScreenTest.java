/*
 * Starts the main screen and checks the first tab's label and the twelve-row calculation list. It
 * then taps a row to confirm that the row launches CalculationScreen with its Event as an extra.
 */
package com.cyvatix.wirewizard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.cyvatix.wirewizard.core.EventController.Event;
import com.cyvatix.wirewizard.ui.CalculationScreen;
import com.cyvatix.wirewizard.ui.MainScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	@Test
	public void startShowsLabelledCalculationsTabAndOpensTappedCalculation() {
		MainScreen main = Robolectric.buildActivity(MainScreen.class).setup().get();
		TestSupport.idle();
		assertEquals("Calculations", main.getActionBar().getTabAt(0).getText());

		ListView list = (ListView) main.findViewById(android.R.id.list);
		assertEquals(12, list.getAdapter().getCount());
		// Position 7 is the Ohm's law row in the adapter's order. A null view is enough for the
		// click.
		list.performItemClick(null, 7, 7);

		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(CalculationScreen.class.getName(), started.getComponent().getClassName());
		assertEquals(Event.CALCULATE_OHM_LAW, started.getSerializableExtra(CalculationScreen.KEY_EVENT));
	}
}
