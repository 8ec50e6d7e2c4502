/*
 * Checks the popup that the drawer's avatar opens while logged out: its labels, the screens its
 * buttons start, and that it shows again on a home screen rebuilt while it was open.
 */
package com.zalrezo.gundam.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.PopupWindow;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.activity.GunDamMainActivity;
import com.zalrezo.gundam.activity.login.LoginPhoneActivity;
import com.zalrezo.gundam.vip.view.activity.LoginRegisterWebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class LoginPopupTest extends AccountTestBase {

    /** The drawer's avatar, logged out, opens the popup; its buttons open login and registration. */
    @Test
    public void popupOpensLoginAndRegister() {
        Activity home = home();
        PopupWindow popup = loginPopup(home);
        // texts lists each visible text on its own line, so this string fixes the four labels and
        // their order.
        assertEquals("注册\n登录\nQQ登录\n微信登录\n", texts(popup.getContentView()));

        popup.getContentView().findViewById(R.id.login_popupwindow_txt_login).performClick();
        // The login button closes the popup as well as asking home to start the phone login
        // screen.
        assertFalse(popup.isShowing());
        assertEquals(LoginPhoneActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // A second tap shows the popup again; its register button asks for the web registration
        // screen.
        loginPopup(home).getContentView().findViewById(R.id.login_popupwindow_txt_register).performClick();
        assertEquals(LoginRegisterWebActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** The home screen rebuilt while the popup shows (a rotation): its avatar opens the popup again. */
    @Test
    public void popupOpensAgainOnTheRebuiltScreen() {
        // Builds its own controller instead of start() because recreate needs it; the base class
        // does not track it, so it is torn down by hand at the end.
        ActivityController<GunDamMainActivity> controller = Robolectric.buildActivity(GunDamMainActivity.class).setup();
        runFor(500);
        assertTrue(loginPopup(controller.get()).isShowing());
        controller.recreate();
        runFor(500);
        PopupWindow popup = loginPopup(controller.get());
        assertTrue(popup.isShowing());
        // The popup shown after recreate must belong to the new activity, not to the one recreate
        // destroyed.
        assertSame(controller.get(), popup.getContentView().getContext());
        controller.pause().stop().destroy();
    }
}
