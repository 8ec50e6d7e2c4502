/*
 * Drives the account screens through the AccountTestBase helpers and checks each outcome against
 * the server's request log, the LoginManager singleton and the drawer's texts. Every test starts
 * from loggedInHome. The two restart tests then call restartLogin before home(), so the app has to
 * bring the login back by itself. Server calls are made in the background, so each test waits for
 * the matching URL in server.requests() before it asserts anything.
 */
package com.zalrezo.gundam.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.manager.LoginManager;

import org.junit.Test;

import server.StandInServer;

/** Log out from the drawer, and the login kept (or refused) across a restart. */
public class SessionTest extends AccountTestBase {

    @Test
    public void exitButtonLogsOutToVisitorView() throws Exception {
        Activity home = loggedInHome();
        home.findViewById(R.id.exitApp).performClick();
        // The logout request leaves in the background, so the checks below run only once the
        // server has logged it.
        waitFor(() -> server.requests().stream().anyMatch(u -> u.contains("/api/Logout?") && u.contains("userid=10001")));

        assertFalse(LoginManager.getInstance().isLogin());
        // The drawer's name area falls back to the not-logged-in string, and texts() output ends
        // in a newline, as in loginKeptAcrossRestart.
        assertEquals(home.getString(R.string.fw_nav_left_nologin_text) + "\n", texts(home.findViewById(R.id.sideName)));
        assertEquals(View.INVISIBLE, home.findViewById(R.id.exitApp).getVisibility());
    }

    @Test
    public void loginKeptAcrossRestart() throws Exception {
        loggedInHome();
        // restartLogin followed by home() acts as a cold start, so the user must come back from
        // the stored session through AutoLogin rather than from memory.
        restartLogin();
        Activity home = home();
        waitFor(() -> server.requests().stream().anyMatch(u -> u.contains("/api/AutoLogin?") && u.contains("userid=10001")));
        // The extra run gives the AutoLogin reply time to reach LoginManager and the drawer after
        // the request itself was seen.
        runFor(500);

        assertEquals("carol1", LoginManager.getInstance().getUserName());
        assertEquals("carol1\n", texts(home.findViewById(R.id.sideName)));
    }

    @Test
    public void sessionRefusedAtStartLogsOut() throws Exception {
        loggedInHome();
        // The old server is stopped first; the server field then points at the new one, which the
        // request check below reads.
        server.stop();
        server = StandInServer.start(); // knows no user, so refuses the stored session
        restartLogin();
        home();
        waitFor(() -> server.requests().stream().anyMatch(u -> u.contains("/api/AutoLogin?")));
        runFor(500);

        // A refused session leaves nobody logged in instead of keeping the cached user.
        assertFalse(LoginManager.getInstance().isLogin());
    }
}
