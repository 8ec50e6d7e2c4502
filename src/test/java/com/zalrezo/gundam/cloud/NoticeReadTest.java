package com.zalrezo.gundam.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.activity.GunDamMainActivity;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.utils.IntentUtil;

import org.junit.Test;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class NoticeReadTest extends CloudTestBase {

    /** The cloud-hook page of the order, once its notices have been counted. */
    private Activity pageWithNotices(long orderId) throws Exception {
        Activity page = open(a -> IntentUtil.toCloudHookWebViewActivity(a, orderId, "XTH", 1));
        waitFor(() -> page.findViewById(R.id.noticeMsg).getVisibility() == View.VISIBLE);
        return page;
    }

    /** Opens the home screen's drawer anew, which asks for UserInfo; waits for the unread count. */
    private void openDrawer(Activity home, String msgNum) throws Exception {
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        drawer.closeDrawer(Gravity.LEFT, false);
        drawer.openDrawer(Gravity.LEFT, false);
        waitFor(() -> msgNum.equals(LoginManager.getInstance().getMsgNum()));
    }

    @Test
    public void readingTheNoticesMarksThemRead() throws Exception {
        long uid = login("gus");
        long orderId = order("YGJCreateOrder", uid, 101, 0);
        Activity home = start(GunDamMainActivity.class, null);
        openDrawer(home, "2");
        Activity page = pageWithNotices(orderId);
        TextView badge = page.findViewById(R.id.noticeNumTV);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("2", badge.getText().toString());

        page.findViewById(R.id.noticeMsg).performClick();
        Activity notices = startNext(page);
        waitFor(() -> screen(notices).contains("Service notice"));

        // The drawer's next UserInfo asks from the newest notice read and counts none unread.
        openDrawer(home, "0");
        // UserCentreRequestInfo encodes LastReadTime, and the query is encoded again.
        String utf8 = StandardCharsets.UTF_8.name();
        String userInfo = URLDecoder.decode(URLDecoder.decode(request("/UserInfo?"), utf8), utf8);
        assertTrue(userInfo, userInfo.contains("lastreadtime=2017-03-01 09:00:00"));

        Activity again = pageWithNotices(orderId);
        assertEquals(View.GONE, again.findViewById(R.id.noticeNumTV).getVisibility());
    }
}
