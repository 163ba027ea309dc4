/*
 * Holds 53 fixed int values in private static fields; with no accessor, other classes can reach
 * them only by reflection. Field order does not follow value order, and the runs are traced below.
 */
package com.solsatra.android.GAND.GloftS2HP;

public final class ArrayIdConstants {
    /**
     * arrayId01 to arrayId26 rise by one each, from 2130903066 to 2130903091.
     */
    private static int arrayId01 = 2130903066;
    private static int arrayId02 = 2130903067;
    private static int arrayId03 = 2130903068;
    private static int arrayId04 = 2130903069;
    private static int arrayId05 = 2130903070;
    private static int arrayId06 = 2130903071;
    private static int arrayId07 = 2130903072;
    private static int arrayId08 = 2130903073;
    private static int arrayId09 = 2130903074;
    private static int arrayId10 = 2130903075;
    private static int arrayId11 = 2130903076;
    private static int arrayId12 = 2130903077;
    private static int arrayId13 = 2130903078;
    private static int arrayId14 = 2130903079;
    private static int arrayId15 = 2130903080;
    private static int arrayId16 = 2130903081;
    private static int arrayId17 = 2130903082;
    private static int arrayId18 = 2130903083;
    private static int arrayId19 = 2130903084;
    private static int arrayId20 = 2130903085;
    private static int arrayId21 = 2130903086;
    private static int arrayId22 = 2130903087;
    private static int arrayId23 = 2130903088;
    private static int arrayId24 = 2130903089;
    private static int arrayId25 = 2130903090;
    private static int arrayId26 = 2130903091;
    /**
     * arrayId27 breaks the run with the table's lowest value, 2130903040.
     */
    private static int arrayId27 = 2130903040;
    /**
     * arrayId28 takes up where arrayId26 stopped, at 2130903092, the highest value.
     */
    private static int arrayId28 = 2130903092;
    /**
     * arrayId29 to arrayId53 run from 2130903041 to 2130903065, so all 53 fields together fill
     * 2130903040 to 2130903092 once each with no repeat.
     */
    private static int arrayId29 = 2130903041;
    private static int arrayId30 = 2130903042;
    private static int arrayId31 = 2130903043;
    private static int arrayId32 = 2130903044;
    private static int arrayId33 = 2130903045;
    private static int arrayId34 = 2130903046;
    private static int arrayId35 = 2130903047;
    private static int arrayId36 = 2130903048;
    private static int arrayId37 = 2130903049;
    private static int arrayId38 = 2130903050;
    private static int arrayId39 = 2130903051;
    private static int arrayId40 = 2130903052;
    private static int arrayId41 = 2130903053;
    private static int arrayId42 = 2130903054;
    private static int arrayId43 = 2130903055;
    private static int arrayId44 = 2130903056;
    private static int arrayId45 = 2130903057;
    private static int arrayId46 = 2130903058;
    private static int arrayId47 = 2130903059;
    private static int arrayId48 = 2130903060;
    private static int arrayId49 = 2130903061;
    private static int arrayId50 = 2130903062;
    private static int arrayId51 = 2130903063;
    private static int arrayId52 = 2130903064;
    private static int arrayId53 = 2130903065;
}
