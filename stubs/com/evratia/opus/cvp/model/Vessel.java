/*
 * Stand-in for the vessel-profile bundle's vessel, which can't be had: its design, its bays in
 * order and its hatches, each hatch spanning the bays that carry its index.
 */
package com.evratia.opus.cvp.model;

import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Design;
import com.evratia.opus.cvp.model.vessel.Hatch;

import java.util.ArrayList;

public class Vessel {
	private Design design;
	private ArrayList bayList = new ArrayList();

	public Vessel(int maxRow, int deckTiers, int holdTiers, int bridgePos) {
		design = new Design(this, maxRow, deckTiers, holdTiers, bridgePos);
	}

	/** adds the next bay, aft of the ones added before */
	public Bay addBay(String bayLabel, int holdIdx, int hatchIdx, int cellSize) {
		Bay bay = new Bay(this, bayList.size(), bayLabel, holdIdx, hatchIdx, cellSize);
		bayList.add(bay);
		return bay;
	}

	public Design getDVesselDTO() {
		return design;
	}

	public ArrayList getBayList() {
		return bayList;
	}

	public Bay getBay(int idx) {
		if (idx < 0 || idx >= bayList.size()) return null;
		return (Bay) bayList.get(idx);
	}

	/** the bay with this label, or null */
	public Bay getBay(String bayLabel) {
		for (int i = 0; i < bayList.size(); i++) {
			if (getBay(i).getBayLabel().equals(bayLabel)) return getBay(i);
		}
		return null;
	}

	public ArrayList getHatchs() {
		ArrayList hatchs = new ArrayList();
		for (int i = 0; i < bayList.size(); i++) {
			int hatchIdx = getBay(i).getHatchIdx();
			while (hatchs.size() <= hatchIdx) hatchs.add(null);
			Hatch hatch = (Hatch) hatchs.get(hatchIdx);
			hatchs.set(hatchIdx, new Hatch(hatch == null ? i : hatch.getStartBay(), i));
		}
		return hatchs;
	}

	public Hatch getHatch(int idx) {
		return (Hatch) getHatchs().get(idx);
	}
}
