/* Stand-in for the kaopu download library's ADownloadDisplayHelper: renders each download state on a view and listens for task updates. */
package com.kaopu.download.abst;

import com.kaopu.download.intf.IDownloadView;
import com.kaopu.download.kernel.BaseDownloadInfo;

/**
 * BaseDownloadInfo.display(helper) calls the method for the task's current state. Updates arrive as
 * the broadcast BaseDownloadOperate.NOTIFY_VIEW_ACTION, which registerDownloadReceiver listens for.
 */
public abstract class ADownloadDisplayHelper<T extends BaseDownloadInfo> {

    protected IDownloadView<T> mDownloadView;

    public ADownloadDisplayHelper(IDownloadView<T> downloadView) {
        mDownloadView = downloadView;
    }

    public abstract T getDownloadInfo();

    public abstract void setDownloadInfo(T info);

    public abstract void onDownloadNewDisplay();

    public abstract void onDownloadWaitDisplay();

    public abstract void onDownloadConnectDisplay();

    public abstract void onDownloadingDisplay();

    public abstract void onDownloadPausingDisplay();

    public abstract void onDownloadPausedDisplay();

    public abstract void onDownloadCancelingDisplay();

    public abstract void onDownloadedDisplay();

    public abstract void onDownloadFailedDisplay();

    public abstract void onDownloadNoneDisplay();

    public abstract void registerDownloadReceiver();

    public abstract void unregisterDownloadReceiver();
}
