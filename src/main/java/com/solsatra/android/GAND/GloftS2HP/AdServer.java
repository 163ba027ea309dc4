package com.solsatra.android.GAND.GloftS2HP;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;

import com.tapjoy.TapjoyConnect;

/**
 * Banner and free cash. The banner is first the house page from the ad server, loaded into a
 * WebView ("SOLSATRA"); when that page fails or does not finish within BANNER_TIMEOUT, the Tapjoy
 * banner is asked for instead ("TAPJOY"). bannerThread waits for each answer: AdWebViewClient and
 * AdServerCallback set adLoaded and interrupt it. Free cash is a Tapjoy video when one is pending,
 * else the Tapjoy offers.
 */
final class AdServer implements Runnable {
   private static final String BANNER_URL = "http://ads.example/redir/android/banner.php?from=S2HP&lg=";
   private static final long BANNER_TIMEOUT = 10000;

   Activity activity;
   AbsoluteLayout.LayoutParams adLayoutParams;
   AbsoluteLayout.LayoutParams webViewLayoutParams;
   String currentAdSource = "";
   boolean hasPendingAd = false;
   int languageIndex = 0;
   boolean adLoaded = false;
   Thread bannerThread;
   View bannerView;
   TapjoyConnect tapjoy;
   private AbsoluteLayout layout;
   private WebView webView;

   AdServer(Activity activity) {
      this.activity = activity;
      this.tapjoy = TapjoyConnect.getTapjoyConnectInstance(activity);
   }

   /** Adds the house banner's WebView to the layout and hides the layout until showBanner. */
   void initAds(AbsoluteLayout layout) {
      this.layout = layout;
      float density = activity.getResources().getDisplayMetrics().density;
      adLayoutParams = new AbsoluteLayout.LayoutParams((int)(320 * density), (int)(50 * density), 0, 0);
      webViewLayoutParams = new AbsoluteLayout.LayoutParams((int)(320 * density), (int)(50 * density), 0, 0);
      webView = new WebView(activity);
      webView.setWebViewClient(new AdWebViewClient(this));
      webView.setVisibility(View.GONE);
      layout.addView(webView, webViewLayoutParams);
      layout.setVisibility(View.GONE);
   }

   /** Shows the layout and, unless a load is under way, loads a new banner. UI thread only. */
   void showBanner(AbsoluteLayout layout) {
      layout.setVisibility(View.VISIBLE);
      if(bannerThread == null || !bannerThread.isAlive()) {
         adLoaded = false;
         currentAdSource = "SOLSATRA_LOADING";
         webView.loadUrl(BANNER_URL + languageIndex);
         bannerThread = new Thread(this);
         bannerThread.start();
      }
   }

   void hideBanner(AbsoluteLayout layout) {
      layout.setVisibility(View.GONE);
   }

   void requestFreeCash() {
      hasPendingAd = tapjoy.isVideoReady();
   }

   void showVideoOrOffers() {
      if(hasPendingAd) {
         hasPendingAd = false;
         tapjoy.showVideo();
      } else {
         tapjoy.showOffers();
      }
   }

   /** bannerThread: waits for the house page, then, if it failed, for the Tapjoy banner. */
   public void run() {
      waitForAnswer();
      if(adLoaded) {
         currentAdSource = "SOLSATRA";
         activity.runOnUiThread(new Runnable() {
            public void run() {
               if(bannerView != null) {
                  layout.removeView(bannerView);
               }
               webView.setVisibility(View.VISIBLE);
            }
         });
         return;
      }

      currentAdSource = "TAPJOY";
      activity.runOnUiThread(new Runnable() {
         public void run() {
            webView.setVisibility(View.GONE);
         }
      });
      tapjoy.getDisplayAd(new AdServerCallback(this));
      waitForAnswer();
      if(adLoaded) {
         final View view = bannerView;
         activity.runOnUiThread(new Runnable() {
            public void run() {
               if(view.getParent() == null) {
                  layout.addView(view, adLayoutParams);
               }
            }
         });
      }
   }

   private void waitForAnswer() {
      try {
         Thread.sleep(BANNER_TIMEOUT);
      } catch (InterruptedException e) {
      }
   }
}
