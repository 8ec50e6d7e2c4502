/*
 * Holds the fields of a login result: user identity, session id, profile text, VIP and binding
 * flags, and counters. It is Parcelable for passing between Android components and also
 * Serializable. Gson name mapping lets Ucid arrive as either Ucid or UCID.
 */
package com.zalrezo.gundam.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginResultInfo implements Parcelable, Serializable {

    /**
     * Starts at -1, so an instance built with the no-argument constructor shows -1 until a value
     * is assigned or read in.
     */
    public long UserID = -1;
    public int IsNew;
    public String UserName;
    public String HeadImgPath;
    public String NickName;
    public int IsExistNickName;
    public int MsgNum;
    public int IfDJ;
    public String UserSessionId;
    public String Title;
    public String Ico;
    public int IfAuthentic;
    public int GameNoticeNum;
    public int IsVip;
    public String VIPExpireTime;
    /**
     * Gson accepts this under the key Ucid or UCID and writes it out as Ucid.
     */
    @SerializedName(value = "Ucid", alternate = {"UCID"})
    public long Ucid;
    public int IsBindPhone;
    public int IfAuthor;
    public int IsPresent;
    public String VIPExpireWarn;
    public boolean IsExistYGJOrder;
    public int VIPType;
    public int SGCoin;
    public String MobileNumber;
    public boolean IsTmpAccount;
    public int Honey;
    public String PersonalInfo;

    public LoginResultInfo() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. The two booleans come back from
     * single bytes, where any non-zero byte means true.
     */
    protected LoginResultInfo(Parcel in) {
        UserID = in.readLong();
        IsNew = in.readInt();
        UserName = in.readString();
        HeadImgPath = in.readString();
        NickName = in.readString();
        IsExistNickName = in.readInt();
        MsgNum = in.readInt();
        IfDJ = in.readInt();
        UserSessionId = in.readString();
        Title = in.readString();
        Ico = in.readString();
        IfAuthentic = in.readInt();
        GameNoticeNum = in.readInt();
        IsVip = in.readInt();
        VIPExpireTime = in.readString();
        Ucid = in.readLong();
        IsBindPhone = in.readInt();
        IfAuthor = in.readInt();
        IsPresent = in.readInt();
        VIPExpireWarn = in.readString();
        IsExistYGJOrder = in.readByte() != 0;
        VIPType = in.readInt();
        SGCoin = in.readInt();
        MobileNumber = in.readString();
        IsTmpAccount = in.readByte() != 0;
        Honey = in.readInt();
        PersonalInfo = in.readString();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order mirrors the Parcel constructor field by field: longs for UserID and Ucid,
        // ints for counters and flags, and strings, which may be null.
        dest.writeLong(UserID);
        dest.writeInt(IsNew);
        dest.writeString(UserName);
        dest.writeString(HeadImgPath);
        dest.writeString(NickName);
        dest.writeInt(IsExistNickName);
        dest.writeInt(MsgNum);
        dest.writeInt(IfDJ);
        dest.writeString(UserSessionId);
        dest.writeString(Title);
        dest.writeString(Ico);
        dest.writeInt(IfAuthentic);
        dest.writeInt(GameNoticeNum);
        dest.writeInt(IsVip);
        dest.writeString(VIPExpireTime);
        dest.writeLong(Ucid);
        dest.writeInt(IsBindPhone);
        dest.writeInt(IfAuthor);
        dest.writeInt(IsPresent);
        dest.writeString(VIPExpireWarn);
        // Booleans are written as byte 1 or 0. For example, IsExistYGJOrder true is written as 1
        // and read back as true.
        dest.writeByte((byte) (IsExistYGJOrder ? 1 : 0));
        dest.writeInt(VIPType);
        dest.writeInt(SGCoin);
        dest.writeString(MobileNumber);
        dest.writeByte((byte) (IsTmpAccount ? 1 : 0));
        dest.writeInt(Honey);
        dest.writeString(PersonalInfo);
    }

    /**
     * Static factory that Android uses to recreate LoginResultInfo from a Parcel and to allocate
     * arrays of it.
     */
    public static final Creator<LoginResultInfo> CREATOR = new Creator<LoginResultInfo>() {
        @Override
        public LoginResultInfo createFromParcel(Parcel source) {
            return new LoginResultInfo(source);
        }

        @Override
        public LoginResultInfo[] newArray(int size) {
            return new LoginResultInfo[size];
        }
    };
}
