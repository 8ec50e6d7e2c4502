/*
 * Holds the cloud-hook game picker response: online counts, the selectable games and recently
 * ordered games.
 */
package com.zalrezo.gundam.fengwo.bean;

import java.util.List;

/**
 * 云挂机-选择外挂游戏列表-返回实体
 */
public class CloudHookGameListResultInfo {
    public int MaxOnline;//最大在线数
    public int CurrenOnline;//当前在线数

    public List<CloudHookChooseGameInfo> rData; //选择游戏列表
    public List<RecentOrderGameInfo> OrderGames; //近期订购游戏列表
}
