/*
 * Checks the header at the top of the home screen: shortcuts and leveling games filled from the
 * server, the banner that turns on its own, the leveling list's reordering on a tap, and the
 * cloud-hook entries that open the game chooser. Every test starts from openHome, which waits for
 * the first article page, and then waits again for the header content that the test reads.
 */
package com.zalrezo.gundam.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.activity.GunDamMainActivity;
import com.zalrezo.gundam.fengwo.ui.activity.cloud.CloudHookChooseGameActivity;
import com.zalrezo.gundam.fengwo.ui.widget.HomePageAdView;
import com.zalrezo.gundam.tools.cloudhook.CloudHookJumpManager;

import org.junit.Test;

/** The home header: shortcuts, the banner, recent and leveling games, the cloud-hook entry. */
public class HomeHeaderTest extends HomeTestBase {

    @Test
    public void showsShortcutsLevelingGamesAndATurningBanner() throws Exception {
        GunDamMainActivity home = openHome();
        View header = home.findViewById(R.id.hhl_gethomeshortcuts_layout);
        waitFor(() -> texts(header).contains("Choose game\nMy orders"));
        View leveling = home.findViewById(R.id.hhl_leveling_layout);
        assertTrue(texts(leveling).contains("Star Farm\nAuto harvest\nDragon Quest Road"));
        assertTrue(server.requests().stream().anyMatch(u -> u.contains("/GetHomeShortcuts")));

        ViewPager banner = (ViewPager) ((HomePageAdView) home.findViewById(R.id.slideshowView)).getChildAt(0);
        // The banner is the first child of the HomePageAdView, and its pages arrive
        // asynchronously.
        waitFor(() -> banner.getAdapter().getCount() == 4);
        assertEquals(1, banner.getCurrentItem());
        // Five seconds on the test clock must move the banner exactly one page, from 1 to 2.
        runFor(5000);
        assertEquals(2, banner.getCurrentItem());
    }

    /** A tapped leveling game moves to the top, and the list gains its open/hide footer. */
    @Test
    public void aTappedLevelingGameMovesToTheTopWithTheFooter() throws Exception {
        GunDamMainActivity home = openHome();
        View leveling = home.findViewById(R.id.hhl_leveling_layout);
        waitFor(() -> viewWithText(leveling, "Dragon Quest Road") != null);
        View row = viewWithText(leveling, "Dragon Quest Road");
        // The text view itself need not be clickable, so the loop climbs to the nearest ancestor
        // with a click listener and taps that row.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // After the tap the tapped game heads the list, and a second wait requires the footer to
        // appear as well.
        waitFor(() -> texts(leveling).contains("Dragon Quest Road\nDungeon loop\nStar Farm"));
        waitFor(() -> viewWithText(leveling, "展开") != null);
    }

    @Test
    public void cloudHookEntryAndChooseGameOpenTheGameChooser() throws Exception {
        // The jump manager keeps the first context it is given; a new process has none yet.
        clearStatic(CloudHookJumpManager.class, "manager");
        // Both the cloud-hook view and the chooseGame button must open
        // CloudHookChooseGameActivity.
        GunDamMainActivity home = openHome();
        home.findViewById(R.id.hhl_cloudHookView).performClick();
        Activity chooser = startNext(home);
        assertTrue(chooser instanceof CloudHookChooseGameActivity);

        home.findViewById(R.id.chooseGame).performClick();
        assertTrue(startNext(home) instanceof CloudHookChooseGameActivity);
    }
}
