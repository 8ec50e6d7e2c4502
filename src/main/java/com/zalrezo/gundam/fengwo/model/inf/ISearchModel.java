package com.zalrezo.gundam.fengwo.model.inf;

import com.zalrezo.gundam.wight.base.model.inf.IHttpPageModel;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

/**
 * Search: result pages, the hot keywords and the search analytics.
 */
public interface ISearchModel extends IHttpPageModel {
    void loadDataHotKey(IUIDataListener mListener);

    void shuJuMaiDian(int result);
}
