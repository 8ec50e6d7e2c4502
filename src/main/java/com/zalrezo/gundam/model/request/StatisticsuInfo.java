package com.zalrezo.gundam.model.request;

/**
 * Analytics tags appended to a request: the source, page and element ids.
 */
public class StatisticsuInfo {
    private int Source;
    private int PageID;
    private int ElementID;

    public StatisticsuInfo(int source, int pageID, int elementID) {
        Source = source;
        PageID = pageID;
        ElementID = elementID;
    }

    /** The tags as "&amp;key=value" pairs, to append to another query string. */
    public String toPrames() {
        return "&source=" + Source + "&pageid=" + PageID + "&elementid=" + ElementID;
    }
}
