/*
 * Resolves keys against the stowage messages bundle, which is loaded once at class initialization;
 * a key with no entry comes back unchanged.
 */
package com.evratia.opus.stowage.message;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class StowageMessages {

	private static final ResourceBundle messages = ResourceBundle
			.getBundle("com.evratia.opus.stowage.message.messages");

	private StowageMessages() {
	}

	public static String getString(String key) {
		try {
			return messages.getString(key);
		} catch (MissingResourceException e) {
			return key;
		}
	}

	public static String getString(String key, Object[] args) {
		try {
			// Entries used with arguments go through MessageFormat, so a literal apostrophe in
			// them must be doubled.
			return MessageFormat.format(messages.getString(key), args);
		} catch (MissingResourceException e) {
			return key;
		}
	}

	public static String getString(String key, Object arg) {
		return getString(key, new Object[] { arg });
	}

}
