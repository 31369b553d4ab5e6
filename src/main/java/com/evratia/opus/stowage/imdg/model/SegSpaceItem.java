/*
 * One segregation rule: fore-aft and athwart deck spacing plus a vertical limit code from
 * SegSpaceDef.
 */
package com.evratia.opus.stowage.imdg.model;

/**
 * STOWAGE IMDG
 */
public class SegSpaceItem {
	public DeckSegSpace foreAfterSpace;
	public DeckSegSpace athwartSpace;
	public int verticalLimit;

	SegSpaceItem(DeckSegSpace foreAfter, DeckSegSpace athwart,int vertical) {
		foreAfterSpace = foreAfter;
		athwartSpace = athwart;
		verticalLimit = vertical;
	}
}
