/*
 * Keeps one process-wide instance that holds the current vessel, the per-cell stowage slots, the
 * per-bay wrappers, the policy lists and the voyage fields. setMyVessel rebuilds both cell-keyed
 * slot tables and the bay list from scratch. Any slot state kept in the earlier tables is
 * therefore dropped. getOslot and getOslot2 return an unstored fresh StowSlot for a cell they
 * don't find. setMyVessel must run before any slot or bay lookup, because the tables are null
 * until then.
 */
package com.evratia.opus.stowage.common;

import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.opus.cvp.model.vessel.Design;
import com.evratia.opus.stowage.model.StowBay;
import com.evratia.opus.stowage.model.StowSlot;

import java.util.ArrayList;
import java.util.Hashtable;

public class StowDataManager {

    private static StowDataManager instance;

    /* 선박 */
    private Vessel myVessel;

    /**
     * The two tables are keyed by Cell, and each starts with its own StowSlot per cell. oslots
     * serves general lookups and oslots2 serves SEARCH_IMDG lookups.
     */
    private Hashtable oslots;
    private Hashtable oslots2;
    private ArrayList obays;

    /**
     * These lists start empty rather than null, so their getters return a usable list before any
     * setter runs.
     */
    private ArrayList portPolicy = new ArrayList();
    private ArrayList companyPolicy = new ArrayList();
    private ArrayList vesselRestricts = new ArrayList();

    private String pol;

    private String pod;

    private String operator;

    public static StowDataManager getInstance() {
        if (StowDataManager.instance == null) {
            synchronized (StowDataManager.class) {
                StowDataManager.instance = new StowDataManager();
            }
        }
        return StowDataManager.instance;
    }
    
    public Vessel getMyVessel() {
        return this.myVessel;
    }

    /**
     * Replacing the vessel discards every slot and bay wrapper and builds new ones, so state set
     * on the old objects is not carried over.
     */
    public void setMyVessel(Vessel myVessel) {
        this.myVessel = myVessel;
        
        /* OASIS용 데이터 오브젝트 생성 */
        this.buildOasisObject();
    }

    public ArrayList getPortPolicy() {
        return this.portPolicy;
    }

    public void setPortPolicy(ArrayList portPolicy) {
        this.portPolicy = portPolicy;
    }

    public ArrayList getCompanyPolicy() {
        return this.companyPolicy;
    }

    public void setCompanyPolicy(ArrayList companyPolicy) {
        this.companyPolicy = companyPolicy;
    }

    public ArrayList getVesselRestricts() {
        return this.vesselRestricts;
    }

    public void setVesselRestricts(ArrayList vesselRestricts) {
        this.vesselRestricts = vesselRestricts;
    }

    public String getPol() {
        return this.pol;
    }

    public void setPol(String pol) {
        this.pol = pol;
    }

    public String getPod() {
        return this.pod;
    }

    public void setPod(String pod) {
        this.pod = pod;
    }

    public String getOperator() {
        return this.operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }
    
    public Hashtable getOslots() {
        return this.oslots;
    }

    public void setOslots(Hashtable oslots) {
        this.oslots = oslots;
    }

    /**
     * A cell missing from the chosen table yields a new StowSlot that is not stored, so changes
     * made to it are lost. For example, a cell skipped during the build returns a different fresh
     * slot on every call.
     */
    public StowSlot getOslot(Cell slot, int stowSlotType) {

        if( stowSlotType == SearchOption.SEARCH_IMDG ) {
            if (this.oslots2.get(slot) == null)
                return new StowSlot(slot);
            else
                return (StowSlot) this.oslots2.get(slot);    
        } else {

            if (this.oslots.get(slot) == null)
                return new StowSlot(slot);
            else
                return (StowSlot) this.oslots.get(slot);
        }
    }

    public Hashtable getOslots2() {
        return this.oslots2;
    }

    public void setOslots2(Hashtable oslots2) {
        this.oslots2 = oslots2;
    }

    public StowSlot getOslot2(Cell slot2) {
        if (this.oslots2.get(slot2) == null)
            return new StowSlot(slot2);
        else
            return (StowSlot) this.oslots2.get(slot2);
    }

    public ArrayList getObays() {
        return this.obays;
    }

    public void setObays(ArrayList obays) {
        this.obays = obays;
    }

    /**
     * The index follows the order of the vessel's bay list at build time. An index out of range
     * throws from ArrayList.get.
     */
    public StowBay getObay(int idx) {
        return (StowBay) this.obays.get(idx);
    }

    /************************************************************************************************************************
     * 						OASIS용 데이터 오브젝트 생성
     ************************************************************************************************************************/
    private void buildOasisObject() {
        
    	// The tables are replaced before the loop runs, so a failure partway through leaves them
    	// holding only the cells of the bays built so far.
    	oslots = new Hashtable();
        oslots2 = new Hashtable();
        obays = new ArrayList();

        Design myDesign = myVessel.getDVesselDTO();
        Cell cell = null;
        
        try {
            StowSlot oslot = null;
            StowSlot oslot2 = null;

            for (int ibay = 0; ibay < myVessel.getBayList().size(); ibay++) {

                Bay bay = myVessel.getBay(ibay);

                // Load(deckCellWgt, holdCellWgt) Array 초기화

                int ival = (myDesign.getMaxHoldRow() > myDesign.getMaxDeckRow()) ? myDesign.getMaxHoldRow() : myDesign.getMaxDeckRow();
                // Both weight arrays get the larger of the design's hold and deck row counts. For
                // example, 10 hold rows and 12 deck rows give each array length 12.
                bay.setLoadedDeckWgt(new int[ival]);
                bay.setLoadedHoldWgt(new int[ival]);

                bay.setLoadedHCWgt(new int[bay.getHatchCoverCnt()]);

                for (int irow = bay.getStartRow(); irow <= bay.getEndRow(); irow++) {
                    for (int itier = bay.getStartTier(); itier <= bay.getEndTier(); itier++) {
                        // Only non-null cells get slots. Each cell receives two distinct StowSlot
                        // objects, so the two tables never share an instance.
                        cell = bay.getSlot(irow, itier);
                        if (cell != null) {
                            cell.setCellSize(bay.getCellSize());

                            oslot = new StowSlot(cell);
                            oslots.put(cell, oslot);

                            oslot2 = new StowSlot(cell);
                            oslots2.put(cell, oslot2);
                        }
                    }
                }
                // One StowBay is appended per bay in list order, which is the order getObay's
                // index relies on.
                StowBay obay = new StowBay(bay);
                obays.add(obay);
            }
        } catch (Exception e) {
            // The exception is only printed, so the caller sees no failure and gets whatever was
            // built up to that point.
            System.out.println(e);
        }
    }
}
