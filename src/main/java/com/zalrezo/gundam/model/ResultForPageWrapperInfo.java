package com.zalrezo.gundam.model;

/**
 * The data of a paged answer: one page of rows and its paging state.
 */
public class ResultForPageWrapperInfo<T> {
    public T rdata;
    public PageInfo pages;

    public T getRdata() {
        return rdata;
    }

    public PageInfo getPages() {
        return pages;
    }
}
