/*
 * Holds string codes and display names for container length, type, size, cargo, weight class,
 * schedule status and code categories. Most are public static fields that are not final, so they
 * can be reassigned at run time. Several groups pair a code array with a name array in matching
 * order, such as WGT_ALL and WGT_ALL_NAME. The two getLi methods compare a full list with a final
 * list and return the entries of the full list that are not in the final list.
 */
package com.evratia.opus.stowage.constants;

public class CntrProperty {

    /* Length Code */
    public static String LENGTH_2 = "2";
    public static String LENGTH_4 = "4";
    public static String LENGTH_H = "H";
    public static String LENGTH_5 = "L";
    public static String LENGTH_W = "W";
    public static String LENGTH_X = "X";
    public static String LENGTH_P = "P";    
    /**
     * Holds only four codes: 2, 4, H and L. The W, X and P length codes are not included.
     */
    public static String[] LENGTH_ALL = {LENGTH_2,LENGTH_4,LENGTH_H,LENGTH_5};
    
    /* Container Type Code */
    public static String CNTR_NORMAL   = "N";    
    public static String CNTR_DRY      = "D";    
    public static String CNTR_REEFER   = "R";
    public static String CNTR_OPENTOP  = "O";
    public static String CNTR_OPENSIDE = "S";
    public static String CNTR_FLATRACK = "F";
    public static String CNTR_PLATFORM = "P";
    public static String CNTR_TANK     = "T";
    public static String CNTR_SUPERRACK = "A";
    public static String CNTR_VENTILAT  = "V";
    
    /**
     * Lists eight type codes. CNTR_DRY and CNTR_VENTILAT are left out, and the platform and super
     * rack entries appear in a different order from the field declarations.
     */
    public static String[] CNTR_ALL = {CNTR_NORMAL,CNTR_REEFER,CNTR_OPENTOP,CNTR_OPENSIDE,CNTR_FLATRACK,CNTR_SUPERRACK,CNTR_PLATFORM,CNTR_TANK};    
    
    /**
     * Display names for the type codes. No name is defined for CNTR_VENTILAT.
     */
    public static String CNTR_NORMAL_NAME   = "Nomal";    
    public static String CNTR_DRY_NAME      = "Dry";    
    public static String CNTR_REEFER_NAME   = "Reefer";
    public static String CNTR_OPENTOP_NAME  = "OpenTop";
    public static String CNTR_OPENSIDE_NAME = "Side";
    public static String CNTR_FLATRACK_NAME = "Flatrack";
    public static String CNTR_SUPERRACK_NAME = "SuperRack";
    public static String CNTR_PLATFORM_NAME = "Platform";
    public static String CNTR_TANK_NAME     = "Tank";
    
    /* Size Code */
    public static String SIZE_NORMAL = "N";
    /**
     * Size codes share values with length codes; for example, SIZE_20, LENGTH_2 and LENGTH_20 are
     * all "2". A bare value therefore cannot tell which group it came from.
     */
    public static String SIZE_20     = "2";
    public static String SIZE_40     = "4";
    public static String SIZE_HIGH   = "H";
    public static String SIZE_45FT   = "L";
    public static String SIZE_DW     = "W";
    public static String SIZE_DX     = "X";
    public static String SIZE_20HC   = "3";
    public static String SIZE_HIGH_ISO = "5";
    public static String SIZE_45FT_ISO = "7";
    
    /* Length 20 */
    public static String LENGTH_20 = "2";
    /* Length 40 */
    public static String LENGTH_40 = "4";
    
    
    /* Cargo Type(Cargo) */
    public static String CARGO_NORMAL    = "N";
    public static String CARGO_EMPTY     = "EM";
    public static String CARGO_FULL      = "FM";
    public static String CARGO_REEFER    = "RF";
    public static String CARGO_BREAKBULK = "BB";
    public static String CARGO_AWKWARD   = "AK";
    public static String CARGO_FRBUNDLE  = "BN";
    public static String CARGO_DAMAGE    = "DM";
    public static String CARGO_HANGER    = "HG";
    public static String CARGO_DANGER    = "DG";
    /**
     * Holds nine entries and leaves out CARGO_FULL. The name fields below have no entry for
     * CARGO_FULL, and they show CARGO_NORMAL as Dry.
     */
    public static String[] CARGO_ALL = {CARGO_NORMAL,CARGO_EMPTY,CARGO_REEFER,CARGO_BREAKBULK,CARGO_AWKWARD,CARGO_FRBUNDLE,CARGO_DAMAGE,CARGO_HANGER,CARGO_DANGER};    
    
    public static String CARGO_NORMAL_NAME    = "Dry";
    public static String CARGO_EMPTY_NAME     = "Empty";
    public static String CARGO_REEFER_NAME    = "Reefer";
    public static String CARGO_BREAKBULK_NAME = "BreakBulk";
    public static String CARGO_AWKWARD_NAME   = "Awkward";
    public static String CARGO_FRBUNDLE_NAME  = "Bundle";
    public static String CARGO_DAMAGE_NAME    = "Damage";
    public static String CARGO_HANGER_NAME    = "Hanger";
    public static String CARGO_DANGER_NAME    = "Danger";
    
    /* Size Type Code */
    public static String[] SZTP_ALL = {};
    
    /* FE Code */
    public static String FE_F = "F";
    public static String FE_E = "E";
    public static String[] FE_ALL = {FE_F,FE_E};
    
    /* MP Code */
    public static String[] MP_ALL = {"N", "Y"};
    
    /* Shift Code */
    public static String SHIFT_2T = "Q";
    public static String SHIFT_1T = "B";
    
    /* ETC Status Code */
    public static String STATUS_STACK = "S";
    public static String STATUS_LI    = "L";
    public static String STATUS_OPTI  = "O";

    // Average Weight(Wgt)
    // N:None , E:Ultra Light , L:Light, M: Medium, H: Heavy, X: Extra Heavy, A: Average
    public static String WGT_N = "N";
    public static String WGT_E = "E";
    public static String WGT_L = "L";
    public static String WGT_M = "M";
    public static String WGT_H = "H";
    public static String WGT_X = "X";
    public static String WGT_A = "A";
    
    // Average Weight Name(Wgt)
    public static String WGT_N_NAME = "None";
    public static String WGT_E_NAME = "Ultra Light";
    public static String WGT_L_NAME = "Light";
    public static String WGT_M_NAME = "Midium";
    public static String WGT_H_NAME = "Heavy";
    public static String WGT_X_NAME = "Extra Heavy";
    public static String WGT_A_NAME = "Average";
    
    // Average Weight All
    public static String[] WGT_ALL     = {WGT_A, WGT_N, WGT_E, WGT_L , WGT_M, WGT_H, WGT_X};
    // Average Weight Name All
    public static String[] WGT_ALL_NAME = {WGT_A_NAME, WGT_N_NAME, WGT_E_NAME, WGT_L_NAME , WGT_M_NAME, WGT_H_NAME, WGT_X_NAME};
    
    /**
     * Display labels for the schedule kinds. SKD_STATUS_ALL below lists one-letter status codes in
     * the same order.
     */
    public static String   SKD_FINAL       = "Final";
    public static String   SKD_EFINAL      = "EM Final";
    public static String   SKD_LI          = "LI";
    public static String[] SKD_ALL         = {SKD_FINAL, SKD_EFINAL, SKD_LI};
    
    /**
     * Both arrays start empty and are not final, so getLiNameAll works on whatever arrays are
     * assigned to them at call time.
     */
    public static String[] SKD_TYPE_NAME_ALL = {};
    public static String[] SKD_FINAL_NAME_ALL = {};
    /**
     * Returns the names in SKD_TYPE_NAME_ALL that are not in SKD_FINAL_NAME_ALL, keeping their
     * order. The result length is the difference of the two lengths, so each final name must
     * appear exactly once in the type list. For example, types {A,B,C} and finals {B} give {A,C},
     * and two empty arrays give an empty array.
     */
    public static String[] getLiNameAll() {
        
        String[] liNames = new String[SKD_TYPE_NAME_ALL.length - SKD_FINAL_NAME_ALL.length];
        
        boolean exist = false;
        int index = 0;
        // Scans the whole final list for each type entry, so the cost grows with the product of
        // the two lengths.
        for (int i = 0; i < SKD_TYPE_NAME_ALL.length; i++) {
            exist = false;
            for (int j = 0; j < SKD_FINAL_NAME_ALL.length; j++) {
                if (SKD_TYPE_NAME_ALL[i].equals(SKD_FINAL_NAME_ALL[j])) {
                    exist = true;
                    break;
                }
            }
            
            if (!exist)
                liNames[index++] = SKD_TYPE_NAME_ALL[i];
        }
        return liNames; 
    }
    public static String[] SKD_TYPE_CODE_ALL = {};
    public static String[] SKD_FINAL_CODE_ALL = {};
    /**
     * Does the same computation as getLiNameAll over the code arrays, so the same length rule
     * applies.
     */
    public static String[] getLiCodeAll() {
        
        String[] liCodes = new String[SKD_TYPE_CODE_ALL.length - SKD_FINAL_CODE_ALL.length];
        
        boolean exist = false;
        int index = 0;
        for (int i = 0; i < SKD_TYPE_CODE_ALL.length; i++) {
            exist = false;
            for (int j = 0; j < SKD_FINAL_CODE_ALL.length; j++) {
                if (SKD_TYPE_CODE_ALL[i].equals(SKD_FINAL_CODE_ALL[j])) {
                    exist = true;
                    break;
                }
            }
            
            if (!exist)
                liCodes[index++] = SKD_TYPE_CODE_ALL[i];
        }
        return liCodes; 
    }

    public static String   SKD_STATUS_FINAL       = "F";
    public static String   SKD_STATUS_EFINAL      = "E";
    public static String   SKD_STATUS_LI          = "L";
    public static String[] SKD_STATUS_ALL         = {SKD_STATUS_FINAL, SKD_STATUS_EFINAL, SKD_STATUS_LI};
	
    public static final String OVS_P = "PORT"; /* Port */
    public static final String OVS_S = "STARBOARD"; /* Starboard */
    public static final String OVS_H = "HEIGHT"; /* Height */
    public static final String OVS_F = "FORE"; /* Front */
    public static final String OVS_A = "AFTER"; /* Back */
    
    /* Code Category */
    /* PORT */
    public static final String CODE_CATEGORY_PORT = "PORT";
    /* OPER */
    public static final String CODE_CATEGORY_OPER = "OPER";
    /* HNDL */
    public static final String  CODE_CATEGORY_HNDL = "HNDL";
    
    public static final String  CNTR_SZTP_R9 = "R9";
}
