/*
 * Carries the five strings of an order's game account and parcels them in a fixed order, which
 * lets YGJOrderInfo nest it with writeParcelable.
 */
package com.zalrezo.gundam.fengwo.bean.respone;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The game account an order hooks with; LoginName is URL-encoded, LoginPassword DES-encrypted.
 */
public class UserGameInfoBean implements Parcelable {
    public String ChannelName;
    public String LoginTypeName;
    public String LoginTypeValue;
    public String LoginName;
    /**
     * Nothing in this class decrypts or encodes the values; they are carried as given.
     */
    public String LoginPassword;

    public UserGameInfoBean() {
    }

    /**
     * All five fields are strings, so a read order that differs from writeToParcel's would not
     * fail but would put, for example, the password into LoginName; both sides must change
     * together.
     */
    protected UserGameInfoBean(Parcel in) {
        ChannelName = in.readString();
        LoginTypeName = in.readString();
        LoginTypeValue = in.readString();
        LoginName = in.readString();
        LoginPassword = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ChannelName);
        dest.writeString(LoginTypeName);
        dest.writeString(LoginTypeValue);
        dest.writeString(LoginName);
        dest.writeString(LoginPassword);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserGameInfoBean> CREATOR = new Creator<UserGameInfoBean>() {
        @Override
        public UserGameInfoBean createFromParcel(Parcel source) {
            return new UserGameInfoBean(source);
        }

        @Override
        public UserGameInfoBean[] newArray(int size) {
            return new UserGameInfoBean[size];
        }
    };
}
