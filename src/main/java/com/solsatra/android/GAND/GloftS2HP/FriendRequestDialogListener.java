/*
 * Answers a friend request from a two-choice dialog by loading a response URL in
 * GLiveMain.webView. The FRIEND_ID placeholder in GLiveMain.friendResponseUrl is replaced with
 * GLiveMain.friendId. Choice 0 appends 1 and choice 1 appends 0. Any other value does nothing.
 */
package com.solsatra.android.GAND.GloftS2HP;

import android.content.DialogInterface;

final class FriendRequestDialogListener implements android.content.DialogInterface.OnClickListener
{
    private GLiveMain.HelloWebViewClient host;
    
    FriendRequestDialogListener(GLiveMain.HelloWebViewClient host)
    {
        super();
        this.host = host;
    }
    
    public final void onClick(DialogInterface dialog, int which)
    {
        if (which == 0) {
            // Every occurrence of the placeholder is replaced, and friendId must be set before the
            // click.
            String rpcUrl = GLiveMain.friendResponseUrl.replace("FRIEND_ID", GLiveMain.friendId);
            GLiveMain.webView.loadUrl(rpcUrl + "1");
        }
        if (which == 1) {
            String rpcUrl = GLiveMain.friendResponseUrl.replace("FRIEND_ID", GLiveMain.friendId);
            GLiveMain.webView.loadUrl(rpcUrl + "0");
        }
    }
}
