/*
 * Logs in, opens MakedActivity through IntentUtil with argument 0, and waits for the user's
 * scripts from the server to appear on screen. The login must come before the screen opens,
 * because the list request is checked for the logged-in uid.
 */
package com.zalrezo.gundam.script;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.zalrezo.gundam.AppTestBase;
import com.zalrezo.gundam.activity.MakedActivity;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.utils.IntentUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The user's published scripts (MakedActivity, from the drawer or the type-6 push), from MyScriptListV1. */
public class PublishedScriptsTest extends AppTestBase {

    @Test
    public void showsTheUsersScripts() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        login("author1", "secret1");
        IntentUtil.toMakedActivity(caller, 0);
        Activity list = startNext(caller);
        assertTrue(list instanceof MakedActivity);
        View screen = list.getWindow().getDecorView();
        waitFor(() -> viewWithText(screen, "Star Farm auto harvest") != null);
        assertTrue(texts(screen).contains("Castle Tycoon builder"));
        long uid = LoginManager.getInstance().getUid();
        // The request must go to MyScriptListV1 and name this user's uid, which ties the scripts
        // shown to that user.
        assertTrue(server.requests().stream().anyMatch(u -> u.contains("/MyScriptListV1") && u.contains("userid=" + uid)));
    }
}
