package com.zalrezo.gundam.version;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zalrezo.gundam.tools.downloads.bean.ApkDownloadInfo;
import com.kaopu.download.BaseDownloadClickHelper;
import com.kaopu.download.intf.IDownloadView;

import java.io.File;

/**
 * Clicks on the update button: start, pause and resume as the base does; a finished APK is
 * handed to the system installer (downloaded again if the file is gone).
 */
public class UpdateVersionDownApkClickHelper extends BaseDownloadClickHelper<ApkDownloadInfo> {

    public UpdateVersionDownApkClickHelper(IDownloadView<ApkDownloadInfo> downloadView) {
        super(downloadView);
    }

    @Override
    public void onDownloadedClick() {
        File file = new File(mInfo.getSaveDir() + mInfo.getSaveName());
        if (!file.exists()) {
            startTask();
            return;
        }
        Context context = mDownloadView.getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
