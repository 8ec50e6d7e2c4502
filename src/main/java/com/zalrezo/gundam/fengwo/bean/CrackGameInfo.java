/*
 * Holds one downloadable game's listing (name, icon, package, download link, tags, size, brief,
 * screenshots, background and screen orientation), filled by Gson and passed between components as
 * a Parcelable.
 */
package com.zalrezo.gundam.fengwo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * @Description 破解游戏实体
 */
public class CrackGameInfo implements Parcelable {

    /**
     * Id is a string here, unlike the int ids of the article classes.
     */
    public String Id;
    public String APPName;//游戏名称
    public String IconUrl;//Icon地址
    public String PackageName;//包名
    public String DownUrl;//下载地址
    public String Tags;//游戏标签
    public String FileSize;//文件大小
    public String Brief;//游戏简介
    /**
     * Screenshots arrive under either Pictures or GamePics; Gson writes them back out under
     * Pictures.
     */
    @SerializedName(value = "Pictures",alternate = "GamePics")
    public String[] Pictures;//游戏截图
    public String BgUrl;//背景图
    public int Direction;//游戏横竖屏，0-竖屏，1-横屏

    public CrackGameInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Id);
        dest.writeString(this.APPName);
        dest.writeString(this.IconUrl);
        dest.writeString(this.PackageName);
        dest.writeString(this.DownUrl);
        dest.writeString(this.Tags);
        dest.writeString(this.FileSize);
        dest.writeString(this.Brief);
        // A null screenshot array round-trips as null through createStringArray below.
        dest.writeStringArray(this.Pictures);
        dest.writeString(this.BgUrl);
        dest.writeInt(this.Direction);
    }

    /**
     * Reads in write order; the array sits between Brief and BgUrl, and Direction, the only int,
     * comes last, so a 0 or 1 returns as written.
     */
    protected CrackGameInfo(Parcel in) {
        this.Id = in.readString();
        this.APPName = in.readString();
        this.IconUrl = in.readString();
        this.PackageName = in.readString();
        this.DownUrl = in.readString();
        this.Tags = in.readString();
        this.FileSize = in.readString();
        this.Brief = in.readString();
        this.Pictures = in.createStringArray();
        this.BgUrl = in.readString();
        this.Direction = in.readInt();
    }

    public static final Creator<CrackGameInfo> CREATOR = new Creator<CrackGameInfo>() {
        @Override
        public CrackGameInfo createFromParcel(Parcel source) {
            return new CrackGameInfo(source);
        }

        @Override
        public CrackGameInfo[] newArray(int size) {
            return new CrackGameInfo[size];
        }
    };
}
