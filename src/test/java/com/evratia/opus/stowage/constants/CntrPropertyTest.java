/*
 * Sets the four static schedule-type arrays directly and checks that getLiNameAll and getLiCodeAll
 * return, in order, the entries of the full lists that are absent from the final lists: LI and ROB
 * of four names, and L of three codes.
 */
package com.evratia.opus.stowage.constants;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

class CntrPropertyTest {

	@Test
	void liNamesAndCodesAreTheTypesThatAreNotFinal() {
		CntrProperty.SKD_TYPE_NAME_ALL = new String[] { "Final", "LI", "EM Final", "ROB" };
		CntrProperty.SKD_FINAL_NAME_ALL = new String[] { "EM Final", "Final" };
		CntrProperty.SKD_TYPE_CODE_ALL = new String[] { "F", "L", "E" };
		CntrProperty.SKD_FINAL_CODE_ALL = new String[] { "F", "E" };
		try {
			assertArrayEquals(new String[] { "LI", "ROB" }, CntrProperty.getLiNameAll());
			assertArrayEquals(new String[] { "L" }, CntrProperty.getLiCodeAll());
		} finally {
			CntrProperty.SKD_TYPE_NAME_ALL = new String[] {};
			CntrProperty.SKD_FINAL_NAME_ALL = new String[] {};
			CntrProperty.SKD_TYPE_CODE_ALL = new String[] {};
			CntrProperty.SKD_FINAL_CODE_ALL = new String[] {};
		}
	}
}
