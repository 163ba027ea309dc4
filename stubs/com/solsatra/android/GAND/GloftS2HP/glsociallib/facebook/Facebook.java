// Stand-in for the Facebook SDK's Facebook class (outside code, a sign-in service, not served here).
// No account is signed in here: authorize answers so. Graph calls and logout are real HTTP calls to
// the address in the system property "facebook.graph.url" (the Graph address by default).
package com.solsatra.android.GAND.GloftS2HP.glsociallib.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class Facebook {
   private String accessToken;
   private long accessExpires;
   private int authActivityCode;
   private AuthDialogListener authListener;

   /**
    * Keeps the listener and the request code of the sign-in's activity result. With no account
    * signed in, the answer is a FacebookError; a sign-in result that reaches authorizeCallback later
    * goes to the same listener.
    */
   public void authorize(Activity activity, String[] permissions, int activityCode, AuthDialogListener listener) {
      authActivityCode = activityCode;
      authListener = listener;
      listener.onFacebookError(new FacebookError("No account is signed in"));
   }

   /** Reads a sign-in activity result: the token and its lifetime, an error, or a cancel. */
   public void authorizeCallback(int requestCode, int resultCode, Intent data) {
      if(requestCode != authActivityCode || authListener == null) {
         return;
      }
      if(resultCode != Activity.RESULT_OK || data == null) {
         authListener.onCancel();
      } else if(data.getStringExtra("error") != null) {
         authListener.onFacebookError(new FacebookError(data.getStringExtra("error")));
      } else {
         setAccessToken(data.getStringExtra("access_token"));
         String expiresIn = data.getStringExtra("expires_in");
         setAccessExpires(expiresIn == null || expiresIn.equals("0") ? 0 : System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000L);
         if(isSessionValid()) {
            authListener.onComplete(data.getExtras());
         } else {
            authListener.onFacebookError(new FacebookError("Failed to receive access token."));
         }
      }
   }

   public boolean isSessionValid() {
      return accessToken != null && (accessExpires == 0 || System.currentTimeMillis() < accessExpires);
   }

   public String getAccessToken() {
      return accessToken;
   }

   public void setAccessToken(String token) {
      accessToken = token;
   }

   public long getAccessExpires() {
      return accessExpires;
   }

   public void setAccessExpires(long time) {
      accessExpires = time;
   }

   /** Ends the session at the service and forgets it here. */
   public String logout(Context context) throws IOException {
      Bundle params = new Bundle();
      params.putString("method", "auth.expireSession");
      String response = request(null, params, "GET");
      setAccessToken(null);
      setAccessExpires(0);
      return response;
   }

   /**
    * Calls graphPath with the parameters (in the query for GET, as a form body otherwise) and
    * returns the body. A 404 throws FileNotFoundException, a bad address MalformedURLException.
    */
   public String request(String graphPath, Bundle params, String httpMethod) throws IOException {
      params.putString("format", "json");
      if(isSessionValid()) {
         params.putString("access_token", accessToken);
      }
      StringBuilder form = new StringBuilder();
      for(String key : params.keySet()) {
         Object value = params.get(key);
         if(value instanceof String) {
            form.append(form.length() > 0 ? "&" : "").append(URLEncoder.encode(key, "UTF-8")).append('=').append(URLEncoder.encode((String)value, "UTF-8"));
         }
      }
      String url = System.getProperty("facebook.graph.url", "https://graph.facebook.com/") + (graphPath == null ? "" : graphPath);
      boolean get = httpMethod.equals("GET");
      HttpURLConnection connection = (HttpURLConnection)new URL(get ? url + "?" + form : url).openConnection();
      connection.setRequestMethod(httpMethod);
      if(!get) {
         connection.setDoOutput(true);
         connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
         OutputStream out = connection.getOutputStream();
         out.write(form.toString().getBytes("UTF-8"));
         out.close();
      }
      InputStream in = connection.getInputStream();
      try {
         ByteArrayOutputStream body = new ByteArrayOutputStream();
         byte[] buffer = new byte[4096];
         for(int count; (count = in.read(buffer)) > 0; ) {
            body.write(buffer, 0, count);
         }
         return body.toString("UTF-8");
      } finally {
         in.close();
      }
   }
}
