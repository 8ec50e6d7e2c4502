package com.zalrezo.gundam.fengwo.bean;

/**
 * 云挂机-选择游戏列表-近期订购游戏信息
 */
public class RecentOrderGameInfo {
    /**
     * This class is not Parcelable, unlike CloudHookChooseGameInfo, although it shares ID,
     * TopicName and ImgPath.
     */
    public long ID;//游戏ID
    public String TopicName;//游戏名称
    public String ImgPath; //icon图标
    public String BackGroup;//背景图
    public long LastOrderId;//最后订单id
    public String LastOrderTime;//最后订单时间
    public String LastOrderType;//最后订单类型
    public boolean SportYGJ;//游戏是否支持核心云外挂 true支持
    public boolean SportXBY;//游戏是否支持核心修仙云外挂 true支持
}
