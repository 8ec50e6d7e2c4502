/*
 * Holds an article's full detail: the list-item fields it inherits plus body text, game icon, name
 * and id, and an embedded cloud-hook game record, all carried across Android Parcels.
 */
package com.zalrezo.gundam.fengwo.bean;

import android.os.Parcel;

/**
 * 文章-详情
 */
public class ArticleDetailInfo extends ArticleItemInfo {
    /**
     * The detail fields are parcelled after the item's, with a CREATOR of their own, so a parcelled
     * detail comes back as a detail.
     */
    public String ArtContent;// 内容
    public String GameIco;
    public String GameName;
    public int GameId;
    public CloudHookChooseGameInfo YdlGame;// 云挂机游戏信息

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.ArtContent);
        dest.writeString(this.GameIco);
        dest.writeString(this.GameName);
        dest.writeInt(this.GameId);
        dest.writeParcelable(this.YdlGame, flags);
    }

    public ArticleDetailInfo() {
    }

    /**
     * Must read in exactly the write order: the parent's four fields first via super, then these
     * five.
     */
    protected ArticleDetailInfo(Parcel in) {
        super(in);
        this.ArtContent = in.readString();
        this.GameIco = in.readString();
        this.GameName = in.readString();
        this.GameId = in.readInt();
        // The nested game is read with that class's loader; a null written by writeParcelable
        // comes back null here.
        this.YdlGame = in.readParcelable(CloudHookChooseGameInfo.class.getClassLoader());
    }

    public static final Creator<ArticleDetailInfo> CREATOR = new Creator<ArticleDetailInfo>() {
        @Override
        public ArticleDetailInfo createFromParcel(Parcel source) {
            return new ArticleDetailInfo(source);
        }

        @Override
        public ArticleDetailInfo[] newArray(int size) {
            return new ArticleDetailInfo[size];
        }
    };
}
