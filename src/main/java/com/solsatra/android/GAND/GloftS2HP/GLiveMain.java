package com.solsatra.android.GAND.GloftS2HP;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The GL Live social portal, opened by Game.launchGLLive. The portal's pages show in a web view
 * under a header and a top bar, above a bottom bar; friends' pages open in a full-screen browser
 * view with its own history, and recommending the game by mail uses a full-screen mail screen.
 * Views and flags are static, so the listeners reach them directly; onCreate builds them anew.
 * Pages talk to the app through glive:// addresses (profile, request, recommend, login, message).
 */
public class GLiveMain extends Activity implements View.OnClickListener {
   /** The portal's address. The test hosts file maps its host to this machine. */
   static String portalUrl = "http://livewebapp.example/glive/";
   /** FRIEND_ID is replaced by the requesting player; "1" (accept) or "0" (decline) follows. */
   static String friendResponseUrl = portalUrl + "account/friend-response/uid/FRIEND_ID/accept/";
   static String recommendUrl = portalUrl + "games/recommend-via-link/id/";
   static String loginUrl = "";
   static String currentUrl = "";
   /** The game's GGI name, the game's id on the portal. */
   static String gameId = "";
   static String userId = "";
   static String friendId = "";
   public static boolean startedFromGame = false;
   /** One slot per trophy of the game; Game.notifyTrophy keeps as many states in androidTrophy.dat. */
   public static int[] trophies = new int[20];
   static int screenWidth;
   static int screenHeight;
   static int layoutWidth;
   static int layoutHeight;
   static float scaleX;
   static float scaleY;
   static int topOffset = 0;
   static int leftOffset = 0;
   /** Pages opened in browserView with the player each was opened for; historyIndex counts them. */
   static String[] urlHistory = new String[32];
   static String[] userIdHistory = new String[32];
   static int historyIndex = 0;
   static boolean dialogShown;
   static boolean mailShown;
   static boolean mailOpened;
   static boolean mailHintShown;
   static boolean shareButtonAdded;
   static boolean singleViewAdded;
   static boolean twoViewsAdded;
   static AbsoluteLayout rootLayout;
   // The friend dialogs and the recommend dialog name the same four views of the portal screen
   // differently: headerView is contentPanel, topBarView is topBar, bottomBarView is
   // secondaryPanel and webView is mainWebView.
   static RelativeLayout headerView;
   static RelativeLayout contentPanel;
   static RelativeLayout topBarView;
   static RelativeLayout topBar;
   static View bottomBarView;
   static View secondaryPanel;
   static WebView webView;
   static WebView mainWebView;
   static WebView browserView;
   static LinearLayout mailLayout;
   static EditText mailInput;
   static WebView mailWebView;
   static View rightIcon;
   static View rightButton;
   static View rightButtonAlt;
   static View shareButton;
   HelloWebViewClient webViewClient;
   private Button mailDoneButton;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      DisplayMetrics metrics = getResources().getDisplayMetrics();
      screenWidth = metrics.widthPixels;
      screenHeight = metrics.heightPixels;
      // The browser view covers the whole root layout, which fills the screen.
      layoutWidth = screenWidth;
      layoutHeight = screenHeight;
      // Sizes are written for an 800x480 screen.
      scaleX = screenWidth / 800.0F;
      scaleY = screenHeight / 480.0F;
      dialogShown = mailShown = mailOpened = mailHintShown = false;
      shareButtonAdded = singleViewAdded = twoViewsAdded = false;
      historyIndex = 0;
      currentUrl = "";
      this.webViewClient = new HelloWebViewClient(this);

      rootLayout = new AbsoluteLayout(this);
      headerView = contentPanel = new RelativeLayout(this);
      headerView.setBackgroundColor(0xff1d3f73);
      TextView title = new TextView(this);
      title.setText(R.string.gl_live_title);
      title.setTextColor(Color.WHITE);
      RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
      titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
      headerView.addView(title, titleParams);
      topBarView = topBar = new RelativeLayout(this);
      topBarView.setBackgroundColor(0xff3a6db5);
      bottomBarView = secondaryPanel = new View(this);
      bottomBarView.setBackgroundColor(0xff1d3f73);
      webView = mainWebView = this.newWebView();
      browserView = this.newWebView();
      int headerHeight = (int)(50.0F * scaleY);
      int barHeight = (int)(40.0F * scaleY);
      int bottomHeight = (int)(30.0F * scaleY);
      rootLayout.addView(headerView, new AbsoluteLayout.LayoutParams(screenWidth, headerHeight, 0, 0));
      rootLayout.addView(topBarView, new AbsoluteLayout.LayoutParams(screenWidth, barHeight, 0, headerHeight));
      rootLayout.addView(webView, new AbsoluteLayout.LayoutParams(screenWidth, screenHeight - headerHeight - barHeight - bottomHeight, 0, headerHeight + barHeight));
      rootLayout.addView(bottomBarView, new AbsoluteLayout.LayoutParams(screenWidth, bottomHeight, 0, screenHeight - bottomHeight));

      // Header buttons, added by LoginPageWatcher: rightButton with its word rightButtonAlt on
      // the login page, rightIcon on the other pages. All of them lead back to the game.
      Button icon = new Button(this);
      icon.setText(R.string.gl_live_game);
      rightIcon = icon;
      rightButton = new ImageButton(this);
      rightButton.setBackgroundColor(0xffe08a1e);
      TextView word = new TextView(this);
      word.setText(R.string.gl_live_back_to_game);
      word.setTextColor(Color.WHITE);
      word.setGravity(Gravity.CENTER);
      rightButtonAlt = word;
      Button share = new Button(this);
      share.setText(R.string.gl_live_share);
      shareButton = share;
      rightIcon.setOnClickListener(this);
      rightButton.setOnClickListener(this);
      shareButton.setOnClickListener(this);

      mailLayout = new LinearLayout(this);
      mailLayout.setOrientation(LinearLayout.VERTICAL);
      mailLayout.setBackgroundColor(Color.WHITE);
      TextView mailTitle = new TextView(this);
      mailTitle.setText(R.string.gl_live_mail_hint);
      mailTitle.setTextColor(Color.BLACK);
      mailInput = new EditText(this);
      mailInput.setOnClickListener(new LiveMailClearListener(this));
      this.mailDoneButton = new Button(this);
      this.mailDoneButton.setText(R.string.gl_live_mail_done);
      this.mailDoneButton.setOnClickListener(new LiveMailShowListener(this));
      mailWebView = new WebView(this);
      mailLayout.addView(mailTitle);
      mailLayout.addView(mailInput, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
      mailLayout.addView(this.mailDoneButton);
      mailLayout.addView(mailWebView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0F));
      setContentView(rootLayout);

      Intent intent = getIntent();
      gameId = intent.getStringExtra("gginame");
      // The game's saved name and password let the portal sign the player in by itself.
      loginUrl = Uri.parse(portalUrl + "account/login").buildUpon()
            .appendQueryParameter("lang", String.valueOf(intent.getIntExtra("language", 0)))
            .appendQueryParameter("ggi", gameId)
            .appendQueryParameter("user_name", intent.getStringExtra("user_name"))
            .appendQueryParameter("password", intent.getStringExtra("password"))
            .appendQueryParameter("is_remember", String.valueOf(intent.getIntExtra("is_remember", 0)))
            .build().toString();
      webView.loadUrl(loginUrl);
   }

   private WebView newWebView() {
      WebView view = new WebView(this);
      view.getSettings().setJavaScriptEnabled(true);
      view.setWebViewClient(this.webViewClient);
      return view;
   }

   /** Opens url in the browser view. */
   final void load(String url) {
      browserView.loadUrl(url);
   }

   /** The header buttons lead back to the game; the share button offers the recommend dialog. */
   @Override
   public void onClick(View v) {
      if(v == shareButton) {
         this.webViewClient.showRecommendDialog();
      } else {
         finish();
      }
   }

   /**
    * Back leaves the mail screen, then steps back through the browser's history and closes the
    * browser after its first page, then goes back in the portal, and at last returns to the game.
    */
   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      if(keyCode != KeyEvent.KEYCODE_BACK) {
         return super.onKeyDown(keyCode, event);
      }

      if(mailShown) {
         this.mailDoneButton.performClick();
      } else if(browserView.getParent() != null && historyIndex > 1) {
         --historyIndex;
         userId = userIdHistory[historyIndex - 1];
         this.load(urlHistory[historyIndex - 1]);
      } else if(browserView.getParent() != null) {
         rootLayout.removeView(browserView);
         rootLayout.addView(headerView);
         rootLayout.addView(topBarView);
         rootLayout.addView(webView);
         rootLayout.addView(bottomBarView);
         webView.requestFocus();
      } else if(webView.canGoBack()) {
         webView.goBack();
      } else {
         finish();
      }

      return true;
   }

   /** Shows the portal's dialogs and hands its logins to the game. */
   static final class HelloWebViewClient extends WebViewClient {
      final GLiveMain pageLoader;

      HelloWebViewClient(GLiveMain pageLoader) {
         this.pageLoader = pageLoader;
      }

      /**
       * Links in the browser view stay there and enter its history. In the portal, glive://
       * addresses are the pages' requests; other addresses load as usual.
       */
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
         if(view == GLiveMain.browserView) {
            if(GLiveMain.historyIndex < GLiveMain.urlHistory.length) {
               GLiveMain.urlHistory[GLiveMain.historyIndex] = url;
               GLiveMain.userIdHistory[GLiveMain.historyIndex] = GLiveMain.userId;
               ++GLiveMain.historyIndex;
            }

            this.pageLoader.load(url);
            return true;
         } else if(!url.startsWith("glive:")) {
            return false;
         }

         Uri uri = Uri.parse(url);
         String request = uri.getHost();
         if("profile".equals(request)) {
            this.showFriendDialog(uri.getQueryParameter("uid"), "1".equals(uri.getQueryParameter("friend")));
         } else if("request".equals(request)) {
            GLiveMain.friendId = uri.getQueryParameter("uid");
            new AlertDialog.Builder(this.pageLoader).setTitle(R.string.gl_live_friend_request)
                  .setItems(R.array.gl_live_request_items, new FriendRequestDialogListener(this))
                  .setNegativeButton(R.string.gl_live_later, new DialogClickNoOp(this)).show();
         } else if("recommend".equals(request)) {
            this.showRecommendDialog();
         } else if("login".equals(request)) {
            Game.nativeSetLogin(uri.getQueryParameter("user_name"), uri.getQueryParameter("password"), "1".equals(uri.getQueryParameter("is_remember")) ? 1 : 0);
         } else if("message".equals(request)) {
            new AlertDialog.Builder(this.pageLoader).setMessage(uri.getQueryParameter("text"))
                  .setPositiveButton(R.string.gl_live_ok, new DialogNoOpClickListener(this)).show();
         }

         return true;
      }

      /** A player's profile: a friend can be compared with, anyone else also added as a friend. */
      final void showFriendDialog(String uid, boolean isFriend) {
         if(GLiveMain.dialogShown) {
            return;
         }

         GLiveMain.dialogShown = true;
         GLiveMain.userId = uid;
         AlertDialog.Builder builder = new AlertDialog.Builder(this.pageLoader);
         if(isFriend) {
            builder.setItems(R.array.gl_live_friend_items, new CompareFriendsClickListener(this));
         } else {
            builder.setItems(R.array.gl_live_player_items, new AddFriendClickListener(this));
         }

         builder.setOnCancelListener(new DialogCancelListener(this)).show();
      }

      final void showRecommendDialog() {
         if(GLiveMain.dialogShown) {
            return;
         }

         GLiveMain.dialogShown = true;
         new AlertDialog.Builder(this.pageLoader).setItems(R.array.gl_live_recommend_items, new RecommendDialogClickListener(this))
               .setOnCancelListener(new DialogCancelListener(this)).show();
      }

      /** Every finished page is checked for the header buttons it needs, off the UI thread. */
      @Override
      public void onPageFinished(WebView view, String url) {
         GLiveMain.currentUrl = url;
         new Thread(new LoginPageWatcher(this)).start();
         super.onPageFinished(view, url);
      }

      @Override
      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
         new AlertDialog.Builder(this.pageLoader).setMessage(description)
               .setPositiveButton(R.string.gl_live_ok, new DismissClickListener(this)).show();
      }
   }
}
