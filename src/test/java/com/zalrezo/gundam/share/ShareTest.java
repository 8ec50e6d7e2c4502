/*
 * Shows the share sheet for a ShareItemInfo built from JSON and taps one share target. It then
 * checks that the sheet closes, that the share is reported to /ShareJPush with the item's
 * TwitterID, and that a success toast appears.
 */
package com.zalrezo.gundam.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.Gravity;

import com.google.gson.Gson;
import com.zalrezo.gundam.AppTestBase;
import com.zalrezo.gundam.model.ShareItemInfo;
import com.zalrezo.gundam.view.dialog.SharePopupWindow;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Sharing from the share sheet: the share service's result is shown and reported (ShareJPush). */
public class ShareTest extends AppTestBase {

    @Test
    public void finishedShareIsShownAndReported() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShareItemInfo item = new Gson().fromJson(
                "{\"TwitterID\":9001,\"ShareName\":\"Star Farm auto harvest\",\"ContentStr\":\"Try it\"}", ShareItemInfo.class);
        SharePopupWindow sheet = new SharePopupWindow(activity, item);
        sheet.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // The target is found by its label. The sheet must dismiss itself on the tap, before any
        // result comes back.
        viewWithText(sheet.getContentView(), "微信").performClick();
        assertFalse(sheet.isShowing());
        // The report goes out asynchronously, so the test waits for a request carrying
        // twitterid=9001, the TwitterID given in the JSON above; the toast is read only after
        // that.
        waitFor(() -> server.requests().stream().anyMatch(u -> u.contains("/ShareJPush") && u.contains("twitterid=9001")));
        assertEquals("恭喜,分享成功！", ShadowToast.getTextOfLatestToast());
    }
}
