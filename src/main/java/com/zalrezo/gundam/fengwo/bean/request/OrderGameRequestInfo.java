package com.zalrezo.gundam.fengwo.bean.request;

import com.zalrezo.gundam.model.request.BaseRequestInfo;

/**
 * @Description 添加脚本到购物车时请求时提交数据的model
 */
public class OrderGameRequestInfo extends BaseRequestInfo {
    /**
     * 用户id
     */
    public long UserId;
    /**
     * 游戏id
     */
    public long GameId;

    /**
     * 用户手机号
     */
    public long UserPhone;

}
