/*
 * Maps IMDG class strings to integer indexes and lists the class strings in index order.
 * getDgClassIndex returns 1 to 20 for known classes and 0 otherwise. DG_ALL places each string at
 * its index, with an empty entry at 0, so DG_ALL[getDgClassIndex(s)] gives back s for every exact
 * match. ImdgContent subtracts 1 from the index to pick from a rule array in the same order.
 */
package com.evratia.opus.stowage.constants;

public class IMDG {
    
    // 컨테이너 길이 정의
    public static final int SIZE_16 = 0;
    public static final int SIZE_32 = 1;
    public static final int SIZE_64 = 2;    
    
    //IMDG Class Index 정의
    public static final int CLASS_11 = 1;
    public static final int CLASS_12 = 2;
    public static final int CLASS_15 = 3;
    public static final int CLASS_13 = 4;
    public static final int CLASS_16 = 5;
    public static final int CLASS_14 = 6;
    public static final int CLASS_21 = 7;
    public static final int CLASS_22 = 8;
    public static final int CLASS_23 = 9;
    public static final int CLASS_3  = 10;
    public static final int CLASS_41 = 11;
    public static final int CLASS_42 = 12;
    public static final int CLASS_43 = 13;
    public static final int CLASS_51 = 14;
    public static final int CLASS_52 = 15;
    public static final int CLASS_61 = 16;
    public static final int CLASS_62 = 17;
    public static final int CLASS_7  = 18;
    public static final int CLASS_8  = 19;
    public static final int CLASS_9  = 20;
    
    //IMDG Class 정의
    private static String DG_1_1  = "1.1";
    private static String DG_1_2  = "1.2";
    private static String DG_1_5  = "1.5";
    private static String DG_1_3  = "1.3";
    private static String DG_1_4  = "1.4";
    private static String DG_1_6  = "1.6";
    /**
     * DG_2 is not in DG_ALL. It is used only for the contains test in getDgClassIndex.
     */
    private static String DG_2    = "2";
    private static String DG_2_1  = "2.1";
    private static String DG_2_2  = "2.2";
    private static String DG_2_3  = "2.3";
    private static String DG_3    = "3";
    private static String DG_4_1  = "4.1";
    private static String DG_4_2  = "4.2";
    private static String DG_4_3  = "4.3";
    private static String DG_5_1  = "5.1";
    private static String DG_5_2  = "5.2";
    private static String DG_6_1  = "6.1";
    private static String DG_6_2  = "6.2";    
    private static String DG_7    = "7";
    private static String DG_8    = "8";
    private static String DG_9    = "9";
    
    public static String[] DG_ALL = {"", DG_1_1, DG_1_2, DG_1_5, DG_1_3, DG_1_6, DG_1_4
                                     ,DG_2_1, DG_2_2, DG_2_3
                                     ,DG_3
                                     ,DG_4_1, DG_4_2, DG_4_3
                                     ,DG_5_1, DG_5_2
                                     ,DG_6_1, DG_6_2
                                     ,DG_7
                                     ,DG_8
                                     ,DG_9};
    
    /**
     * The exact comparisons run first, so "2.1" gives 7. Only a value that matches none of them
     * reaches the contains test: "2" and "12" both give 7, while "1.7" gives 0. A null argument
     * throws NullPointerException.
     */
    public static int getDgClassIndex(String imdgClass) {
        
        if (imdgClass.equals(DG_1_1))
            return CLASS_11;
        else if (imdgClass.equals(DG_1_2))
            return CLASS_12;
        else if (imdgClass.equals(DG_1_3))
            return CLASS_13;
        else if (imdgClass.equals(DG_1_4))
            return CLASS_14;
        else if (imdgClass.equals(DG_1_5))
            return CLASS_15;
        else if (imdgClass.equals(DG_1_6))
            return CLASS_16;
        else if (imdgClass.equals(DG_2_1))
            return CLASS_21;
        else if (imdgClass.equals(DG_2_2))
            return CLASS_22;
        else if (imdgClass.equals(DG_2_3))
            return CLASS_23;
        else if (imdgClass.equals(DG_3))
            return CLASS_3;
        else if (imdgClass.equals(DG_4_1))
            return CLASS_41;
        else if (imdgClass.equals(DG_4_2))
            return CLASS_42;
        else if (imdgClass.equals(DG_4_3))
            return CLASS_43;
        else if (imdgClass.equals(DG_5_1))
            return CLASS_51;
        else if (imdgClass.equals(DG_5_2))
            return CLASS_52;
        else if (imdgClass.equals(DG_6_1))
            return CLASS_61;
        else if (imdgClass.equals(DG_6_2))
            return CLASS_62;
        else if (imdgClass.equals(DG_7))
            return CLASS_7;
        else if (imdgClass.equals(DG_8))
            return CLASS_8;
        else if (imdgClass.equals(DG_9))
            return CLASS_9;
        else if (imdgClass.contains(DG_2)) // any other value containing "2" is treated as class 2.1
            return CLASS_21;
        
        else
            return 0;
    }
}
