// Stand-in for C2DMBroadcastReceiver of Google's C2DM push library (outside code, not served here):
// hands each push intent to the app's C2DM service (named as this app's manifest declares it).
package com.google.android.c2dm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class C2DMBroadcastReceiver extends BroadcastReceiver {
   @Override
   public final void onReceive(Context context, Intent intent) {
      intent.setClassName(context, context.getPackageName() + ".PushNotification.C2DMReceiver");
      context.startService(intent);
   }
}
