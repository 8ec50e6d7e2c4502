/*
 * Describes one game offered for cloud hooking: its id, name, image, which two script kinds it
 * supports and how many scripts of each. It travels between screens as a Parcelable and is nested
 * inside ArticleDetailInfo.
 */
package com.zalrezo.gundam.fengwo.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 云挂机-选择游戏列表-实体
 */
public class CloudHookChooseGameInfo implements Parcelable {
    public long ID;
    public String TopicName;//游戏名称
    public String ImgPath; //游戏图片地址
    public boolean SportYGJ;//游戏是否支持核心云外挂 true支持
    public boolean SportXBY;//游戏是否支持核心修仙云外挂 true支持
    public int YGJScriptNum;//云外挂功能脚本数量
    public int XBYScriptNum;//修仙云外挂功能脚本数量

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.ID);
        dest.writeString(this.TopicName);
        dest.writeString(this.ImgPath);
        // Each flag is stored as one byte, 1 for true and 0 for false.
        dest.writeByte(this.SportYGJ ? (byte) 1 : (byte) 0);
        dest.writeByte(this.SportXBY ? (byte) 1 : (byte) 0);
        dest.writeInt(this.YGJScriptNum);
        dest.writeInt(this.XBYScriptNum);
    }

    public CloudHookChooseGameInfo() {
    }

    /**
     * Field order matches writeToParcel one for one; the long ID must be read with readLong to
     * keep every later value aligned.
     */
    protected CloudHookChooseGameInfo(Parcel in) {
        this.ID = in.readLong();
        this.TopicName = in.readString();
        this.ImgPath = in.readString();
        // Any non-zero byte reads back as true, so the 1/0 written above round-trips exactly.
        this.SportYGJ = in.readByte() != 0;
        this.SportXBY = in.readByte() != 0;
        this.YGJScriptNum = in.readInt();
        this.XBYScriptNum = in.readInt();
    }

    public static final Creator<CloudHookChooseGameInfo> CREATOR = new Creator<CloudHookChooseGameInfo>() {
        @Override
        public CloudHookChooseGameInfo createFromParcel(Parcel source) {
            return new CloudHookChooseGameInfo(source);
        }

        @Override
        public CloudHookChooseGameInfo[] newArray(int size) {
            return new CloudHookChooseGameInfo[size];
        }
    };
}
