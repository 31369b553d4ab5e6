/*
 * Stand-in for the vessel-profile bundle's hatch, which can't be had: the indexes of its first
 * and last bay in the vessel's bay list.
 */
package com.evratia.opus.cvp.model.vessel;

public class Hatch {
	private int startBay;
	private int endBay;

	public Hatch(int startBay, int endBay) {
		this.startBay = startBay;
		this.endBay = endBay;
	}

	public int getStartBay() {
		return startBay;
	}

	public int getEndBay() {
		return endBay;
	}
}
