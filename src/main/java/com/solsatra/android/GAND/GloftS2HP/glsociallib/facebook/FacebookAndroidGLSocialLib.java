package com.solsatra.android.GAND.GloftS2HP.glsociallib.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

/**
 * The game's Facebook link: login, wall post and profile request. Answers reach the engine through
 * the natives below, called by AuthorizeListener and the request listeners; Graph calls run on
 * FacebookRequester's threads. The session (token and expiry) is kept in preferences by SaveAuth and
 * read back when the game starts.
 */
public final class FacebookAndroidGLSocialLib
{
	/** Request code of the single sign-on activity result (Game.onActivityResult hands it on). */
	private static final int AUTHORIZE_ACTIVITY_CODE = 32665;
	private static final String[] PERMISSIONS = {"publish_stream"};
	private static final String SESSION_PREFS = "facebook-session";

	private static Context context;
	private static Activity activity;
	private static Facebook facebook;
	private static FacebookRequester requester;

	public FacebookAndroidGLSocialLib(Context appContext, Activity gameActivity)
	{
		context = appContext;
		activity = gameActivity;
		facebook = new Facebook();
		requester = new FacebookRequester(facebook);
		SharedPreferences session = context.getSharedPreferences(SESSION_PREFS, Context.MODE_PRIVATE);
		facebook.setAccessToken(session.getString("access_token", null));
		facebook.setAccessExpires(session.getLong("expires_in", 0));
	}

	public static native void nativeOnFBDialogDidComplete();

	public static native void nativeOnFBDialogDidNotComplete();

	public static native void nativeOnFBDataLoad(String data);

	public static native void nativeOnFBFailWithError();

	/** A saved session that is still valid counts as a login; otherwise the sign-in is asked. */
	public static void Login()
	{
		if(facebook.isSessionValid())
			nativeOnFBDialogDidComplete();
		else
			facebook.authorize(activity, PERMISSIONS, AUTHORIZE_ACTIVITY_CODE, new AuthorizeListener());
	}

	public static void PostToWall(String name, String caption, String description, String link, String picture)
	{
		Bundle params = new Bundle();
		params.putString("name", name);
		params.putString("caption", caption);
		params.putString("description", description);
		params.putString("link", link);
		params.putString("picture", picture);
		requester.requestWithMethod("me/feed", params, "POST", new PostToFriendsWallListener(), null);
	}

	/** The player's profile: id, name and picture. */
	public static void GetMyInfo_1()
	{
		Bundle params = new Bundle();
		params.putString("fields", "id,name,picture");
		requester.request("me", params, new GetPictureListener(), null);
	}

	public static boolean SaveAuth()
	{
		SharedPreferences.Editor editor = context.getSharedPreferences(SESSION_PREFS, Context.MODE_PRIVATE).edit();
		editor.putString("access_token", facebook.getAccessToken());
		editor.putLong("expires_in", facebook.getAccessExpires());
		return editor.commit();
	}

	public static void AuthorizeSSOCallback(int requestCode, int resultCode, Intent intent)
	{
		facebook.authorizeCallback(requestCode, resultCode, intent);
	}
}
