/*
 * Watches the WebView that hosts the GL community page. A finished load shows the community view
 * and logs in with the stored credentials once. A load error sets Game.enterGameRequested and
 * shows a toast, and from then on finished loads do nothing beyond the default.
 */
package com.solsatra.android.GAND.GloftS2HP;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

final class GameWebViewClient extends WebViewClient {
    private Game game;

    GameWebViewClient(Game game) {
        this.game = game;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override // android.webkit.WebViewClient
    public final void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    /**
     * Acts only while neither a load error nor the game's enter-game button
     * (Game.HasPressEnterGameButton) came since setupGLCommunityWebView cleared the flag.
     */
    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView view, String url) {
        if (!Game.enterGameRequested) {
            Game.ShowGLCommunity();
            System.out.println("klaskdkfklaskllalkskldfklaskldklf");
            // Login is tried when either credential is longer than one character and no login has
            // happened yet: user "ab" with an empty password qualifies.
            if ((Game.glLiveUser.length() > 1 || Game.glLivePassword.length() > 1) && !Game.glCommunityLoggedIn) {
                Game.nativeLoginGLive(Game.glLiveUser, Game.glLivePassword);
            }
            // Set even when no login was tried, so later pages never try one.
            Game.glCommunityLoggedIn = true;
            Game.nativeSetVisitGLCommunity();
        }
        super.onPageFinished(view, url);
    }

    @Override // android.webkit.WebViewClient
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        String errStr = "";
        // Set first, so the onPageFinished that follows this failed load skips the community
        // steps.
        Game.enterGameRequested = true;
        // Any other code shows an empty message.
        switch (errorCode) {
            case WebViewClient.ERROR_TIMEOUT:
                errStr = "Connection timed out";
                break;
            case WebViewClient.ERROR_HOST_LOOKUP:
                errStr = "Server or proxy hostname lookup failed";
                break;
        }
        // The toast shows even when errStr stays empty.
        Toast.makeText(this.game.getApplicationContext(), errStr, Toast.LENGTH_LONG).show();
        super.onReceivedError(view, errorCode, description, failingUrl);
    }
}
