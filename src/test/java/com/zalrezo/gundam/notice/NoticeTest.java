/*
 * Opens the notice list through IntentUtil from a bare host Activity and waits for the bulletins
 * from the server to show. It then taps one row and checks the detail screen. A row can only be
 * clicked once the /YGJBulletins answer has filled the list. The detail screen shows the title and
 * time as text and renders the notice body as HTML in its WebView.
 */
package com.zalrezo.gundam.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.zalrezo.gundam.AppTestBase;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.vip.view.activity.MessageNoticeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The notices list (drawer "Messages" / cloud-hook notice entry) and a notice's detail. */
public class NoticeTest extends AppTestBase {

    @Test
    public void listShowsNoticesAndARowOpensItsDetail() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        IntentUtil.toYGJNoticeMsgActivity(caller);
        Activity list = startNext(caller);
        View screen = list.getWindow().getDecorView();
        waitFor(() -> viewWithText(screen, "New games") != null);
        assertTrue(server.requests().stream().anyMatch(u -> u.contains("/YGJBulletins")));
        assertTrue(texts(screen).contains("Service notice"));

        View title = viewWithText(screen, "New games");
        ((View) title.getParent().getParent()).performClick();
        Activity detail = startNext(list);
        assertTrue(detail instanceof MessageNoticeActivity);
        String shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("New games"));
        assertTrue(shown, shown.contains("2017-02-15 09:00:00"));
        // The body is loaded with loadDataWithBaseURL and not as a URL, so the test reads the
        // shadow's last loaded data instead of getLastLoadedUrl.
        WebView web = detail.findViewById(R.id.message_notice_activity_web);
        assertEquals("<p>Castle Tycoon now supports cloud hook.</p>",
                shadowOf(web).getLastLoadDataWithBaseURL().data);
    }
}
