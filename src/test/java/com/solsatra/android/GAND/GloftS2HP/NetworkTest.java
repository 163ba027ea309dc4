/*
 * Robolectric tests that drive Game's network entry points against a local com.sun HttpServer and
 * check the outcome through the Engine call recorder, started intents and alert dialogs. Before
 * each test, startGame clears Engine and the static game flags and starts Game. The test then
 * calls serve to bind a server whose handler logs every request into requests, and stopServer
 * shuts that server after the test. Results from background work arrive on the main looper, so
 * waitFor polls a condition while draining it. The download and upload tests bind port 80 because
 * Game builds those addresses itself, so they pass only when its requests reach this server.
 */
package com.solsatra.android.GAND.GloftS2HP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.solsatra.android.GAND.GloftS2HP.installer.GameInstaller;
import com.sun.net.httpserver.HttpServer;

import gl2jni.Engine;

import java.io.File;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** URL request, package download and package upload, as the engine calls them. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
   /**
    * The app's data directory: downloads are expected to land here and uploads read their file
    * from here. startGame creates it so those tests can write files into it.
    */
   static final File APP_DIR = new File("/data/data/com.solsatra.android.GAND.GloftS2HP");
   /**
    * A copy-on-write list because the server's handler thread adds entries while the test thread
    * reads them.
    */
   final List<String> requests = new CopyOnWriteArrayList<String>();
   HttpServer server;

   @Before
   public void startGame() {
      // Clears the recorded native calls so that count and last see only this test's calls.
      Engine.reset();
      // Marks the installer as done so Game's setup goes straight into the game instead of the
      // installer gate.
      GameInstaller.sbStarted = true;
      // Static fields can outlast a test, so the community page that one test opens is cleared
      // before every test.
      Game.glCommunityWebView = null;
      Game.inGLCommunity = false;
      Robolectric.buildActivity(Game.class).setup();
      APP_DIR.mkdirs();
   }

   @After
   public void stopServer() {
      // Null when the test never called serve.
      if(server != null) {
         // Stops with no grace delay so port 80 is free again for the next test.
         server.stop(0);
      }
   }

   /** Serves path/body pairs on 127.0.0.1 (port 0: any); other paths answer 404, "" has no body. */
   int serve(int port, String... pages) throws Exception {
      // Retries the bind every 100 ms, up to 600 times (about a minute), while the port is busy,
      // for example port 80 still held by a server that is shutting down.
      for(int wait = 0; server == null; ++wait) {
         try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
         } catch (BindException e) {
            assertTrue("port " + port + " busy", wait < 600);
            Thread.sleep(100);
         }
      }
      // One handler for all paths. It records "METHOD URI", a newline and the request body, so a
      // GET with no body ends in a bare newline.
      server.createContext("/", exchange -> {
         requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + "\n" + new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
         String body = null;
         // Walks the path/body pairs and keeps the body of the last matching pair. With pages
         // {"/news", "cup starts"}, path "/news" gives "cup starts", while "/gone" leaves null and
         // gets a 404.
         for(int index = 0; index < pages.length; index += 2) {
            body = pages[index].equals(exchange.getRequestURI().getPath()) ? pages[index + 1] : body;
         }
         byte[] bytes = body == null ? new byte[0] : body.getBytes("UTF-8");
         // A length of -1 tells HttpServer there is no body. So "" answers 200 with nothing, and
         // an unknown path answers 404 with nothing.
         exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
         exchange.getResponseBody().write(bytes);
         exchange.close();
      });
      server.start();
      // Returns the bound port, which for port 0 is the one the system picked.
      return server.getAddress().getPort();
   }

   static void waitFor(Callable<Boolean> done) throws Exception {
      // Checks the condition before each sleep and allows 500 rounds of 20 ms (about 10 s). Each
      // round idles the main looper so posted callbacks can run and change the result.
      for(int wait = 0; !done.call(); ++wait) {
         assertTrue("timed out", wait < 500);
         Thread.sleep(20);
         shadowOf(Looper.getMainLooper()).idle();
      }
   }

   static String alert() {
      // Null until any alert has been shown; otherwise the message of the latest alert, which may
      // be left over from an earlier step.
      return ShadowAlertDialog.getLatestAlertDialog() == null ? null : shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
   }

   static String nextView() {
      // Removes the intent from the queue, so consecutive calls see consecutive launches; an empty
      // queue makes the next line fail.
      Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      assertEquals(Intent.ACTION_VIEW, intent.getAction());
      return intent.getDataString();
   }

   @Test
   public void urlRequestGivesBodyOrError() throws Exception {
      int port = serve(0, "/news", "cup starts");
      Game.getUrlRequestMsg("http://127.0.0.1:" + port + "/news");
      // The request runs in the background, so the result can only be awaited.
      waitFor(() -> Engine.count("nativeGetUrlRequestResult") == 1);
      assertEquals("cup starts", Engine.last("nativeGetUrlRequestResult")[0]);
      Game.getUrlRequestMsg("http://127.0.0.1:" + port + "/gone");
      // The 404 path leads to the error callback with the fixed text "error" instead of a body.
      waitFor(() -> Engine.count("nativeGetUrlRequestError") == 1);
      assertEquals("error", Engine.last("nativeGetUrlRequestError")[0]);
   }

   @Test
   public void openUrlOpensTheAnswerElseTheFanPage() throws Exception {
      int port = serve(0, "/link", "http://livewebapp.example/promo");
      // openUrl fetches the address before returning: 1 means the body was opened as a link, 0
      // means the fetch failed and the fixed fan page was opened instead.
      assertEquals(1, Game.openUrl("http://127.0.0.1:" + port + "/link"));
      assertEquals("http://livewebapp.example/promo", nextView());
      assertEquals(0, Game.openUrl("http://127.0.0.1:" + port + "/none"));
      assertEquals("http://fanpage.example/", nextView());
      // openBrowserIGP takes the same route as openUrl, opening the fetched body.
      Game.openBrowserIGP("http://127.0.0.1:" + port + "/link");
      assertEquals("http://livewebapp.example/promo", nextView());
      // gotoMarket needs no server and opens the store page for the app's own package name.
      Game.gotoMarket();
      assertEquals("market://details?id=com.solsatra.android.GAND.GloftS2HP", nextView());
   }

   @Test
   public void downloadSavesThePackage() throws Exception {
      // Port 80 and the /uploads/ prefix, because PKM_DOWNLOAD receives only a file name and
      // builds the address itself.
      serve(80, "/uploads/team1.pkm", "PKM-DATA");
      File file = new File(APP_DIR, "team1.pkm");
      // Removes any earlier copy so that only this download can satisfy the content check.
      file.delete();
      Game.PKM_DOWNLOAD("team1.pkm");
      waitFor(() -> Engine.count("nativeAndroidDownloadFinish") == 1);
      assertEquals("team1.pkm", Engine.last("nativeAndroidDownloadFinish")[0]);
      assertEquals("PKM-DATA", new String(Files.readAllBytes(file.toPath()), "UTF-8"));
      // trim drops the newline that the empty GET body leaves in the log entry.
      assertEquals("GET /uploads/team1.pkm", requests.get(0).trim());
   }

   @Test
   public void downloadOfNothingOr404FailsInAlertAndPage() throws Exception {
      // An empty page answers 200 with no body, which the game treats as a failed download, unlike
      // a 404.
      serve(80, "/uploads/empty.pkm", "");
      // The community page must exist and be shown, because download failures are also reported to
      // it by running javascript:downloadFailed().
      Game.launchGLCommunity("http://livewebapp.example/?p=1");
      waitFor(() -> Game.glCommunityWebView != null);
      Game.ShowGLCommunity();
      WebView page = Game.glCommunityWebView;
      ((JavaScriptInterface)shadowOf(page).getJavascriptInterface("android")).downloadPackage("empty.pkm");
      waitFor(() -> "DOWNLOAD FAIL2".equals(alert()) && "javascript:downloadFailed();".equals(shadowOf(page).getLastLoadedUrl()));
      // Resets the page's last URL so the next wait cannot match the first failure.
      page.loadUrl("about:blank");
      // A 404 reports "DOWNLOAD FAIL" to the same alert and page.
      Game.PKM_DOWNLOAD("missing.pkm");
      waitFor(() -> "DOWNLOAD FAIL".equals(alert()) && "javascript:downloadFailed();".equals(shadowOf(page).getLastLoadedUrl()));
      assertEquals(0, Engine.count("nativeAndroidDownloadFinish"));
      // Each failure made exactly one request and neither reported a finished download.
      assertEquals(2, requests.size());
   }

   @Test
   public void uploadPostsThePackageAndReportsState4() throws Exception {
      // Every path other than "/" would answer 404, so the upload has to post to the root. A reply
      // beginning "0|" is counted as success.
      serve(80, "/", "0|saved");
      Files.write(new File(APP_DIR, "team1").toPath(), "PKM-TEAM".getBytes("UTF-8"));
      // The asserts follow without waiting, so with a last argument of 0 the upload completes
      // before PKM_UPLOAD returns.
      Game.PKM_UPLOAD("unused", "team1", "my team", "cup", "1,2", "ann", 0);
      assertEquals(4, Engine.last("nativeSetPKMState")[0]);
      assertEquals("0|saved", Engine.last("nativeSetPKMResponseString")[0]);
      String request = requests.get(0);
      // The target and uid travel in the query string; title, category, author and file go in the
      // multipart body checked below.
      assertTrue(request, request.startsWith("POST /?task=upload&uid=" + Game.userId + "\n"));
      for(String part : new String[] {"package_author\"", "ann", "package_cate\"", "cup", "package_title\"", "my team", "filename=\"team1\"", "PKM-TEAM"}) {
         assertTrue(part, request.contains(part));
      }
   }

   @Test
   public void uploadRefusedOrFailedReportsState5() throws Exception {
      serve(80, "/", "1|full");
      Files.write(new File(APP_DIR, "team1").toPath(), "PKM-TEAM".getBytes("UTF-8"));
      // A last argument of 1 lets the call return before the reply arrives, so the test waits for
      // the response string.
      Game.PKM_UPLOAD("unused", "team1", "my team", "cup", "1,2", "ann", 1);
      waitFor(() -> Engine.count("nativeSetPKMResponseString") == 1);
      // A "1|full" reply is reported as state 5, together with the raw reply text.
      assertEquals(5, Engine.last("nativeSetPKMState")[0]);
      assertEquals("1|full", Engine.last("nativeSetPKMResponseString")[0]);
      // Makes sure the file is absent so the upload fails while opening it.
      new File(APP_DIR, "nofile").delete();
      Game.PKM_UPLOAD("unused", "nofile", "my team", "cup", "1,2", "ann", 0);
      // The error string is the file-not-found message, made of the full path followed by the
      // system reason.
      assertEquals(APP_DIR + "/nofile (No such file or directory)", Engine.last("nativeSetPKMErrorString")[0]);
      // State 5 is the last call recorded, so the error string is set before the state.
      assertEquals("nativeSetPKMState(5)", Engine.calls().get(Engine.calls().size() - 1).toString());
   }
}
