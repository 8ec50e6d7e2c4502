/*
 * Holds the account fields as public values and moves them through a Parcel. The Parcel
 * constructor must read in exactly the order writeToParcel writes (long id, then four strings);
 * changing one without the other shifts every later field.
 */
package com.zalrezo.gundam.vip.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The account a login or phone binding answers with; also handed to the signed-out dialog.
 */
public class LoginResultV1Info implements Parcelable {
    public long UserID;
    public String UserName;
    public String NickName;
    public String HeadImgPath;
    public String UserSessionId;

    public LoginResultV1Info() {
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them; null strings come back as null.
     */
    protected LoginResultV1Info(Parcel in) {
        UserID = in.readLong();
        UserName = in.readString();
        NickName = in.readString();
        HeadImgPath = in.readString();
        UserSessionId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(UserID);
        dest.writeString(UserName);
        dest.writeString(NickName);
        dest.writeString(HeadImgPath);
        dest.writeString(UserSessionId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses CREATOR to rebuild the object from a Parcel.
     */
    public static final Creator<LoginResultV1Info> CREATOR = new Creator<LoginResultV1Info>() {
        @Override
        public LoginResultV1Info createFromParcel(Parcel source) {
            return new LoginResultV1Info(source);
        }

        @Override
        public LoginResultV1Info[] newArray(int size) {
            return new LoginResultV1Info[size];
        }
    };
}
