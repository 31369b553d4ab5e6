/*
 * Stand-in for the vessel-profile bundle's design figures, which can't be had. What can be read
 * off the bays is derived from them.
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

	/** the most rows that one bay has under deck */
	public int getMaxHoldRow() {
		return countRows(deckTiers, getMaxTier());
	}

	/** the most rows that one bay has on deck */
	public int getMaxDeckRow() {
		return countRows(0, deckTiers);
	}

	/** the index in the hatch list where the bridge stands */
	public int getBridgePos() {
		return bridgePos;
	}

	private int countRows(int fromTier, int toTier) {
		int max = 0;
		for (int b = 0; b < getMaxBay(); b++) {
			int[][] cells = vessel.getBay(b).getCells();
			int rows = 0;
			for (int r = 0; r < maxRow; r++) {
				for (int t = fromTier; t < toTier; t++) {
					if (cells[r][t] > 0) {
						rows++;
						break;
					}
				}
			}
			max = Math.max(max, rows);
		}
		return max;
	}
}
