/*
 * Groups four fixed integer resource identifiers as private static fields with no accessors.
 */
package com.solsatra.android.GAND.GloftS2HP;

public final class ResourceIdConstants {

    private static int resourceId01 = 2130968576;
    private static int resourceId02 = 2130968577;
    private static int resourceId03 = 2130968578;
    private static int resourceId04 = 2130968579;
}
