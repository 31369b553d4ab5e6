/*
 * Holds a fixed table of segregation spacing for four categories, built once when the class is
 * initialised. The private constructor, called by the static singleton initializer, fills the
 * static fields category1 to category4. Each is a SegSpace holding closed/closed, closed/open and
 * open/open SegSpaceItems, and each item is built from fore-aft and athwart DeckSegSpace pairs
 * plus a vertical limit code. getSegSpace then selects one of these shared objects by category
 * character.
 */
package com.evratia.opus.stowage.imdg.model;

/**
 * STOWAGE IMDG
 */

public class SegSpaceDef {
	/**
	 * This runs first in class initialisation, and its constructor assigns the category fields
	 * below. Those fields have no initializers of their own, so nothing resets them afterwards.
	 * Adding "= null" to them would wipe the table right after it is built.
	 */
	private static SegSpaceDef singleton = new SegSpaceDef();

	//***************************************
	// static variables
	//***************************************
	private static SegSpace category1;
	private static SegSpace category2;
	private static SegSpace category3;
	private static SegSpace category4;

	/**
	 * These spacing codes are passed to DeckSegSpace. PROHIBITED has the same value, -1, that
	 * category 4 uses as its vertical limit.
	 */
	public static final int NO_RESTRICTION = 0;
	public static final int PROHIBITED = -1;
	public static final int ONE_CNTR_SPACE = 1;
	public static final int TWO_CNTR_SPACE = 2;
	public static final int THREE_CNTR_SPACE = 3;
	public static final int ONE_BULKHEAD = 4;
	public static final int TWO_BULKHEAD = 5;
	public static final int ONE_BULKHEAD_24M = 6;

	/**
	 * These vertical limit codes are used by SegSpaceItem. They reuse the values 1 to 3 of the
	 * spacing codes above, so the two sets must not be mixed.
	 */
	public static final int ONE_ON_TOP = 1;
	public static final int OPEN_ON_TOP = 2;
	public static final int NOT_SAME_VERTICAL = 3;

	public static SegSpaceDef getInstance() {
		return singleton;
	}

	/**
	 * The cases are character literals, so category must be the character code. Example: passing
	 * '3' (51) returns category3, while the plain int 3 or any other value returns null. The
	 * returned object is shared rather than copied, and its public fields are mutable.
	 */
	public static SegSpace getSegSpace(int category) {
		SegSpace rtn = null;
		switch (category) {
		case '1':
			rtn = category1;
		break;

		case '2':
			rtn = category2;
		break;

		case '3':
			rtn = category3;
		break;

		case '4':
			rtn = category4;
		break;
		}

		return rtn;
	}

	// Default constructor
	private SegSpaceDef() {
		DeckSegSpace foreAfter;
		DeckSegSpace athwart;
		SegSpaceItem ccItem, coItem, ooItem;

		// category 1
		foreAfter = new DeckSegSpace(NO_RESTRICTION, NO_RESTRICTION);
		athwart = new DeckSegSpace(NO_RESTRICTION, NO_RESTRICTION);
		ccItem = new SegSpaceItem(foreAfter, athwart, ONE_ON_TOP);
		foreAfter = new DeckSegSpace(NO_RESTRICTION, NO_RESTRICTION);
		athwart = new DeckSegSpace(NO_RESTRICTION, NO_RESTRICTION);
		coItem = new SegSpaceItem(foreAfter, athwart, OPEN_ON_TOP);
		// In category 1 only open/open needs spacing. The closed pairings use NO_RESTRICTION
		// throughout and differ only in their vertical limit.
		foreAfter = new DeckSegSpace(ONE_CNTR_SPACE, ONE_CNTR_SPACE);
		athwart = new DeckSegSpace(ONE_CNTR_SPACE, ONE_CNTR_SPACE);
		ooItem = new SegSpaceItem(foreAfter, athwart, NOT_SAME_VERTICAL);
		category1 = new SegSpace(ccItem, coItem, ooItem);

		// category 2
		foreAfter = new DeckSegSpace(ONE_CNTR_SPACE, ONE_CNTR_SPACE);
		athwart = new DeckSegSpace(ONE_CNTR_SPACE, ONE_CNTR_SPACE);
		ccItem = new SegSpaceItem(foreAfter, athwart, NOT_SAME_VERTICAL);
		foreAfter = new DeckSegSpace(ONE_CNTR_SPACE, ONE_CNTR_SPACE);
		athwart = new DeckSegSpace(ONE_CNTR_SPACE, TWO_CNTR_SPACE);
		coItem = new SegSpaceItem(foreAfter, athwart, NOT_SAME_VERTICAL);
		foreAfter = new DeckSegSpace(ONE_CNTR_SPACE, ONE_BULKHEAD);
		athwart = new DeckSegSpace(TWO_CNTR_SPACE, ONE_BULKHEAD);
		ooItem = new SegSpaceItem(foreAfter, athwart, NOT_SAME_VERTICAL);
		category2 = new SegSpace(ccItem, coItem, ooItem);

		// category 3
		foreAfter = new DeckSegSpace(ONE_CNTR_SPACE, ONE_BULKHEAD);
		athwart = new DeckSegSpace(TWO_CNTR_SPACE, ONE_BULKHEAD);
		ccItem = new SegSpaceItem(foreAfter, athwart, NOT_SAME_VERTICAL);
		foreAfter = new DeckSegSpace(ONE_CNTR_SPACE, ONE_BULKHEAD);
		athwart = new DeckSegSpace(TWO_CNTR_SPACE, ONE_BULKHEAD);
		coItem = new SegSpaceItem(foreAfter, athwart, NOT_SAME_VERTICAL);
		foreAfter = new DeckSegSpace(TWO_CNTR_SPACE, TWO_BULKHEAD);
		athwart = new DeckSegSpace(THREE_CNTR_SPACE, TWO_BULKHEAD);
		ooItem = new SegSpaceItem(foreAfter, athwart, NOT_SAME_VERTICAL);
		category3 = new SegSpace(ccItem, coItem, ooItem);

		// category 4
		foreAfter = new DeckSegSpace(THREE_CNTR_SPACE, THREE_CNTR_SPACE);
		athwart = new DeckSegSpace(PROHIBITED, PROHIBITED);
		ccItem = new SegSpaceItem(foreAfter, athwart, -1);
		foreAfter = new DeckSegSpace(THREE_CNTR_SPACE, TWO_BULKHEAD);
		athwart = new DeckSegSpace(PROHIBITED, PROHIBITED);
		coItem = new SegSpaceItem(foreAfter, athwart, -1);
		foreAfter = new DeckSegSpace(THREE_CNTR_SPACE, TWO_BULKHEAD);
		athwart = new DeckSegSpace(PROHIBITED, PROHIBITED);
		ooItem = new SegSpaceItem(foreAfter, athwart, -1);
		category4 = new SegSpace(ccItem, coItem, ooItem);
	}
}
