/*
 * Runs the splash screen through its ad loading and countdown and checks that it hands over to the
 * home screen exactly once. The ordinary tests use the shared test server and read the countdown
 * text while runFor advances the clock: 3, 2, 1, then 0 with the home intent. Two tests route the
 * app to a local HttpServer that answers each request with a fixed body, optionally holding the
 * AdList answer on adListMayAnswer so that the 3.5 second limit can be reached. The back test
 * swaps in a SecurityManager that turns System.exit into an exception, and stopAdServer releases
 * the latch and stops the server after each test.
 */
package com.zalrezo.gundam.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrezo.gundam.AppTestBase;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.activity.GuiActivity;
import com.zalrezo.gundam.activity.GunDamMainActivity;
import com.zalrezo.gundam.manager.ADManager;
import com.zalrezo.gundam.model.AdResultInfoItem;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.Permission;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

/** The splash screen (GuiActivity): its ad, the countdown, skip and back. */
public class SplashTest extends AppTestBase {
    /**
     * Created only by answerEveryRequestWith, and null in tests that use the shared server.
     */
    private HttpServer adServer;
    /**
     * Counted down to release a held AdList answer. A second countDown in stopAdServer has no
     * effect once the count is zero.
     */
    private final CountDownLatch adListMayAnswer = new CountDownLatch(1);

    @After
    public void stopAdServer() {
        // The latch is released first so that a handler thread still waiting on it can finish
        // instead of staying parked.
        adListMayAnswer.countDown();
        if (adServer != null) {
            adServer.stop(0);
        }
    }

    @Test
    public void showsTheAdCountsDownAndOpensHome() throws Exception {
        GuiActivity splash = start(GuiActivity.class, null);
        TextView count = splash.findViewById(R.id.tv_back_time);
        waitFor(() -> "3".equals(count.getText().toString()));
        assertTrue(((ImageView) splash.findViewById(R.id.img_welcome)).getBackground() instanceof BitmapDrawable);
        List<AdResultInfoItem> cached = ADManager.getInstance().readAdInfo();
        // The ad list must also be cached through ADManager, including an item of type 2 with this
        // image.
        assertTrue(cached.stream().anyMatch(a -> a.getAdType() == 2 && "http://img.example/p/3f51b5.png".equals(a.getAdImg())));

        runFor(1000);
        assertEquals("2", count.getText().toString());
        runFor(1000);
        assertEquals("1", count.getText().toString());
        // peekNextStartedActivity leaves the queue untouched, and nothing may start before the
        // count reaches zero.
        assertNull(shadowOf(splash).peekNextStartedActivity());
        runFor(1000);
        assertEquals("0", count.getText().toString());
        // At zero the splash must start home and finish itself.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GunDamMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void skipOpensHomeAtOnce() throws Exception {
        GuiActivity splash = start(GuiActivity.class, null);
        View skip = splash.findViewById(R.id.common_head_index);
        // The skip control stays hidden until the countdown has started.
        assertEquals(View.GONE, skip.getVisibility());
        TextView count = splash.findViewById(R.id.tv_back_time);
        waitFor(() -> "3".equals(count.getText().toString()));
        assertEquals(View.VISIBLE, skip.getVisibility());
        splash.findViewById(R.id.llay_back_time).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GunDamMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Five more seconds after a skip must not start home a second time.
        runFor(5000);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void backQuitsTheApp() throws Exception {
        GuiActivity splash = start(GuiActivity.class, null);
        // The previous manager is restored in finally whatever happens below.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Every other permission check is allowed, so Robolectric and JUnit keep working while
            // this manager is installed, and only exit is intercepted.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                // The status goes into the message so the test can check that the app asked to
                // exit with status 0.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            fail("back did not quit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // The app must leave through exit rather than by finishing the activity.
        assertFalse(splash.isFinishing());
    }

    @Test
    public void anAdListTheServerRefusesShowsTheDefaultPictureAndOpensHome() throws Exception {
        // Every request, the ad list included, gets this body at once.
        answerEveryRequestWith("{\"code\":0,\"msg\":\"busy\"}", false);
        GuiActivity splash = start(GuiActivity.class, null);
        // The elapsed time is taken on the Android clock, which the test advances.
        long started = SystemClock.uptimeMillis();
        View bottom = splash.findViewById(R.id.rlay_welcome_bottom_def);
        waitFor(() -> bottom.getVisibility() == View.GONE);
        // the answer itself moves the splash on, not the 3.5 s limit
        assertTrue(SystemClock.uptimeMillis() - started < 3500);
        TextView count = splash.findViewById(R.id.tv_back_time);
        waitFor(() -> "0".equals(count.getText().toString()));
        assertEquals(GunDamMainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAdListThatDoesNotAnswerGivesWayAfterTheTimeLimitAndHomeOpensOnce() throws Exception {
        // Here only the AdList answer is held on the latch, and every other request is answered at
        // once.
        answerEveryRequestWith("{\"code\":1,\"data\":[]}", true);
        GuiActivity splash = start(GuiActivity.class, null);
        View bottom = splash.findViewById(R.id.rlay_welcome_bottom_def);
        // At 3400 ms the default bottom still shows, and 100 ms later, at 3500 ms, it must be
        // hidden, which pins the limit to that moment.
        runFor(3400);
        assertEquals(View.VISIBLE, bottom.getVisibility());
        runFor(100);
        assertEquals(View.GONE, bottom.getVisibility());
        TextView count = splash.findViewById(R.id.tv_back_time);
        waitFor(() -> "0".equals(count.getText().toString()));
        assertEquals(GunDamMainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // the held request answers now: it was stopped, so nothing counts down or opens home again
        adListMayAnswer.countDown();
        // Real time has to pass because the handler runs on real threads. The runFor calls between
        // sleeps let any callbacks from the late answer run.
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            runFor(500);
            Thread.sleep(50);
        }
        assertEquals("0", count.getText().toString());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /**
     * Routes the app's requests to a server that answers each with body; when holdAdList is set,
     * the ad list's answer waits for adListMayAnswer.
     */
    private void answerEveryRequestWith(String body, boolean holdAdList) throws IOException {
        // Port 0 asks the system for any free port, and the port chosen is read back once the
        // server has started.
        adServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A cached pool lets other requests be answered while one handler waits on the latch. A
        // single thread would be blocked by the held AdList request.
        adServer.setExecutor(Executors.newCachedThreadPool());
        adServer.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                if (holdAdList && exchange.getRequestURI().toString().contains("/app/AdList")) {
                    try {
                        adListMayAnswer.await();
                    } catch (InterruptedException e) {
                        // If interrupted, the handler drops the exchange without sending any
                        // response.
                        return;
                    }
                }
                byte[] out = body.getBytes(StandardCharsets.UTF_8);
                // The body's exact byte length is sent as the response length.
                exchange.sendResponseHeaders(200, out.length);
                try (OutputStream os = exchange.getResponseBody()) {
                    os.write(out);
                }
            }
        });
        adServer.start();
        // Sets the http.proxyPort system property to the port the server chose. The proxy host is
        // not set in this method.
        System.setProperty("http.proxyPort", String.valueOf(adServer.getAddress().getPort()));
    }
}
