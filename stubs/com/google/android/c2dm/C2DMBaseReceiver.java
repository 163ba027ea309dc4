// Stand-in for C2DMBaseReceiver of Google's C2DM push library (outside code, not served here): an
// IntentService that hands a received message to onMessage and a registration answer to a(), b(), c().
package com.google.android.c2dm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class C2DMBaseReceiver extends IntentService {
   public C2DMBaseReceiver(String senderId) {
      super(senderId);
   }

   protected abstract void onMessage(Context context, Intent intent);

   /** Registered: the answer holds a registration_id. */
   public abstract void a();

   /** Registration failed: the answer holds an error. */
   public abstract void b();

   /** Unregistered. */
   public abstract void c();

   @Override
   protected final void onHandleIntent(Intent intent) {
      if("com.google.android.c2dm.intent.RECEIVE".equals(intent.getAction())) {
         onMessage(getApplicationContext(), intent);
      } else if("com.google.android.c2dm.intent.REGISTRATION".equals(intent.getAction())) {
         if(intent.getStringExtra("error") != null) {
            b();
         } else if(intent.getStringExtra("unregistered") != null) {
            c();
         } else if(intent.getStringExtra("registration_id") != null) {
            a();
         }
      }
   }
}
