/*
 * Each test starts from loggedInHome, where the avatar now opens a chooser instead of the login
 * popup. Uploads are checked in the server's request log through uploaded(), and the waits end
 * when LoginManager holds the new head path or nickname. The duplicate-name test prepares a second
 * user holding the drawer's name, so the upload is refused and a rename dialog appears.
 */
package com.zalrezo.gundam.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.manager.LoginManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

/** Avatar and nickname, changed from the drawer of a logged-in user (carol1, id 10001). */
public class ProfileTest extends AccountTestBase {

    /** The avatar's chooser (take a photo / preset heads). */
    private View chooser(Activity home) {
        // Logged in, the avatar's tap shows the chooser as the app's latest popup window.
        home.findViewById(R.id.sideAvatar).performClick();
        return shadowOf(home.getApplication()).getLatestPopupWindow().getContentView();
    }

    /**
     * The preset button opens a second popup holding a grid of eight heads; the click passes no
     * view, with the position also used as the id.
     */
    private void pickPresetHead(Activity home, int position) {
        chooser(home).findViewById(R.id.choosePhotoBtn).performClick();
        PopupWindow heads = shadowOf(home.getApplication()).getLatestPopupWindow();
        GridView grid = heads.getContentView().findViewById(R.id.user_change_pic_gv);
        assertEquals(8, grid.getAdapter().getCount());
        grid.performItemClick(null, position, position);
    }

    /**
     * The nickname must be the query's last parameter for endsWith to match, and UserID=10001 ties
     * the upload to the logged-in user.
     */
    private boolean uploaded(String nick) {
        return server.requests().stream().anyMatch(u -> u.contains("/api/UpdateUserInfo?")
                && u.contains("Img=") && u.contains("UserID=10001") && u.endsWith("NickName=" + nick));
    }

    @Test
    public void presetHeadUploaded() throws Exception {
        Activity home = loggedInHome();
        pickPresetHead(home, 3);
        // The server's new head path starts with this prefix followed by a suffix; waiting for
        // LoginManager to hold it shows the app stored the answer.
        waitFor(() -> LoginManager.getInstance().getHeadImgPath().startsWith("http://img.example/u/10001-"));

        assertTrue(uploaded("carol1"));
        assertEquals(home.getString(R.string.user_update_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cameraPhotoUploaded() throws Exception {
        Activity home = loggedInHome();
        chooser(home).findViewById(R.id.takePhotoBtn).performClick();
        Intent capture = shadowOf(home).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // A 40×40 bitmap of one color is written as PNG to the path the capture intent named as
        // output, where the app reads the photo from.
        Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xff336699);
        Uri out = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream file = new FileOutputStream(out.getPath())) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, file);
        }
        // The result comes back with null data, so the app must take the photo from the output Uri
        // it chose itself.
        shadowOf(home).receiveResult(capture, Activity.RESULT_OK, null);
        waitFor(() -> LoginManager.getInstance().getHeadImgPath().startsWith("http://img.example/u/10001-"));

        assertTrue(uploaded("carol1"));
    }

    @Test
    public void duplicateNicknameOpensRenameRetry() throws Exception {
        Activity home = loggedInHome();
        // Renames the user to Carol at the server, then registers a second user (taken by the test
        // to have id 10002) and gives it the name carol1.
        api("UpdateUserInfo", "UserID=10001&NickName=Carol");
        api("UserNameReg", "UserName=dave1&PassWord=pass99");
        api("UpdateUserInfo", "UserID=10002&NickName=carol1");
        pickPresetHead(home, 2); // sends the drawer's name, carol1, which dave1 holds
        // The refused upload shows the duplicate-name toast and then an AlertDialog for a new
        // name.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals(home.getString(R.string.user_update_duplica_name), ShadowToast.getTextOfLatestToast());

        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's field is found by editText, the first EditText in its view tree.
        editText(rename.getWindow().getDecorView()).setText("Carol Two");
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The new nickname must reach both LoginManager and the server's record.
        waitFor(() -> "Carol Two".equals(LoginManager.getInstance().getNickName()));
        assertTrue(api("GetUserInfo", "UserID=10001").contains("\"NickName\":\"Carol Two\""));
    }

    /**
     * Depth-first search returning the first EditText under view, or null; unlike viewWithText it
     * ignores visibility.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
