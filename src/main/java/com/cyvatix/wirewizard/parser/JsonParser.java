/*
 * Wraps a single default Gson instance, shared through INSTANCE, that turns objects into JSON text
 * or trees and turns JSON text back into objects.
 */
package com.cyvatix.wirewizard.parser;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class JsonParser {

	/*reference to instance for easy access across application.*/
	public static JsonParser INSTANCE = new JsonParser();

    private Gson mGsonManager;

	private JsonParser() {
		GsonBuilder builder = new GsonBuilder();
		mGsonManager = builder.create();

	}

	public String format(Object obj) {
		return mGsonManager.toJson(obj);
	}

	public Object parse(String data, Type type) {
		return mGsonManager.fromJson(data, type);
	}
	
	/**
	 * The cast throws ClassCastException when the object serializes to something other than a JSON
	 * object, such as an array or a string.
	 */
	public JsonObject getJson(Object obj) {
		return (JsonObject)mGsonManager.toJsonTree(obj);
	}
	
	public <T> T parse(String data, Class<T> clazz){
		return mGsonManager.fromJson(data, clazz);
	}

}
