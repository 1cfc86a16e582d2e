package com.cyvatix.wirewizard.core;

import android.os.AsyncTask;
import android.os.Bundle;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/** Base class for the core class of the application. This class is responsible to executing the calculation for this given use case.
 * 
 * Subclasses should call the base constructor, set the approprite type of event and implement it's logic in the doInBackgroundImpl. This
 * mechanism allows subclasses to run in a thread outside of the UI thread.
 * 
 *
 */
public abstract class BaseCalculator {

	//Event associated with this use case.
	protected EventController.Event 	mEvent = null;
	
	//Object to hold result data.
	protected Bundle					mActionData = new Bundle();
	
	//Keeps track of any error that might occur during the proccess, subclasses are in charge of modifying this flag.
	protected boolean					mErrorOccurred = false;
	
	/**
	 * Replaced on every executeRequest, so only the latest task stays referenced; earlier ones
	 * still run and still post their own events.
	 */
	private BackgroundCalculator		executor = null;
	
	/** Method used to start up the background thread to do the work and notify the caller with the corresponding event.
	 * 
	 */
	public void executeRequest(Bundle values) {
		// A new AsyncTask is built per request because an AsyncTask instance can only be executed
		// once. The error flag is cleared so a failure of an earlier request is not reported again.
		mErrorOccurred = false;
		executor =  new BackgroundCalculator();
		executor.execute(values);
	}

	/** Method called from the background thread in order to execute the core logic of the operation.
	 * 
	 */
	protected abstract void doInBackgroundImpl(Bundle externalParams);
	
	/** Builds a XML Parser instance.
	 * 
	 */
	protected XmlPullParser getXMLParser() {
		// Stays null if the factory throws, so callers must check for null before parsing.
		XmlPullParser  parser = null;
		try {
			XmlPullParserFactory	factory = XmlPullParserFactory.newInstance();
			parser = factory.newPullParser();
		} catch (XmlPullParserException e) {

		}

		return parser;
	}
	
	class BackgroundCalculator extends AsyncTask<Bundle, Void, Void> {

		@Override
		protected Void doInBackground(Bundle ...params) {
			
			// Subclasses receive null when no bundle or a null bundle was passed, and must handle
			// that themselves.
			Bundle	externalParams = null;
			if(params != null && params.length > 0) {
				if(params[0] != null) externalParams = params[0];
			}
			
			doInBackgroundImpl(externalParams);
			
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			// Runs on the UI thread after doInBackgroundImpl, so subclasses set mErrorOccurred and
			// mActionData in the background and they are read here; only one of the two
			// notifications is ever sent.
			if(mErrorOccurred) WireWizzard.APPLICATION.EVENT_CONTROLLER.notifyError(mEvent);
			else WireWizzard.APPLICATION.EVENT_CONTROLLER.notifyEvent(mEvent, mActionData);
		}
	}
}
