/*
 * Logs a user in, opens the game chooser through IntentUtil and taps a game. The chooser then
 * creates an order on the server and starts CloudHookHomePage. The started intent is only peeked
 * at, so startNext can still run it afterwards.
 */
package com.zalrezo.gundam.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.zalrezo.gundam.fengwo.ui.activity.cloud.CloudHookHomePage;
import com.zalrezo.gundam.utils.IntentUtil;

import org.junit.Test;

public class ChooseGameTest extends CloudTestBase {

    @Test
    public void pickingAGameCreatesAnOrderAndOpensItsPage() throws Exception {
        long uid = login("alice");
        Activity chooser = open(a -> IntentUtil.toCloudHookGameChooseActivity(a, "test"));
        // The rows are filled from the server, so the test waits for a game before reading the
        // screen.
        waitFor(() -> screen(chooser).contains("Castle Tycoon"));
        assertTrue(screen(chooser).contains("(0/500)"));
        click(chooser.getWindow().getDecorView(), "Star Farm");
        waitFor(() -> shadowOf(chooser).peekNextStartedActivity() != null);
        assertEquals(CloudHookHomePage.class.getName(), shadowOf(chooser).peekNextStartedActivity().getComponent().getClassName());
        String order = request("YGJCreateOrder");
        // Tapping Star Farm sends its topic id 101, along with the logged-in user's id, to the
        // order endpoint.
        assertTrue(order, order.contains("topicid=101") && order.contains("userid=" + uid));
        Activity page = startNext(chooser);
        // The started page shows the order-created status once it has loaded that order.
        waitFor(() -> screen(page).contains("订单已创建"));
    }
}
