/*
 * Opens the app-private shared preferences file "GLPN", where C2DMReceiver reads its
 * push-notification enable flag.
 */
package com.solsatra.android.GAND.GloftS2HP.PushNotification;

import android.content.Context;
import android.content.SharedPreferences;

public final class Prefs
{
    public static SharedPreferences get(Context context)
    {
        return context.getSharedPreferences("GLPN", Context.MODE_PRIVATE);
    }
}
