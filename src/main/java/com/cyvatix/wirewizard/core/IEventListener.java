package com.cyvatix.wirewizard.core;

import android.os.Bundle;

/** This class, adds a mechanism to react and handle the corresponding processing of different event types that are of interest to the the implementor. 
 * 
 * Every listener is able to handle any error that might occur and react depending of the type of event. 
 * 
 *
 */
public interface IEventListener {

	/** Processes the event that occurred in the system and return a value denoting if the event was handles.
	 * 
	 * @param event Event that occurred
	 * @param values Data associated with the event
	 * @return Returns true if the event was managed, false otherwise.
	 */
	public boolean handleEvent(EventController.Event event, Bundle values);
	
	/** Processes the error events that occur in the system
	 * 
	 * @param event Event that was associated with the occurred error.
	 * @return Returns true if the error was handled, false otherwise.
	 */
	public boolean handleError(EventController.Event event);
}
