/*
 * Holds one shared DialogFatory that builds three UI pieces. deleteApk shows its dialog at once,
 * getUserPicChangePop shows its popup at once, and getUserUpdateNameDialog returns a dialog the
 * caller must show. Results go out through a File delete or through IUpdateUserCallBack.
 */
package com.zalrezo.gundam.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.EditText;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.inf.IUpdateUserCallBack;
import com.zalrezo.gundam.view.dialog.ChangePicPop;

import java.io.File;

/**
 * Builds the app's small dialogs and popups.
 */
public class DialogFatory {

    private static DialogFatory instance;

    /**
     * Synchronized so concurrent first calls create only one instance; the factory keeps no state
     * of its own.
     */
    public static synchronized DialogFatory getInstance() {
        if (instance == null) {
            instance = new DialogFatory();
        }
        return instance;
    }

    /**
     * After an app was installed: asks whether to delete its package file, and deletes it on yes.
     */
    public Dialog deleteApk(Context context, final String path, String name) {
        // The path is final so the click listener can capture it; the deletion happens only on the
        // positive button, and cancel just closes.
        Dialog dialog = new AlertDialog.Builder(context)
                .setTitle(name)
                .setMessage(R.string.delete_apk_message)
                .setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        new File(path).delete();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
        // The dialog is already showing when returned; callers hold it only to dismiss it or check
        // it.
        dialog.show();
        return dialog;
    }

    /**
     * Asks for a new nickname and hands a non-empty one to callBack.updateName. Not shown yet.
     */
    public Dialog getUserUpdateNameDialog(Context context, final IUpdateUserCallBack callBack) {
        final EditText input = new EditText(context);
        input.setSingleLine(true);
        input.setHint(R.string.user_update_name_hint);
        return new AlertDialog.Builder(context)
                .setTitle(R.string.user_update_name_title)
                .setView(input)
                .setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Trimming means input of only spaces counts as empty, and the dialog
                        // closes without calling updateName.
                        String name = input.getText().toString().trim();
                        // A null callBack is tolerated: the dialog still works but the name is
                        // dropped.
                        if (!TextUtils.isEmpty(name) && callBack != null) {
                            callBack.updateName(name);
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
    }

    /**
     * Shows the preset avatars over the activity's window; the chosen one goes to callBack.
     */
    public ChangePicPop getUserPicChangePop(Context context, IUpdateUserCallBack callBack) {
        ChangePicPop pop = new ChangePicPop(context, callBack);
        // The cast requires context to be an Activity; the popup is anchored to its window's decor
        // view and centred with no offset.
        pop.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        return pop;
    }
}
