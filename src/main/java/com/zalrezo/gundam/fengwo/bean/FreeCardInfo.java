/*
 * Holds the data for the free-card page, the VIP end time and the granted hook duration, as two
 * strings carried through a Parcel.
 */
package com.zalrezo.gundam.fengwo.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 领卡页面实体
 */
public class FreeCardInfo implements Parcelable {
    public String EndTime;// 领卡vip到期时间
    public String HookTime;// 领卡时长

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.EndTime);
        dest.writeString(this.HookTime);
    }

    public FreeCardInfo() {
    }

    /**
     * Both values are strings read in write order, so null or empty text comes back as it was
     * sent.
     */
    protected FreeCardInfo(Parcel in) {
        this.EndTime = in.readString();
        this.HookTime = in.readString();
    }

    public static final Creator<FreeCardInfo> CREATOR = new Creator<FreeCardInfo>() {
        @Override
        public FreeCardInfo createFromParcel(Parcel source) {
            return new FreeCardInfo(source);
        }

        @Override
        public FreeCardInfo[] newArray(int size) {
            return new FreeCardInfo[size];
        }
    };
}
