/*
 * Declares the two calls a phone-binding model offers: one sends the bind request and one sends
 * the message request, and each reports to the given listener.
 */
package com.zalrezo.gundam.fengwo.model.inf;

import com.zalrezo.gundam.fengwo.bean.request.BindPhoneMsgRequestInfo;
import com.zalrezo.gundam.fengwo.bean.request.BindPhoneRequestInfo;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

public interface IBindPhoneModel {

    void loadData(BindPhoneRequestInfo requestInfo, IUIDataListener iuiDataListener);

    void loadDataForMsg(BindPhoneMsgRequestInfo requestInfo, IUIDataListener iuiDataListener);
}
