/*
 * Pairs a vessel Cell with the VContainer currently placed in it; the cell is fixed at
 * construction while the container can be replaced or cleared.
 */
package com.evratia.opus.stowage.model;

import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.server.plan.domain.VContainer;

public class StowCell extends AbstractStowModel {

    private Cell slot;
    private VContainer cntr;

    public StowCell(Cell slot) {
        this.slot = slot;
    }

    public Cell getSlot() {
        return slot;
    }

    public VContainer getContainer() {
        return cntr;
    }

    public void setContainer(VContainer cntr) {
        this.cntr = cntr;
    }
}
