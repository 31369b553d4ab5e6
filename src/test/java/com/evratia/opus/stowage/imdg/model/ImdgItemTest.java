/*
 * Checks how an ImdgItem derives segregation between two goods: from class tables that include
 * sub-risks, from the same table with sub-risks left out, and from segregation-group tables read
 * in both directions. It also checks SegSpaceDef's spacing limits for each segregation category.
 * Items come from a helper that loads the class row of ImdgContent, and some tests overwrite the
 * tables afterwards.
 */
package com.evratia.opus.stowage.imdg.model;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import com.evratia.opus.stowage.constants.ImdgContent;

class ImdgItemTest {

	/**
	 * The table is chosen by class number alone. Sub-risks only take part when the item is
	 * compared with another.
	 */
	private static ImdgItem item(String classNo, String subRisk1, String subRisk2) {
		ImdgItem item = new ImdgItem();
		item.setClassNo(classNo);
		item.setSubRisk1(subRisk1);
		item.setSubRisk2(subRisk2);
		item.setSegregationTable(ImdgContent.getSegregationTable(classNo));
		return item;
	}

	@Test
	void segregationWithTakesTheStrongestOfClassAndSubRisks() {
		ImdgItem nitrate = item("5.1", "", "");
		// 5.1 against 2.3: none; against its sub-risk 8: "separated from"
		assertEquals('2', nitrate.getSegregationWith(item("2.3", "5.1", "8")));
		// Dropping the 5.1 sub-risk from the target lowers the expected result from '2' to '0'.
		assertEquals('0', nitrate.getSegregationWith(item("2.3", "", "8")));
		assertEquals('4', nitrate.getSegregationWith(item("1.1", "", "")));
		// An item with no class gives the number 88, not one of the digit characters.
		assertEquals(88, nitrate.getSegregationWith(item("", "", "")));
	}

	@Test
	void segregationExceptSubrisk() {
		ImdgItem own = item("3", "", "");
		// An all-'4' table, so any result other than '4' cannot come from this table.
		own.setSegregationTable("44444444444444444444");
		ImdgItem target = item("4.1", "8", "");
		// With the flag false the table decides ('4'). With it true, the expected values '0' and
		// '2' differ from the table.
		assertEquals('4', own.getSegregationExceptSubrisk(target, false));
		assertEquals('0', own.getSegregationExceptSubrisk(target, true));
		assertEquals('2', own.getSegregationExceptSubrisk(item("4.2", "", ""), true));
		assertEquals(88, own.getSegregationExceptSubrisk(item("", "", ""), true));
	}

	@Test
	void segregationByGroups() {
		ImdgItem acid = item("8", "", "");
		acid.setSegregationGroup("1");
		// Position 6 holds '2', position 17 holds '3', and the rest are 'X'. The mixture's groups
		// 6 and 17 hit both, and the larger, '3', is expected.
		acid.setSegregationTable2("XXXXX2XXXXXXXXXX3X");
		ImdgItem mixture = item("8", "", "");
		mixture.setSegregationGroup("6+17");
		// Position 1 is '1', which matches the acid's group "1".
		mixture.setSegregationTable2("1XXXXXXXXXXXXXXXXX");

		// Each pair is read both ways. getSegregationWithChemical reads the caller's table at the
		// other's groups, and getChemicalWithSegregation reads the other's table at the caller's
		// groups, as the swapped '3' and '1' show.
		assertEquals('3', acid.getSegregationWithChemical(mixture));
		assertEquals('1', acid.getChemicalWithSegregation(mixture));
		assertEquals('3', mixture.getChemicalWithSegregation(acid));
		assertEquals('1', mixture.getSegregationWithChemical(acid));
		// An item with no group gives the int 0, not the character '0'.
		assertEquals(0, acid.getSegregationWithChemical(item("3", "", "")));
		assertEquals(0, item("3", "", "").getChemicalWithSegregation(acid));
		// IDs beyond the 18 groups are passed over
		mixture.setSegregationGroup("132+17");
		assertEquals('3', acid.getSegregationWithChemical(mixture));
		assertEquals('3', mixture.getChemicalWithSegregation(acid));
	}

	@Test
	void segSpaceOfEachCategory() {
		assertEquals(SegSpaceDef.NO_RESTRICTION, SegSpaceDef.getSegSpace('1').closedVsClosed.foreAfterSpace.onLimit);
		assertEquals(SegSpaceDef.ONE_CNTR_SPACE, SegSpaceDef.getSegSpace('1').openVsOpen.athwartSpace.underLimit);
		assertEquals(SegSpaceDef.TWO_CNTR_SPACE, SegSpaceDef.getSegSpace('2').closedVsOpen.athwartSpace.underLimit);
		assertEquals(SegSpaceDef.ONE_BULKHEAD, SegSpaceDef.getSegSpace('3').closedVsClosed.foreAfterSpace.underLimit);
		assertEquals(SegSpaceDef.TWO_BULKHEAD, SegSpaceDef.getSegSpace('3').openVsOpen.athwartSpace.underLimit);
		assertEquals(SegSpaceDef.PROHIBITED, SegSpaceDef.getSegSpace('4').closedVsClosed.athwartSpace.onLimit);
		assertEquals(-1, SegSpaceDef.getSegSpace('4').openVsOpen.verticalLimit);
		// The int 1 is not the character '1', so no category matches and the result is null.
		assertNull(SegSpaceDef.getSegSpace(1));
	}
}
