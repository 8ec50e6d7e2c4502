/*
 * Covers two dialog-style activities started on their own. The forced-offline notice logs the user
 * out as it starts and offers a fresh login; the advance check's single button marks uploads as
 * ended and kills the process.
 */
package com.zalrezo.gundam.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Process;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.activity.login.LoginPhoneActivity;
import com.zalrezo.gundam.fengwo.ui.AdvanceCheckDialog;
import com.zalrezo.gundam.fengwo.ui.OutUser1Dialog;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.utils.SharepreferenceUtils;
import com.zalrezo.gundam.vip.bean.LoginResultV1Info;

import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;

public class OfflineDialogsTest extends AccountTestBase {

    @Test
    public void forcedOfflineNoticeLogsOutAndOffersLogin() throws Exception {
        api("UserNameReg", "UserName=carol1&PassWord=pass99");
        logIn(home(), "carol1", "pass99");
        // The notice only needs the nickname, passed under the class name as the extra's key.
        LoginResultV1Info user = new LoginResultV1Info();
        user.NickName = "carol1";
        Intent intent = new Intent(app(), OutUser1Dialog.class).putExtra(LoginResultV1Info.class.getName(), user);
        Activity notice = start(OutUser1Dialog.class, intent);

        // Merely starting the notice has already logged the user out.
        assertFalse(LoginManager.getInstance().isLogin());
        assertTrue(texts(notice.getWindow().getDecorView()).contains("您的账号carol1已在其他设备登录"));
        notice.findViewById(R.id.out_user_relogin).performClick();
        assertEquals(LoginPhoneActivity.class.getName(),
                shadowOf(notice).getNextStartedActivity().getComponent().getClassName());
        assertTrue(notice.isFinishing());
    }

    @Test
    public void advanceCheckOkQuitsApp() {
        Activity check = start(AdvanceCheckDialog.class, null);
        // The button's label is the only visible text on the screen.
        assertEquals(check.getString(R.string.ok_and_quit) + "\n", texts(check.getWindow().getDecorView()));
        check.findViewById(R.id.okAndQuit).performClick();
        // 600 ms of looper time lets delayed work after the click run before its effects are
        // checked.
        runFor(600);

        assertEquals("end", SharepreferenceUtils.getSharedPreferencesToString("uploadStatus", ""));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
