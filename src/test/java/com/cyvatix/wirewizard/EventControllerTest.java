/*
 * Checks EventController routing with a listener that records every call. Events and errors reach
 * only the listeners registered for that event. A single unregister removes a listener from every
 * event it was registered for.
 */
package com.cyvatix.wirewizard;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.cyvatix.wirewizard.core.EventController;
import com.cyvatix.wirewizard.core.EventController.Event;
import com.cyvatix.wirewizard.core.IEventListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EventControllerTest {

	static class Recorder implements IEventListener {
		final List<String> got = new ArrayList<String>();

		public boolean handleEvent(Event event, Bundle values) {
			// Records the bundle's "k" value as well, which also shows that the Bundle reaches the
			// listener.
			got.add(event + ":" + values.getString("k"));
			return false;
		}

		public boolean handleError(Event event) {
			got.add("error:" + event);
			return false;
		}
	}

	@Test
	public void deliversOnlyToListenersOfTheEventAndUnregisterRemovesAll() {
		EventController controller = new EventController();
		Recorder both = new Recorder();
		Recorder other = new Recorder();
		controller.registerToEvents(both, Event.CALCULATE_SHORT_CIRCUIT);
		controller.registerToEvents(both, Event.PARSE_CTE_K_FOR_SHORT_CIRCUIT);
		controller.registerToEvents(other, Event.CALCULATE_OHM_LAW);
		Bundle data = new Bundle();
		data.putString("k", "v");

		controller.notifyEvent(Event.CALCULATE_SHORT_CIRCUIT, data);
		controller.notifyError(Event.PARSE_CTE_K_FOR_SHORT_CIRCUIT);
		assertEquals(List.of("CALCULATE_SHORT_CIRCUIT:v", "error:PARSE_CTE_K_FOR_SHORT_CIRCUIT"), both.got);
		// other is registered only for Ohm's law, so it receives nothing.
		assertEquals(0, other.got.size());

		controller.unregister(both);
		controller.notifyEvent(Event.CALCULATE_SHORT_CIRCUIT, data);
		controller.notifyError(Event.PARSE_CTE_K_FOR_SHORT_CIRCUIT);
		// Still two entries: neither call after unregister reached the listener.
		assertEquals(2, both.got.size());
	}
}
