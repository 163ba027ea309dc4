/*
 * Dispatches integer message codes to Game and Facebook actions on the handler's thread. Each code
 * reads its arguments from static Game fields, so the sender must fill those fields before
 * posting. Unknown codes are ignored.
 */
package com.solsatra.android.GAND.GloftS2HP;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.solsatra.android.GAND.GloftS2HP.glsociallib.facebook.FacebookAndroidGLSocialLib;

final class GameMessageHandler extends Handler {
	private Game game;

	GameMessageHandler(Game game) {
		this.game = game;
	}

	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			this.game.setupGLCommunityWebView();
			break;
		case 2:
			Game.LeaveGLCommunity();
			break;
		case 3:
			Game.ShowAlert_show(Game.alertTitle, Game.alertMessage, Game.alertYes, Game.alertNo);
			break;
		case 4:
			Game.SetInputName(Game.inputNameValue);
			break;
		case 9:
			Game.SetInputName_w(Game.inputNameWValue);
			break;
		case 10:
			FacebookAndroidGLSocialLib.Login();
			break;
		case 11:
			FacebookAndroidGLSocialLib.PostToWall(Game.postTitle, Game.postMessage, Game.postDescription,
					Game.postLink, Game.postPictureUrl);
			break;
		case 12:
			FacebookAndroidGLSocialLib.GetMyInfo_1();
			break;
		case 13:
			Game.getUrlRequest();
			break;
		case 19:
			// A dialog is only created when none exists, so repeated 19 messages leave one
			// progress dialog showing.
			if (Game.progressDialog == null) {
				Game.progressDialog = MyProgressDialog.show(Game.instance, "",
						"");
				Game.saiProgressShowing = true;
			}
			break;
		case 20:
			if (Game.progressDialog != null) {
				// The reference is cleared so that the next 19 message creates a fresh dialog.
				Game.progressDialog.dismiss();
				Game.progressDialog = null;
			}
			// The flag is reset even when no dialog was showing.
			Game.saiProgressShowing = false;
			break;
		case 7:
			Game.backgroundView.setVisibility(View.VISIBLE);
			break;
		case 8:
			Game.backgroundView.setVisibility(View.GONE);
			break;
		}
	}
}
