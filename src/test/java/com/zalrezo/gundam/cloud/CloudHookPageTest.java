/*
 * Opens a cloud-hook order page straight from IntentUtil and covers its order view, its script
 * settings and its game-account popup. page() waits for the order to load, taps the account button
 * and waits for the popup to show the game's login type. fill() then types into that popup and
 * taps save. The popup is found as the application's latest PopupWindow, so it is found whichever
 * activity opened it.
 */
package com.zalrezo.gundam.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.event.CloudHookEvent;
import com.zalrezo.gundam.utils.IntentUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import de.greenrobot.event.EventBus;

public class CloudHookPageTest extends CloudTestBase {

    /** The page of an order, as my orders opens it, and its account setup. */
    private Activity page(long orderId) throws Exception {
        Activity page = open(a -> IntentUtil.toCloudHookWebViewActivity(a, orderId, "XTH", 1));
        waitFor(() -> screen(page).contains("订单已创建"));
        click(page.getWindow().getDecorView(), "设置账号");
        // the game's default channel and login type arrive (GetUserGameInfo)
        waitFor(() -> popup() != null && texts(popup().getContentView()).contains("OfficialAccount登录"));
        return page;
    }

    /** The account setup is kept in a static field while it shows: close it for the next test. */
    @After
    public void closeAccountSetup() {
        if (popup() != null) {
            popup().dismiss();
        }
    }

    private PopupWindow popup() {
        return shadowOf(app()).getLatestPopupWindow();
    }

    private void fill(String name, String pwd, String confirm) {
        View v = popup().getContentView();
        ((EditText) v.findViewById(R.id.loginUserName)).setText(name);
        ((EditText) v.findViewById(R.id.loginPsw)).setText(pwd);
        ((EditText) v.findViewById(R.id.loginConfirmPsw)).setText(confirm);
        // Checks run on the tap: a refused entry shows a toast and sends nothing to the server.
        v.findViewById(R.id.saveInfoBtn).performClick();
    }

    @Test
    public void thePageShowsTheOrderWithItsLogAndScriptSettings() throws Exception {
        long uid = login("bea");
        // Script 9001 is attached so the page has a script whose settings it can show; the other
        // tests order with script 0.
        long orderId = order("YGJCreateOrder", uid, 101, 9001);
        Activity page = open(a -> IntentUtil.toCloudHookWebViewActivity(a, orderId, "XTH", 1));
        waitFor(() -> screen(page).contains("订单已创建"));
        assertTrue(screen(page), screen(page).contains("Star Farm auto harvest") && screen(page).contains("尚未设置游戏账号"));
        click(page.getWindow().getDecorView(), "辅助设置");
        waitFor(() -> screen(page).contains("Auto sell"));
        // Switching to the settings replaces the order view, so the status text is gone.
        assertFalse(screen(page).contains("订单已创建"));

        // a reload (the settings' retry) shows the refreshing bar, not "none", until they are back
        EventBus.getDefault().post(new CloudHookEvent.CloudHookScriptReloadEvent());
        // Checked right after posting: the bar appears as the event is handled, before any reply
        // arrives.
        assertTrue(screen(page).contains("正在刷新…"));
        assertFalse(screen(page).contains("暂无辅助设置"));
        waitFor(() -> !screen(page).contains("正在刷新…"));
        assertTrue(screen(page).contains("Auto sell"));
    }

    @Test
    public void accountSetupSavesTheGameLogin() throws Exception {
        long uid = login("carol");
        long orderId = order("YGJCreateOrder", uid, 101, 0);
        Activity page = page(orderId);
        fill("hero01", "s3cret", "s3cret");
        // The page refreshes from the saved login and shows the name with the login type that
        // GetUserGameInfo supplied.
        waitFor(() -> screen(page).contains("hero01"));
        assertTrue(screen(page), screen(page).contains("挂机账号：hero01（OfficialAccount）"));
        String saved = request("YGJUpdateLoginInfo");
        assertTrue(saved, saved.contains("loginname=hero01") && saved.contains("orderid=" + orderId));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyOrMismatchedPasswordsAreRefused() throws Exception {
        long uid = login("dave");
        page(order("YGJCreateOrder", uid, 101, 0));
        // An empty password is refused before the two fields are compared.
        fill("hero01", "", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        fill("hero01", "s3cret", "other");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // Half a second of running gives any request time to go out, so the null below means none
        // was made.
        runFor(500);
        assertNull(request("YGJUpdateLoginInfo"));
    }
}
