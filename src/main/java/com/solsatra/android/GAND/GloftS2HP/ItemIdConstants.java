/*
 * Holds 11 fixed int values in private static fields, out of order by name, that together fill
 * 2131296256 to 2131296266 once each.
 */
package com.solsatra.android.GAND.GloftS2HP;

public final class ItemIdConstants {
    private static int itemId01 = 2131296256;
    private static int itemId02 = 2131296262;
    private static int itemId03 = 2131296263;
    private static int itemId04 = 2131296264;
    private static int itemId05 = 2131296257;
    private static int itemId06 = 2131296265;
    private static int itemId07 = 2131296258;
    private static int itemId08 = 2131296266;
    private static int itemId09 = 2131296259;
    private static int itemId10 = 2131296260;
    private static int itemId11 = 2131296261;
}
