package com.zalrezo.gundam.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

import com.zalrezo.gundam.AppTestBase;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.activity.GunDamMainActivity;
import com.zalrezo.gundam.manager.LoginManager;

import org.junit.After;
import org.junit.Before;


import de.greenrobot.event.EventBus;

/**
 * Account screens: each test starts as a fresh process would (no user in memory, no subscribers
 * left by earlier tests), on the home screen whose drawer gates the account.
 */
public abstract class AccountTestBase extends AppTestBase {

    @Before
    public void freshProcess() throws Exception {
        restartLogin();
        clearStatic(EventBus.class, "defaultInstance");
    }

    @After
    public void signOutOfSdk() {
        System.clearProperty("umeng.signin.account");
        System.clearProperty("umeng.signin.iconurl");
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
        return http("http://app.example/api/" + name, body);
    }

    /** Logs in as LoginPhoneActivity does (LoginV1). */
    protected void logIn(Activity activity, String name, String pwd) throws Exception {
        LoginManager.getInstance().loginPhoneStart(activity, name, pwd, null, "http://app.example/api/LoginV1?");
        waitFor(() -> LoginManager.getInstance().isLogin());
    }

    /** Registers carol1 and logs her in on the home screen, whose drawer then shows logout. */
    protected Activity loggedInHome() throws Exception {
        api("UserNameReg", "UserName=carol1&PassWord=pass99");
        Activity home = home();
        logIn(home, "carol1", "pass99");
        waitFor(() -> home.findViewById(R.id.exitApp).getVisibility() == View.VISIBLE);
        return home;
    }
}
