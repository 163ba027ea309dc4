/*
 * Groups fourteen fixed integer string identifiers as private static fields with no accessors.
 */
package com.solsatra.android.GAND.GloftS2HP;

public final class StringIdConstants {

    /**
     * Field numbering does not follow value order; for example, stringId02 holds a larger value
     * than stringId03 through stringId14.
     */
    private static int stringId01 = 2131034112;
    private static int stringId02 = 2131034125;
    private static int stringId03 = 2131034117;
    private static int stringId04 = 2131034118;
    private static int stringId05 = 2131034123;
    private static int stringId06 = 2131034124;
    private static int stringId07 = 2131034113;
    private static int stringId08 = 2131034114;
    private static int stringId09 = 2131034115;
    private static int stringId10 = 2131034116;
    private static int stringId11 = 2131034119;
    private static int stringId12 = 2131034120;
    private static int stringId13 = 2131034121;
    private static int stringId14 = 2131034122;
}
