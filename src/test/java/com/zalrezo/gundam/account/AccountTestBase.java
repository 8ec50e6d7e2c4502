package com.zalrezo.gundam.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.PopupWindow;

import com.zalrezo.gundam.AppTestBase;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.activity.GunDamMainActivity;
import com.zalrezo.gundam.manager.LoginManager;

import org.junit.After;
import org.junit.Before;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import de.greenrobot.event.EventBus;

/**
 * Account screens: each test starts as a fresh process would (no user in memory, no subscribers
 * left by earlier tests), on the home screen whose drawer gates the account.
 */
public abstract class AccountTestBase extends AppTestBase {

    @Before
    public void freshProcess() throws Exception {
        restartProcess();
        setStatic(EventBus.class, "defaultInstance", null);
    }

    @After
    public void signOutOfSdk() {
        System.clearProperty("umeng.signin.account");
        System.clearProperty("umeng.signin.iconurl");
    }

    /** What a process restart does to the login: the user is read again from the preferences. */
    protected static void restartProcess() throws Exception {
        setStatic(LoginManager.class, "instance", null);
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    protected Activity home() {
        Activity home = start(GunDamMainActivity.class, null);
        runFor(500);
        return home;
    }

    /** Taps the drawer's avatar while logged out: the login popup. */
    protected PopupWindow loginPopup(Activity home) {
        home.findViewById(R.id.sideAvatar).performClick();
        return shadowOf(home.getApplication()).getLatestPopupWindow();
    }

    /** Sets up server data by a POST to http://app.example/api/{name}; returns the answer. */
    protected String api(String name, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://app.example/api/" + name).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Logs in as LoginPhoneActivity does (LoginV1). */
    protected void logIn(Activity activity, String name, String pwd) throws Exception {
        LoginManager.getInstance().loginPhoneStart(activity, name, pwd, null, "http://app.example/api/LoginV1?");
        waitFor(() -> LoginManager.getInstance().isLogin());
    }
}
