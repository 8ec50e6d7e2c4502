package com.zalrezo.gundam.download;

import android.content.Context;
import android.text.TextUtils;

import com.zalrezo.gundam.tools.downloads.bean.ApkDownloadInfo;
import com.kaopu.download.BaseDownloadOperate;
import com.kaopu.download.BaseDownloadStateFactory;
import com.kaopu.download.kernel.BaseDownloadInfo;

import java.io.File;

/**
 * The download of one update APK from url to savePath.
 */
public class DownloadManager {

    private Context context;
    private String savePath;
    private String url;

    public DownloadManager(Context context, String savePath, String url) {
        this.context = context;
        this.savePath = savePath;
        this.url = url;
    }

    /**
     * The task for the APK: the running or finished one of this session if there is one, else a
     * new task (already downloaded when the file is there). Null when there is no url.
     */
    public ApkDownloadInfo getDownloadInfo() {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        BaseDownloadInfo known = BaseDownloadOperate.getDownloadInfo(context, url);
        if (known instanceof ApkDownloadInfo) {
            return (ApkDownloadInfo) known;
        }
        File file = new File(savePath);
        ApkDownloadInfo info = new ApkDownloadInfo();
        info.setUrl(url);
        info.setSaveDir(file.getParent() + File.separator);
        info.setSaveName(file.getName());
        if (file.exists()) {
            info.setdSize(file.length());
            info.setfSize(file.length());
            info.setState(BaseDownloadStateFactory.State.DOWNLOADED);
        }
        return info;
    }
}
