package com.zalrezo.gundam.fengwo.bean.request;

/**
 * <p>
 * 类名：ArticleDetailRequesInfo
 * </p>
 * <p>
 * 功能描述：获取资讯详情接口
 * </p>
 */

public class ArticleDetailRequesInfo extends YDLOrderRequesInfo {
    /**
     * 设备码
     */
    public String DeviceCode;
    /**
     * 文章ID
     */
    public int ITID;
}
