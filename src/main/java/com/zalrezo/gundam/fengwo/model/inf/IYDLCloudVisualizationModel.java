/*
 * Declares the single call that sends an order-receipt request and reports its result to the given
 * listener.
 */
package com.zalrezo.gundam.fengwo.model.inf;

import com.zalrezo.gundam.fengwo.bean.request.YDLOrderReceiptRequestInfo;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

public interface IYDLCloudVisualizationModel {
    void requestOrderReceipt(IUIDataListener mUiDataListener, YDLOrderReceiptRequestInfo mReceiptRequestInfo);
}
