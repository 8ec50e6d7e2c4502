/*
 * Holds a login type's name and value and packs both strings into a Parcel, which lets GameInfo
 * carry a list of them.
 */
package com.zalrezo.gundam.fengwo.bean.respone;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One way to log in to a game channel, e.g. name "QQ" with the label its account field shows.
 */
public class LoginTypeBean implements Parcelable {
    public String LoginTypeName;
    public String LoginTypeValue;

    public LoginTypeBean() {
    }

    protected LoginTypeBean(Parcel in) {
        // Name first, then value, as writeToParcel writes them; both are strings, so a swap would
        // go unnoticed at read time.
        LoginTypeName = in.readString();
        LoginTypeValue = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(LoginTypeName);
        dest.writeString(LoginTypeValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LoginTypeBean> CREATOR = new Creator<LoginTypeBean>() {
        @Override
        public LoginTypeBean createFromParcel(Parcel source) {
            return new LoginTypeBean(source);
        }

        @Override
        public LoginTypeBean[] newArray(int size) {
            return new LoginTypeBean[size];
        }
    };
}
