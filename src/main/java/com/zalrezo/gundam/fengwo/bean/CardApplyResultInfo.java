/*
 * Holds the server's reply to a card claim, the expiry date and a prompt text, as two strings
 * passed between components through a Parcel.
 */
package com.zalrezo.gundam.fengwo.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 领卡返回实体
 */
public class CardApplyResultInfo implements Parcelable {
    public String XSTYK_ExpireDate;// 到期时间
    public String Tip;// 领取提示语

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.XSTYK_ExpireDate);
        dest.writeString(this.Tip);
    }

    public CardApplyResultInfo() {
    }

    /**
     * Reads the two strings in the order writeToParcel wrote them; swapping either side would put
     * the tip into the expiry date.
     */
    protected CardApplyResultInfo(Parcel in) {
        this.XSTYK_ExpireDate = in.readString();
        this.Tip = in.readString();
    }

    public static final Creator<CardApplyResultInfo> CREATOR = new Creator<CardApplyResultInfo>() {
        @Override
        public CardApplyResultInfo createFromParcel(Parcel source) {
            return new CardApplyResultInfo(source);
        }

        @Override
        public CardApplyResultInfo[] newArray(int size) {
            return new CardApplyResultInfo[size];
        }
    };
}
