/*
 * Stand-in for the server bundle's StringUtils, which can't be had: only what the plug-in calls.
 */
package com.evratia.server;

public class StringUtils {

	public static boolean isEmpty(String value) {
		return value == null || value.length() == 0;
	}
}
