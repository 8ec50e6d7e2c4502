/*
 * Checks that each IntentUtil launcher opens the expected web activity and that its page loads the
 * expected URL or HTML. Each test builds a bare caller activity, makes one IntentUtil call, takes
 * the activity that startNext returns, and reads what its WebView was given from Robolectric's
 * shadow, which records loads without fetching anything. The last test also feeds the page's
 * WebViewClient a failed load by hand to check which views show.
 */
package com.zalrezo.gundam.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.yxkaola.wxapi.HookDredgeVSServiceActivity;
import com.zalrezo.gundam.AppTestBase;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.activity.SummerWebActivity;
import com.zalrezo.gundam.fengwo.bean.ReservationInfo;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.TopicsInfo;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.vip.view.activity.VipInsureScheduleActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** In-app web pages load the page their extras name. */
public class WebPageTest extends AppTestBase {

    private Activity caller() {
        // setup() runs the activity through create, start and resume, so it can launch other
        // activities like a live screen.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static String loaded(Activity page) {
        // Robolectric records the last URL passed to loadUrl; it stays null if the page never
        // called it.
        return shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void topicPageLoadsTheTopicUrl() {
        Activity caller = caller();
        TopicsInfo topic = new TopicsInfo();
        topic.setSTitle("Spring event");
        topic.setUrl("http://main.example/WebSite?moduleName=onekeyhook");
        IntentUtil.toActTopic(topic, caller, 2);
        Activity page = startNext(caller);
        assertTrue(page instanceof SummerWebActivity);
        assertEquals("http://main.example/WebSite?moduleName=onekeyhook", loaded(page));
        assertTrue(texts(page.getWindow().getDecorView()).contains("Spring event"));
    }

    @Test
    public void reservedGamePageShowsItsIntroduction() {
        Activity caller = caller();
        ReservationInfo game = new ReservationInfo();
        game.GameName = "Sky Pirates";
        game.GameIntroduce = "Sail & fight";
        IntentUtil.toOrderLinkActivity(caller, game);
        Activity page = startNext(caller);
        // This page loads generated HTML through loadDataWithBaseURL instead of a URL, so the test
        // reads the recorded data.
        String html = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        // The raw "Sail & fight" must reach the HTML escaped as "&amp;". The HTML is also the
        // failure message, so a mismatch prints it.
        assertTrue(html, html.contains("Sail &amp; fight"));
    }

    @Test
    public void hookServicePageLoadsTheSignedUrl() throws Exception {
        Activity caller = caller();
        // Logs in first because the signed URL must carry this user's id and name, checked below.
        login("webuser", "secret1");
        IntentUtil.toHookDredgeVsServiceActivity(caller, "收银台", "http://cloud.service.example/app/Cashier?Product=1", true);
        Activity page = startNext(caller);
        assertTrue(page instanceof HookDredgeVSServiceActivity);
        String url = loaded(page);
        // Pins the parameter order. The given query comes first, then Sign with exactly 32
        // lowercase hex digits, then R with a single digit, then an ampersand and more text.
        assertTrue(url, url.matches("http://cloud\\.service\\.example/app/Cashier\\?Product=1&Sign=[0-9a-f]{32}&R=\\d&.*"));
        assertTrue(url, url.contains("userid=" + LoginManager.getInstance().getUid()));
        assertTrue(url, url.contains("username=webuser"));
    }

    @Test
    public void vipInsuranceProgressLoadsItsHttpsPage() {
        Activity caller = caller();
        IntentUtil.toVipInsureScheduleActivity(caller);
        Activity page = startNext(caller);
        assertTrue(page instanceof VipInsureScheduleActivity);
        String url = loaded(page);
        assertTrue(url, url.startsWith("https://app.example/VipInsureSchedule/?"));
        // The user id must be the final parameter of the query.
        assertTrue(url, url.endsWith("&UserID=" + LoginManager.getInstance().getUid()));

        WebView web = page.findViewById(R.id.webView);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Replays a failed load in WebView's order: start, host-lookup error, then finish. After
        // the start the loading view must show; after the finish the error view must show while
        // the WebView is hidden.
        client.onPageStarted(web, url, null);
        assertTrue(page.findViewById(R.id.relativeLoadingView).isShown());
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "offline", url);
        client.onPageFinished(web, url);
        assertTrue(page.findViewById(R.id.relativeErrorView).isShown());
        assertFalse(web.isShown());
    }
}
