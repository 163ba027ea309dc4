/*
 * Builds a vertical screen of three buttons above an AbsoluteLayout that AdServer draws its banner
 * into. Each button's listener is given this activity.
 */
package com.solsatra.android.GAND.GloftS2HP;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.LinearLayout;

/** Ad test screen: buttons that show the banner, hide it and send a request, above the banner. */
public class AdServerActivity extends Activity {
   AdServer adServer;
   AbsoluteLayout adLayout;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      LinearLayout root = new LinearLayout(this);
      root.setOrientation(LinearLayout.VERTICAL);
      addButton(root, "Show banner", new AdButtonClickListener(this));
      addButton(root, "Hide banner", new AdSecondaryClickListener(this));
      addButton(root, "Send request", new AdRequestClickListener(this));
      adLayout = new AbsoluteLayout(this);
      adServer = new AdServer(this);
      // initAds creates the WebView that showBanner loads into and hides adLayout, so it must run
      // before any banner is shown, and the area stays empty until then.
      adServer.initAds(adLayout);
      root.addView(adLayout);
      setContentView(root);
   }

   /**
    * Buttons are appended in call order, so they stack top to bottom above adLayout, which is
    * added last.
    */
   private void addButton(LinearLayout root, String text, View.OnClickListener listener) {
      Button button = new Button(this);
      button.setText(text);
      button.setOnClickListener(listener);
      root.addView(button);
   }
}
