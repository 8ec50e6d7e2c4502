package com.zalrezo.gundam.home;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.zalrezo.gundam.AppTestBase;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.activity.GunDamMainActivity;
import com.zalrezo.gundam.view.index.IndexListView;

/** Opens the home screen as the splash screen does and waits for its first article page. */
abstract class HomeTestBase extends AppTestBase {

    protected GunDamMainActivity openHome() throws Exception {
        // The intent IntentUtil.toGunDamMainActivity sends from the splash screen.
        Intent intent = new Intent(app(), GunDamMainActivity.class)
                .putExtra("main_view_class_key", IndexListView.class.getName());
        GunDamMainActivity home = start(GunDamMainActivity.class, intent);
        SuperRecyclerView list = home.findViewById(R.id.superRecyclerView);
        waitFor(() -> list.getAdapter().getItemCount() >= 21);
        return home;
    }

    /**
     * Runs the drawer's slide for a second. Robolectric draws no frames, so the scroll step that
     * each frame would run (DrawerLayout.computeScroll) is run here.
     */
    protected void slideDrawer(GunDamMainActivity home) {
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        for (int i = 0; i < 60; i++) {
            runFor(16);
            drawer.computeScroll();
        }
    }
}
