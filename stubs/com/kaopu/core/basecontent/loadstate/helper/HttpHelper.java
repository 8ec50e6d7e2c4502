/* Stand-in for the kaopu base framework's HttpHelper: drives a screen's load state (loading, content, failed, empty) around its ILoadData. */
package com.kaopu.core.basecontent.loadstate.helper;

import com.kaopu.core.basecontent.loadstate.inf.ILoadData;

public class HttpHelper {

    private final LoadViewHelper mLoadViewHelper;
    private final ILoadData mLoadData;

    public HttpHelper(LoadViewHelper.ILoadHelper loadHelper, ILoadData loadData) {
        mLoadViewHelper = new LoadViewHelper(loadHelper);
        mLoadData = loadData;
    }

    /**
     * Shows the loading view and loads the first page.
     */
    public void firstdata() {
        onLoadStart();
        mLoadData.loadData(1);
    }

    public void onLoadStart() {
        mLoadViewHelper.showLoading();
    }

    public void onLoadSuccess() {
        mLoadViewHelper.showContent();
    }

    public void onLoadFailed() {
        mLoadViewHelper.showFailed();
    }

    public void onLoadEmpty() {
        mLoadViewHelper.showEmpty();
    }
}
