/* Stand-in for the kaopu download library's BaseDownloadClickHelper: what a click on a download view does in each state. */
package com.kaopu.download;

import com.kaopu.download.intf.IDownloadView;
import com.kaopu.download.kernel.BaseDownloadInfo;

/**
 * BaseDownloadInfo.onClick(helper) calls the method for the task's state. Defaults: start or resume
 * when new, paused, failed or none; pause while waiting, connecting or downloading; nothing
 * otherwise. Subclasses override onDownloadedClick to open the file.
 */
public class BaseDownloadClickHelper<T extends BaseDownloadInfo> {

    protected IDownloadView<T> mDownloadView;

    protected T mInfo;

    public BaseDownloadClickHelper(IDownloadView<T> downloadView) {
        mDownloadView = downloadView;
    }

    public void setDownloadInfo(T info) {
        mInfo = info;
    }

    protected void startTask() {
        BaseDownloadOperate.addNewDownloadTask(mDownloadView.getContext(), mInfo);
    }

    protected void pauseTask() {
        BaseDownloadOperate.pauseDownloadTask(mDownloadView.getContext(), mInfo);
    }

    public void onNewClick() {
        startTask();
    }

    public void onWaitClick() {
        pauseTask();
    }

    public void onConnectClick() {
        pauseTask();
    }

    public void onDownloadingClick() {
        pauseTask();
    }

    public void onPausingClick() {
    }

    public void onPausedClick() {
        startTask();
    }

    public void onCancelingClick() {
    }

    public void onDownloadedClick() {
    }

    public void onFailedClick() {
        startTask();
    }

    public void onNoneClick() {
        startTask();
    }
}
