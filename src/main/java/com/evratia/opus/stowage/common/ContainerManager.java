package com.evratia.opus.stowage.common;

import com.evratia.opus.cvp.model.Vessel;
import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.opus.stowage.message.StowageMessages;
import com.evratia.opus.stowage.model.StowSlot;
import com.evratia.server.plan.domain.VContainer;

/**
 * Container lookups that walk every cell of the current vessel held by StowDataManager.
 */
public class ContainerManager {

    /**
     * Returns true as soon as one occupied cell holds a container whose imdg starts with "1"; a
     * container without an imdg value is passed over. Any exception during the walk ends the scan
     * and yields false.
     */
    public static boolean hasDGClass1(int stowSlotType) {

        Vessel myVessel = StowDataManager.getInstance().getMyVessel();
        try {
            for (int ibay = 0; ibay < myVessel.getDVesselDTO().getMaxBay(); ibay++) {
                Bay bay = myVessel.getBay(ibay);
                for (int irow = bay.getStartRow(); irow <= bay.getEndRow(); irow++) {
                    for (int itier = bay.getEndTier(); itier >= bay.getStartTier(); itier--) {
                        // Only cells with a positive flag in the bay's cell grid are read, and
                        // tiers are scanned from top to bottom.
                        if (bay.getCells()[irow][itier] > 0) {
                            Cell cell = bay.getSlot(irow, itier);
                            StowSlot oslot = StowDataManager.getInstance().getOslot(cell, stowSlotType);
                            VContainer ocntr = oslot.getContainer();
                            if ((ocntr != null) && (ocntr.imdg != null) && (ocntr.imdg.startsWith("1")))
                            	return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
        	// The looked-up message is discarded, so a failure only stops the search.
        	StowageMessages.getString(e.getMessage());
        }
        return false;
    }
}
