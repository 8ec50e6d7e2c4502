package com.zalrezo.gundam.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrezo.gundam.AppTestBase;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.activity.GuiActivity;
import com.zalrezo.gundam.activity.GunDamMainActivity;
import com.zalrezo.gundam.manager.ADManager;
import com.zalrezo.gundam.model.AdResultInfoItem;

import org.junit.Test;

import java.security.Permission;
import java.util.List;

/** The splash screen (GuiActivity): its ad, the countdown, skip and back. */
public class SplashTest extends AppTestBase {

    @Test
    public void showsTheAdCountsDownAndOpensHome() throws Exception {
        GuiActivity splash = start(GuiActivity.class, null);
        TextView count = splash.findViewById(R.id.tv_back_time);
        waitFor(() -> "3".equals(count.getText().toString()));
        assertTrue(((ImageView) splash.findViewById(R.id.img_welcome)).getBackground() instanceof BitmapDrawable);
        List<AdResultInfoItem> cached = ADManager.getInstance().readAdInfo();
        assertTrue(cached.stream().anyMatch(a -> a.getAdType() == 2 && "http://img.example/p/3f51b5.png".equals(a.getAdImg())));

        runFor(1000);
        assertEquals("2", count.getText().toString());
        runFor(1000);
        assertEquals("1", count.getText().toString());
        assertNull(shadowOf(splash).peekNextStartedActivity());
        runFor(1000);
        assertEquals("0", count.getText().toString());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GunDamMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void skipOpensHomeAtOnce() throws Exception {
        GuiActivity splash = start(GuiActivity.class, null);
        View skip = splash.findViewById(R.id.common_head_index);
        assertEquals(View.GONE, skip.getVisibility());
        TextView count = splash.findViewById(R.id.tv_back_time);
        waitFor(() -> "3".equals(count.getText().toString()));
        assertEquals(View.VISIBLE, skip.getVisibility());
        splash.findViewById(R.id.llay_back_time).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GunDamMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        runFor(5000);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void backQuitsTheApp() throws Exception {
        GuiActivity splash = start(GuiActivity.class, null);
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkPermission(Permission perm, Object context) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            fail("back did not quit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        assertFalse(splash.isFinishing());
    }
}
