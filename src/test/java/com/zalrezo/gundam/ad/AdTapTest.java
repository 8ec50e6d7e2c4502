/*
 * Exercises AdOnClick and ADManager from both ends. Taps come from the splash activity or from
 * hand-built AdResultInfoItem objects. Popups are caught by an AdRefreshSuccess listener that only
 * collects what it is given. Both ADManager tests clear its static singleton first, so init,
 * getAdList and the listener start from nothing that other tests left. They wait until readAdInfo
 * is non-empty before asking for popups. An in-app ad travels to the next activity as the
 * TOPIC_TO_HTML5_INTENT extra.
 */
package com.zalrezo.gundam.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.webkit.WebView;

import com.zalrezo.gundam.AppTestBase;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.activity.GuiActivity;
import com.zalrezo.gundam.activity.GunDamMainActivity;
import com.zalrezo.gundam.activity.Html5PageActivity;
import com.zalrezo.gundam.manager.ADManager;
import com.zalrezo.gundam.model.AdResultInfoItem;
import com.zalrezo.gundam.tools.ad.AdOnClick;
import com.zalrezo.gundam.view.dialog.IndexADpopwinInBottom;
import com.zalrezo.gundam.view.dialog.IndexADpopwinInRight;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * Ad taps (AdOnClick): the splash ad and banner items reach what their command or type names; the
 * popups that ADManager builds for its page and type.
 */
public class AdTapTest extends AppTestBase {

    @Test
    public void splashAdTapOpensItsPageInApp() throws Exception {
        GuiActivity splash = start(GuiActivity.class, null);
        // Waiting for the image's tag keeps the click from running before the splash has bound it.
        waitFor(() -> splash.findViewById(R.id.img_welcome).getTag() != null);
        splash.findViewById(R.id.img_welcome).performClick();
        // The tap finishes the splash instead of leaving it underneath the ad page.
        assertTrue(splash.isFinishing());
        Activity page = startNext(splash);
        assertTrue(page instanceof Html5PageActivity);
        WebView web = page.findViewById(R.id.webView);
        // The page loads the ad's URL in its own WebView rather than handing it to a browser.
        assertEquals("http://main.example/WebSite?moduleName=onekeyhook", shadowOf(web).getLastLoadedUrl());
        assertTrue(texts(page.getWindow().getDecorView()).contains("Welcome"));
        // The splash is gone, so closing the ad page opens home.
        page.finish();
        // The page starts the home activity when it finishes; the started intent is read without
        // running it.
        assertEquals(GunDamMainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void webLinkCommandOpensTheBrowser() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        AdResultInfoItem ad = new AdResultInfoItem();
        // Command "WL" turns CommandArgs into an ACTION_VIEW intent for that URI.
        ad.Command = "WL";
        ad.CommandArgs = "http://www.partner.example/spring";
        new AdOnClick().adonClick(home, ad, 0);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("http://www.partner.example/spring"), opened.getData());
    }

    @Test
    public void appCommandOpensTheInstalledApp() {
        ComponentName game = new ComponentName("com.example.starfarm", "com.example.starfarm.Main");
        // The launcher filter lets the game's main activity be found from the package name alone,
        // which is all the APP command gets.
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(game);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(game, launcher);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        AdResultInfoItem ad = new AdResultInfoItem();
        ad.Command = "APP";
        ad.CommandArgs = "com.example.starfarm";
        new AdOnClick().adonClick(home, ad, 0);
        // The launch goes through the application context, not the activity, so the intent is read
        // from the app's shadow.
        Intent opened = shadowOf(app()).getNextStartedActivity();
        assertEquals(game, opened.getComponent());
    }

    @Test
    public void adManagerBuildsThePopupsOfItsPageAndType() throws Exception {
        // ADManager keeps its instance in a static field; clearing it drops ads and listeners left
        // behind by earlier tests.
        clearStatic(ADManager.class, "adManager");
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        List<PopupWindow> shown = new ArrayList<>();
        ADManager ads = ADManager.getInstance();
        // Page 1 and type 2 select which of the server's ads the popups are built from.
        ads.init(1, 2);
        ads.getAdList();
        // The listener records the popups instead of showing them; showNewAd has nothing to do
        // here.
        ads.setAdRefreshSuccess(new ADManager.AdRefreshSuccess() {
            @Override
            public void showBotAd(IndexADpopwinInBottom bot, int type) {
                shown.add(bot);
            }

            @Override
            public void showRigAd(IndexADpopwinInRight rig, int type) {
                shown.add(rig);
            }

            @Override
            public void showNewAd() {
            }
        });
        waitFor(() -> !ads.readAdInfo().isEmpty());

        ads.showADPWinRight(null, page);
        ads.showADPWinBottom(null, page);
        waitFor(() -> shown.size() == 2);
        // The test expects the side popup at index 0 and the bottom popup at index 1.
        assertTrue(shown.get(0) instanceof IndexADpopwinInRight);
        // The bottom popup shows the picture of the page's popup ad ("Welcome", 3f51b5).
        ImageView picture = (ImageView) ((ViewGroup) shown.get(1).getContentView()).getChildAt(0);
        Bitmap bitmap = ((BitmapDrawable) picture.getDrawable()).getBitmap();
        // 0xff3f51b5 is the opaque ARGB form of the ad colour 3f51b5, so the first pixel shows
        // that the ad's own picture was set.
        assertEquals(0xff3f51b5, bitmap.getPixel(0, 0));
        // A tap on the side popup opens that ad.
        ((ViewGroup) shown.get(0).getContentView()).getChildAt(0).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        // The tapped ad reaches the next activity as an AdResultInfoItem extra, and its Title
        // names the ad.
        assertEquals("Welcome", ((AdResultInfoItem) next.getExtras().get("TOPIC_TO_HTML5_INTENT")).Title);
    }

    @Test
    public void twoAdsOfThePageAndTypeGiveOneSidePopup() throws Exception {
        clearStatic(ADManager.class, "adManager");
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        List<IndexADpopwinInRight> shown = new ArrayList<>();
        ADManager ads = ADManager.getInstance();
        // "Star Farm week" and "Dragon road season" both run on page 1 with type 1
        ads.init(1, 1);
        ads.getAdList();
        // Here the ads are loaded before the listener is set, and showADPWinRight calls it
        // synchronously, so the size check needs no wait.
        waitFor(() -> !ads.readAdInfo().isEmpty());
        ads.setAdRefreshSuccess(new ADManager.AdRefreshSuccess() {
            @Override
            public void showBotAd(IndexADpopwinInBottom bot, int type) {
            }

            @Override
            public void showRigAd(IndexADpopwinInRight rig, int type) {
                shown.add(rig);
            }

            @Override
            public void showNewAd() {
            }
        });

        ads.showADPWinRight(null, page);
        assertEquals(1, shown.size());
        ((ViewGroup) shown.get(0).getContentView()).getChildAt(0).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        // The single side popup opens the first of the two matching ads.
        assertEquals("Star Farm week", ((AdResultInfoItem) next.getExtras().get("TOPIC_TO_HTML5_INTENT")).Title);
    }
}
