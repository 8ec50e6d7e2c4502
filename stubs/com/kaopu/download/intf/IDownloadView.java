/* Stand-in for the kaopu download library's IDownloadView: a view that shows one download task. */
package com.kaopu.download.intf;

import android.content.Context;

import com.kaopu.download.BaseDownloadStateFactory;
import com.kaopu.download.kernel.BaseDownloadInfo;

public interface IDownloadView<T extends BaseDownloadInfo> {

    T getDownloadInfo();

    void setDownloadInfo(T info);

    void pause();

    void cancel();

    BaseDownloadStateFactory.State getState();

    /**
     * True when info is the same task (same identification) as the one this view shows.
     */
    boolean checkDownloadState(T info);

    /**
     * Implemented by the View itself; the click helper starts and pauses tasks with it.
     */
    Context getContext();
}
