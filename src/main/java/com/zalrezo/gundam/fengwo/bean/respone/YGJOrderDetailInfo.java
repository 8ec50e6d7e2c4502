/*
 * Bundles an order, its script and its notices into one Parcelable, so the three can be passed
 * between Android components together. Each part is written and read as a nested Parcelable, in
 * one fixed order shared by writeToParcel and the Parcel constructor.
 */
package com.zalrezo.gundam.fengwo.bean.respone;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalrezo.gundam.fengwo.bean.Notices;
import com.zalrezo.gundam.fengwo.bean.SZScriptInfo;

public class YGJOrderDetailInfo implements Parcelable{

    public YGJOrderInfo OrderInfo;
    public SZScriptInfo ScriptInfo;
    public Notices notices;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is OrderInfo, ScriptInfo, notices. The Parcel constructor must read in
        // this same order, or each field would be filled from another field's bytes.
        dest.writeParcelable(this.OrderInfo, flags);
        dest.writeParcelable(this.ScriptInfo, flags);
        dest.writeParcelable(this.notices,flags);
    }

    public YGJOrderDetailInfo() {
    }

    protected YGJOrderDetailInfo(Parcel in) {
        // Each read passes the nested type's class loader so that type's CREATOR can be found. A
        // null written by writeParcelable reads back as null.
        this.OrderInfo = in.readParcelable(YGJOrderInfo.class.getClassLoader());
        this.ScriptInfo = in.readParcelable(SZScriptInfo.class.getClassLoader());
        this.notices = in.readParcelable(Notices.class.getClassLoader());
    }

    /**
     * The framework calls createFromParcel to rebuild an instance through the protected
     * constructor, and newArray to allocate a typed array of the given size.
     */
    public static final Parcelable.Creator<YGJOrderDetailInfo> CREATOR = new Parcelable.Creator<YGJOrderDetailInfo>() {
        @Override
        public YGJOrderDetailInfo createFromParcel(Parcel source) {
            return new YGJOrderDetailInfo(source);
        }

        @Override
        public YGJOrderDetailInfo[] newArray(int size) {
            return new YGJOrderDetailInfo[size];
        }
    };
}
