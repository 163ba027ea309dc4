/*
 * Holds one permission-name string under the app's own package prefix.
 */
package com.solsatra.android.GAND.GloftS2HP;

public final class PermissionConstants {
    private static String c2dmPermission = "com.solsatra.android.GAND.GloftS2HP.permission.C2D_MESSAGE";
}
