package com.zalrezo.gundam.model;

import java.util.List;

/**
 * One page of search results, with the matching topics and users.
 */
public class SearchResultTotalInfo {
    private PageInfo pages;
    private List<TwitterInfo> rdata;
    private List<TopicInfo> TopicList;
    private List<UserInfo> UserList;

    public PageInfo getPages() {
        return pages;
    }

    public List<TwitterInfo> getRdata() {
        return rdata;
    }

    public List<TopicInfo> getTopicList() {
        return TopicList;
    }

    public List<UserInfo> getUserList() {
        return UserList;
    }
}
