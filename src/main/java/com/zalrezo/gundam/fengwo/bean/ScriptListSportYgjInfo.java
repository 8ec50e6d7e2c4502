/*
 * Holds the two support flags a script list page shows, parcelled as two bytes.
 */
package com.zalrezo.gundam.fengwo.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 脚本列表页面支持外挂实体类
 */
public class ScriptListSportYgjInfo implements Parcelable {
    public boolean SportYGJ;//是否支持核心云外挂 true支持
    public boolean SportXBY;//游戏是否支持核心修仙云外挂 true支持

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag becomes one byte, 1 or 0; the reader below must take them in the same order,
        // SportYGJ first.
        dest.writeByte(this.SportYGJ ? (byte) 1 : (byte) 0);
        dest.writeByte(this.SportXBY ? (byte) 1 : (byte) 0);
    }

    public ScriptListSportYgjInfo() {
    }

    /**
     * Any non-zero byte reads as true, so 1 gives true and 0 gives false.
     */
    protected ScriptListSportYgjInfo(Parcel in) {
        this.SportYGJ = in.readByte() != 0;
        this.SportXBY = in.readByte() != 0;
    }

    public static final Creator<ScriptListSportYgjInfo> CREATOR = new Creator<ScriptListSportYgjInfo>() {
        @Override
        public ScriptListSportYgjInfo createFromParcel(Parcel source) {
            return new ScriptListSportYgjInfo(source);
        }

        @Override
        public ScriptListSportYgjInfo[] newArray(int size) {
            return new ScriptListSportYgjInfo[size];
        }
    };
}
