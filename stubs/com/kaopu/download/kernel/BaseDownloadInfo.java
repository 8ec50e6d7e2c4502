/* Stand-in for the kaopu download library's BaseDownloadInfo: one download task (URL, target file, sizes, state), sent to views as a Parcelable. */
package com.kaopu.download.kernel;

import android.os.Parcel;
import android.os.Parcelable;

import com.kaopu.download.BaseDownloadClickHelper;
import com.kaopu.download.BaseDownloadStateFactory;
import com.kaopu.download.abst.ADownloadDisplayHelper;

/**
 * The file is saved as getSaveDir() + getSaveName(), so the directory ends with a separator.
 * Tasks are told apart by getIdentification() (the URL when none is set).
 * Subclasses add their fields by overriding writeToParcel (calling super first), reading them
 * after the BaseDownloadInfo(Parcel) constructor, and declaring their own CREATOR.
 */
public class BaseDownloadInfo implements Parcelable {

    private String url;
    private String saveDir;
    private String saveName;
    private String identification;
    private volatile long dSize;
    private volatile long fSize;
    private volatile BaseDownloadStateFactory.State state = BaseDownloadStateFactory.State.NEW;

    public BaseDownloadInfo() {
    }

    protected BaseDownloadInfo(Parcel in) {
        url = in.readString();
        saveDir = in.readString();
        saveName = in.readString();
        identification = in.readString();
        dSize = in.readLong();
        fSize = in.readLong();
        state = BaseDownloadStateFactory.State.valueOf(in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(saveDir);
        dest.writeString(saveName);
        dest.writeString(identification);
        dest.writeLong(dSize);
        dest.writeLong(fSize);
        dest.writeString(state.name());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSaveDir() {
        return saveDir;
    }

    public void setSaveDir(String saveDir) {
        this.saveDir = saveDir;
    }

    public String getSaveName() {
        return saveName;
    }

    public void setSaveName(String saveName) {
        this.saveName = saveName;
    }

    public String getIdentification() {
        return identification != null ? identification : url;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    /** Bytes downloaded so far. */
    public long getdSize() {
        return dSize;
    }

    public void setdSize(long dSize) {
        this.dSize = dSize;
    }

    /** Full size in bytes, 0 while unknown. */
    public long getfSize() {
        return fSize;
    }

    public void setfSize(long fSize) {
        this.fSize = fSize;
    }

    public BaseDownloadStateFactory.DownloadState getState() {
        return BaseDownloadStateFactory.getState(state);
    }

    public void setState(BaseDownloadStateFactory.State state) {
        this.state = state;
    }

    public void display(ADownloadDisplayHelper<?> helper) {
        getState().display(helper);
    }

    public void onClick(BaseDownloadClickHelper<?> helper) {
        getState().onClick(helper);
    }
}
