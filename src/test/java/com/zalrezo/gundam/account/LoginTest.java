/*
 * Logs in through the screen that the login popup's button opens, with the user registered
 * straight at the server first. A right password finishes the screen and updates the home drawer;
 * a wrong one leaves the screen open with the server's message.
 */
package com.zalrezo.gundam.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.activity.GunDamMainActivity;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.util.MD5Util;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AccountTestBase {

    /**
     * The popup's login button only records the start on home; startNext starts the screen.
     */
    private Activity loginScreen(Activity home) {
        loginPopup(home).getContentView().findViewById(R.id.login_popupwindow_txt_login).performClick();
        return startNext(home);
    }

    private void type(Activity login, String name, String pwd) {
        ((EditText) login.findViewById(R.id.userNameEdt)).setText(name);
        ((EditText) login.findViewById(R.id.passwordEdt)).setText(pwd);
        // The click sends the login from the two fields as typed.
        login.findViewById(R.id.loginBtn).performClick();
    }

    @Test
    public void logsInWithNameAndPassword() throws Exception {
        api("UserNameReg", "UserName=carol1&PassWord=pass99");
        Activity home = home();
        Activity login = loginScreen(home);
        type(login, "carol1", "pass99");
        waitFor(login::isFinishing);

        // The request carries lower-case username and password names and the password as its MD5,
        // never the typed text.
        assertTrue(server.requests().stream().anyMatch(u -> u.contains("/api/LoginV1?")
                && u.contains("username=carol1") && u.contains("password=" + MD5Util.MD5("pass99"))));
        assertEquals("carol1", LoginManager.getInstance().getUserName());
        // Once logged in, the login screen asks to start the home screen.
        assertEquals(GunDamMainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The logout row showing means home has seen the login; only then is sideName read, and
        // texts ends it with a newline.
        waitFor(() -> home.findViewById(R.id.exitApp).getVisibility() == View.VISIBLE);
        assertEquals("carol1\n", texts(home.findViewById(R.id.sideName)));
    }

    @Test
    public void wrongPasswordRefusedWithServerMessage() throws Exception {
        api("UserNameReg", "UserName=carol1&PassWord=pass99");
        Activity login = loginScreen(home());
        type(login, "carol1", "pass98");
        // Waits for any toast and then checks it is the server's message, so a different toast
        // fails the assertion rather than timing out.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(LoginManager.getInstance().isLogin());
        assertFalse(login.isFinishing());
    }
}
