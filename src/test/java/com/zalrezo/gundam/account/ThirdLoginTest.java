/*
 * Covers third-party sign-in from the home screen's login popup. signIn sets, as system
 * properties, the account and icon URL that the SDK sign-in returns. It then taps a provider
 * button and waits until LoginManager reports a login. The tests read the ThirdLogin request,
 * where logintype=1 and logintype=2 separate the two providers, and the profile that LoginManager
 * kept.
 */
package com.zalrezo.gundam.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.widget.PopupWindow;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.manager.LoginManager;

import org.junit.Test;

public class ThirdLoginTest extends AccountTestBase {
    /**
     * Expected back verbatim as the head image path, so the icon URL must pass through unchanged.
     */
    private static final String ICON = "http://img.example/p/123456.png";

    /** Signs in to the SDK as the account and taps the popup's button, until logged in. */
    private void signIn(Activity home, String account, int button) throws Exception {
        System.setProperty("umeng.signin.account", account);
        System.setProperty("umeng.signin.iconurl", ICON);
        PopupWindow popup = loginPopup(home);
        popup.getContentView().findViewById(button).performClick();
        // The popup closes as soon as a provider is tapped, before the login itself has completed.
        assertFalse(popup.isShowing());
        waitFor(() -> LoginManager.getInstance().isLogin());
    }

    @Test
    public void qqSignInCreatesUserFromProfile() throws Exception {
        signIn(home(), "Bob", R.id.login_popupwindow_txt_qq_login);

        assertTrue(server.requests().stream().anyMatch(u -> u.contains("/api/ThirdLogin?") && u.contains("logintype=1")));
        // The app builds the user name with a provider prefix, while the SDK's account name
        // becomes the nickname.
        assertTrue(LoginManager.getInstance().getUserName().startsWith("qq_"));
        assertEquals("Bob", LoginManager.getInstance().getNickName());
        assertEquals(ICON, LoginManager.getInstance().getHeadImgPath());
    }

    @Test
    public void sameQqAccountSignsInAsSameUser() throws Exception {
        Activity home = home();
        signIn(home, "Bob", R.id.login_popupwindow_txt_qq_login);
        long bob = LoginManager.getInstance().getUid();
        // Logging out between the two sign-ins makes the second one a new ThirdLogin for the same
        // account, which must map back to the same uid.
        LoginManager.getInstance().exitLogin(home);
        signIn(home, "Bob", R.id.login_popupwindow_txt_qq_login);

        assertEquals(bob, LoginManager.getInstance().getUid());
    }

    @Test
    public void weChatSignInCreatesUserFromProfile() throws Exception {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        Activity home = home();
        // The package is registered as installed before signIn, so the app finds it present when
        // the button is tapped.
        shadowOf(home.getPackageManager()).installPackage(weChat);
        signIn(home, "Wendy", R.id.login_register_activity_txt_wx_login);

        assertTrue(server.requests().stream().anyMatch(u -> u.contains("/api/ThirdLogin?") && u.contains("logintype=2")));
        assertTrue(LoginManager.getInstance().getUserName().startsWith("wx_"));
        assertEquals("Wendy", LoginManager.getInstance().getNickName());
        assertEquals(ICON, LoginManager.getInstance().getHeadImgPath());
    }
}
