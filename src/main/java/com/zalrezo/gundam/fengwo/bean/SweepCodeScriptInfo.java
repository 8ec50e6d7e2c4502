/*
 * Extends a script record with the extra data shown after scanning a code: add time, author name
 * and id, release date, topic id, VIP flag and the scanned content. Its parcel layout is the
 * parent's eighteen values followed by these seven. Its own CREATOR makes a parcelled instance
 * come back as this subclass rather than as a plain script.
 */
package com.zalrezo.gundam.fengwo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;

/**
 * 我的脚本扫码界面实体类
 */
public class SweepCodeScriptInfo extends SZScriptInfo {
    @DatabaseField
    public long addTime;//添加时间
    @DatabaseField
    public String AuthorName;//作者名
    @DatabaseField
    public int TwitterID;//作者id
    @DatabaseField
    public String ReleaseDateStr;//发布时间
    @DatabaseField
    public int TopicID;//TopicID
    @DatabaseField
    public boolean ToolVip;//是否是vip
    @DatabaseField
    public String SweepCodePath;//扫码生成的内容  备用字段


    public SweepCodeScriptInfo() {


    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields go first; the Parcel constructor below calls super(in) before
        // reading, which keeps both sides aligned.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.addTime);
        dest.writeString(this.AuthorName);
        dest.writeInt(this.TwitterID);
        dest.writeString(this.ReleaseDateStr);
        dest.writeInt(this.TopicID);
        dest.writeByte(this.ToolVip ? (byte) 1 : (byte) 0);
        dest.writeString(this.SweepCodePath);
    }

    protected SweepCodeScriptInfo(Parcel in) {
        super(in);
        this.addTime = in.readLong();
        this.AuthorName = in.readString();
        this.TwitterID = in.readInt();
        this.ReleaseDateStr = in.readString();
        this.TopicID = in.readInt();
        // A non-zero byte gives true, matching the 1/0 written above.
        this.ToolVip = in.readByte() != 0;
        this.SweepCodePath = in.readString();
    }

    public static final Creator<SweepCodeScriptInfo> CREATOR = new Creator<SweepCodeScriptInfo>() {
        @Override
        public SweepCodeScriptInfo createFromParcel(Parcel source) {
            return new SweepCodeScriptInfo(source);
        }

        @Override
        public SweepCodeScriptInfo[] newArray(int size) {
            return new SweepCodeScriptInfo[size];
        }
    };
}
