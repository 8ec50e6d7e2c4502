/*
 * Drives the registration screen opened from the login popup's register button. The right captcha
 * is read from the AuthCodeView itself; a successful registration finishes the screen and opens
 * the bind-phone screen with the new user, while a wrong captcha is refused before any request
 * leaves the device.
 */
package com.zalrezo.gundam.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.model.UserNameRegInfo;
import com.zalrezo.gundam.view.AuthCodeView;
import com.zalrezo.gundam.vip.view.activity.BindPhoneActivity;
import com.zalrezo.util.MD5Util;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RegisterTest extends AccountTestBase {

    private Activity registerScreen() {
        Activity home = home();
        loginPopup(home).getContentView().findViewById(R.id.login_popupwindow_txt_register).performClick();
        return startNext(home);
    }

    private void type(Activity reg, String name, String pwd, String captcha) {
        ((EditText) reg.findViewById(R.id.userNameEdt)).setText(name);
        ((EditText) reg.findViewById(R.id.passwordEdt)).setText(pwd);
        ((EditText) reg.findViewById(R.id.verifyCodeEdt)).setText(captcha);
        reg.findViewById(R.id.registerBtn).performClick();
    }

    @Test
    public void registersThenOpensBindPhone() throws Exception {
        Activity reg = registerScreen();
        // The captcha is read from the view that draws it, so the typed code always matches.
        type(reg, "alice01", "secret1", ((AuthCodeView) reg.findViewById(R.id.verifyCodeTv)).getAuthCode());
        waitFor(reg::isFinishing);

        // As with login, the names are lower-case and the password is sent as its MD5.
        assertTrue(server.requests().stream().anyMatch(u -> u.contains("/api/UserNameReg? ")
                && u.contains("username=alice01") && u.contains("password=" + MD5Util.MD5("secret1"))));
        Intent next = shadowOf(reg).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());
        // The bind screen gets the new user with its plain password in pwd, the form BindPhoneTest
        // builds by hand.
        UserNameRegInfo user = (UserNameRegInfo) next.getSerializableExtra("INTENT_KEY_USERINFO");
        assertEquals("alice01", user.UserName);
        assertEquals("secret1", user.pwd);
        // The test expects code 0 from CheckUserName once the name is registered.
        assertTrue(api("CheckUserName", "UserName=alice01").contains("\"code\":0"));
    }

    @Test
    public void wrongCaptchaRefusedOnDevice() throws Exception {
        Activity reg = registerScreen();
        String code = ((AuthCodeView) reg.findViewById(R.id.verifyCodeTv)).getAuthCode();
        // Types a code that cannot match: 4321 if the captcha is 1234, else 1234.
        type(reg, "alice01", "secret1", code.equals("1234") ? "4321" : "1234");
        // Nothing is awaited from the server, so a fixed run of the looper is enough for the
        // toast.
        runFor(500);

        assertEquals(reg.getString(R.string.phone_msg_error), ShadowToast.getTextOfLatestToast());
        // No registration request reached the server, so the captcha is checked on the device
        // only.
        assertFalse(server.requests().stream().anyMatch(u -> u.contains("UserNameReg")));
        assertFalse(reg.isFinishing());
    }
}
