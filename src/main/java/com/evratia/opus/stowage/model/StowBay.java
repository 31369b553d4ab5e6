/*
 * Wraps a vessel Bay for the stowage model and carries a find flag and find item, which
 * occureFindEvent sets together, item first.
 */
package com.evratia.opus.stowage.model;

import com.evratia.opus.cvp.model.vessel.Bay;
import com.evratia.opus.stowage.imdg.model.FindProperty;

public class StowBay extends AbstractStowModel {

    private Bay bay;
    private boolean find = false;
    private int findItem = FindProperty.FIND_TAG;
    /**
     * Static and mutable: one value shared by every StowBay and readable without any instance.
     */
    public static boolean updateCalc = false;

    public StowBay(Bay bay) {
        this.bay = bay;
    }

    public void setFind(boolean find) {
        this.find = find;
    }

    private void setFindItem(int findItem) {
        this.findItem = findItem;
    }

    public void occureFindEvent(boolean find, int findItem) {
        setFindItem(findItem);
        setFind(find);
    }

    public Bay getBay() {
        return bay;
    }

    public void setBay(Bay bay) {
        this.bay = bay;
    }
}
