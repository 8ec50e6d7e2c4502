/*
 * Checks the free-card screen: a logged-in user can claim the card once, a claim tapped before
 * login is sent after login, and the bind-phone button passes the user on. Each test builds a bare
 * caller Activity and opens the screen with IntentUtil.toGetFreeCardActivity and startNext, so
 * several copies can be open at once. The visibility of getFreeView and startFreeView shows
 * whether the card is still claimable, and claims counts ReceiveCard requests with issearch=1 in
 * the server log.
 */
package com.zalrezo.gundam.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zalrezo.gundam.AppTestBase;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.UserNameRegInfo;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.vip.view.activity.BindPhoneActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The free card (MallActivity): checked, claimed once as the server decides, bind a phone. */
public class FreeCardTest extends AppTestBase {

    /**
     * Set by each test before openFreeCard runs, since the screen is launched from it.
     */
    private Activity caller;

    private Activity openFreeCard() {
        IntentUtil.toGetFreeCardActivity(caller);
        return startNext(caller);
    }

    private static boolean shows(Activity mall, int id) {
        return mall.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private int claims() {
        // Counts only ReceiveCard requests that carry issearch=1, and other ReceiveCard requests
        // are not counted.
        return (int) server.requests().stream().filter(u -> u.contains("/ReceiveCard") && u.contains("issearch=1")).count();
    }

    @Test
    public void cardIsClaimedOnceAndTheSecondClaimIsRefused() throws Exception {
        caller = Robolectric.buildActivity(Activity.class).setup().get();
        login("carduser", "secret1");
        Activity first = openFreeCard();
        // Both screens are opened before any claim, so both offer the card and the second can try
        // a claim after the first has succeeded.
        Activity second = openFreeCard();
        waitFor(() -> shows(first, R.id.getFreeView) && shows(second, R.id.getFreeView));

        first.findViewById(R.id.getFreeNow).performClick();
        waitFor(() -> shows(first, R.id.startFreeView));
        assertTrue(texts(first.getWindow().getDecorView()).contains("免费挂机10小时"));

        second.findViewById(R.id.getFreeNow).performClick();
        // The second claim reaches the server and is refused. The toast, together with getFreeView
        // still showing, proves the screen did not treat the card as claimed.
        waitFor(() -> claims() == 2 && "每个帐号只能领取一次".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shows(second, R.id.getFreeView));

        // A screen opened after the claim must show the claimed state.
        Activity again = openFreeCard();
        waitFor(() -> shows(again, R.id.startFreeView));
    }

    @Test
    public void claimTappedBeforeLoginIsSentAfterLogin() throws Exception {
        caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The login is cleared so the tap below happens as a visitor.
        LoginManager.getInstance().clearUserInfo();
        Activity mall = openFreeCard();
        mall.findViewById(R.id.getFreeNow).performClick();
        // No claim may be sent before a login.
        assertEquals(0, claims());
        login("lateuser", "secret1");
        waitFor(() -> shows(mall, R.id.startFreeView));
        // Logging in must send the pending claim exactly once.
        assertEquals(1, claims());
    }

    @Test
    public void bindPhoneOpensBindPhoneForTheUser() throws Exception {
        caller = Robolectric.buildActivity(Activity.class).setup().get();
        login("phoneuser", "secret1");
        Activity mall = openFreeCard();
        mall.findViewById(R.id.bindPhoneBtn).performClick();
        Intent next = shadowOf(mall).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());
        UserNameRegInfo user = (UserNameRegInfo) next.getSerializableExtra("INTENT_KEY_USERINFO");
        // The extra must carry the logged-in user's id.
        assertEquals(LoginManager.getInstance().getUid(), user.UserID);
    }
}
