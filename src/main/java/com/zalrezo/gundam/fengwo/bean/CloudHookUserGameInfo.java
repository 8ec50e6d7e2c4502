/*
 * Carries the channel, login type and login name of an order's game account, and packs them into a
 * Parcel so it can pass between Android components.
 */
package com.zalrezo.gundam.fengwo.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The game account shown for an order in the order list.
 */
public class CloudHookUserGameInfo implements Parcelable {
    public String ChannelName;
    public String LoginTypeName;
    public String LoginName;

    public CloudHookUserGameInfo() {
    }

    /**
     * Reads the three strings in the same order writeToParcel writes them; changing one side alone
     * would shift every value into the wrong field.
     */
    protected CloudHookUserGameInfo(Parcel in) {
        ChannelName = in.readString();
        LoginTypeName = in.readString();
        LoginName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ChannelName);
        dest.writeString(LoginTypeName);
        dest.writeString(LoginName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CloudHookUserGameInfo> CREATOR = new Creator<CloudHookUserGameInfo>() {
        @Override
        public CloudHookUserGameInfo createFromParcel(Parcel source) {
            return new CloudHookUserGameInfo(source);
        }

        @Override
        public CloudHookUserGameInfo[] newArray(int size) {
            return new CloudHookUserGameInfo[size];
        }
    };
}
