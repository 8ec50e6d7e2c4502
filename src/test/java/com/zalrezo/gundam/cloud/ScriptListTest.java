/*
 * Opens game 101's script list for each hook type and taps a script row. For XTH the row creates
 * an order for that script and opens its page. For XBY the list shows a different set of scripts,
 * and the row leads to the channel chooser, which loads the game's channels from the server.
 * Started intents are peeked at first so that startNext can still start them.
 */
package com.zalrezo.gundam.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zalrezo.gundam.fengwo.ui.activity.cloud.YDLCloudHookChooseGameChannelActivity;
import com.zalrezo.gundam.utils.IntentUtil;

import org.junit.Test;

public class ScriptListTest extends CloudTestBase {

    @Test
    public void aCloudHookScriptRowOpensThePageWithAnOrderOfThatScript() throws Exception {
        long uid = login("gina");
        Activity list = open(a -> IntentUtil.toScriptListFromHookTypeActivity(a, 101, "XTH"));
        waitFor(() -> screen(list).contains("Star Farm daily tasks"));
        click(list.getWindow().getDecorView(), "Star Farm auto harvest");
        Intent next = shadowOf(list).peekNextStartedActivity();
        // The script id travels as a long extra; with 0 as the default, a missing extra fails the
        // check.
        assertEquals(9001, next.getLongExtra("ScriptID", 0));
        Activity page = startNext(list);
        waitFor(() -> screen(page).contains("订单已创建"));
        String order = request("YGJCreateOrder");
        assertTrue(order, order.contains("scriptid=9001") && order.contains("userid=" + uid));
    }

    @Test
    public void anotherHookTypeListsItsScriptsAndARowOpensTheGameChannels() throws Exception {
        login("hank");
        Activity list = open(a -> IntentUtil.toScriptListFromHookTypeActivity(a, 101, "XBY"));
        waitFor(() -> screen(list).contains("Star Farm auto harvest"));
        // Daily tasks appears only in the XTH list, so its absence shows that the hook type
        // filters the rows.
        assertFalse(screen(list).contains("Star Farm daily tasks"));
        click(list.getWindow().getDecorView(), "Star Farm auto harvest");
        assertEquals(YDLCloudHookChooseGameChannelActivity.class.getName(),
                shadowOf(list).peekNextStartedActivity().getComponent().getClassName());
        Activity channels = startNext(list);
        waitFor(() -> screen(channels).contains("Store B"));
        assertTrue(screen(channels).contains("Official"));
        assertTrue(request("Game/Channels").contains("gameid=101"));
    }
}
