/*
 * Holds fixed code strings for IMDG data, grouped as type, FP, area and cargo codes. Codes repeat
 * across groups; for example, TYPE_UNNO and CARGO_SOLUTION are both "U".
 */
package com.evratia.opus.stowage.constants;

public class ImdgConst {

    /**
     * This value is four spaces, not empty, so an empty or trimmed UN number does not equal it.
     */
    public static final String UNNO_NONE  = "    ";

    public static final String TYPE_CLASS      = "C";
    public static final String TYPE_UNNO       = "U";
    public static final String TYPE_PERMISSION = "P";

    public static final String NONE             = "N";
    public static final String FP_BELOW_23      = "A";
    public static final String FP_BETWEEN_23_61 = "B";
    public static final String FP_UP_61         = "C";

    public static final String AREA_WHOLE       = "W";
    public static final String AREA_UNDER_DECK  = "U";
    public static final String AREA_ON_DECK     = "O";

    public static final String CARGO_LIQUID   = "L";
    public static final String CARGO_SOLID    = "S";
    public static final String CARGO_SOLUTION = "U";
    public static final String CARGO_GAS      = "G";

    public static final String CNTR_CLOSE = "T";
}
