/*
 * Extends the base download task with the package name and carries it through a Parcel, written
 * after the base fields and read back in the same position.
 */
package com.zalrezo.gundam.tools.downloads.bean;

import android.os.Parcel;

import com.kaopu.download.kernel.BaseDownloadInfo;

/**
 * An APK download task; packageName names the app the file installs.
 */
public class ApkDownloadInfo extends BaseDownloadInfo {

    public String packageName;

    public ApkDownloadInfo() {
    }

    protected ApkDownloadInfo(Parcel in) {
        // The base fields must be read first, because a Parcel is read in the order writeToParcel
        // wrote it.
        super(in);
        packageName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(packageName);
    }

    /**
     * Android rebuilds the parceled task through this field, so it comes back as an
     * ApkDownloadInfo with its packageName.
     */
    public static final Creator<ApkDownloadInfo> CREATOR = new Creator<ApkDownloadInfo>() {
        @Override
        public ApkDownloadInfo createFromParcel(Parcel source) {
            return new ApkDownloadInfo(source);
        }

        @Override
        public ApkDownloadInfo[] newArray(int size) {
            return new ApkDownloadInfo[size];
        }
    };
}
