/*
 * Describes one game in the voucher list (name, package, icon, download link, id, voucher price,
 * star level, size, download count, subtitle, screenshots and orientation), filled by Gson and
 * passed as a Parcelable.
 */
package com.zalrezo.gundam.fengwo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 我的代金券-游戏列表实体
 */
public class VoucherListInfo implements Parcelable {
    public String APPName;// 游戏名
    public String PackageName;// 包名
    public String IconUrl;// 图标
    public String DownUrl;// 下载路径
    /**
     * Gson fills GameId from either GameId or Id in the JSON and writes it back as GameId.
     */
    @SerializedName(value = "GameId", alternate = {"Id"})
    public int GameId;// 游戏ID
    public String Price;// 代金券价格
    /**
     * Either the StarLevel or the SartLevel key fills this int; it is written back as StarLevel.
     */
    @SerializedName(value = "StarLevel", alternate = {"SartLevel"})
    public int StarLevel;// 星级，省略一半
    public String FileSize;// 文件大小
    public String DownNum;// 下载量
    public String GameDesc;// 子标题描述
    @SerializedName(value =
            "Pictures" ,alternate =
            { "GamePics"})
    public String[] Pictures;// 游戏截图
    public int Direction;// 0=竖屏 1=横屏

    /**
     * Reads twelve values in writeToParcel's order; GameId, StarLevel and Direction are the only
     * ints, at positions five, seven and twelve.
     */
    protected VoucherListInfo(Parcel in) {
        APPName = in.readString();
        PackageName = in.readString();
        IconUrl = in.readString();
        DownUrl = in.readString();
        GameId = in.readInt();
        Price = in.readString();
        StarLevel = in.readInt();
        FileSize = in.readString();
        DownNum = in.readString();
        GameDesc = in.readString();
        Pictures = in.createStringArray();
        Direction = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(APPName);
        dest.writeString(PackageName);
        dest.writeString(IconUrl);
        dest.writeString(DownUrl);
        dest.writeInt(GameId);
        dest.writeString(Price);
        dest.writeInt(StarLevel);
        dest.writeString(FileSize);
        dest.writeString(DownNum);
        dest.writeString(GameDesc);
        // A null screenshot array round-trips as null via createStringArray.
        dest.writeStringArray(Pictures);
        dest.writeInt(Direction);
    }

    public static final Creator<VoucherListInfo> CREATOR = new Creator<VoucherListInfo>() {
        @Override
        public VoucherListInfo createFromParcel(Parcel in) {
            return new VoucherListInfo(in);
        }

        @Override
        public VoucherListInfo[] newArray(int size) {
            return new VoucherListInfo[size];
        }
    };
}
