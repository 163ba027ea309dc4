/*
 * Handles the three choices of a GLive profile dialog: choice 0 swaps the web page views for the
 * browser view and reloads the current page, while choices 1 and 2 load a compare page or an
 * add-friend page for GLiveMain.userId into the web view.
 */
package com.solsatra.android.GAND.GloftS2HP;

import android.content.DialogInterface;
import android.widget.AbsoluteLayout;

final class AddFriendClickListener implements DialogInterface.OnClickListener {
    private GLiveMain.HelloWebViewClient host;

    AddFriendClickListener(GLiveMain.HelloWebViewClient host) {
        this.host = host;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        // Cleared before any branch, so every choice, even an unknown index, lets another dialog
        // open.
        GLiveMain.dialogShown = false;
        if (which == 0) {
            GLiveMain.rootLayout.removeView(GLiveMain.headerView);
            GLiveMain.rootLayout.removeView(GLiveMain.topBarView);
            GLiveMain.rootLayout.removeView(GLiveMain.bottomBarView);
            GLiveMain.rootLayout.removeView(GLiveMain.webView);
            GLiveMain.topOffset = 40;
            GLiveMain.leftOffset = 8;
            // History restarts with one entry: urlHistory[0] holds currentUrl and historyIndex
            // ends at 1, so the load below reads urlHistory[0].
            GLiveMain.historyIndex = 0;
            GLiveMain.urlHistory[GLiveMain.historyIndex] = GLiveMain.currentUrl;
            GLiveMain.userIdHistory[GLiveMain.historyIndex] = GLiveMain.userId;
            GLiveMain.historyIndex++;
            AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(GLiveMain.layoutWidth, GLiveMain.layoutHeight, 0, 0);
            GLiveMain.browserView.clearFocus();
            // browserView fills the whole layout at 0,0 and takes focus only once it is attached.
            GLiveMain.rootLayout.addView(GLiveMain.browserView, params);
            GLiveMain.browserView.requestFocus();
            this.host.pageLoader.load(GLiveMain.urlHistory[GLiveMain.historyIndex - 1]);
        }
        if (which == 1) {
            GLiveMain.webView.loadUrl("http://livewebapp.example/glive/games/compare/uid/" + GLiveMain.userId);
        }
        if (which == 2) {
            GLiveMain.webView.loadUrl("http://livewebapp.example/glive/account/add-friend/uid/" + GLiveMain.userId);
        }
    }
}
