/*
 * Holds 18 fixed int values in private static fields, out of order by name, that together fill
 * 2131099648 to 2131099665 once each.
 */
package com.solsatra.android.GAND.GloftS2HP;

public final class BoolIdConstants {
    private static int boolId01 = 2131099651;
    /**
     * boolId02 holds the lowest value and boolId15 the highest, 2131099665.
     */
    private static int boolId02 = 2131099648;
    private static int boolId03 = 2131099649;
    private static int boolId04 = 2131099650;
    private static int boolId05 = 2131099656;
    private static int boolId06 = 2131099655;
    private static int boolId07 = 2131099652;
    private static int boolId08 = 2131099660;
    private static int boolId09 = 2131099653;
    private static int boolId10 = 2131099659;
    private static int boolId11 = 2131099661;
    private static int boolId12 = 2131099657;
    private static int boolId13 = 2131099654;
    private static int boolId14 = 2131099658;
    private static int boolId15 = 2131099665;
    private static int boolId16 = 2131099662;
    private static int boolId17 = 2131099664;
    private static int boolId18 = 2131099663;
}
