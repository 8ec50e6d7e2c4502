/*
 * Drives the my-orders screen, whose ViewPager holds one list per hook type. Orders made through
 * YGJCreateOrder appear in one list, and those from CreateOrder in the other. The orders are
 * created directly on the server before the screen opens, so it lists them on its first load. Rows
 * are found by game name, and deleteIcon climbs from the name's view to the row that holds the
 * delete icon.
 */
package com.zalrezo.gundam.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.utils.IntentUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MyOrderTest extends CloudTestBase {

    @Test
    public void bothTabsListTheOrdersAndARowOpensItsPage() throws Exception {
        long uid = login("erin");
        long xth = order("YGJCreateOrder", uid, 101, 0);
        order("CreateOrder", uid, 103, 9004);
        Activity orders = open(a -> IntentUtil.toMyOrderActivity(a));
        ViewPager pager = (ViewPager) orders.findViewById(R.id.vycoll_viewpager);
        waitFor(() -> pager.getChildCount() == 2 && texts(pager).contains("Star Farm") && texts(pager).contains("Sky Pirates"));
        // The pager's page order is not assumed, so each tab is identified by the game it shows;
        // the trailing bar only separates the two in the failure message.
        String tab0 = texts(pager.getChildAt(0)) + "|";
        String tab1 = texts(pager.getChildAt(1)) + "|";
        String xthTab = tab0.contains("Star Farm") ? tab0 : tab1;
        String xbyTab = tab0.contains("Star Farm") ? tab1 : tab0;
        assertTrue(xthTab + xbyTab, !xthTab.contains("Sky Pirates") && xbyTab.contains("Sky Pirates") && !xbyTab.contains("Star Farm"));

        // Any view's root view is the whole window, so click searches the full screen for the tab
        // label.
        click(orders.findViewById(R.id.vycoll_method_xth_tv).getRootView(), "XTH订单");
        assertEquals(0, pager.getCurrentItem());
        click(pager, "Star Farm");
        Intent next = shadowOf(orders).peekNextStartedActivity();
        // The row passes the order id under the gameId extra.
        assertEquals(xth, next.getLongExtra("gameId", -1));
        Activity page = startNext(orders);
        waitFor(() -> screen(page).contains("订单已创建"));
        assertTrue(screen(page).contains("Star Farm"));
    }

    @Test
    public void theDeleteIconDeletesItsOrderAndARefusalShowsTheServersMessage() throws Exception {
        long uid = login("fay");
        long starFarm = order("YGJCreateOrder", uid, 101, 0);
        long dragonRoad = order("YGJCreateOrder", uid, 102, 0);
        order("YGJCreateOrder", uid, 104, 0);
        Activity orders = open(a -> IntentUtil.toMyOrderActivity(a));
        ViewPager pager = (ViewPager) orders.findViewById(R.id.vycoll_viewpager);
        waitFor(() -> texts(pager).contains("Star Farm") && texts(pager).contains("Castle Tycoon"));

        deleteIcon(pager, "Star Farm").performClick();
        waitFor(() -> !texts(pager).contains("Star Farm"));
        // The delete request names the order of the row that disappeared.
        assertTrue(request("OrderDelete").contains("orderid=" + starFarm));
        assertTrue(texts(pager).contains("Dragon Quest Road") && texts(pager).contains("Castle Tycoon"));

        // An order the server no longer has: its message shows and the other rows stay.
        http("http://games.vendor.example/Order/OrderDelete", "UserID=" + uid + "&OrderID=" + dragonRoad);
        deleteIcon(pager, "Dragon Quest Road").performClick();
        waitFor(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));

        // Reopening reloads from the server, which shows that both deletes took effect there and
        // that Castle Tycoon is still listed.
        Activity again = open(a -> IntentUtil.toMyOrderActivity(a));
        ViewPager reopened = (ViewPager) again.findViewById(R.id.vycoll_viewpager);
        waitFor(() -> texts(reopened).contains("Castle Tycoon"));
        assertTrue(!texts(reopened).contains("Star Farm") && !texts(reopened).contains("Dragon Quest Road"));
    }

    private static View deleteIcon(View list, String gameName) {
        View row = viewWithText(list, gameName);
        // Walks up from the text view to the first ancestor that contains the delete icon, which
        // is that game's row.
        while (row.findViewById(R.id.fw_ygj_del_icon) == null) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.fw_ygj_del_icon);
    }
}
