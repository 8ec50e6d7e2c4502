package com.zalrezo.gundam.fengwo.bean;

/**
 * 渠道相关实体（包含管理）
 */
public class YDLChannelsInfo {
    /**
     * This class is not Parcelable, so it cannot be put into a Bundle as one.
     */
    public long GameChannelId;// game渠道Id
    public String ChannelName;// 渠道
    public String PackageName;// 包名
}
