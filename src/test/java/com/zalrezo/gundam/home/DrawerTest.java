/*
 * Opens the home screen's left drawer and checks its menu for a visitor and for a logged-in
 * member, the member's VIP badge, and where each menu row leads. Robolectric draws no frames, so
 * every open or close is followed by slideDrawer to let the drawer settle. Rows are read by asking
 * the list's adapter for fresh views, and clicks go through performItemClick with the adapter's
 * own view and id. The server's request log shows whether the drawer fetched user info, and
 * server.setVip changes what the next fetch returns.
 */
package com.zalrezo.gundam.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.activity.GunDamMainActivity;
import com.zalrezo.gundam.activity.HelpCenterActivity;
import com.zalrezo.gundam.cloudhook.ui.activity.YGJ3NoticeMsgActivity;
import com.zalrezo.gundam.dialog.ChangeCardDialog;
import com.zalrezo.gundam.fengwo.ui.activity.cloud.MyOrderActivity;
import com.zalrezo.gundam.version.VersionManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The drawer (LeftMenuFragment): visitor and member views, the VIP badge, the menu rows. */
public class DrawerTest extends HomeTestBase {

    /**
     * Counts only user-info requests that carry a uuid parameter. A visitor's drawer must cause
     * none of them, and a member's drawer opening must add at least one to the count taken before
     * it.
     */
    private long userInfoRequests() {
        return server.requests().stream().filter(u -> u.contains("/UserInfo?") && u.contains("uuid=")).count();
    }

    /**
     * Drawables loaded from the same resource share a ConstantState, so comparing those tells
     * which resource the badge shows without comparing bitmaps. An ImageView with no drawable
     * never matches.
     */
    private static boolean shows(ImageView view, int drawable) {
        return view.getDrawable() != null && view.getDrawable().getConstantState()
                .equals(view.getContext().getDrawable(drawable).getConstantState());
    }

    /**
     * Each row's view is built afresh from the adapter with no recycled view, so rows that are not
     * on screen are read as well.
     */
    private static String rows(ListView menu) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            out.append(texts(menu.getAdapter().getView(i, null, menu)));
        }
        return out.toString();
    }

    /**
     * Passes the adapter's own view, position and item id, the same values a real tap would hand
     * to the list's item click listener.
     */
    private static void click(ListView menu, int row) {
        menu.performItemClick(menu.getAdapter().getView(row, null, menu), row, menu.getAdapter().getItemId(row));
    }

    @Test
    public void aVisitorSeesTheLoginPromptAndTwoRows() throws Exception {
        GunDamMainActivity home = openHome();
        home.openLeftMenu();
        slideDrawer(home);
        ListView menu = home.findViewById(R.id.sideMenuList);
        // A visitor's menu must hold exactly two rows, and waiting on the count lets the adapter
        // fill in before its text is read.
        waitFor(() -> menu.getAdapter().getCount() == 2);
        assertEquals("帮助中心\n设置中心\n", rows(menu));
        assertEquals("点击登录", ((TextView) home.findViewById(R.id.sideName)).getText().toString());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.exitApp).getVisibility());
        assertEquals(0, userInfoRequests());
    }

    @Test
    public void aMemberSeesTheFetchedUserAndTheVipBadgeOnlyWhenVip() throws Exception {
        login("drawer1", "secret5");
        GunDamMainActivity home = openHome();
        TextView name = home.findViewById(R.id.sideName);
        ImageView badge = home.findViewById(R.id.side_name_vip_iv);
        long before = userInfoRequests();
        home.openLeftMenu();
        slideDrawer(home);
        // Both a new request and the fetched name are awaited, so the name shown must come from
        // this fetch.
        waitFor(() -> userInfoRequests() > before && "drawer1".equals(name.getText().toString()));
        assertEquals("我的订单\n我的消息\n更换卡密\n帮助中心\n设置中心\n", rows((ListView) home.findViewById(R.id.sideMenuList)));
        assertTrue(shows(badge, R.drawable.fw_not_vip_ico_member));

        // The badge changes only after the drawer is closed and reopened, which must bring a fresh
        // user-info fetch that now reports VIP.
        server.setVip("drawer1", true);
        home.closeSlidingMenu();
        slideDrawer(home);
        home.openLeftMenu();
        slideDrawer(home);
        waitFor(() -> shows(badge, R.drawable.fw_vip_ico_member));
    }

    @Test
    public void menuRowsOpenWhatTheyName() throws Exception {
        login("drawer2", "secret6");
        GunDamMainActivity home = openHome();
        home.openLeftMenu();
        slideDrawer(home);
        ListView menu = home.findViewById(R.id.sideMenuList);
        // Five rows means the member menu has loaded. The indexes clicked below follow the row
        // order asserted in aMemberSeesTheFetchedUserAndTheVipBadgeOnlyWhenVip.
        waitFor(() -> menu.getAdapter().getCount() == 5);

        click(menu, 0);
        // getNextStartedActivity removes the intent it returns, so each later check sees only the
        // activity started by the click just before it.
        assertEquals(MyOrderActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        click(menu, 1);
        assertEquals(YGJ3NoticeMsgActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        click(menu, 2);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ChangeCardDialog);
        // The card dialog is closed before the remaining rows are tapped.
        ShadowDialog.getLatestDialog().dismiss();
        click(menu, 3);
        assertEquals(HelpCenterActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // The last row is tapped only after VersionManager's static isCanCheckVersion flag turns
        // true, and its tap must end in an AlertDialog carrying the version-check message.
        waitFor(() -> VersionManager.isCanCheckVersion);
        click(menu, 4);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Dialog latest = ShadowDialog.getLatestDialog();
        assertTrue(texts(latest.getWindow().getDecorView()).contains(home.getString(R.string.check_version_dialog_msg)));
    }
}
