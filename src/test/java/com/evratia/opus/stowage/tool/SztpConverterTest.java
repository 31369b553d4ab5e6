/*
 * Checks SztpConverter's translation between container codes. It builds four-character ISO codes
 * from length, height and type codes, and reads length, height, type and database size back from
 * an ISO code. It converts between the older ISO2 and newer ISO6 forms, and maps an operator's
 * private size-type codes to and from ISO through a list of CntrType tables, or through
 * size-detail rows.
 */
package com.evratia.opus.stowage.tool;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.evratia.server.code.domain.CntrType;
import com.evratia.server.code.domain.ContainerTypeSizeDetailDomain;

class SztpConverterTest {

	@Test
	void isoCodeFromLengthHeightAndType() {
		// The arguments are length, height and type. Height "H" gives '5' as the second character,
		// and type "S" gives "U6".
		assertEquals("22G1", SztpConverter.convertSztpIso("2", "2", "N"));
		assertEquals("25R1", SztpConverter.convertSztpIso("2", "H", "R"));
		assertEquals("45U6", SztpConverter.convertSztpIso("4", "H", "S"));
		// Height "L" gives first character 'L' whatever the length, and height "X" gives 'P'. Type
		// "A" gives '6' as the second character even with height "H".
		assertEquals("L5G1", SztpConverter.convertSztpIso("4", "L", "N"));
		assertEquals("P5P4", SztpConverter.convertSztpIso("4", "X", "F"));
		assertEquals("46P3", SztpConverter.convertSztpIso("4", "H", "A"));
		// In this variant the first argument can itself be "L", and height "4" gives the plain
		// height '2' ("42T1").
		assertEquals("L5G1", SztpConverter.convertSztpIso_Opti("L", "2", "N"));
		assertEquals("42T1", SztpConverter.convertSztpIso_Opti("4", "4", "T"));
		assertEquals("26P3", SztpConverter.convertSztpIso_Opti("2", "2", "A"));
	}

	@Test
	void lengthHeightTypeAndDbSizeFromAnIsoCode() {
		// The type comes from the code's letter and digit together: "U6" is "S" but "U1" is "O",
		// and "P3" is "A" with a '6' but "P" with a '2'. A two-character code gives "".
		assertEquals(List.of("R", "S", "O", "F", "A", "P", "V", "N", ""),
				List.of(SztpConverter.getCntrType("22R1"), SztpConverter.getCntrType("22U6"), SztpConverter.getCntrType("42U1"),
						SztpConverter.getCntrType("42P4"), SztpConverter.getCntrType("46P3"), SztpConverter.getCntrType("42P3"),
						SztpConverter.getCntrType("22V0"), SztpConverter.getCntrType("45G1"), SztpConverter.getCntrType("22")));
		// A plain height '2' reports the length digit, so "22G1" gives "2" and "42G1" gives "4".
		assertEquals(List.of("H", "2", "4", "X", "W", "L", ""),
				List.of(SztpConverter.getHeight("25G1"), SztpConverter.getHeight("22G1"), SztpConverter.getHeight("42G1"),
						SztpConverter.getHeight("P5G1"), SztpConverter.getHeight("P2G1"), SztpConverter.getHeight("L5G1"),
						SztpConverter.getHeight("2")));
		// A '5' after a '4' gives "H", the first character 'L' or 'P' gives its own code, and null
		// gives "".
		assertEquals(List.of("H", "L", "X", "W", "2", ""),
				List.of(SztpConverter.getLength("45G1"), SztpConverter.getLength("L5G1"), SztpConverter.getLength("P5G1"),
						SztpConverter.getLength("P2G1"), SztpConverter.getLength("22G1"), SztpConverter.getLength(null)));
		// These size codes match what convertSztpPrivate below expects: "H" is size 5 and "L" is
		// size 7.
		assertEquals(List.of("3", "2", "5", "4", "7", "X"),
				List.of(SztpConverter.getSizeDB("25G1"), SztpConverter.getSizeDB("22G1"), SztpConverter.getSizeDB("45R1"),
						SztpConverter.getSizeDB("42G1"), SztpConverter.getSizeDB("L5G1"), SztpConverter.getSizeDB("P5P4")));
	}

	@Test
	void iso2AndIso6() {
		// Older codes are mapped to ISO6 form, a valid ISO6 code passes through unchanged, and an
		// unknown one gives "".
		assertEquals("22G0", SztpConverter.iso6Conversion(null, null, "2210"));
		assertEquals("45R1", SztpConverter.iso6Conversion(null, null, "4532"));
		assertEquals("L5G1", SztpConverter.iso6Conversion(null, null, "L5G1"));
		assertEquals("22B5", SztpConverter.iso6Conversion(null, null, "2287"));
		assertEquals("", SztpConverter.iso6Conversion(null, null, "22X1"));
		assertEquals("42P3", SztpConverter.iso6Conversion2("4363"));
		// Unlike iso6Conversion, an unmatched code comes back unchanged.
		assertEquals("22X1", SztpConverter.iso6Conversion2("22X1"));
		// The reverse mapping. The 'L' length becomes '9', and null gives null.
		assertEquals("2200", SztpConverter.iso2Conversion("22G1"));
		assertEquals("4532", SztpConverter.iso2Conversion("45R1"));
		assertEquals("2251", SztpConverter.iso2Conversion("22U1"));
		assertEquals("9510", SztpConverter.iso2Conversion("L5G0"));
		assertNull(SztpConverter.iso2Conversion(null));
		// A digit code and a first character '3' both fail this check.
		assertTrue(SztpConverter.checkIso6("M5T6"));
		assertFalse(SztpConverter.checkIso6("2210"));
		assertFalse(SztpConverter.checkIso6("32G1"));
	}

	@Test
	void privateCodesOfAnOperator() {
		CntrType evr = new CntrType("EVR");
		// The CType arguments are private code, ISO2, ISO6, type and size. D2 and A2 share the
		// same ISO codes.
		evr.getType().put("D4", new CntrType.CType("D4", "4200", "42G1", "D", "4"));
		evr.getType().put("D2", new CntrType.CType("D2", "2200", "22G1", "D", "2"));
		evr.getType().put("A2", new CntrType.CType("A2", "2200", "22G1", "D", "2"));
		evr.getType().put("R5", new CntrType.CType("R5", "4532", "45R1", "R", "5"));
		ArrayList sztps = new ArrayList(List.of(new CntrType("OTH"), evr));

		assertEquals("4532", SztpConverter.isoConversion(sztps, "EVR", "R5", "ISO2"));
		assertEquals("42G1", SztpConverter.isoConversion(sztps, "EVR", "D4", "ISO6"));
		// An unknown private code gives "". So does an operator whose table lacks the code, even
		// if another operator has it.
		assertEquals("", SztpConverter.isoConversion(sztps, "EVR", "X9", "ISO6"));
		assertEquals("", SztpConverter.isoConversion(sztps, "OTH", "D4", "ISO6"));
		// With both D2 and A2 on "22G1", A2 is the expected answer.
		assertEquals("A2", SztpConverter.privateConversion(sztps, "EVR", "22G1", "ISO6"));
		assertEquals("R5", SztpConverter.privateConversion(sztps, "EVR", "4532", "ISO2"));
		// "4532" is an ISO2 code, so looking it up as ISO6 finds nothing.
		assertEquals("", SztpConverter.privateConversion(sztps, "EVR", "4532", "ISO6"));
		assertEquals("A2", SztpConverter.privateSztpConversion(sztps, "EVR", "22G1"));
		assertEquals("R5", SztpConverter.privateSztpConversion(sztps, "EVR", "45R1"));
		assertEquals("", SztpConverter.privateSztpConversion(sztps, "OTH", "45R1"));

		ArrayList<ContainerTypeSizeDetailDomain> rows = new ArrayList<ContainerTypeSizeDetailDomain>();
		rows.add(new ContainerTypeSizeDetailDomain("4", "D", "D4"));
		rows.add(new ContainerTypeSizeDetailDomain("5", "D", "D5"));
		rows.add(new ContainerTypeSizeDetailDomain("7", "D", "D7"));
		// Rows are size, type and private code. Height "H" selects size 5 and "L" size 7, while a
		// digit height is matched as given. No row of type "R" gives "".
		assertEquals("D5", SztpConverter.convertSztpPrivate(rows, "H", "D"));
		assertEquals("D7", SztpConverter.convertSztpPrivate(rows, "L", "D"));
		assertEquals("D4", SztpConverter.convertSztpPrivate(rows, "4", "D"));
		assertEquals("", SztpConverter.convertSztpPrivate(rows, "4", "R"));
	}
}
