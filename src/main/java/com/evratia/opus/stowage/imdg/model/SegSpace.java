/*
 * Groups three SegSpaceItem rules by the closed/open pairing of the two units being segregated.
 */
package com.evratia.opus.stowage.imdg.model;

/**
 * STOWAGE IMDG
 */

public class SegSpace {

	public SegSpaceItem closedVsClosed;
	public SegSpaceItem closedVsOpen;
	public SegSpaceItem openVsOpen;

	SegSpace(SegSpaceItem cc, SegSpaceItem co, SegSpaceItem oo) {
		closedVsClosed = cc;
		closedVsOpen = co;
		openVsOpen = oo;
	}
}
