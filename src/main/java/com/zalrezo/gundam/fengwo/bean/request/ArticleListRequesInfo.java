package com.zalrezo.gundam.fengwo.bean.request;

/**
 * <p>
 * 类名：ArticleListRequesInfo
 * </p>
 * <p>
 * 功能描述：获取资讯列表接口
 * </p>
 */

public class ArticleListRequesInfo extends YDLOrderRequesInfo {
    /**
     * 当前页码
     */
    public int CurrentPage;
    /**
     * 每页加载条数
     */
    public int PageSize;
}
