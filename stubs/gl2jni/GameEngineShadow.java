/*
 * Part of the engine stand-in (see Engine): bodies for Game's native methods under Robolectric.
 * Each call is recorded; nativeCanInterrupt answers 1 so that Game.onPause does not wait.
 */
package gl2jni;

import com.solsatra.android.GAND.GloftS2HP.Game;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Under Robolectric, each native method of Game gets a body here that only appends its name and
 * arguments, boxed, to Engine's one shared call list in call order, so tests read them through
 * Engine.last or Engine.count and clear them with Engine.reset; getGGI gives null on every call,
 * and extending ShadowActivity keeps Robolectric's usual Activity shadowing for the rest of Game.
 */
@Implements(Game.class)
public class GameEngineShadow extends ShadowActivity {
   @Implementation
   protected static String getGGI() {
      Engine.record("getGGI");
      return null;
   }

   @Implementation
   protected static void nativeAccelerator(float x, float y, float z) {
      Engine.record("nativeAccelerator", x, y, z);
   }

   @Implementation
   protected static void nativeAddCashForTapjoy(int amount) {
      Engine.record("nativeAddCashForTapjoy", amount);
   }

   @Implementation
   protected static void nativeAndroidDownloadFinish(String fileName) {
      Engine.record("nativeAndroidDownloadFinish", fileName);
   }

   @Implementation
   protected static int nativeCanInterrupt() {
      Engine.record("nativeCanInterrupt");
      return 1;
   }

   @Implementation
   protected static void nativeCheckGift() {
      Engine.record("nativeCheckGift");
   }

   @Implementation
   protected static void nativeEndInput(String text) {
      Engine.record("nativeEndInput", text);
   }

   @Implementation
   protected static void nativeGetFacebookFriendLst() {
      Engine.record("nativeGetFacebookFriendLst");
   }

   @Implementation
   protected static void nativeGetGLiveFriendLst() {
      Engine.record("nativeGetGLiveFriendLst");
   }

   @Implementation
   protected static void nativeGetImageARGB(String path) {
      Engine.record("nativeGetImageARGB", path);
   }

   @Implementation
   protected static void nativeGetImageARGBByteArray(byte[] pixels) {
      Engine.record("nativeGetImageARGBByteArray", pixels);
   }

   @Implementation
   protected static void nativeGetInfo(String first, String second, String third, String fourth) {
      Engine.record("nativeGetInfo", first, second, third, fourth);
   }

   @Implementation
   protected static void nativeGetInputBoxString(String text) {
      Engine.record("nativeGetInputBoxString", text);
   }

   @Implementation
   protected static void nativeGetInputBoxStringw(String text) {
      Engine.record("nativeGetInputBoxStringw", text);
   }

   @Implementation
   protected static void nativeGetUrlRequestError(String error) {
      Engine.record("nativeGetUrlRequestError", error);
   }

   @Implementation
   protected static void nativeGetUrlRequestResult(String result) {
      Engine.record("nativeGetUrlRequestResult", result);
   }

   @Implementation
   protected static void nativeInit() {
      Engine.record("nativeInit");
   }

   @Implementation
   protected static void nativeInviteFriend(String first, String second) {
      Engine.record("nativeInviteFriend", first, second);
   }

   @Implementation
   protected static void nativeLaunchGLLiveWithLanguage() {
      Engine.record("nativeLaunchGLLiveWithLanguage");
   }

   @Implementation
   protected static void nativeLoginGLLiveSuccess() {
      Engine.record("nativeLoginGLLiveSuccess");
   }

   @Implementation
   protected static void nativeLoginGLive(String user, String password) {
      Engine.record("nativeLoginGLive", user, password);
   }

   @Implementation
   protected static void nativeOnKeyDown(int keyCode) {
      Engine.record("nativeOnKeyDown", keyCode);
   }

   @Implementation
   protected static void nativeOnKeyUp(int keyCode) {
      Engine.record("nativeOnKeyUp", keyCode);
   }

   @Implementation
   protected static void nativeOrientation(float x, float y, float z) {
      Engine.record("nativeOrientation", x, y, z);
   }

   @Implementation
   protected static void nativeRecordNamePassword(String name, String password) {
      Engine.record("nativeRecordNamePassword", name, password);
   }

   @Implementation
   protected static void nativeSendEvent(int eventId, int level) {
      Engine.record("nativeSendEvent", eventId, level);
   }

   @Implementation
   protected static void nativeSendFriendGift(String friend) {
      Engine.record("nativeSendFriendGift", friend);
   }

   @Implementation
   protected static void nativeSendSMSEvent() {
      Engine.record("nativeSendSMSEvent");
   }

   @Implementation
   protected static void nativeSetHasCallEnterGameInWeb(int state) {
      Engine.record("nativeSetHasCallEnterGameInWeb", state);
   }

   @Implementation
   protected static void nativeSetPKMErrorString(String error) {
      Engine.record("nativeSetPKMErrorString", error);
   }

   @Implementation
   protected static void nativeSetPKMResponseString(String response) {
      Engine.record("nativeSetPKMResponseString", response);
   }

   @Implementation
   protected static void nativeSetPKMState(int state) {
      Engine.record("nativeSetPKMState", state);
   }

   @Implementation
   protected static void nativeSetVisitGLCommunity() {
      Engine.record("nativeSetVisitGLCommunity");
   }

   @Implementation
   protected static void nativeShowAlertClick(int button) {
      Engine.record("nativeShowAlertClick", button);
   }
}
