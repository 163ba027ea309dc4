package com.solsatra.android.GAND.GloftS2HP;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Links of the freemium page: video links open the video, the page's back link (signalBackUrl)
 * acts as the back key, redirect links open outside with the device id added, and anything else
 * (e.g. the game information page) loads in place. canGoBack is set while the game information
 * page is shown, so that back returns from it to the list.
 */
final class FreemiumWebViewClient extends WebViewClient {
   private IGPFreemiumActivity activity;

   FreemiumWebViewClient(IGPFreemiumActivity activity) {
      this.activity = activity;
   }

   @Override
   public boolean shouldOverrideUrlLoading(WebView view, String url) {
      if(url.startsWith("vnd.youtube:")) {
         activity.openVideoUrl(url);
      } else if(url.startsWith(IGPFreemiumActivity.signalBackUrl)) {
         if(IGPFreemiumActivity.canGoBack) {
            view.goBack();
         } else {
            activity.closeAd();
         }
      } else if(url.startsWith(IGPFreemiumActivity.redirUrlPrefix)) {
         activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url + "&udid=" + activity.getDeviceSerial())));
      } else {
         return false;
      }
      return true;
   }

   @Override
   public void onPageFinished(WebView view, String url) {
      IGPFreemiumActivity.canGoBack = url.startsWith(IGPFreemiumActivity.gameInfoUrl);
   }
}
