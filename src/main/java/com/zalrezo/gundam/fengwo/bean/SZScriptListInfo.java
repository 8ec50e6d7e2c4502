/*
 * Holds one page of the user's script list: the scripts, paging info and a pair of support flags,
 * filled from a response and parcelled to other components.
 */
package com.zalrezo.gundam.fengwo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalrezo.gundam.model.PageInfo;

import java.util.List;

/**
 * 我的脚本实体类
 */
public class SZScriptListInfo implements Parcelable {
    public ScriptListSportYgjInfo notices;//是否支持核心云外挂
    public List<SZScriptInfo> rdata;
    public PageInfo pages;

    public SZScriptListInfo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the count and then each script through its own writeToParcel, so
        // SZScriptInfo.CREATOR rebuilds them on read; a null list comes back null.
        dest.writeTypedList(this.rdata);
        dest.writeParcelable(this.pages, flags);
    }

    protected SZScriptListInfo(Parcel in) {
        this.rdata = in.createTypedArrayList(SZScriptInfo.CREATOR);
        this.pages = in.readParcelable(PageInfo.class.getClassLoader());
    }

    public static final Creator<SZScriptListInfo> CREATOR = new Creator<SZScriptListInfo>() {
        @Override
        public SZScriptListInfo createFromParcel(Parcel source) {
            return new SZScriptListInfo(source);
        }

        @Override
        public SZScriptListInfo[] newArray(int size) {
            return new SZScriptListInfo[size];
        }
    };
}
