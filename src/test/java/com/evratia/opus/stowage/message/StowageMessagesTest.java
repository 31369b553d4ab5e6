/*
 * Checks StowageMessages against the message bundle: each key constant in StowageMessageConst has
 * its own text, which matches the bundle. A missing key comes back as the key itself, and
 * arguments are filled into the text.
 */
package com.evratia.opus.stowage.message;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.lang.reflect.Field;
import java.util.ResourceBundle;

import org.junit.jupiter.api.Test;

class StowageMessagesTest {

	@Test
	void everyKeyHasItsText() throws Exception {
		ResourceBundle bundle = ResourceBundle.getBundle("com.evratia.opus.stowage.message.messages");
		// Each public field is taken as a String key. A field of another type would fail the cast.
		for (Field field : StowageMessageConst.class.getFields()) {
			String key = (String) field.get(null);
			// getString returns the key for a missing entry, so a result equal to the key means
			// the text is missing. The field name labels the failure.
			assertNotEquals(key, StowageMessages.getString(key), field.getName());
			assertEquals(bundle.getString(key), StowageMessages.getString(key));
		}
		assertEquals("Information", StowageMessages.getString(StowageMessageConst.DIALOG_TITLE_INFO));
	}

	@Test
	void missingKeyComesBackAsTheKey() {
		assertEquals("stowage.no.such.key", StowageMessages.getString("stowage.no.such.key"));
		// Arguments do not change that fallback.
		assertEquals("stowage.no.such.key", StowageMessages.getString("stowage.no.such.key", new Object[] { "x" }));
	}

	@Test
	void argumentsAreFilledIn() {
		assertEquals("3/1203 is not segregated from 5.1/1942(030182) as the IMDG Code requires.",
				StowageMessages.getString(StowageMessageConst.ERROR_DG_SEGREGATION, new Object[] { "3/1203", "5.1/1942(030182)" }));
		// A single String argument works as well as an Object array.
		assertEquals("UN number 9999 is not in the IMDG database.", StowageMessages.getString(StowageMessageConst.ERR_INVALID_UNNO, "9999"));
	}
}
