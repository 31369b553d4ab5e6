/*
 * Stand-in for the vessel-profile bundle's bay, which can't be had. Its cells lie on a grid
 * [row index][tier index] as large as the vessel's. Tier indexes run from the top: the deck tiers
 * (labels 82, 84 ... from the lowest up) come first, then the hold tiers (labels 02, 04 ... from
 * the bottom up); row indexes carry the labels 00, 01, 02 ...
 */
package com.evratia.opus.cvp.model.vessel;

import com.evratia.opus.cvp.model.Vessel;

public class Bay {
	private Vessel vessel;
	private int bayIdx;
	private String bayLabel;
	private int holdIdx;
	private int hatchIdx;
	private int cellSize;
	private int[][] cells;
	private Cell[][] slots;
	private String[] rowLabels;
	private String[] tierLabels;
	private int[] loadedDeckWgt;
	private int[] loadedHoldWgt;
	private int[] loadedHCWgt;

	/**
	 * A bay with a plannable cell on every row and tier of the vessel's grid.
	 */
	public Bay(Vessel vessel, int bayIdx, String bayLabel, int holdIdx, int hatchIdx, int cellSize) {
		this.vessel = vessel;
		this.bayIdx = bayIdx;
		this.bayLabel = bayLabel;
		this.holdIdx = holdIdx;
		this.hatchIdx = hatchIdx;
		this.cellSize = cellSize;
		Design design = vessel.getDVesselDTO();
		int deckTiers = design.getMaxDeckTier();
		cells = new int[design.getMaxRow()][design.getMaxTier()];
		slots = new Cell[design.getMaxRow()][design.getMaxTier()];
		rowLabels = new String[design.getMaxRow()];
		tierLabels = new String[design.getMaxTier()];
		for (int t = 0; t < tierLabels.length; t++) {
			int label = t < deckTiers ? 80 + 2 * (deckTiers - t) : 2 * (tierLabels.length - t);
			tierLabels[t] = String.format("%02d", label);
		}
		for (int r = 0; r < rowLabels.length; r++) {
			rowLabels[r] = String.format("%02d", r);
			for (int t = 0; t < tierLabels.length; t++) {
				cells[r][t] = 1;
				slots[r][t] = new Cell("1");
			}
		}
	}

	public String getBayLabel() {
		return bayLabel;
	}

	public int getBayIdx() {
		return bayIdx;
	}

	public int getHoldIdx() {
		return holdIdx;
	}

	public int getHatchIdx() {
		return hatchIdx;
	}

	/** the hatch type code; the hatches of this stand-in are of no special type */
	public String getHatchType() {
		return "";
	}

	/** index of the first bay of this bay's hatch */
	public int getStartBay() {
		return vessel.getHatch(hatchIdx).getStartBay();
	}

	/** index of the last bay of this bay's hatch */
	public int getEndBay() {
		return vessel.getHatch(hatchIdx).getEndBay();
	}

	/** 2 for a 20-foot bay, 4 for a 40-foot bay */
	public int getCellSize() {
		return cellSize;
	}

	/** one hatch cover spans the bay */
	public int getHatchCoverCnt() {
		return 1;
	}

	/** > 0 where a cell exists */
	public int[][] getCells() {
		return cells;
	}

	public Cell getSlot(int rowIdx, int tierIdx) {
		if (rowIdx < 0 || rowIdx >= slots.length || tierIdx < 0 || tierIdx >= tierLabels.length) {
			return null;
		}
		return slots[rowIdx][tierIdx];
	}

	/** every bay has a cell on each row and tier of the grid */
	public int getStartRow() {
		return 0;
	}

	public int getEndRow() {
		return rowLabels.length - 1;
	}

	public int getStartTier() {
		return 0;
	}

	public int getEndTier() {
		return tierLabels.length - 1;
	}

	/** index of the first hold tier: the deck tiers lie above it */
	public int getMaxHoldTier() {
		return vessel.getDVesselDTO().getMaxDeckTier();
	}

	public boolean bDeck(int tierIdx) {
		return tierIdx < getMaxHoldTier();
	}

	public int getTierIdx(String tierLabel) {
		for (int t = 0; t < tierLabels.length; t++) {
			if (tierLabels[t].equals(tierLabel)) return t;
		}
		return -1;
	}

	public int getRowIdx(String rowLabel, int tierIdx) {
		for (int r = 0; r < rowLabels.length; r++) {
			if (rowLabels[r].equals(rowLabel) && tierIdx >= 0 && tierIdx < tierLabels.length) return r;
		}
		return -1;
	}

	public void setLoadedDeckWgt(int[] loadedDeckWgt) {
		this.loadedDeckWgt = loadedDeckWgt;
	}

	public void setLoadedHoldWgt(int[] loadedHoldWgt) {
		this.loadedHoldWgt = loadedHoldWgt;
	}

	public void setLoadedHCWgt(int[] loadedHCWgt) {
		this.loadedHCWgt = loadedHCWgt;
	}
}
