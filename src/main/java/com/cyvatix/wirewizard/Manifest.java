package com.cyvatix.wirewizard;

/** Constants that allow access to resources defined in the manifest file. */


public final class Manifest {
    /**
     * Nested lower-case class name mirrors the manifest structure, so references read as
     * Manifest.permission.MAPS_RECEIVE.
     */
    public static final class permission {
		
		//Permission required to make use of the google maps lib.
        public static final String MAPS_RECEIVE = "com.cyvatix.wirewizard.permission.MAPS_RECEIVE";
    }
}
