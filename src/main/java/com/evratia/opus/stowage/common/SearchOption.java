/*
 * Holds search criteria as public static fields, so every caller reads and writes one shared set
 * of values. The private constructor keeps the class from being instantiated.
 */
package com.evratia.opus.stowage.common;

public class SearchOption {

    private SearchOption() {
    }

    /**
     * Search type codes. StowDataManager.getOslot uses the second slot table only for SEARCH_IMDG
     * and the first table for any other value.
     */
    public static final int SEARCH_CNTR     = 0;
    public static final int SEARCH_REEFER   = 1;
    public static final int SEARCH_IMDG     = 2;
    public static final int SEARCH_45       = 3;
    
    public static final String LIMITED_QTY = "Y";
    
    public static boolean checkRadientHeat  = false;
    public static boolean checkMP  = false;
    public static boolean exceptSubRisk  = false;
    public static int     searchType;
    public static int     cntrProperty;
    public static String  propertyValue;
    public static String  unno;
    public static boolean isOpenType;
    public static boolean isWholeWord;
    public static int     onUnderDeck;
    public static int     scope;
    public static boolean isConsiderPortRotation;
    public static String  limitedQty;
    public static String  fromBay;
    public static String  toBay;
}
