/*
 * Pairs an order id with its game account and parcels the account as a nested Parcelable after the
 * id.
 */
package com.zalrezo.gundam.fengwo.bean.respone;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A cloud-hook order and the game account it hooks with.
 */
public class YGJOrderInfo implements Parcelable {
    public long OrderID;
    public UserGameInfoBean UserGameInfo;

    public YGJOrderInfo() {
    }

    protected YGJOrderInfo(Parcel in) {
        OrderID = in.readLong();
        // Uses UserGameInfoBean's class loader so the nested class can be found; a null account
        // written by writeParcelable reads back as null.
        UserGameInfo = in.readParcelable(UserGameInfoBean.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(OrderID);
        dest.writeParcelable(UserGameInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<YGJOrderInfo> CREATOR = new Creator<YGJOrderInfo>() {
        @Override
        public YGJOrderInfo createFromParcel(Parcel source) {
            return new YGJOrderInfo(source);
        }

        @Override
        public YGJOrderInfo[] newArray(int size) {
            return new YGJOrderInfo[size];
        }
    };
}
