package com.zalrezo.gundam.cloud;

import android.app.Activity;
import android.view.View;

import com.zalrezo.gundam.AppTestBase;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.manager.ydl.YDLManager;
import com.zalrezo.gundam.utils.MyValues;

import com.google.gson.JsonParser;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

/** The cloud-hook screens' tests: a user registered and logged in as the app does it, and row clicks. */
/* A tall screen, so that the lists lay out every row the tests look for. */
@Config(qualifiers = "h1200dp")
public abstract class CloudTestBase extends AppTestBase {

    /**
     * Nobody logged in, no script files or settings on the device and no cloud-hook page in front
     * (an earlier test's page is never paused), whatever ran before.
     */
    @Before
    public void freshDevice() {
        LoginManager.getInstance().clearUserInfo();
        YDLManager.getInstance().isCurrentOrderIndexPage = false;
        delete(new File(MyValues.SCRIPT_PATH));
    }

    private static void delete(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) {
                delete(c);
            }
        }
        f.delete();
    }

    /** Registers the user on the server (UserNameReg) and logs in through LoginManager (LoginV1). */
    protected long login(String name) throws Exception {
        login(name, "pw123456");
        return LoginManager.getInstance().getUid();
    }

    /** Creates an order on the server as the app's order endpoints do ("YGJCreateOrder" XTH, "CreateOrder" XBY). */
    protected long order(String endpoint, long uid, long gameId, long scriptId) throws Exception {
        URL url = new URL("http://api.vendor.example/api/" + endpoint + "?UserID=" + uid + "&TopicID=" + gameId
                + "&ScriptID=" + scriptId);
        try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("data")
                    .getAsJsonObject("OrderInfo").get("OrderID").getAsLong();
        }
    }

    /** Runs a route (an IntentUtil call from a screen) and starts the activity it asked for. */
    protected Activity open(Consumer<Activity> route) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        route.accept(from);
        return startNext(from);
    }

    /** Clicks the nearest clickable view holding the visible text. */
    protected static void click(View root, String text) {
        View v = viewWithText(root, text);
        if (v == null) {
            throw new AssertionError("no view shows " + text + " in:\n" + texts(root));
        }
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    protected static String screen(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** The last request whose URL holds the word, or null. */
    protected String request(String word) {
        String last = null;
        for (String r : server.requests()) {
            if (r.contains(word)) {
                last = r;
            }
        }
        return last;
    }
}
