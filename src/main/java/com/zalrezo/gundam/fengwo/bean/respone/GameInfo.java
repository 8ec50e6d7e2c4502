/*
 * Carries one channel's name, default flag and login types, and parcels the login types as a typed
 * list of LoginTypeBean.
 */
package com.zalrezo.gundam.fengwo.bean.respone;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A game channel and its login types; IsDefault 1 marks the channel chosen by default.
 */
public class GameInfo implements Parcelable {
    public String ChannelName;
    /**
     * Read and written right after the channel name; the three fields must keep the same order on
     * both sides.
     */
    public int IsDefault;
    public List<LoginTypeBean> LoginType;

    public GameInfo() {
    }

    protected GameInfo(Parcel in) {
        ChannelName = in.readString();
        IsDefault = in.readInt();
        // Reads the list back with LoginTypeBean's CREATOR, matching writeTypedList below; a null
        // list is written as null and read back as null.
        LoginType = in.createTypedArrayList(LoginTypeBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ChannelName);
        dest.writeInt(IsDefault);
        dest.writeTypedList(LoginType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GameInfo> CREATOR = new Creator<GameInfo>() {
        @Override
        public GameInfo createFromParcel(Parcel source) {
            return new GameInfo(source);
        }

        @Override
        public GameInfo[] newArray(int size) {
            return new GameInfo[size];
        }
    };
}
