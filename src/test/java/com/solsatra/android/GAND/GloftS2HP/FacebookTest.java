/*
 * Exercises Game's static Facebook calls against a local HttpServer that the game reaches through
 * the "facebook.graph.url" system property. The server records each request's method, decoded URI
 * and body in request, and answers with the reply and status the test has set. Sign-in results are
 * fed back through onActivityResult with request code 32665. await idles the main looper until the
 * expected number of native callbacks is recorded. A second Game built in the same test shows that
 * a saved session survives an activity restart.
 */
package com.solsatra.android.GAND.GloftS2HP;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.solsatra.android.GAND.GloftS2HP.installer.GameInstaller;
import com.sun.net.httpserver.HttpServer;

import gl2jni.Engine;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Login, single sign-on, wall post and profile through Game's Facebook calls. */
@RunWith(RobolectricTestRunner.class)
public class FacebookTest {
   private HttpServer server;
   /**
    * These are volatile because the server thread writes request and reads reply and status while
    * the test thread does the reverse.
    */
   private volatile String request;
   private volatile String reply;
   private volatile int status;
   private Game game;

   @Before
   public void setUp() throws Exception {
      server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
      server.createContext("/", exchange -> {
         String body = new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
         request = exchange.getRequestMethod() + " " + URLDecoder.decode(exchange.getRequestURI() + " " + body, "UTF-8");
         // Each test sets reply before triggering a request, since the handler sends it back as
         // is.
         byte[] out = reply.getBytes("UTF-8");
         exchange.sendResponseHeaders(status, out.length);
         try(OutputStream stream = exchange.getResponseBody()) {
            stream.write(out);
         }
      });
      server.start();
      // Port 0 lets the system choose a free port. The property must be set before the Game is
      // built so its calls go to this server.
      System.setProperty("facebook.graph.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
      // With sbStarted true, Game skips its redirect to the installer: GameScreenTest shows false
      // sends it there and finishes.
      GameInstaller.sbStarted = true;
      game = Robolectric.buildActivity(Game.class).setup().get();
      Engine.reset();
      status = 200;
   }

   @After
   public void tearDown() {
      server.stop(0);
   }

   /**
    * Polls up to 250 times, 20 ms apart (about 5 s), idling the main looper so posted callbacks
    * run. It then asserts the exact count, so a surplus callback also fails, with the full record
    * as the message.
    */
   private static void await(String name, int count) throws InterruptedException {
      for(int i = 0; i < 250 && Engine.count(name) < count; ++i) {
         shadowOf(Looper.getMainLooper()).idle();
         Thread.sleep(20);
      }
      assertEquals(Engine.describe(), count, Engine.count(name));
   }

   @Test
   public void loginAsksTheSignInAndSingleSignOnKeepsTheSession() throws Exception {
      Game.FacebookLogin();
      // With no saved session the first login reports DidNotComplete once. A cancel and an "error"
      // extra each add one more, and only the access_token result completes.
      await("nativeOnFBDialogDidNotComplete", 1);
      game.onActivityResult(32665, Activity.RESULT_CANCELED, null);
      await("nativeOnFBDialogDidNotComplete", 2);
      game.onActivityResult(32665, Activity.RESULT_OK, new Intent().putExtra("error", "access_denied"));
      await("nativeOnFBDialogDidNotComplete", 3);
      game.onActivityResult(32665, Activity.RESULT_OK, new Intent().putExtra("access_token", "T1").putExtra("expires_in", "3600"));
      await("nativeOnFBDialogDidComplete", 1);

      // A new start reads the saved session: login completes at once and requests carry the token.
      game = Robolectric.buildActivity(Game.class).setup().get();
      Game.FacebookLogin();
      await("nativeOnFBDialogDidComplete", 2);
      // The restarted login adds no further failures.
      assertEquals(3, Engine.count("nativeOnFBDialogDidNotComplete"));
      reply = "{}";
      Game.FacebookGetMyInfo();
      await("nativeOnFBDataLoad", 1);
      assertTrue(request, request.contains("access_token=T1"));
   }

   @Test
   public void wallPostSendsTheGamesFieldsToTheFeed() throws Exception {
      reply = "{\"id\":\"1_2\"}";
      Game.FacebookPostToWall("Msg", "http://l.example/", "Title", "http://p.example/a.png", "Desc");
      await("nativeOnFBDataLoad", 1);
      // The reply body is passed on to nativeOnFBDataLoad unchanged.
      assertEquals(reply, Engine.last("nativeOnFBDataLoad")[0]);
      assertTrue(request, request.startsWith("POST /me/feed "));
      // The arguments map by position: the first becomes caption, the second link, the third name,
      // the fourth picture and the fifth description.
      for(String field : new String[] {"name=Title", "caption=Msg", "description=Desc", "link=http://l.example/", "picture=http://p.example/a.png"}) {
         assertTrue(request, request.contains(field));
      }
   }

   @Test
   public void profileLoadsAnObjectAndFailsOnErrorsTextAndTransport() throws Exception {
      reply = "{\"id\":\"7\",\"name\":\"P\"}";
      Game.FacebookGetMyInfo();
      await("nativeOnFBDataLoad", 1);
      assertEquals(reply, Engine.last("nativeOnFBDataLoad")[0]);
      assertTrue(request, request.startsWith("GET /me?") && request.contains("fields=id,name,picture"));

      // In order: an error object, non-JSON text, a JSON array instead of an object, a 404 and a
      // 500. Each adds exactly one nativeOnFBFailWithError.
      String[] bodies = {"{\"error\":{\"message\":\"bad\"}}", "not json", "[1]", "gone", "broken"};
      int[] codes = {200, 200, 200, 404, 500};
      for(int i = 0; i < bodies.length; ++i) {
         reply = bodies[i];
         status = codes[i];
         Game.FacebookGetMyInfo();
         await("nativeOnFBFailWithError", i + 1);
      }
      // With the server stopped, the transport failure is reported the same way. Only the first
      // profile load ever reaches nativeOnFBDataLoad, and login never completes here.
      server.stop(0);
      Game.FacebookPostToWall("m", "l", "t", "p", "d");
      await("nativeOnFBFailWithError", bodies.length + 1);
      assertEquals(1, Engine.count("nativeOnFBDataLoad"));
      assertNull(Engine.last("nativeOnFBDialogDidComplete"));
   }
}
