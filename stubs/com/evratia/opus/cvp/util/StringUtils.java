/*
 * Stand-in for the vessel-profile bundle's StringUtils, which can't be had: only what the plug-in calls.
 */
package com.evratia.opus.cvp.util;

public class StringUtils {

	public static boolean isEmpty(String value) {
		return value == null || value.length() == 0;
	}
}
