/*
 * Builds a six-bay, four-row vessel and registers it with the shared StowDataManager singleton,
 * together with port, operator and empty policy and restriction lists. It also resets static
 * search and segregation settings, so every IMDG test starts from the same state. place creates a
 * stowed container of the given goods and puts it into the cell that slot looks up. slot turns
 * bay, row and tier labels into the manager's slot object. build must run first, because both
 * place and slot read the vessel back from the manager.
 */
package com.evratia.opus.stowage.imdg;

import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.stowage.common.SearchOption;
import com.evratia.opus.stowage.common.StowDataManager;
import com.evratia.opus.stowage.model.StowSlot;
import com.evratia.server.plan.domain.VContainer;

import java.util.ArrayList;

/**
 * A small vessel set into StowDataManager: bays 01 .. 11 (indexes 0 .. 5), rows 00 .. 03, deck
 * tiers 84 and 82, hold tiers 04 and 02. Holds: 01 | 03 05 | 07 09 11. Hatches: 01 | 03 05 |
 * 07 (the bridge, hatch index 2) | 09 11.
 */
public class TestPlan {

	/**
	 * place stamps these three values on every container, and build sets the same values on the
	 * manager, so placed containers load at and discharge to the manager's own ports.
	 */
	public static final String POL = "KRPUS";
	public static final String POD = "NLRTM";
	public static final String OPERATOR = "EVR";

	public static Vessel build() {
		// Arguments are the row count, deck tiers, hold tiers and bridge position. With 2 deck and
		// 2 hold tiers, tier indexes 0..3 carry the labels 84, 82, 04, 02.
		Vessel vessel = new Vessel(4, 2, 2, 2);
		// Arguments after the label are hold index, hatch index and cell size, and each bay is
		// appended aft of the last. Bays 09 and 11 share hatch 3, so that hatch spans bay indexes
		// 4 to 5.
		vessel.addBay("01", 0, 0, 2);
		vessel.addBay("03", 1, 1, 2);
		vessel.addBay("05", 1, 1, 2);
		vessel.addBay("07", 2, 2, 2);
		vessel.addBay("09", 2, 3, 2);
		vessel.addBay("11", 2, 3, 2);
		StowDataManager manager = StowDataManager.getInstance();
		manager.setMyVessel(vessel);
		manager.setPol(POL);
		manager.setPod(POD);
		manager.setOperator(OPERATOR);
		// Empty lists, so no company, port or vessel rule limits where goods may go.
		manager.setCompanyPolicy(new ArrayList());
		manager.setPortPolicy(new ArrayList());
		manager.setVesselRestricts(new ArrayList());
		// These settings are static and outlive a test, so they are reset on each build.
		SearchOption.limitedQty = null;
		SearchOption.exceptSubRisk = false;
		IMDGSegregator.setStowSlotType(SearchOption.SEARCH_CNTR);
		IMDGSegregator.getInstance().setCheckRules(false, false);
		return vessel;
	}

	/** a closed container of these goods (unno and class may be "") placed at bay, row, tier */
	public static VContainer place(String bay, String row, String tier, String unno, String imdg) {
		VContainer cn = new VContainer();
		cn.unno = unno;
		cn.imdg = imdg;
		cn.cntr_type = "N";
		// An empty UN number and an empty class make a non-DG container, and either one alone
		// makes it "DG". A null argument would throw here.
		cn.cargo_type = unno.length() > 0 || imdg.length() > 0 ? "DG" : "N";
		cn.status = "S";
		cn.pol = POL;
		cn.pod = POD;
		cn.operator = OPERATOR;
		cn.bay = bay;
		cn.row = row;
		cn.tier = tier;
		// Without this step the container is not in the slot, and checks that read the slot would
		// see it empty.
		slot(bay, row, tier).setContainer(cn);
		return cn;
	}

	public static StowSlot slot(String bayLabel, String row, String tier) {
		Bay bay = StowDataManager.getInstance().getMyVessel().getBay(bayLabel);
		// Tier "82" gives index 1 and "04" gives index 2. An unknown label gives -1, so getRowIdx
		// also gives -1 and getSlot returns null.
		int tierIdx = bay.getTierIdx(tier);
		return StowDataManager.getInstance().getOslot(bay.getSlot(bay.getRowIdx(row, tierIdx), tierIdx), SearchOption.SEARCH_CNTR);
	}
}
