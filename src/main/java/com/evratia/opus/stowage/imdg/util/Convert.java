package com.evratia.opus.stowage.imdg.util;

/**
 * Static helpers for turning values into display strings.
 */
public class Convert {

	/**
	 * <p>
	 * Converts an object to string, an empty string for null
	 * </p>
	 * 
	 * @param object
	 * @return
	 */
	public static String Null2Str(Object object) {
		// Null maps to an empty string, so callers never receive null back.
		if (object == null) {
			return "";
		}
		return object.toString();
	}

}
