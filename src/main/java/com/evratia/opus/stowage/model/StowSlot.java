/*
 * Extends a stowage cell with per-slot planning and display state: occupy and over flags, two sets
 * of over-slot container, POD and type, plus find, visibility, selection and disappear flags. The
 * can* methods combine this state with the slot type, the placed container and the current POL/POD
 * from the StowDataManager singleton to answer which actions the slot allows. Only the disappear
 * flag is guarded by the instance lock.
 */
package com.evratia.opus.stowage.model;

import com.evratia.opus.cvp.model.vessel.Cell;
import com.evratia.opus.stowage.common.StowDataManager;
import com.evratia.opus.stowage.constants.CntrProperty;
import com.evratia.opus.stowage.imdg.model.FindProperty;
import com.evratia.server.plan.domain.VContainer;

public class StowSlot extends StowCell {

    private boolean boccupy = false;
    private boolean bover = false;
    private boolean bvisible = true;
    private int overType = 0;
    private int overType2 = 0;
    private String overSlotPod;
    private String overSlotPod2;
    private VContainer overCntr;
    private VContainer overCntr2;
    private FindProperty findItem;
    private boolean isDisappear;
    private boolean bselect = false;

    public StowSlot(Cell slot) {
        super(slot);
    }

    public boolean isBoccupy() {
        return boccupy;
    }

    public void setBoccupy(boolean boccupy) {
        this.boccupy = boccupy;
    }

    public boolean isBover() {
        return bover;
    }

    public void setBover(boolean bover) {
        this.bover = bover;
    }

    public int getOverType() {
        return overType;
    }

    public void setOverType(int overType) {
        this.overType = overType;
    }

    public int getOverType2() {
        return overType2;
    }

    public void setOverType2(int overType2) {
        this.overType2 = overType2;
    }

    public String getOverSlotPod() {
        return overSlotPod;
    }

    public void setOverSlotPod(String overSlotPod) {
        this.overSlotPod = overSlotPod;
    }

    public String getOverSlotPod2() {
        return overSlotPod2;
    }

    public void setOverSlotPod2(String overSlotPod2) {
        this.overSlotPod2 = overSlotPod2;
    }

    public FindProperty getFindItem() {
        return findItem;
    }

    public void setFindItem(FindProperty findItem) {
        this.findItem = findItem;
    }

    /**
     * The synchronized getter and setter share the instance lock, so a value written on one thread
     * is seen by another; the other fields have no such guard.
     */
    public synchronized boolean isDisappear() {
        return isDisappear;
    }

    public synchronized void setDisappear(boolean isDisappear) {
        this.isDisappear = isDisappear;
    }

    public boolean isBvisible() {
        return bvisible;
    }

    public void setBvisible(boolean bvisible) {
        this.bvisible = bvisible;
    }

    /**
     * True only for an empty, unflagged slot whose type allows planning. For example, slot type
     * "U" or "0" gives false at once, while any other type, including null, goes on to the
     * container and flag check.
     */
    public boolean canPlan() {

        if (!"U".equals(super.getSlot().getSlotType()) &&
                !"0".equals(super.getSlot().getSlotType())) {
            if (getContainer() == null && (!boccupy && !bover)) {
                return true;
            }
        }

        return false;
    }

    /**
     * True when the placed container has the LI status and its POL equals the POL currently set in
     * StowDataManager; an empty cell gives false.
     */
    public boolean canRemoveLI() {
        VContainer ocntr = getContainer();

        if (ocntr == null) {
            return false;
        }
        if (ocntr.status.equals(CntrProperty.STATUS_LI) && ocntr.pol.equals(StowDataManager.getInstance().getPol())) {
            return true;
        }

        return false;
    }

    public boolean canShift() {
        if (getContainer() != null) {
            return true;
        }

        return false;
    }

    /**
     * Always false; no slot state is consulted.
     */
    public boolean canCompleteShift() {
        return false;
    }

    /**
     * Needs a container whose POL is the current POL and whose POD differs from the current POD;
     * bempty then chooses which cargo type qualifies.
     */
    public boolean canCod(boolean bempty) {
        VContainer ocntr = getContainer();
        if (ocntr == null) {
            return false;
        }

        if (!ocntr.getPol().equals(StowDataManager.getInstance().getPol()) ||
                ocntr.getPod().equals(StowDataManager.getInstance().getPod())) {
            return false;
        }

        // For example, bempty true with an empty-cargo container gives true, while bempty false
        // gives true only for non-empty cargo.
        if (bempty) {
            if (ocntr.cargo_type.equals(CntrProperty.CARGO_EMPTY)) {
                return true;
            } else {
                return false;
            }
        } else {
            if (!ocntr.cargo_type.equals(CntrProperty.CARGO_EMPTY)) {
                return true;
            }
            return false;
        }
    }

    /**
     * Unlike canShift, a container alone is not enough: the occupy and over flags must both be
     * clear.
     */
    public boolean canMove() {
        if (getContainer() != null && (!boccupy && !bover)) {
            return true;
        }

        return false;
    }

    public void occureFindEvent(FindProperty findItem) {
        setFindItem(findItem);
    }

    public VContainer getOverCntr() {
        return overCntr;
    }

    public void setOverCntr(VContainer overCntr) {
        this.overCntr = overCntr;
    }

    public VContainer getOverCntr2() {
        return overCntr2;
    }

    public void setOverCntr2(VContainer overCntr2) {
        this.overCntr2 = overCntr2;
    }

    public boolean isBselect() {
        return bselect;
    }

    public void setBselect(boolean bselect) {
        this.bselect = bselect;
    }
}
