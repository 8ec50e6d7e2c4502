package com.zalrezo.gundam.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.webkit.WebView;

import com.zalrezo.gundam.AppTestBase;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.activity.GuiActivity;
import com.zalrezo.gundam.activity.GunDamMainActivity;
import com.zalrezo.gundam.activity.Html5PageActivity;
import com.zalrezo.gundam.model.AdResultInfoItem;
import com.zalrezo.gundam.tools.ad.AdOnClick;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Ad taps (AdOnClick): the splash ad and banner items reach what their command or type names. */
public class AdTapTest extends AppTestBase {

    @Test
    public void splashAdTapOpensItsPageInApp() throws Exception {
        GuiActivity splash = start(GuiActivity.class, null);
        waitFor(() -> splash.findViewById(R.id.img_welcome).getTag() != null);
        splash.findViewById(R.id.img_welcome).performClick();
        assertTrue(splash.isFinishing());
        Activity page = startNext(splash);
        assertTrue(page instanceof Html5PageActivity);
        WebView web = page.findViewById(R.id.webView);
        assertEquals("http://main.example/WebSite?moduleName=onekeyhook", shadowOf(web).getLastLoadedUrl());
        assertTrue(texts(page.getWindow().getDecorView()).contains("Welcome"));
        // The splash is gone, so closing the ad page opens home.
        page.finish();
        assertEquals(GunDamMainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void webLinkCommandOpensTheBrowser() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        AdResultInfoItem ad = new AdResultInfoItem();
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
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(game);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(game, launcher);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        AdResultInfoItem ad = new AdResultInfoItem();
        ad.Command = "APP";
        ad.CommandArgs = "com.example.starfarm";
        new AdOnClick().adonClick(home, ad, 0);
        Intent opened = shadowOf(app()).getNextStartedActivity();
        assertEquals(game, opened.getComponent());
    }
}
