/*
 * Receives string calls and forwards each one to Game's static methods and natives, sometimes
 * printing a trace first. Parsing happens only in showFriendList, which picks a branch by name,
 * and in trackEvent, which splits an id and a level. The held game instance is used only to start
 * the SMS activity and to upload a picture.
 */
package com.solsatra.android.GAND.GloftS2HP;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

final class JavaScriptInterface {
   final Game game;
   Context context;

   JavaScriptInterface(Game game, Context context) {
      this.game = game;
      this.context = context;
   }

   public final void backToGame() {
      Game.ReturnToGame();
      Game.nativeSetHasCallEnterGameInWeb(0);
   }

   public final void downloadPackage(String url) {
      System.out.println("asjkdjafksdjfkalslkdflaklskldfjkalsk");
      Game.PKM_DOWNLOAD(url);
   }

   /**
    * Here the enter-game flag is set to 1 before ReturnToGame, whereas backToGame clears it to 0
    * afterwards.
    */
   public final void gotoEditor() {
      System.out.println("hahahah gotoEditor");
      Game.nativeSetHasCallEnterGameInWeb(1);
      Game.ReturnToGame();
   }

   public final void gotoGLLive() {
      System.out.println("register gllive");
      Game.nativeLaunchGLLiveWithLanguage();
   }

   public final void inviteFriend(String first, String second) {
      Game.nativeInviteFriend(first, second);
   }

   public final void loginok(String uid) {
      System.out.println("login ok" + uid);
      // String concatenation turns a null uid into the text "null", so userId is never null after
      // this call.
      Game.userId = "" + uid;
      Game.nativeCheckGift();
   }

   public final void pickImage() {
      Game.myPickImage();
   }

   public final void sendGift(String friend) {
      Game.nativeSendFriendGift(friend);
   }

   public final void showAlert(String message) {
      Game.ShowAlert("title", message, "yes", "");
   }

   public final void showFriendList(String source) {
      // A null source throws NullPointerException; a name other than these three does nothing.
      if(source.compareTo("sms") == 0) {
         Uri uri = Uri.parse("smsto:");
         Intent intent = new Intent("android.intent.action.SENDTO", uri);
         intent.putExtra("sms_body", "hello world");
         this.game.startActivity(intent);
      } else if(source.compareTo("gllive") == 0) {
         Game.nativeGetGLiveFriendLst();
      } else if(source.compareTo("facebook") == 0) {
         Game.nativeGetFacebookFriendLst();
      }
   }

   public final void signGLLive(String user, String password) {
      System.out.println("login gllive user:" + user);
      Game.nativeLoginGLive(user, password);
   }

   public final void trackEvent(String eventLevel) {
      // For "12_3", eventId is 12 and level is 3; "12" and "1_2_3" give no event, and "a_3" is
      // caught and printed as an error.
      String[] parts = eventLevel.split("_");
      if(parts != null && parts.length == 2) {
         try {
            int eventId = Integer.parseInt(parts[0]);
            int level = Integer.parseInt(parts[1]);
            System.out.println("event id....... " + eventId + ":" + level);
            Game.nativeSendEvent(eventId, level);
         } catch (Exception e) {
            System.out.println("event error");
            System.out.println("eventID_level: " + eventLevel);
         }
      }

      // Printed whether or not the event was sent.
      System.out.println("trackEvent  eventID_level:" + eventLevel);
   }

   public final void uploadPicture(String title, String content, String link, String uid) {
      System.out.println("String title = " + title + " content:" + content + " thirdPara" + link + " UID:" + uid);
      // Uploads Game.lastImagePath, the image set by an earlier pick, with the type "picture".
      this.game.uploadPackage(null, Game.lastImagePath, null, uid, "", title, content, link, "picture", true);
   }
}
