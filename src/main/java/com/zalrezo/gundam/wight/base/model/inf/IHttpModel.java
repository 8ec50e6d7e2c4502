package com.zalrezo.gundam.wight.base.model.inf;

import com.kaopu.core.basecontent.http.inf.IUIDataListener;

/**
 * A model that sends one request, optionally with a request object.
 */
public interface IHttpModel {
    void loadData(IUIDataListener mListener);

    void loadData(IUIDataListener mListener, Object object);
}
