/*
 * Carries one row of an article list (id, title, cover image and briefing), filled from JSON by
 * Gson and passed between Android components as a Parcelable. Identity rests on the id alone, so
 * collections treat rows with the same id as one.
 */
package com.zalrezo.gundam.fengwo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * 文章-列表
 */
public class ArticleItemInfo implements Parcelable {
    /**
     * Gson fills Id from any of the three key spellings, and when serialising it writes the key
     * Id.
     */
    @SerializedName(value =
            "Id" ,alternate =
            { "id","ID"})
    public int Id;// 文章ID
    public String Title;// 标题
    public String CoverImg;// 封面图
    public String BriefingNote;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.Id);
        dest.writeString(this.Title);
        dest.writeString(this.CoverImg);
        dest.writeString(this.BriefingNote);
    }

    public ArticleItemInfo() {
    }

    /**
     * Reads in the same order writeToParcel writes; subclasses call this first and then read their
     * own fields after it.
     */
    protected ArticleItemInfo(Parcel in) {
        this.Id = in.readInt();
        this.Title = in.readString();
        this.CoverImg = in.readString();
        this.BriefingNote = in.readString();
    }

    public static final Creator<ArticleItemInfo> CREATOR = new Creator<ArticleItemInfo>() {
        @Override
        public ArticleItemInfo createFromParcel(Parcel source) {
            return new ArticleItemInfo(source);
        }

        @Override
        public ArticleItemInfo[] newArray(int size) {
            return new ArticleItemInfo[size];
        }
    };

    /**
     * Two items are equal when their Id matches, whatever their other fields hold, so list lookups
     * and removals match by article Id; hashCode follows the same Id.
     */
    @Override
    public boolean equals(Object obj) {
        //重写equal方法返回自己想要的字段相等即可
        if (!(obj instanceof ArticleItemInfo)) {
            return false;
        }
        // instanceof admits subclasses, so an ArticleDetailInfo and a plain item with the same Id
        // are equal; a null argument fails instanceof and gives false.
        return this.Id == ((ArticleItemInfo) obj).Id;
    }

    @Override
    public int hashCode() {
        return this.Id;
    }
}
