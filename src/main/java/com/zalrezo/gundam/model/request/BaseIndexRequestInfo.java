/*
 * Adds a user, a page and a page size to a base request. The size stays 20 because there is no
 * setter for it.
 */
package com.zalrezo.gundam.model.request;

/**
 * A paged request for one user.
 */
public class BaseIndexRequestInfo extends BaseRequestInfo {
    private long UserID;
    private int CurrentPage;
    private int PageSize = 20;

    public void setUserID(long userID) {
        UserID = userID;
    }

    public void setCurrentPage(int currentPage) {
        CurrentPage = currentPage;
    }
}
