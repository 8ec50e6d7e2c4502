package com.zalrezo.gundam.fengwo.bean.respone;

import com.zalrezo.gundam.model.PageInfo;
import com.zalrezo.gundam.model.TwitterInfo;

import java.util.List;

/**
 * The scripts the user published: one page of them and the paging state.
 */
public class MyPublicMakedResultInfo {
    public List<TwitterInfo> rdata;
    public PageInfo pages;
}
