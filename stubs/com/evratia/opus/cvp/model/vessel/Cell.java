/*
 * Stand-in for the vessel-profile bundle's cell, which can't be had: one object per cell of a bay.
 */
package com.evratia.opus.cvp.model.vessel;

public class Cell {
	/** a code; "U" and "0" can't be planned */
	private String slotType;
	private int cellSize;

	public Cell(String slotType) {
		this.slotType = slotType;
	}

	public String getSlotType() {
		return slotType;
	}

	public int getCellSize() {
		return cellSize;
	}

	public void setCellSize(int cellSize) {
		this.cellSize = cellSize;
	}
}
