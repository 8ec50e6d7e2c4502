/*
 * Checks the home title bar's avatar, search and scan-code icons, and the home screen's
 * double-back exit. Each test opens home through HomeTestBase, and the avatar test calls
 * slideDrawer because the drawer settles only when its scroll step is run by hand. The scan icon
 * is tried once while logged out, when a login popup must show and nothing may start, and again
 * after login.
 */
package com.zalrezo.gundam.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Process;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.widget.PopupWindow;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.activity.GunDamMainActivity;
import com.zalrezo.gundam.fengwo.ui.activity.SearchActivity;
import com.zalrezo.gundam.fengwo.ui.activity.SweepCodeActivity;
import com.zalrezo.gundam.fengwo.ui.widget.LoginPopupwindow;

import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** The home title bar (AbIndexListView) and the home screen's back key. */
public class TitleBarTest extends HomeTestBase {

    @Test
    public void avatarOpensTheDrawerAndSearchOpensSearch() throws Exception {
        GunDamMainActivity home = openHome();
        home.findViewById(R.id.home_title_root_layout).performClick();
        slideDrawer(home);
        assertTrue(((DrawerLayout) home.findViewById(R.id.drawer_layout)).isDrawerOpen(Gravity.LEFT));

        home.findViewById(R.id.home_title_search_iv).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void codeIconAsksForALoginThenOpensTheScanner() throws Exception {
        GunDamMainActivity home = openHome();
        home.findViewById(R.id.home_title_rcode_iv).performClick();
        // The application's shadow records the latest PopupWindow shown, and that is where the
        // login popup is read from.
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        assertTrue(popup instanceof LoginPopupwindow && popup.isShowing());
        // While logged out, the tap must not start the scanner.
        assertNull(shadowOf(home).getNextStartedActivity());
        popup.dismiss();

        login("scanner", "secret4");
        home.findViewById(R.id.home_title_rcode_iv).performClick();
        assertEquals(SweepCodeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void secondBackWithinThreeSecondsExits() throws Exception {
        GunDamMainActivity home = openHome();
        home.onBackPressed();
        assertEquals(home.getString(R.string.common_message_exit_app), ShadowToast.getTextOfLatestToast());
        // One second after the first back the process must still be alive, and a second back
        // within the three-second window must kill it.
        runFor(1000);
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));

        home.onBackPressed();
        runFor(1000);
        // ShadowProcess records the kill instead of ending the test process.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
