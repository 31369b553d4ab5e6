package com.evratia.opus.stowage.constants;

import com.evratia.opus.stowage.imdg.model.ImdgItem;

public class ImdgContent {

	/* IMDG SEGREGATION RULES
	 * Rule Index 0 - Class 1.1
	 *            1 - Class 1.2
	 *            2 - Class 1.5
	 *            3 - Class 1.3
	 *            4 - Class 1.6
	 *            5 - Class 1.4
	 *            6 - Class 2.1
	 *            7 - Class 2.2
	 *            8 - Class 2.3
	 *            9 - Class 3
	 *           10 - Class 4.1
	 *           11 - Class 4.2
	 *           12 - Class 4.3
	 *           13 - Class 5.1
	 *           14 - Class 5.2
	 *           15 - Class 6.1
	 *           16 - Class 6.2
	 *           17 - Class 7
	 *           18 - Class 8
	 *           19 - Class 9 */
	
	/* Class 1.1*/
    private static String CLASS_11_RULE = "******4224444442424X";

    /* Class 1.2*/
    private static String CLASS_12_RULE = "******4224444442424X";

    /* Class 1.5*/
    private static String CLASS_15_RULE = "******4224444442424X";
    
    /* Class 1.3*/
    private static String CLASS_13_RULE = "******4224334442422X";
    
    /* Class 1.6*/
    private static String CLASS_16_RULE = "******4224334442422X";
    
    /* Class 1.4*/
    private static String CLASS_14_RULE = "******211222222X422X";
    
    /* Class 2.1*/
    private static String CLASS_21_RULE = "444442XXX212X22X421X";
    
    /* Class 2.2*/
    private static String CLASS_22_RULE = "222221XXX1X1XX1X21XX";
    
    /* Class 2.3*/
    private static String CLASS_23_RULE = "222221XXX2X2XX2X21XX";
    
    /* Class 3*/
    private static String CLASS_3_RULE  = "444442212XX2122X32XX";
    
    /* Class 4.1*/
    private static String CLASS_41_RULE = "4443321XXXX1X12X321X";
    
    /* Class 4.2*/
    private static String CLASS_42_RULE = "44433221221X1221321X";
    
    /* Class 4.3*/
    private static String CLASS_43_RULE = "444442XXX1X1X22X221X";
    
    /* Class 5.1*/
    private static String CLASS_51_RULE = "4444422XX2122X21312X";
    
    /* Class 5.2*/
    private static String CLASS_52_RULE = "44444221222222X1322X";
    
    /* Class 6.1*/
    private static String CLASS_61_RULE = "22222XXXXXX1X11X1XXX";
    
    /* Class 6.2*/
    private static String CLASS_62_RULE = "4444444223332331X33X";
    
    /* Class 7*/
    private static String CLASS_7_RULE  = "222222211222212X3X2X";
    
    /* Class 8*/
    private static String CLASS_8_RULE  = "4442221XXX11122X32XX";

    /* Class 9*/
    private static String CLASS_9_RULE  = "XXXXXXXXXXXXXXXXXXXX";

    // Rule order follows IMDG.getDgClassIndex() (class index - 1)
    private static String[] CLASS_RULES = {
		CLASS_11_RULE, CLASS_12_RULE, CLASS_15_RULE, CLASS_13_RULE, CLASS_16_RULE, CLASS_14_RULE
		, CLASS_21_RULE, CLASS_22_RULE, CLASS_23_RULE, CLASS_3_RULE
		, CLASS_41_RULE, CLASS_42_RULE, CLASS_43_RULE, CLASS_51_RULE, CLASS_52_RULE, CLASS_61_RULE
        , CLASS_62_RULE, CLASS_7_RULE, CLASS_8_RULE, CLASS_9_RULE};
    
    /**
     * Builds a 20-entry table from the first 20 characters and throws if the string is shorter. An
     * 'X' in either case becomes '0'. Other characters are kept as they are, including '*'.
     */
    private static char[] setSegregation(String segregation) {
        
        char[] segregationTable = new char[20];
        
        for (int i=0; i < 20; i++) {
            /* 분리권고 규칙상에서 'X'는 적재 가능함을 의미하므로 분리 권고 '0'으로 판단하도록 한다. */
            char temp = segregation.charAt(i);
            if (temp == 'X' || temp == 'x') 
                temp = '0';
            segregationTable[i] = temp;
        }
        
        return segregationTable;
    }
    
    /**
     * subRisk를 제외한 Class별 Segregation Table 반환
     * @param imdg
     */
    public static char[] getExceptSubriskSegregation(ImdgItem imdg) {

        int index = IMDG.getDgClassIndex(imdg.getClassNo());
        if (index > 0) {
            return setSegregation(CLASS_RULES[index-1]);
        } else {
            return imdg.getSegregationTable();
        }
    }
    
    /**
     * Class별 Segregation Table 반환. 알 수 없는 Class는 Class 9 규칙을 반환 한다.
     * @param classNo Class No
     */
    public static String getSegregationTable(String classNo) {

        int index = IMDG.getDgClassIndex(classNo) - 1;        
        if (index>=0 && index<CLASS_RULES.length) {
            return CLASS_RULES[index];
        } else {
            return CLASS_9_RULE;
        }
    }
}
