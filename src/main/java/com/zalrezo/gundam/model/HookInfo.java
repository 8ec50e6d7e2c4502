/*
 * Carries one order's hook state as public strings: order id, status, log text, image url, type,
 * user id and app id. It is Parcelable so it can be passed between Android components.
 */
package com.zalrezo.gundam.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HookInfo implements Parcelable {
    public String orderId;
    public String orderStatus;
    public String log;
    public String imgurl;
    public String orderType;
    /**
     * Gson reads this value from any of the keys userID, userId or userid, and writes it as
     * userID.
     */
    @SerializedName(value = "userID", alternate = {"userId", "userid"})
    public String userID;
    public String appId;

    @Override
    public String toString() {
        return "HookInfo{" +
                "orderId='" + orderId + '\'' +
                ", orderStatus='" + orderStatus + '\'' +
                ", log='" + log + '\'' +
                ", imgurl='" + imgurl + '\'' +
                ", orderType='" + orderType + '\'' +
                ", userID=" + userID +
                '}';
    }

    public HookInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order that the Parcel constructor reads back in the same
        // order, so a new field must be added at the same position in both.
        dest.writeString(this.orderId);
        dest.writeString(this.orderStatus);
        dest.writeString(this.log);
        dest.writeString(this.imgurl);
        dest.writeString(this.orderType);
        dest.writeString(this.userID);
        dest.writeString(this.appId);
    }

    protected HookInfo(Parcel in) {
        this.orderId = in.readString();
        this.orderStatus = in.readString();
        this.log = in.readString();
        this.imgurl = in.readString();
        this.orderType = in.readString();
        this.userID = in.readString();
        this.appId=in.readString();
    }

    /**
     * Static Parcelable factory that Android looks up to rebuild HookInfo instances and arrays
     * from a Parcel.
     */
    public static final Parcelable.Creator<HookInfo> CREATOR = new Parcelable.Creator<HookInfo>() {
        @Override
        public HookInfo createFromParcel(Parcel source) {
            return new HookInfo(source);
        }

        @Override
        public HookInfo[] newArray(int size) {
            return new HookInfo[size];
        }
    };
}
