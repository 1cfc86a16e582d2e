package com.cyvatix.wirewizard.core;

import android.app.Application;

/** Class represents a global instance that hols reference to the application, main controller and manager objects in the 
 * system. 
 * 
 * @see StorageManager
 * @see EventController
 */
public class WireWizzard extends Application {
	
	/** Application singleton instance. */
	public static WireWizzard APPLICATION = null;

	/** Main event controller instance, in charge of managing the different event type in the system. */
	public EventController EVENT_CONTROLLER = null;

	/** Storage manager current instance in the system. This manager is responsible to managing the 
	 * storage re-sources available in the system. 
	 * 
	 *  @see StorageManager
	 */
	public StorageManager   STORAGE_MANAGER = null;
	

	@Override
	public void onCreate() {
		super.onCreate();
		// Set before the controller and manager are built; calculators reach them through this
		// static, so none may run before onCreate finishes.
		APPLICATION = this;

		// Initialise the controller object.
		EVENT_CONTROLLER = new EventController();
		
		// Initialise the storage manager
		STORAGE_MANAGER = new StorageManager(this);
	}

}
