/*
 * A dialog that offers an app update. It shows the app name and version from UpdateInfo, a
 * download/install button tied to the given DownloadManager's task, and a progress bar driven by
 * broadcasts. It listens for the UPLOAD_PROGRESS action between onStart and onStop. An
 * IsCompulsory value other than 0 makes it non-cancelable and hides the close button.
 */
package com.zalrezo.gundam.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.download.DownloadManager;
import com.zalrezo.gundam.model.UpdateInfo;
import com.zalrezo.gundam.tools.downloads.bean.ApkDownloadInfo;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.version.UpdateVersionButton;
import com.kaopu.core.basecontent.receiver.BroadcastReceiver;

/**
 * The new-version dialog: the version offered, the download/install button and the download
 * progress the button broadcasts. A compulsory update cannot be closed.
 */
public class UpdateDialogNew extends Dialog {

    private UpdateInfo mInfo;
    private DownloadManager mDownloadManager;
    private ProgressBar mProgressBar;
    private BroadcastReceiver mProgressReceiver;

    public UpdateDialogNew(Context context, UpdateInfo info, DownloadManager downloadManager) {
        super(context);
        mInfo = info;
        mDownloadManager = downloadManager;
        // Only IsCompulsory 0 lets the back key cancel the dialog; onCreate below uses the same
        // test to keep or hide the close button.
        setCancelable(info.getIsCompulsory() == 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView adds content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.update_dialog_new);
        TextView msg = (TextView) findViewById(R.id.updateDialogMsg);
        msg.setText(getContext().getString(R.string.update_dialog_msg, mInfo.getAppName(), mInfo.getVersionCode()));
        mProgressBar = (ProgressBar) findViewById(R.id.updateDialogProgress);
        View cancel = findViewById(R.id.updateDialogCancel);
        if (mInfo.getIsCompulsory() == 0) {
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        } else {
            cancel.setVisibility(View.GONE);
        }
        UpdateVersionButton updateBtn = (UpdateVersionButton) findViewById(R.id.updateDialogBtn);
        // getDownloadInfo returns null only when the url is empty. In that case the button is not
        // bound to a task and only gets itself as its click listener.
        ApkDownloadInfo downloadInfo = mDownloadManager.getDownloadInfo();
        if (downloadInfo != null) {
            updateBtn.setDownloadInfo(downloadInfo);
        } else {
            updateBtn.setOnClickListener(updateBtn);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The receiver is created once and registered again on each onStart, so repeated
        // start/stop pairs reuse the same object.
        if (mProgressReceiver == null) {
            mProgressReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // "loading" shows the bar (with "numProgress" when known); install, cancel and
                    // failed hide it.
                    if ("loading".equals(intent.getStringExtra("cancel"))) {
                        mProgressBar.setVisibility(View.VISIBLE);
                        // Without numProgress the bar is shown with its previous progress
                        // unchanged.
                        if (intent.hasExtra("numProgress")) {
                            mProgressBar.setProgress(intent.getIntExtra("numProgress", 0));
                        }
                    } else {
                        mProgressBar.setVisibility(View.GONE);
                    }
                }
            };
        }
        mProgressReceiver.registerReceiver(getContext(), new IntentFilter(MyValues.getInstance().UPLOAD_PROGRESS));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // This balances the registration in onStart, so no broadcast reaches the bar while the
        // dialog is stopped.
        mProgressReceiver.unregisterReceiver();
    }
}
