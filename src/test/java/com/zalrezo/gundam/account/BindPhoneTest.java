/*
 * Drives the bind-phone screen that follows registration, with the user registered straight at the
 * server rather than through the register screen. The registration answer is turned into the
 * UserNameRegInfo that IntentUtil hands to the screen, and startNext starts it from the recorded
 * intent. The tests cover binding with the SMS code, a wrong code, the resend countdown and
 * skipping, and most end by checking what LoginManager holds.
 */
package com.zalrezo.gundam.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.UserNameRegInfo;
import com.zalrezo.gundam.utils.IntentUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class BindPhoneTest extends AccountTestBase {
    /**
     * Every test types this number, and the server's lastSmsCode looks up the code it issued for
     * it.
     */
    private static final String PHONE = "13800138000";

    /** A user just registered on the server, on the bind screen its registration opens. */
    private Activity bindScreen() throws Exception {
        // The answer's data.UserInfo object becomes the user; pwd is then set to the password
        // registered here.
        String answer = api("UserNameReg", "UserName=alice01&PassWord=secret1");
        UserNameRegInfo user = new Gson().fromJson(JsonParser.parseString(answer).getAsJsonObject()
                .getAsJsonObject("data").get("UserInfo"), UserNameRegInfo.class);
        user.pwd = "secret1";
        Activity home = home();
        IntentUtil.toBindPhoneActivity(home, user);
        // IntentUtil only records a start on home; startNext starts the activity from that intent.
        return startNext(home);
    }

    /** Types the phone, asks for the code and waits for the code page. */
    private void askCode(Activity bind) throws Exception {
        ((EditText) bind.findViewById(R.id.phoneEdt)).setText(PHONE);
        // The click requests a code; the code page turning visible is the sign that the request
        // was answered.
        bind.findViewById(R.id.checkPhoneBtn).performClick();
        waitFor(() -> bind.findViewById(R.id.bindPhoneView).getVisibility() == View.VISIBLE);
    }

    @Test
    public void bindsPhoneWithSmsCodeThenLogsIn() throws Exception {
        Activity bind = bindScreen();
        askCode(bind);
        assertTrue(texts(bind.findViewById(R.id.bindPhoneView)).contains(PHONE));

        ((EditText) bind.findViewById(R.id.bindPhoneVerifyCodeEdt)).setText(server.lastSmsCode(PHONE));
        bind.findViewById(R.id.bindPhoneBtn).performClick();
        // Finishing the screen is the sign of a successful bind, after which the user must be
        // logged in.
        waitFor(bind::isFinishing);

        assertEquals("alice01", LoginManager.getInstance().getUserName());
        // 1 here against 0 in skipLogsIn tells a bound phone from a skipped one.
        assertEquals(1, LoginManager.getInstance().getBindPhone());
    }

    @Test
    public void wrongSmsCodeRefusedWithServerMessage() throws Exception {
        Activity bind = bindScreen();
        askCode(bind);
        // Picks a code that cannot match: if the issued code is 111111 it types 222222, otherwise
        // 111111.
        String wrong = server.lastSmsCode(PHONE).equals("111111") ? "222222" : "111111";
        ((EditText) bind.findViewById(R.id.bindPhoneVerifyCodeEdt)).setText(wrong);
        bind.findViewById(R.id.bindPhoneBtn).performClick();
        // The refusal leaves the screen open, so the test waits for the server's message in a
        // toast instead.
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(LoginManager.getInstance().isLogin());
        assertFalse(bind.isFinishing());
    }

    @Test
    public void codeResentAfterCountdown() throws Exception {
        Activity bind = bindScreen();
        askCode(bind);
        View resend = bind.findViewById(R.id.getVerifyCode);
        // Resend stays off right after asking, still off after 2 s and on after 60 s in all (2000
        // + 58000) of main-looper time.
        assertFalse(resend.isEnabled());
        runFor(2000);
        assertFalse(resend.isEnabled());
        runFor(58000);
        assertTrue(resend.isEnabled());

        resend.performClick();
        // Two send-SMS requests are expected: one from askCode and one from this resend.
        waitFor(() -> server.requests().stream().filter(u -> u.contains("/api/BindPhoneSendSMS?")).count() == 2);
    }

    @Test
    public void skipLogsIn() throws Exception {
        Activity bind = bindScreen();
        // Skips without asking for a code; the user is still logged in, with no phone bound.
        bind.findViewById(R.id.knowSkipBtn).performClick();
        waitFor(bind::isFinishing);

        assertEquals("alice01", LoginManager.getInstance().getUserName());
        assertEquals(0, LoginManager.getInstance().getBindPhone());
    }
}
