/*
 * Stand-in for the vessel-profile bundle's design figures, which can't be had. The number of bays
 * is read off the vessel's bay list.
 */
package com.evratia.opus.cvp.model.vessel;

import com.evratia.opus.cvp.model.Vessel;

public class Design {
	private Vessel vessel;
	private int maxRow;
	private int deckTiers;
	private int holdTiers;
	private int bridgePos;

	public Design(Vessel vessel, int maxRow, int deckTiers, int holdTiers, int bridgePos) {
		this.vessel = vessel;
		this.maxRow = maxRow;
		this.deckTiers = deckTiers;
		this.holdTiers = holdTiers;
		this.bridgePos = bridgePos;
	}

	/** the number of bays */
	public int getMaxBay() {
		return vessel.getBayList().size();
	}

	public int getMaxRow() {
		return maxRow;
	}

	public int getMaxTier() {
		return deckTiers + holdTiers;
	}

	/** the number of deck tiers, so the index of the first hold tier */
	public int getMaxDeckTier() {
		return deckTiers;
	}

	/** the most rows that one bay has under deck: each bay has all rows of the grid */
	public int getMaxHoldRow() {
		return maxRow;
	}

	/** the most rows that one bay has on deck */
	public int getMaxDeckRow() {
		return maxRow;
	}

	/** the index in the hatch list where the bridge stands */
	public int getBridgePos() {
		return bridgePos;
	}
}
