package com.cyvatix.wirewizard.core;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

/** Keeps, per event type, the listeners registered for it and hands each notification to them. 
 * 
 * Calculators notify from the UI thread once their background work is done; listeners register in
 * onResume and unregister in onPause, so a notification arriving while a screen is paused is dropped.
 */
public class EventController {

	/** Every event type in the system: the calculations, which also name the screens, and the parsers. */
	public enum Event {
		CALCULATE_AC_RESISTANCE,
		CALCULATE_CAPACITANCE,
		CALCULATE_CONDUCTOR_SIZE,
		CALCULATE_IMPEDANCE,
		CALCULATE_INDUCTANCE,
		CALCULATE_MAX_BENDING,
		CALCULATE_OHM_LAW,
		CALCULATE_REACTANCE,
		CALCULATE_SERIAL_PARALLEL,
		CALCULATE_SHORT_CIRCUIT,
		CALCULATE_VOLTAGE_DROP,
		CURRENT_CARRYING_CAPACITY,
		PARSE_CABLE_LAYOUT,
		PARSE_CTE_K_FOR_SHORT_CIRCUIT,
		PARSE_INSULATIN_FOR_CCC,
		PARSE_INSULATION_FOR_SHORT_CIRCUIT,
		PARSE_PRODUCTS_CATALOG,
		PARSE_PRODUCT_ASSORTMENT,
		PARSE_PRODUCT_DETAIL
	}

	/**
	 * Keys iterate in declaration order. An event gets its list on first registration and keeps it
	 * afterwards, even when every listener has unregistered.
	 */
	private final EnumMap<Event, List<IEventListener>> mListeners = new EnumMap<Event, List<IEventListener>>(Event.class);

	/** Registers the listener for the event; registering it again for the same event changes nothing. */
	public void registerToEvents(IEventListener listener, Event event) {
		List<IEventListener> list = mListeners.get(event);
		if (list == null) {
			list = new ArrayList<IEventListener>();
			mListeners.put(event, list);
		}
		// contains compares with equals, so a listener equal to one already in the list is not
		// added a second time.
		if (!list.contains(listener)) list.add(listener);
	}

	/** Removes the listener from every event it was registered for. */
	public void unregister(IEventListener listener) {
		for (List<IEventListener> list : mListeners.values()) {
			// This removes at most one entry per list, which is enough because registration never
			// adds duplicates.
			list.remove(listener);
		}
	}

	/** Hands the event and its data to every listener of that event. */
	public void notifyEvent(Event event, Bundle data) {
		// Listeners are called in the order they registered, since each list only ever has items
		// appended.
		for (IEventListener listener : listenersOf(event)) {
			listener.handleEvent(event, data);
		}
	}

	/** Tells every listener of that event that its request failed. */
	public void notifyError(Event event) {
		for (IEventListener listener : listenersOf(event)) {
			listener.handleError(event);
		}
	}

	// A copy, so listeners may unregister while they are being notified.
	private List<IEventListener> listenersOf(Event event) {
		List<IEventListener> list = mListeners.get(event);
		// An event nobody ever registered for gets an empty list, so notifying it does nothing.
		return list == null ? new ArrayList<IEventListener>() : new ArrayList<IEventListener>(list);
	}
}
