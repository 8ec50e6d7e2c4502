package com.zalrezo.gundam.inf;

/**
 * A main page that scrolls back to its top.
 */
public interface SmoothToIndexCallBack {
    void smoothScrollToIndex();
}
