/*
 * Chrome client for a Game WebView whose JavaScript alert handling simply defers to
 * WebChromeClient's default, keeping a Game reference.
 */
package com.solsatra.android.GAND.GloftS2HP;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class GameChromeClient extends WebChromeClient {
    private Game game;

    GameChromeClient(Game game) {
        this.game = game;
    }

    @Override // android.webkit.WebChromeClient
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return super.onJsAlert(view, url, message, result);
    }
}
