/*
 * Drives the VIP pay screen and the card-key dialog against the test server. Both pay tests open
 * the screen from a bare Activity with pay type 2. They then inspect its WebView: the loaded URL
 * and its signature, the JS bridge, and the WebViewClient's link routing. The card-key test needs
 * a logged-in user, so logIn first registers the name at the server, then logs in through
 * LoginManager and waits. logOut clears the user after every test so the singleton's login does
 * not leak into the next one.
 */
package com.zalrezo.gundam.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import com.zalrezo.gundam.AppTestBase;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.activity.GunDamMainActivity;
import com.zalrezo.gundam.dialog.ChangeCardDialog;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.utils.HookSignUtil;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.utils.http.HttpConstants;
import com.zalrezo.gundam.utils.pay.VipPayJsCallAndroid;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

/** The VIP pay screen and the card key. */
public class PayTest extends AppTestBase {

    @Test
    public void payScreenLoadsSignedPageAndAlipayAnswersUnpaid() throws Exception {
        Activity host = start(Activity.class, null);
        IntentUtil.toVipHomeResultPayActivity(host, host.getString(R.string.account_pay_title), 2);
        Activity pay = startNext(host);

        assertEquals("账户充值", ((TextView) pay.findViewById(R.id.payTitleTv)).getText().toString());
        WebView web = pay.findViewById(R.id.payWebView);
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://app.pay-service.example/RedirectToPay?"));
        assertTrue(url, url.contains("paybustype=2"));
        // The signed part is everything before &Sign=, and the URL is expected to end with
        // &Sign=<sign>&R=<number>. R is parsed from what follows &R=, and the sign is the text
        // between the two markers. For example, with ...?a=1&Sign=XY&R=7, unsigned is ...?a=1, r
        // is 7 and the sign compared is XY.
        String unsigned = url.substring(0, url.indexOf("&Sign="));
        int r = Integer.parseInt(url.substring(url.indexOf("&R=") + 3));
        // Recomputes the signature from the unsigned part and R with the app's own HookSignUtil,
        // so any change in how the screen builds or signs the URL fails here.
        assertEquals(HookSignUtil.getAllMsgSigner(unsigned, r),
                url.substring(url.indexOf("&Sign=") + 6, url.indexOf("&R=")));

        // The page's Alipay call: nothing is paid and no VIP refresh is asked for.
        ((VipPayJsCallAndroid) shadowOf(web).getJavascriptInterface("VipPayJsCallAndroid")).zfbPay("order=1");
        // Lets the work posted by the bridge call run before the toast and the broadcasts are
        // read.
        runFor(100);
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(app()).getBroadcastIntents().stream()
                .anyMatch(i -> "yxkl_action_vip_pay_result_receivier".equals(i.getAction())));
    }

    @Test
    public void payPageLinksStayOnThePayServiceAndOtherHostsOpenOutside() throws Exception {
        Activity host = start(Activity.class, null);
        IntentUtil.toVipHomeResultPayActivity(host, host.getString(R.string.account_pay_title), 2);
        Activity pay = startNext(host);
        WebView web = pay.findViewById(R.id.payWebView);
        WebViewClient client = shadowOf(web).getWebViewClient();

        // A link of the pay service loads in the screen.
        String step = "http://app.pay-service.example/PayStep?type=2";
        // The return value is not checked for a pay-service link; only that the screen's own
        // WebView loaded that same URL.
        client.shouldOverrideUrlLoading(web, step);
        assertEquals(step, shadowOf(web).getLastLoadedUrl());

        // Any other host leaves the WebView and its JS bridges for the outside browser.
        String other = "http://elsewhere.example/offer";
        // Returning true means the WebView does not load the link. The last loaded URL therefore
        // stays the pay step, and an ACTION_VIEW intent carries the link out instead.
        assertTrue(client.shouldOverrideUrlLoading(web, other));
        assertEquals(step, shadowOf(web).getLastLoadedUrl());
        Intent outside = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals(other, outside.getDataString());
    }

    @Test
    public void cardKeyFromTheDrawerIsSentAndRefused() throws Exception {
        Activity home = start(GunDamMainActivity.class, null);
        logIn(home, "t5card", "secret1");
        // The drawer row is picked by its icon drawable, not by its text.
        clickDrawerRow(home, R.drawable.fw_nav_left_icon_key);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ChangeCardDialog);

        ((EditText) dialog.findViewById(R.id.cardKeyEdt)).setText("KEY-1234-5678");
        dialog.findViewById(R.id.cardSureBtn).performClick();
        TextView result = dialog.findViewById(R.id.cardResultTv);
        // The server answers asynchronously, so the test waits until the result TextView has been
        // filled.
        waitFor(() -> result.getText().length() > 0);

        assertEquals("卡密无效或已被使用", result.getText().toString());
        // The URL is lower-cased so the username match does not depend on the case of the
        // parameter name; the card password is matched exactly as typed.
        assertTrue(server.requests().stream().anyMatch(u -> u.startsWith("http://main.example/api/CardApply?")
                && u.contains("cardpwd=KEY-1234-5678") && u.toLowerCase().contains("username=t5card")));
    }

    @After
    public void logOut() {
        // Runs after each test, failed ones included, so no login is carried into the next test.
        LoginManager.getInstance().clearUserInfo();
    }

    /** Signs the user up at the server, then logs in as the login screen does. */
    private void logIn(Activity from, String name, String pwd) throws Exception {
        // Registers with a plain GET to the registration URL, with UserName and PassWord appended.
        // A non-200 answer fails the test before any login is tried.
        HttpURLConnection reg = (HttpURLConnection) new URL(HttpConstants.API_USER_NAME_REG
                + "UserName=" + name + "&PassWord=" + pwd).openConnection();
        assertEquals(200, reg.getResponseCode());
        reg.disconnect();
        // Starts the same login the login screen uses, with no callback. The login finishes
        // asynchronously, so the test waits until LoginManager reports a logged-in user.
        LoginManager.getInstance().loginPhoneStart(from, name, pwd, null, HttpConstants.API_LOGIN);
        waitFor(() -> LoginManager.getInstance().isLoginV70());
    }
}
