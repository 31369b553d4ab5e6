/*
 * Reads the IMDG database through the "db" ImdgSet and through IMDGSegregator's static lookups. It
 * covers whole-row reads, list order, fallback rules when a UN number has several class rows,
 * class checks, and which lookups hand back a cached, shared item.
 */
package com.evratia.opus.stowage.imdg.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.evratia.opus.stowage.constants.ImdgContent;
import com.evratia.opus.stowage.imdg.IMDGSegregator;

/**
 * The shipped IMDG database, read the way the plug-in reads it.
 */
class ImdgSetDbTest {

	/**
	 * getImdgSet("db") returns the database set. The tests below compare its answers with those of
	 * IMDGSegregator's static lookups.
	 */
	private final ImdgSet imdgSet = ImdgSetFactory.getImdgSet("db");

	@Test
	void isValidUNNoReadsTheWholeRow() {
		ImdgItem acid = IMDGSegregator.isValidUNNo("1830", "8");
		assertEquals("SULPHURIC ACID with more than 51% acid", acid.getPsn());
		assertEquals("8", acid.getClassNo());
		assertEquals("1", acid.getSegregationGroup());
		assertEquals("C", acid.getStowageCategory());
		assertEquals("II", acid.getPackGroup());
		assertEquals("F-A,S-B", acid.getEms());
		// Only the first 19 characters of the class table are compared.
		assertEquals("4442221000111220320", new String(acid.getSegregationTable()).substring(0, 19));
		// The group table is indexed from 0, so index 17 is the 18th group.
		assertEquals('2', acid.getSegregationTable2()[17]);
		assertEquals('0', acid.getSegregationTable2()[0]);

		ImdgItem chlorine = IMDGSegregator.isValidUNNo("1017", "2.3");
		assertEquals("5.1", chlorine.getSubRisk1());
		assertEquals("8", chlorine.getSubRisk2());
		assertEquals("P", chlorine.getMp());
		assertEquals("Y", chlorine.getClearLiving());
		assertEquals("Y", IMDGSegregator.isValidUNNo("3101", "5.2").getShadedRadient());
		assertEquals("-43C", IMDGSegregator.isValidUNNo("1203", "3").getFlashpoint());
	}

	@Test
	void getUnnoListIsInOrder() {
		ArrayList list = imdgSet.getUnnoList();
		// There is one entry per row, so UN numbers with two class rows appear twice, next to each
		// other.
		assertEquals(List.of("0012", "1005", "1017", "1090", "1203", "1823", "1830", "1942", "1950", "1950", "2037", "2037",
				"2915", "3077", "3101"), list);
	}

	@Test
	void getImdgItemByClassFallsBackToTheFirstRow() {
		assertEquals("2.2", imdgSet.getImdgItem("1950", "2.2").getClassNo());
		assertEquals("AEROSOLS, non-flammable", imdgSet.getImdgItem("1950", "2.2").getPsn());
		// An empty class selects the first row of the UN number.
		assertEquals("2.1", imdgSet.getImdgItem("1950", "").getClassNo());
		// no row of class 3: the seq '1' row
		assertEquals("2.1", imdgSet.getImdgItem("1950", "3").getClassNo());
		// The class is trimmed before matching, so " 2.2 " finds the same row as "2.2".
		assertEquals("2.2", imdgSet.getImdgItem("2037", "", "2").getClassNo());
		assertEquals("2.2", imdgSet.getImdgItem("2037", " 2.2 ", "2").getClassNo());
		// An unknown or empty UN number gives null rather than a fallback row.
		assertNull(imdgSet.getImdgItem("9999", "3"));
		assertNull(imdgSet.getImdgItem("", "3"));
	}

	@Test
	void getClassItemWithAndWithoutUnno() {
		// With a UN number, the class must be that number's class. With an empty number, the class
		// only has to exist. A null number gives false even for a known class.
		assertTrue(imdgSet.getClassItem("1005", "2.3"));
		assertFalse(imdgSet.getClassItem("1005", "8"));
		assertTrue(imdgSet.getClassItem("", "5.2"));
		assertFalse(imdgSet.getClassItem(null, "4.3"));
		// A trailing space in the class still matches.
		assertTrue(IMDGSegregator.isValidClass("1950", "2.2 "));
	}

	@Test
	void getImdgItemFromCache() {
		// an unknown number with a class: an item of ImdgContent's class row
		ImdgItem classItem = IMDGSegregator.getImdgItemFromCache("9998", "4.3");
		assertEquals("4.3", classItem.getClassNo());
		// The class item carries four spaces as its UN number.
		assertEquals("    ", classItem.getUnno());
		// The item's table is the ImdgContent class table with each 'X' turned into '0'.
		assertEquals(new String(ImdgContent.getSegregationTable("4.3")).replace('X', '0'), new String(classItem.getSegregationTable()));
		// A second unknown number of the same class returns the very same object, so class items
		// are shared.
		assertSame(classItem, IMDGSegregator.getImdgItemFromCache("9997", "4.3"));
		// An unknown number with no class has no class row to use and gives null.
		assertNull(IMDGSegregator.getImdgItemFromCache("9996", ""));

		// 1950 is not cached and takes the container's class
		ImdgItem aerosol = IMDGSegregator.getImdgItemFromCache("1950", "2.2");
		assertEquals("2.2", aerosol.getClassNo());
		// Each lookup of 1950 is a new object, while 1203 below returns the same object twice.
		assertNotSame(aerosol, IMDGSegregator.getImdgItemFromCache("1950", "2.2"));
		assertEquals("2.1", IMDGSegregator.getImdgItemFromCache("1950", "").getClassNo());
		ImdgItem gasoline = IMDGSegregator.getImdgItemFromCache("1203", "3");
		assertSame(gasoline, IMDGSegregator.getImdgItemFromCache("1203", "3"));
	}
}
