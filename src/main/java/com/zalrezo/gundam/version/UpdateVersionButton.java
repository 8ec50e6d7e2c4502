/*
 * Shows an app-update download on a text button. It keeps one ApkDownloadInfo, shows its state as
 * the button label, and passes clicks to an UpdateVersionDownApkClickHelper. While the view is
 * attached, the inner display helper listens for a download-worker broadcast. When a broadcast
 * carries info with the same identification, it goes back through setDownloadInfo, which redraws
 * the button. Each drawn state is also sent out under MyValues' UPLOAD_PROGRESS action, with a
 * "cancel" extra of "loading", "install", "cancel" or "failed", and with a whole-number percentage
 * while downloading, so other screens can follow the progress.
 */
package com.zalrezo.gundam.version;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.tools.downloads.bean.ApkDownloadInfo;
import com.zalrezo.gundam.utils.CLog;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.wight.base.ui.MyToast;
import com.kaopu.core.basecontent.receiver.BroadcastReceiver;
import com.kaopu.download.BaseDownloadStateFactory;
import com.kaopu.download.abst.ADownloadDisplayHelper;
import com.kaopu.download.intf.IDownloadView;
import com.kaopu.download.kernel.BaseDownloadInfo;

public class UpdateVersionButton extends TextView implements
        IDownloadView<ApkDownloadInfo>, View.OnClickListener {

    /**
     * Turns state changes into button text and progress broadcasts, and owns the receiver
     * registered while the view is attached.
     */
    protected ADownloadDisplayHelper mDisplayHelper;

    protected UpdateVersionDownApkClickHelper mClickHelper;

    /**
     * Current download, null until setDownloadInfo runs; onClick, getState and checkDownloadState
     * all read it.
     */
    protected ApkDownloadInfo mInfo;
    /**
     * Constructor context, used to send the progress broadcasts and as the source of the package
     * name used as a log tag.
     */
    private Context context;

    public UpdateVersionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mDisplayHelper = new DownloadButtonDisplayHelper(this);
        mClickHelper = new UpdateVersionDownApkClickHelper(this);
    }

    @Override
    protected void onAttachedToWindow() {
        // Registering here and unregistering on detach ties broadcast updates to the window's
        // lifetime, so a detached button stops reacting to download state.
        mDisplayHelper.registerDownloadReceiver();
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        mDisplayHelper.unregisterDownloadReceiver();
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View v) {
        // Without info there is no download address, so the user gets a toast instead of a click
        // action.
        if (null == mInfo) {
            MyToast.showToast(getContext(), BaseApplication.getInstance().getString(R.string.no_get_download_address));
        } else {
            mInfo.onClick(mClickHelper);
        }
    }

    @Override
    public ApkDownloadInfo getDownloadInfo() {
        return mInfo;
    }

    @Override
    public void setDownloadInfo(ApkDownloadInfo info) {
        // The view becomes its own click listener only here, so clicks reach onClick only after a
        // download has been bound.
        this.setOnClickListener(this);
        mInfo = info;
        // Both helpers receive the same info before display runs, so whichever state callback
        // display leads to works on the new values.
        mDisplayHelper.setDownloadInfo(info);
        mClickHelper.setDownloadInfo(info);
        mInfo.display(mDisplayHelper);
    }

    @Override
    public void pause() {
    }

    @Override
    public void cancel() {
    }

    @Override
    public BaseDownloadStateFactory.State getState() {
        // Unwraps the info's state object into the factory's State value, so mInfo must already be
        // set.
        return mInfo.getState().getState();
    }

    @Override
    public boolean checkDownloadState(ApkDownloadInfo info) {
        // Matches on identification only; a null mInfo, a null identification or any exception,
        // such as a null argument, gives false, so broadcasts for other downloads are ignored.
        boolean result = false;
        try {
            if (mInfo != null && mInfo.getIdentification() != null && mInfo.getIdentification().equals(info.getIdentification()))
                result = true;
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Updates the button text and broadcasts the download progress for each download state.
     */
    private class DownloadButtonDisplayHelper extends
            ADownloadDisplayHelper<ApkDownloadInfo> {

        /**
         * Built lazily once and reused across attach and detach cycles.
         */
        private BroadcastReceiver mReceiver;

        public DownloadButtonDisplayHelper(
                IDownloadView<ApkDownloadInfo> downloadView) {
            super(downloadView);
        }

        @Override
        public ApkDownloadInfo getDownloadInfo() {
            return mInfo;
        }

        @Override
        public void setDownloadInfo(ApkDownloadInfo info) {
            mInfo = info;
        }

        @Override
        public void onDownloadNewDisplay() {
        }

        @Override
        public void onDownloadWaitDisplay() {
            UpdateVersionButton.this.setText(BaseApplication.getInstance().getString(R.string.waiting));
            Intent intent = new Intent(MyValues.getInstance().UPLOAD_PROGRESS);
            intent.putExtra("cancel", "loading");
            context.sendBroadcast(intent);
        }

        @Override
        public void onDownloadingDisplay() {
            // Percentage from downloaded size over full size in float, truncated to int; 512 of
            // 2048 gives 0.25 * 100 = 25.
            int result = (int) ((((float) mInfo.getdSize() / mInfo.getfSize()) * 100));

            CLog.e(context.getPackageName(), "result--" + result + "---" + mInfo.getdSize() + "-/---" + mInfo.getfSize());

            Intent intent = new Intent(MyValues.getInstance().UPLOAD_PROGRESS);
            intent.putExtra("cancel", "loading");
            intent.putExtra("numProgress", result);
            context.sendBroadcast(intent);

            // While downloading, the label is the cancel string rather than the percentage, which
            // only goes out in the broadcast.
            UpdateVersionButton.this.setText(BaseApplication.getInstance().getString(R.string.cancel));
        }

        @Override
        public void onDownloadedDisplay() {
            CLog.e(BaseApplication.getInstance().getPackageName(), "onDownloadedDisplay");
            Intent intent = new Intent(MyValues.getInstance().UPLOAD_PROGRESS);
            // "install" tells listeners the file is complete, matching the install-now label
            // below.
            intent.putExtra("cancel", "install");
            context.sendBroadcast(intent);

            UpdateVersionButton.this.setText(BaseApplication.getInstance().getString(R.string.install_now));
        }

        @Override
        public void onDownloadPausingDisplay() {
            CLog.e(context.getPackageName(), "暂停中");
            Intent intent = new Intent(MyValues.getInstance().UPLOAD_PROGRESS);
            intent.putExtra("cancel", "loading");
            context.sendBroadcast(intent);

            UpdateVersionButton.this.setText(BaseApplication.getInstance().getString(R.string.canceling));
        }

        @Override
        public void onDownloadPausedDisplay() {
            Intent intent = new Intent(MyValues.getInstance().UPLOAD_PROGRESS);
            // After a pause, listeners get "cancel" and the label returns to the update-now
            // prompt.
            intent.putExtra("cancel", "cancel");
            context.sendBroadcast(intent);

            CLog.e(context.getPackageName(), "暂停");

            UpdateVersionButton.this.setText(BaseApplication.getInstance().getString(R.string.update_now));
        }

        @Override
        public void onDownloadCancelingDisplay() {
            CLog.e(context.getPackageName(), "取消中");
        }

        @Override
        public void onDownloadFailedDisplay() {
            Intent intent = new Intent(MyValues.getInstance().UPLOAD_PROGRESS);
            // "failed" lets listeners react to the failure while the button offers a retry.
            intent.putExtra("cancel", "failed");
            context.sendBroadcast(intent);
            UpdateVersionButton.this.setText(BaseApplication.getInstance().getString(R.string.retry));
        }

        @Override
        public void onDownloadNoneDisplay() {
        }

        @Override
        public void onDownloadConnectDisplay() {
            UpdateVersionButton.this.setText(BaseApplication.getInstance().getString(R.string.connecting));
            Intent intent = new Intent(MyValues.getInstance().UPLOAD_PROGRESS);
            intent.putExtra("cancel", "loading");
            context.sendBroadcast(intent);
        }

        @Override
        public void registerDownloadReceiver() {
            // Only broadcasts with this action reach the receiver below.
            IntentFilter filter = new IntentFilter(
                    "com.kaopu.core.download.BaseDownloadWorker.notify_view_action_yxkl");
            if (null == mReceiver) {
                mReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // The worker's payload sits under info_key; other BaseDownloadInfo types
                        // are skipped, and checkDownloadState drops other downloads before
                        // setDownloadInfo redraws the button.
                        BaseDownloadInfo baseInfo = intent
                                .getParcelableExtra("info_key");
                        if (baseInfo instanceof ApkDownloadInfo) {
                            ApkDownloadInfo info = (ApkDownloadInfo) baseInfo;
                            if (UpdateVersionButton.this.checkDownloadState(info))
                                UpdateVersionButton.this.setDownloadInfo(info);
                        }
                    }
                };
            }
            mReceiver.registerReceiver(UpdateVersionButton.this.getContext(), filter);
        }

        @Override
        public void unregisterDownloadReceiver() {
            // The null check covers a detach that comes before any attach.
            if (mReceiver != null) {
                mReceiver.unregisterReceiver();
            }
        }
    }
}
