/*
 * Handles a two-choice GLive profile dialog: choice 0 swaps the web page views for the full-screen
 * browser view and reloads the current page through the host's page loader, while choice 1 loads
 * the compare page for GLiveMain.userId.
 */
package com.solsatra.android.GAND.GloftS2HP;

import android.content.DialogInterface;
import android.widget.AbsoluteLayout;

final class CompareFriendsClickListener implements DialogInterface.OnClickListener {
    private GLiveMain.HelloWebViewClient host;

    CompareFriendsClickListener(GLiveMain.HelloWebViewClient host) {
        this.host = host;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        // Cleared first, so any index, including one outside 0 and 1, lets a new dialog open.
        GLiveMain.dialogShown = false;
        if (which == 0) {
            GLiveMain.rootLayout.removeView(GLiveMain.headerView);
            GLiveMain.rootLayout.removeView(GLiveMain.topBarView);
            GLiveMain.rootLayout.removeView(GLiveMain.bottomBarView);
            GLiveMain.rootLayout.removeView(GLiveMain.webView);
            GLiveMain.topOffset = 40;
            GLiveMain.leftOffset = 8;
            // History is reset to a single entry holding currentUrl; historyIndex ends at 1, so
            // historyIndex - 1 below reads that entry.
            GLiveMain.historyIndex = 0;
            GLiveMain.urlHistory[GLiveMain.historyIndex] = GLiveMain.currentUrl;
            GLiveMain.userIdHistory[GLiveMain.historyIndex] = GLiveMain.userId;
            GLiveMain.historyIndex++;
            AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(GLiveMain.layoutWidth, GLiveMain.layoutHeight, 0, 0);
            GLiveMain.browserView.clearFocus();
            GLiveMain.rootLayout.addView(GLiveMain.browserView, params);
            GLiveMain.browserView.requestFocus();
            this.host.pageLoader.load(GLiveMain.urlHistory[GLiveMain.historyIndex - 1]);
        }
        if (which == 1) {
            GLiveMain.webView.loadUrl("http://livewebapp.example/glive/games/compare/uid/" + GLiveMain.userId);
        }
    }
}
