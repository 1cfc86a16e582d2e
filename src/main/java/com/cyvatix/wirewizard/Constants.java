/*
 * Shared string constants used across the code: small separators for building text, and one site
 * address kept in two forms.
 */
package com.cyvatix.wirewizard;

/**
 * Generic constants used throughout the code base.
 * 
 */
public class Constants {

	public static final String EMPTY_STRING = "";
	public static final String WHITE_SPACE = " ";
	public static final String HYPHEN = "-";
	public static final String HASH = "#";

	/**
	 * The next constant is the same host without the scheme prefix.
	 */
	public static final String BAMBACH_WEB_SITE = "http://cablemaker.example";
	public static final String BAMBACH_WEB_SITE_RES = "cablemaker.example";

}
