/* Stand-in for the kaopu base framework's LoadViewResultHelper: turns a list load's outcome into page and list states. */
package com.kaopu.core.basecontent.loadstate.helper;

import android.content.Context;

import com.kaopu.core.basecontent.adapter.IAdapterHelp;
import com.kaopu.core.basecontent.loadstate.inf.IloadViewResult;
import com.zalrezo.core.widget.load.inf.ILoadViewState;

import java.util.List;

public class LoadViewResultHelper {

    /**
     * data null means the load failed. isLastPage 1 marks the last page. The page shows the failed or
     * empty view only while the adapter holds nothing; the list state always hears the outcome.
     */
    public static void loadFinsh(Context context, List<?> data, int isLastPage, IAdapterHelp adapter,
                                 ILoadViewState loadViewState, IloadViewResult result) {
        if (data == null) {
            loadIsFailed(adapter, loadViewState, result);
            return;
        }
        if (data.isEmpty() && !hasData(adapter)) {
            result.onLoadEmpty();
            if (loadViewState != null) {
                loadViewState.onLoadEmpty();
            }
            return;
        }
        result.onLoadSuccess();
        if (loadViewState != null) {
            if (isLastPage == 1 || data.isEmpty()) {
                loadViewState.onLoadComplete();
            } else {
                loadViewState.onLoadSuccess();
            }
        }
    }

    public static void loadIsFailed(IAdapterHelp adapter, ILoadViewState loadViewState, IloadViewResult result) {
        if (!hasData(adapter)) {
            result.onLoadFailed();
        }
        if (loadViewState != null) {
            loadViewState.onLoadFailed();
        }
    }

    private static boolean hasData(IAdapterHelp adapter) {
        return adapter != null && adapter.getData() != null && !adapter.getData().isEmpty();
    }
}
