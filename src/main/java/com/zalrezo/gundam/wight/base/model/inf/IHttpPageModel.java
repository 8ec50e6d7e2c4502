package com.zalrezo.gundam.wight.base.model.inf;

import com.kaopu.core.basecontent.http.inf.IUIDataListener;

/**
 * A model that loads one page, optionally with a request object.
 */
public interface IHttpPageModel {
    void loadData(int page, IUIDataListener mListener);

    void loadData(int page, IUIDataListener mListener, Object object);
}
