/*
 * Checks the version check made when GunDamMainActivity starts and the one made from the drawer's
 * update row. It also checks the APK download from the update dialog and the offer to delete an
 * installed package. Each test sets the server's latest version, and whether it is compulsory,
 * before the home screen starts. freshProcess resets VersionManager and the static flags before
 * and after every test, since the process lives on and would carry a finished check into the next
 * test. The waits use VersionManager.isCanCheckVersion turning true as the sign that a check has
 * finished.
 */
package com.zalrezo.gundam.version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zalrezo.gundam.AppTestBase;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.activity.GunDamMainActivity;
import com.zalrezo.gundam.dialog.UpdateDialogNew;
import com.zalrezo.gundam.model.DownloadApkInfo;
import com.zalrezo.gundam.utils.IntentUtil;
import com.google.gson.Gson;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

/** The version check at start and from the drawer, and the APK download. */
public class VersionUpdateTest extends AppTestBase {

    /** What a new process of the app starts with: these statics outlive a test here. */
    @Before
    @After
    public void freshProcess() {
        // The manager is torn down first, then both static flags are set back to their starting
        // values.
        VersionManager.getInstance(app()).onDestory();
        GunDamMainActivity.isNewVersion = false;
        VersionManager.isCanCheckVersion = true;
    }

    @Test
    public void compulsoryUpdateAtStartOpensTheDialog() throws Exception {
        // Version 2, compulsory: the dialog must show with no cancel button and must not be
        // cancelable.
        server.setLatestVersion(2, true);
        start(GunDamMainActivity.class, null);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialogNew);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("发现新版本：Gundam（2）", ((TextView) dialog.findViewById(R.id.updateDialogMsg)).getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.updateDialogCancel).getVisibility());
        assertFalse(shadowOf(dialog).isCancelable());
    }

    @Test
    public void optionalUpdateAtStartLightsTheRedDot() throws Exception {
        server.setLatestVersion(2, false);
        Activity home;
        // The server answers once the home screen is shown, as over a network (it answers under
        // its own lock).
        synchronized (server) {
            // Holding the server's lock blocks its answer while home starts. This keeps the red
            // dot hidden until the lock is released, so its hidden state can be checked first.
            home = start(GunDamMainActivity.class, null);
            runFor(100);
        }
        View dot = home.findViewById(R.id.home_title_red_iv);
        assertEquals(View.GONE, dot.getVisibility());
        // Once the check is done, the looper runs a little more so the dot's new visibility is
        // applied before it is read.
        waitFor(() -> VersionManager.isCanCheckVersion);
        runFor(100);

        assertEquals(View.VISIBLE, dot.getVisibility());
        // An optional update only lights the dot and opens no update dialog at start.
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialogNew);
    }

    @Test
    public void drawerUpdateRowSaysAlreadyLatest() throws Exception {
        Activity home = start(GunDamMainActivity.class, null);
        waitFor(() -> VersionManager.isCanCheckVersion);
        clickDrawerRow(home, R.drawable.fw_nav_left_icon_set);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("当前已是最新版本", shadowOf(alert).getMessage().toString());
        // Two version requests are made, one at start and one from the drawer row. With no newer
        // version set, the drawer check answers with an alert instead of the update dialog.
        assertEquals(2, server.requests().stream().filter(u -> u.startsWith("http://update.example/app/GetVersion?")).count());
    }

    @Test
    public void drawerUpdateRowOffersTheNewVersionAndDownloadsIt() throws Exception {
        // Version 3, not compulsory: the start check only lights the dot, so the dialog read
        // afterwards comes from the drawer row.
        server.setLatestVersion(3, false);
        Activity home = start(GunDamMainActivity.class, null);
        waitFor(() -> VersionManager.isCanCheckVersion);
        clickDrawerRow(home, R.drawable.fw_nav_left_icon_set);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof UpdateDialogNew);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("发现新版本：Gundam（3）", ((TextView) dialog.findViewById(R.id.updateDialogMsg)).getText().toString());
        UpdateVersionButton button = dialog.findViewById(R.id.updateDialogBtn);
        button.performClick();
        // The button's text turns to the install label when the download ends.
        waitFor(() -> "立即安装".contentEquals(button.getText()));

        // The path is SaveDir and SaveName joined as they are. The name is Gundam plus the version
        // plus .apk (Gundam3.apk for version 3), and the file must hold all 64 KiB served.
        File apk = new File(button.getDownloadInfo().getSaveDir() + button.getDownloadInfo().getSaveName());
        assertEquals("Gundam3.apk", apk.getName());
        assertEquals(64 * 1024, apk.length());
        assertTrue(server.requests().contains("http://update.example/apk/app-3.apk"));
        // The upload_progress broadcasts carry their state in the cancel extra. At least one of
        // them must be loading, and the last one must be install.
        List<String> progress = shadowOf(app()).getBroadcastIntents().stream()
                .filter(i -> "upload_progress".equals(i.getAction()))
                .map(i -> i.getStringExtra("cancel")).collect(Collectors.toList());
        assertTrue(progress.toString(), progress.contains("loading"));
        assertEquals("install", progress.get(progress.size() - 1));
    }

    @Test
    public void anInstalledPackageIsOfferedForDeletionAlsoAfterAWindowPartlyCoveredHome() throws Exception {
        Activity home = start(GunDamMainActivity.class, null);
        File apk = new File(app().getFilesDir(), "Star Farm.apk");
        assertTrue(apk.createNewFile());
        DownloadApkInfo info = new Gson().fromJson("{\"GameName\":\"Star Farm\",\"SaveDir\":\""
                + app().getFilesDir() + "/\",\"SaveName\":\"Star Farm.apk\"}", DownloadApkInfo.class);
        // a window partly covers home: paused and resumed without being stopped
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(home);
        // A pause and a resume with no stop in between; home must still answer the install
        // broadcast after it.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);

        // Sends the install broadcast for the package file created above. Home must ask whether to
        // delete it, and the positive button must remove the file.
        IntentUtil.sendBroadInstallApp(info, new Handler(Looper.getMainLooper()));
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("已安装完成，是否删除安装包？", shadowOf(alert).getMessage().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !apk.exists());
    }
}
