// Stand-in for the Tapjoy SDK's display-ad listener (the SDK is an outside ad service).
// a() tells that no banner came, a(View) hands over the banner view.
package com.tapjoy;

import android.view.View;

public interface bi {
   void a();

   void a(View view);
}
