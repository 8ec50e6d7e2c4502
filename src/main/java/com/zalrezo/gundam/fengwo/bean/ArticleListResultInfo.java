/*
 * Maps one page of an article-list response: Gson fills the paging info and the item list, each
 * from either key casing.
 */
package com.zalrezo.gundam.fengwo.bean;

import com.zalrezo.gundam.model.PageInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 文章列表返回-实体
 */
public class ArticleListResultInfo {
    @SerializedName(value =
            "Pages" ,alternate =
            { "pages"})
    public PageInfo Pages;
    @SerializedName(value =
            "rData" ,alternate =
            { "rdata"})
    public List<ArticleItemInfo> rData;
}
