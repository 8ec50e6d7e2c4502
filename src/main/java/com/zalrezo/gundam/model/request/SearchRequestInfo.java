package com.zalrezo.gundam.model.request;

/**
 * A search keyword and the page asked for.
 */
public class SearchRequestInfo extends BaseRequestInfo {
    private String SearchKey;
    private int CurrentPage;
    private int PageSize = 20;

    public void setSearchKey(String searchKey) {
        SearchKey = searchKey;
    }

    public void setCurrentPage(int currentPage) {
        CurrentPage = currentPage;
    }
}
