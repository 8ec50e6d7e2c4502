/*
 * Delivers push messages through PushAgent.deliver, runs the MyPushIntentService that delivery
 * starts, and checks both the resulting notification and the screen its tap opens. push() returns
 * the newest notification, or null when none was posted. message() builds a UMessage with a random
 * id and key/value extras, and tap() fires a notification's content intent and returns the
 * Activity it started. The hook test registers itself on EventBus to catch the red-dot PushEvent.
 * The last test checks that HookPushManager drops stored pushes older than three days.
 */
package com.zalrezo.gundam.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;

import com.android.yxkaola.service.MyPushIntentService;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;
import com.zalrezo.gundam.AppTestBase;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.activity.GunDamMainActivity;
import com.zalrezo.gundam.activity.Html5PageActivity;
import com.zalrezo.gundam.activity.MakedActivity;
import com.zalrezo.gundam.fengwo.ui.activity.cloud.CloudHookHomePage;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.PushInfo;
import com.zalrezo.gundam.tools.db.PushDao;
import com.zalrezo.gundam.tools.push.manager.HookPushManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import de.greenrobot.event.EventBus;

/**
 * Pushes sent through the push stand-in after the Application started push: MyPushIntentService
 * routes them by type to a notification whose tap opens the screen the type names.
 */
public class PushTest extends AppTestBase {

    /**
     * Collects every PushEvent posted while this test object is registered on EventBus; only the
     * hook test registers it.
     */
    private final List<GunDamMainActivity.PushEvent> redDots = new ArrayList<>();

    /**
     * EventBus finds this handler by the name onEvent and its parameter type, so it must stay
     * public and keep this signature.
     */
    public void onEvent(GunDamMainActivity.PushEvent event) {
        redDots.add(event);
    }

    /** Delivers the message as the push server would and runs the service the stand-in starts. */
    private Notification push(UMessage msg) {
        PushAgent.deliver(app(), msg);
        // Delivery must have started MyPushIntentService. Robolectric only records started
        // services, so the service is built and run here by hand.
        Intent sent = shadowOf(app()).getNextStartedService();
        assertEquals(MyPushIntentService.class.getName(), sent.getComponent().getClassName());
        Robolectric.buildService(MyPushIntentService.class, sent).create().startCommand(0, 1);
        runFor(100);
        ShadowNotificationManager shown = shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE));
        // Returns the last notification posted, or null if the service showed none.
        return shown.size() == 0 ? null : shown.getAllNotifications().get(shown.size() - 1);
    }

    /**
     * The extras are read as key, value pairs: message("T", "type", "1", "messageId", "m") puts
     * type=1 and messageId=m. An odd count throws ArrayIndexOutOfBoundsException on the last key.
     */
    private static UMessage message(String title, String... extra) {
        UMessage msg = new UMessage();
        msg.msg_id = UUID.randomUUID().toString();
        msg.title = title;
        msg.text = title + " text";
        msg.after_open = "go_activity";
        for (int i = 0; i < extra.length; i += 2) {
            msg.extra.put(extra[i], extra[i + 1]);
        }
        return msg;
    }

    private Intent tap(Notification notification) throws Exception {
        // Sends the PendingIntent the way a tap would. Robolectric records the Activity it starts
        // instead of launching it.
        notification.contentIntent.send();
        return shadowOf(app()).getNextStartedActivity();
    }

    @Test
    public void hookPushShowsNotificationThatOpensCloudHookAndPostsRedDot() throws Exception {
        EventBus.getDefault().register(this);
        try {
            // A type 2001 message with ShowRedPoint set to 1 must both post a notification and
            // post exactly one PushEvent whose isShowRedPoint is true.
            Notification n = push(message("Hook finished", "type", "2001", "ShowRedPoint", "1",
                    "messageId", UUID.randomUUID().toString(),
                    "messageTime", String.valueOf(System.currentTimeMillis() / 1000),
                    "data", "{\"appId\":\"bf44a6421280485189c702eed03cc8c6\",\"orderId\":\"500001\"}"));
            ShadowNotificationManager shown = shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE));
            assertEquals(1, shown.size());
            assertEquals("Hook finished", n.extras.getString(Notification.EXTRA_TITLE));
            assertEquals(1, redDots.size());
            assertTrue(redDots.get(0).isShowRedPoint());
            Intent opened = tap(n);
            assertEquals(CloudHookHomePage.class.getName(), opened.getComponent().getClassName());
        } finally {
            // Unregisters in finally, so a failed assertion does not leave this object on the
            // global EventBus for later tests.
            EventBus.getDefault().unregister(this);
        }
    }

    @Test
    public void webPagePushOpensThePageInHtml5Page() throws Exception {
        UMessage msg = message("Spring event", "msgtype", "12");
        // The web-page push (msgtype 12) carries its target URL in the custom JSON, not in the
        // extras. The tapped intent is then started to check that Html5PageActivity loads that URL
        // unchanged.
        msg.custom = "{\"content\":\"Open now\",\"url\":\"http://main.example/WebSite?moduleName=spring\",\"ifTest\":0}";
        Notification n = push(msg);
        assertEquals("Spring event", n.extras.getString(Notification.EXTRA_TITLE));
        Intent opened = tap(n);
        assertEquals(Html5PageActivity.class.getName(), opened.getComponent().getClassName());
        Activity page = start(Html5PageActivity.class, opened);
        WebView web = page.findViewById(R.id.webView);
        assertEquals("http://main.example/WebSite?moduleName=spring", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void madeScriptPushToTheUserOpensPublishedScripts() throws Exception {
        login("pushuser", "secret1");
        UMessage msg = message("Script approved", "msgtype", "6");
        // The custom JSON names the logged-in user's id, so login has to come first; the tap must
        // then open MakedActivity.
        msg.custom = "{\"content\":\"Your script is published\",\"userid\":" + LoginManager.getInstance().getUid() + "}";
        Notification n = push(msg);
        assertEquals("Script approved", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(MakedActivity.class.getName(), tap(n).getComponent().getClassName());
    }

    @Test
    public void storedPushesThreeDaysOldAreCleared() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        String old = UUID.randomUUID().toString();
        String recent = UUID.randomUUID().toString();
        // messageTime is in seconds. The old push is three days and one minute old (now - 259260),
        // and the recent one is one day old (now - 86400), so the three-day cut must fall between
        // them.
        push(message("Old", "type", "1", "messageId", old, "messageTime", String.valueOf(now - 3 * 86400 - 60)));
        push(message("Recent", "type", "1", "messageId", recent, "messageTime", String.valueOf(now - 86400)));
        // Called directly, without waiting for the app to run it; the stored rows are then read
        // back through PushDao.
        HookPushManager.clearExpiredMessages();
        List<String> kept = new ArrayList<>();
        for (PushInfo info : new PushDao().queryAll()) {
            kept.add(info.messageId);
        }
        assertTrue(kept.contains(recent));
        assertTrue(!kept.contains(old));
    }
}
