/*
 * View states for a free card flow: start, get, a result carrying card info, loading and error.
 */
package com.zalrezo.gundam.fengwo.ui.inf;

import com.zalrezo.gundam.fengwo.bean.FreeCardInfo;

public interface ICloudHookWebView {
    void showStartFreeView();
    void showGetFreeView();
    void showResultView(FreeCardInfo freeCardInfo);
    boolean isClickGetCardBtn();
    void showLoadingView();
    void showErrorView();
}
