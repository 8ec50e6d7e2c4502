/*
 * Download button for an APK that shows its state as text and forwards clicks to a download click
 * helper. setInfo stores the game data, then binds the ApkDownloadInfo to both helpers and renders
 * it. While the button is attached to a window, a broadcast receiver feeds matching download
 * updates back into setDownloadInfo. An EventBus subscription also refreshes the label when an app
 * with the same package is added or removed. The new and finished states recompute the label from
 * install, saved-file and URL checks.
 */
package com.zalrezo.gundam.fengwo.ui.view;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.bean.CrackGameInfo;
import com.zalrezo.gundam.fengwo.event.IndexListViewEvent;
import com.zalrezo.gundam.tools.downloads.bean.ApkDownloadInfo;
import com.zalrezo.gundam.tools.downloads.help.ApkDownloadForCollectClickHelper;
import com.zalrezo.util.FileUtils;
import com.zalrezo.util.PackageUtil;
import com.zalrezo.util.StringUtil;
import com.kaopu.core.basecontent.receiver.BroadcastReceiver;
import com.kaopu.download.BaseDownloadClickHelper;
import com.kaopu.download.BaseDownloadStateFactory;
import com.kaopu.download.abst.ADownloadDisplayHelper;
import com.kaopu.download.intf.IDownloadView;
import com.kaopu.download.kernel.BaseDownloadInfo;

import de.greenrobot.event.EventBus;

@SuppressWarnings("ResourceType")
public class CrackGamesDownloadBtn extends TextView implements IDownloadView<ApkDownloadInfo>, View.OnClickListener {
    protected BaseDownloadClickHelper mClickHelper;
    protected ApkDownloadInfo mInfo;
    protected ADownloadDisplayHelper<ApkDownloadInfo> mDisplayHelper;
    /**
     * Game data read by clicks and by the file size label, so it must be set through setInfo
     * first.
     */
    private CrackGameInfo mReInfo;
    private boolean isDetailActivity;

    public CrackGamesDownloadBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The display helper writes back into mInfo, so both helpers and this view share one
        // current download info.
        this.mDisplayHelper = new DownloadButtonDisplayHelper(this);
        this.mClickHelper = new ApkDownloadForCollectClickHelper(this);
    }

    @Override
    protected void onAttachedToWindow() {
        // This registration is undone in onDetachedFromWindow, so updates arrive only while the
        // button is attached.
        mDisplayHelper.registerDownloadReceiver();
        EventBus.getDefault().register(this);
        super.onAttachedToWindow();
    }


    @Override
    protected void onDetachedFromWindow() {
        mDisplayHelper.unregisterDownloadReceiver();
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View v) {
        // Reads both mReInfo and mInfo, so both must be set through setInfo before a click. The
        // click is then handed to the info together with the click helper.
        if (TextUtils.isEmpty(this.mReInfo.DownUrl) && !PackageUtil.isPackageInstalled(BaseApplication.getInstance(), this.mReInfo.PackageName) && !FileUtils.isFileExits(mInfo.getSaveDir() + mInfo.getSaveName())) {
            mInfo.onClick(mClickHelper);
        } else{
            mInfo.onClick(mClickHelper);
        }
    }


    @Override
    public ApkDownloadInfo getDownloadInfo() {
        return mInfo;
    }

    @Override
    public void setDownloadInfo(ApkDownloadInfo info) {
        // Binds the info to both helpers before display, since the display callbacks read mInfo.
        setOnClickListener(this);
        mInfo = info;
        mDisplayHelper.setDownloadInfo(info);
        mClickHelper.setDownloadInfo(info);
        mInfo.display(mDisplayHelper);
    }

    @Override
    public boolean checkDownloadState(ApkDownloadInfo info) {
        try {
            // True only when this view holds an info whose non-null identification equals the
            // incoming one; any exception counts as no match.
            return mInfo != null && (mInfo.getIdentification() != null && mInfo.getIdentification().equals(info.getIdentification())) ? true : false;
        } catch (Exception e) {
        }
        return false;
    }

    @Override
    public void cancel() {

    }

    @Override
    public void pause() {

    }

    @Override
    public BaseDownloadStateFactory.State getState() {
        // Needs mInfo to be set, and delegates to the info's state object.
        return mInfo.getState().getState();
    }


    /**
     * Adapts download state callbacks to this button's text. It keeps no info of its own and reads
     * and writes the outer mInfo.
     */
    private class DownloadButtonDisplayHelper extends ADownloadDisplayHelper<ApkDownloadInfo> {
        private BroadcastReceiver mReceiver;

        public DownloadButtonDisplayHelper(IDownloadView<ApkDownloadInfo> downloadView) {
            super(downloadView);
        }

        @Override
        public ApkDownloadInfo getDownloadInfo() {
            return CrackGamesDownloadBtn.this.mInfo;
        }

        @Override
        public void setDownloadInfo(ApkDownloadInfo apkDownloadInfo) {
            CrackGamesDownloadBtn.this.mInfo = apkDownloadInfo;
        }

        @Override
        public void onDownloadNewDisplay() {
            refreshBtnStatus();
        }

        @Override
        public void onDownloadWaitDisplay() {
            setText(R.string.down_wait);
        }

        @Override
        public void onDownloadingDisplay() {
            // Downloaded size over full size as a float fraction, so 512 of 1024 gives 0.5. A full
            // size of zero yields Infinity or NaN rather than an exception.
            String percent = StringUtil.getMemoryPercentString(CrackGamesDownloadBtn.this.mInfo.getdSize() / ((float) (CrackGamesDownloadBtn.this.mInfo.getfSize())));
            setText(percent);
        }

        @Override
        public void onDownloadedDisplay() {
            refreshBtnStatus();
        }

        @Override
        public void onDownloadPausingDisplay() {
            setText(R.string.down_pauseing);
        }

        @Override
        public void onDownloadPausedDisplay() {
            setText(R.string.down_resume);
        }

        @Override
        public void onDownloadCancelingDisplay() {
            setText(R.string.down_canceling);
        }

        @Override
        public void onDownloadFailedDisplay() {
            setText(R.string.down_failed);
        }

        @Override
        public void onDownloadNoneDisplay() {
            setText(R.string.down_failed);
        }

        @Override
        public void onDownloadConnectDisplay() {
            setText(R.string.down_connect_apk);
        }

        @Override
        public void registerDownloadReceiver() {
            IntentFilter filter = new IntentFilter("com.kaopu.core.download.BaseDownloadWorker.notify_view_action_yxkl");
            // The receiver is built once and reused on each attach.
            if (mReceiver == null) {
                mReceiver = new BroadcastReceiver() {

                    @Override
                    public void onReceive(Context context, Intent intent) {
                        BaseDownloadInfo downloadInfo = intent.getParcelableExtra("info_key");
                        // Only updates whose identification matches this button's info are
                        // applied, so buttons bound to other downloads ignore them.
                        if (downloadInfo instanceof ApkDownloadInfo) {
                            ApkDownloadInfo info = (ApkDownloadInfo) downloadInfo;
                            if (CrackGamesDownloadBtn.this.checkDownloadState(info))
                                CrackGamesDownloadBtn.this.setDownloadInfo(info);
                        }
                    }
                };
            }
            mReceiver.registerReceiver(CrackGamesDownloadBtn.this.getContext(), filter);
        }

        @Override
        public void unregisterDownloadReceiver() {
            if (mReceiver != null)
                mReceiver.unregisterReceiver();
        }
    }

    /**
     * 带有参数的设置info对象
     *
     * @param info
     * @param data
     */
    public void setInfo(ApkDownloadInfo info, CrackGameInfo data) {
        // Stored before setDownloadInfo because rendering may reach refreshBtnStatus, which reads
        // mReInfo.
        this.mReInfo = data;
        setDownloadInfo(info);
    }

    /**
     * 带有参数的设置info对象
     *
     * @param info
     * @param data
     * @param fromDetailActivity 是否在详情页，是则显示文件大小，否：不显示
     */
    public void setInfo(ApkDownloadInfo info, CrackGameInfo data, boolean fromDetailActivity) {
        // Set before delegating so the first render already knows whether to show the file size.
        this.isDetailActivity = fromDetailActivity;
        setInfo(info, data);
    }

    /**
     * 更新状态
     */
    public void refreshBtnStatus() {
        // The checks run in order: an installed package gives open, a saved file gives install,
        // and a non-empty URL gives download. On a detail page the download text adds the file
        // size in parentheses. If none of these apply, the text is left as it was.
        setEnabled(true);
        if (PackageUtil.isPackageInstalled(getContext(), mInfo.packageName)) {
            setText("打开");

        } else {
            if (FileUtils.isFileExits(mInfo.getSaveDir() + mInfo.getSaveName())) {
                setText("安装");
            } else {
                if (!StringUtil.isEmpty(mInfo.getUrl())) {
                    if (isDetailActivity) {
                        setText("下载" + "(" + mReInfo.FileSize + ")");
                    } else {
                        setText("下载");
                    }

                }
            }
        }
    }

    /**
     * EventBus calls this on the main thread while the button is attached, and the event's package
     * name must be non-null.
     */
    public void onEventMainThread(IndexListViewEvent.AddOrRemoveAppEvent event) {
        if (event.packageName.equals(mInfo.packageName))
            refreshBtnStatus();
    }
}
