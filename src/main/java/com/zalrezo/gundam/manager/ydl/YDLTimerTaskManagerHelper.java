/*
 * Sends order-receipt requests for a stored XBYOrderInfo and settles the local record from the
 * server reply. requestOrderReceipt sends OpType 5. On code 1 it deletes the order from
 * XBYOrderInfoDao and posts UpdateHookLogForOrderId; otherwise it resends until the shared counter
 * reaches 3, then deletes the order. requestStartYDLOrderReceipt sends OpType 3 marked as timed
 * out, and on success either posts the update event or submits an on-hook request. Every failure
 * in that chain falls back to requestOrderReceipt, and all replies arrive through IUIDataListener
 * callbacks.
 */
package com.zalrezo.gundam.manager.ydl;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.fengwo.bean.XBYOrderInfo;
import com.zalrezo.gundam.fengwo.bean.request.YDLOrderReceiptRequestInfo;
import com.zalrezo.gundam.fengwo.event.CloudHookEvent;
import com.zalrezo.gundam.fengwo.model.CloudHomePageXBYModel;
import com.zalrezo.gundam.fengwo.model.YDLCloudVisualizationModel;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.request.YDLOnHookRequestInfo;
import com.zalrezo.gundam.tools.db.XBYOrderInfoDao;
import com.zalrezo.gundam.utils.LogRecordUtils;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.util.FileUtils;
import com.zalrezo.util.MD5Util;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

import de.greenrobot.event.EventBus;

public class YDLTimerTaskManagerHelper {

    /**
     * Failure counter shared by every requestOrderReceipt callback on this instance. It only
     * grows, so failures for different orders handled by the same helper add up toward the limit
     * of three.
     */
    private int count = 0;

    /**
     * Builds the request from the order's user, order and session ids, logs the send, then handles
     * the reply asynchronously. Example on a fresh helper: the first failure makes count 1 and
     * resends, the second makes 2 and resends, and the third makes 3 and deletes the order without
     * sending again.
     */
    public void requestOrderReceipt(final XBYOrderInfo xbyOrderInfo) {
        final YDLOrderReceiptRequestInfo requestInfo = new YDLOrderReceiptRequestInfo();
        requestInfo.UserID = xbyOrderInfo.UserID;
        requestInfo.UserName = xbyOrderInfo.UserName;
        requestInfo.OrderId = xbyOrderInfo.orderId;
        requestInfo.OpType = 5;
        requestInfo.XBYSessionId = xbyOrderInfo.xbySessionID;

        LogRecordUtils.writeXBYSendwebToFile(requestInfo.OrderId, requestInfo.OpType, "发送个web[YDLTimerTaskManagerHelper=requestOrderReceipt]", "暂时没有东西");
        new YDLCloudVisualizationModel().requestOrderReceipt(new IUIDataListener() {
            @Override
            public void uiDataSuccess(Object object) {
                ResultWrapper resultWrapper = (ResultWrapper) object;

                // Only a non-null wrapper whose code is exactly 1 counts as success; any other
                // code takes the retry path.
                if (resultWrapper != null && resultWrapper.getCode().intValue() == 1) {
                    LogRecordUtils.writeXBYSendwebToFile(requestInfo.OrderId, requestInfo.OpType, "接收web事件uiDataSuccess", "YDLTimerTaskManagerHelper=code=[" + resultWrapper.getCode() + "]");
                    // Deleting before posting means the DAO no longer holds the order when the
                    // event goes out.
                    XBYOrderInfoDao.getInstance().deleteById(requestInfo.OrderId);
                    EventBus.getDefault().post(new CloudHookEvent.UpdateHookLogForOrderId(requestInfo.OrderId));
                } else {
                    count++;
                    LogRecordUtils.writeXBYSendwebToFile(requestInfo.OrderId, requestInfo.OpType, "接收web事件uiDataSuccess", "YDLTimerTaskManagerHelper=code=[null]");
                    // Once the limit is reached the order is dropped locally and no update event
                    // is posted.
                    if (count >= 3) {
                        XBYOrderInfoDao.getInstance().deleteById(requestInfo.OrderId);
                    } else {
                        // Each retry rebuilds the request from the same order, so every attempt
                        // carries identical fields.
                        requestOrderReceipt(xbyOrderInfo);
                    }
                }
            }

            @Override
            public void uiDataError(VolleyError volleyError) {
                // Transport errors share the counter and limit with non-1 replies.
                count++;
                LogRecordUtils.writeXBYSendwebToFile(requestInfo.OrderId, requestInfo.OpType, "uiDataError", "YDLTimerTaskManagerHelper=code=[null]");
                if (count >= 3) {
                    XBYOrderInfoDao.getInstance().deleteById(requestInfo.OrderId);
                } else {
                    requestOrderReceipt(xbyOrderInfo);
                }
            }
        }, requestInfo);
    }

    /**
     * Sends OpType 3 with IsTimeOut set and no XBYSessionId. Any non-1 reply or error, here or in
     * the later on-hook step, hands the order to requestOrderReceipt, which then applies its own
     * three-failure limit.
     */
    public void requestStartYDLOrderReceipt(final XBYOrderInfo xbyOrderInfo) {
        final YDLOrderReceiptRequestInfo requestInfo = new YDLOrderReceiptRequestInfo();
        requestInfo.UserID = xbyOrderInfo.UserID;
        requestInfo.UserName = xbyOrderInfo.UserName;
        requestInfo.OrderId = xbyOrderInfo.orderId;
        requestInfo.OpType = 3;
        requestInfo.IsTimeOut = true;

        LogRecordUtils.writeXBYSendwebToFile(requestInfo.OrderId, requestInfo.OpType, "发送个web[YDLTimerTaskManagerHelper=requestStartYDLOrderReceipt]", "暂时没有东西");
        new YDLCloudVisualizationModel().requestOrderReceipt(new IUIDataListener() {
            @Override
            public void uiDataSuccess(Object object) {
                ResultWrapper resultWrapper = (ResultWrapper) object;
                if (resultWrapper != null && resultWrapper.getCode().intValue() == 1) {
                    LogRecordUtils.writeXBYSendwebToFile(requestInfo.OrderId, requestInfo.OpType, "uiDataSuccess", "YDLTimerTaskManagerHelper=requestStartYDLOrderReceipt");
                    // When the order index page is current, only the update event is posted and
                    // the stored order is kept.
                    if (YDLManager.getInstance().isCurrentOrderIndexPage) {
                        EventBus.getDefault().post(new CloudHookEvent.UpdateHookLogForOrderId(requestInfo.OrderId));
                    } else {
                        // Otherwise an on-hook request with OpType 2003 and hook type XBY copies
                        // the game, script, payment, user and trial fields from the stored order.
                        YDLOnHookRequestInfo onHookRequest = new YDLOnHookRequestInfo();
                        onHookRequest.OpType = 2003;
                        onHookRequest.OrderID = xbyOrderInfo.orderId;
                        onHookRequest.GameID = xbyOrderInfo.GameID;
                        onHookRequest.AgreeSGBPay = xbyOrderInfo.AgreeSGBPay;
                        onHookRequest.UserId = xbyOrderInfo.UserID;
                        onHookRequest.ScriptId = xbyOrderInfo.ScriptId;
                        onHookRequest.HookType = "XBY";
                        onHookRequest.isTry = xbyOrderInfo.isTry;
                        // Script settings are attached only when OnlyID is non-empty and the file
                        // named by its MD5 plus .uicfg under SCRIPT_UICONFIG_PATH has non-empty
                        // content; otherwise ScriptSettingInfo stays unset.
                        if (!TextUtils.isEmpty(xbyOrderInfo.OnlyID)) {
                            String path = MyValues.SCRIPT_UICONFIG_PATH + MD5Util.MD5(xbyOrderInfo.OnlyID) + ".uicfg";
                            String info = FileUtils.readFileContent(path);
                            if (!TextUtils.isEmpty(info)) {
                                onHookRequest.ScriptSettingInfo = info;
                            }
                        }

                        new CloudHomePageXBYModel().requestOnHook(new IUIDataListener() {
                            @Override
                            public void uiDataSuccess(Object object) {
                                ResultWrapper resultWrapper = (ResultWrapper) object;
                                if (resultWrapper != null && resultWrapper.getCode().intValue() == 1) {
                                    // A successful on-hook deletes the stored order and then posts
                                    // the update event, the same as the receipt success path.
                                    XBYOrderInfoDao.getInstance().deleteById(xbyOrderInfo.orderId);

                                    EventBus.getDefault().post(new CloudHookEvent.UpdateHookLogForOrderId(xbyOrderInfo.orderId));
                                } else {
                                    // An on-hook refusal or error falls back to the receipt
                                    // request rather than retrying the on-hook.
                                    requestOrderReceipt(xbyOrderInfo);
                                }
                            }

                            @Override
                            public void uiDataError(VolleyError volleyError) {
                                requestOrderReceipt(xbyOrderInfo);
                            }
                        }, onHookRequest);
                    }
                } else {
                    LogRecordUtils.writeXBYSendwebToFile(requestInfo.OrderId, requestInfo.OpType, "uiDataSuccess", "YDLTimerTaskManagerHelper=requestStartYDLOrderReceipt" + "[null]");
                    requestOrderReceipt(xbyOrderInfo);
                }
            }

            @Override
            public void uiDataError(VolleyError volleyError) {
                LogRecordUtils.writeXBYSendwebToFile(requestInfo.OrderId, requestInfo.OpType, "uiDataError", "YDLTimerTaskManagerHelper=requestStartYDLOrderReceipt" + "[null]");
                requestOrderReceipt(xbyOrderInfo);
            }
        }, requestInfo);
    }
}
