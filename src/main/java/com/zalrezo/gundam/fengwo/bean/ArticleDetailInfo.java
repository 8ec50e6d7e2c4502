package com.zalrezo.gundam.fengwo.bean;

/**
 * 文章-详情
 */
public class ArticleDetailInfo extends ArticleItemInfo {
    /**
     * These detail fields are not parcelled, because writeToParcel and CREATOR are inherited from
     * ArticleItemInfo.
     */
    public String ArtContent;// 内容
    public String GameIco;
    public String GameName;
    public int GameId;
    public CloudHookChooseGameInfo YdlGame;// 云挂机游戏信息
}
