package com.zalrezo.gundam.fengwo.presenter.cloud;


import com.android.volley.VolleyError;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.bean.CloudHookManageGameInfo;
import com.zalrezo.gundam.fengwo.bean.Notices;
import com.zalrezo.gundam.fengwo.bean.SZScriptInfo;
import com.zalrezo.gundam.fengwo.bean.YGJ3NoticeInfo;
import com.zalrezo.gundam.fengwo.bean.request.YDLOrderRequesInfo;
import com.zalrezo.gundam.fengwo.bean.respone.HookLogInfo;
import com.zalrezo.gundam.fengwo.bean.respone.YDLOrderResultInfo;
import com.zalrezo.gundam.fengwo.bean.respone.YGJOrderDetailInfo;
import com.zalrezo.gundam.fengwo.bean.respone.YGJOrderInfo;
import com.zalrezo.gundam.fengwo.model.CloudHomePageXBYModel;
import com.zalrezo.gundam.fengwo.model.CloudHookCreateOrderModel;
import com.zalrezo.gundam.fengwo.model.YDLCloudOrderListModel;
import com.zalrezo.gundam.fengwo.ui.inf.CloudHookHomePageView;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.manager.ydl.YDLManager;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.request.BaseRequestInfo;
import com.zalrezo.gundam.model.request.YDLOnHookRequestInfo;
import com.zalrezo.gundam.model.request.YGJOnHookRequestInfo;
import com.zalrezo.gundam.model.request.YGJOrderDetailRequestInfo;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.SharepreferenceUtils;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpConstants;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.util.ToastUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

import java.net.URLDecoder;
import java.util.List;

/**
 * The cloud-hook page's data: finds the order (given, the user's latest, or a new one for a
 * script), loads its detail (Order/OrderDetail), hook log (YGJHookLog) and the notice counts
 * (YGJBulletins), and starts hooking (YGJOnHook, or XBY/OnHook for an XBY order).
 */
public class CloudHookHomePagePresenter {

    private CloudHookHomePageView view;
    private long orderId;
    private CloudHookManageGameInfo order;
    private YGJOrderDetailInfo detail;

    public CloudHookHomePagePresenter(CloudHookHomePageView view) {
        this.view = view;
    }

    public long getOrderId() {
        return orderId;
    }

    /** The order on screen, or null before it is loaded. */
    public CloudHookManageGameInfo getOrder() {
        return order;
    }

    /** The order as the account setup reads it, or null before it is loaded. */
    public YGJOrderDetailInfo getDetail() {
        return detail;
    }

    /** Shows the given order; 0 or less shows the user's latest one. */
    public void loadOrder(long id) {
        if (!LoginManager.getInstance().isLogin()) {
            view.showLoginTipLayout();
            view.onLoadEmpty();
            return;
        }
        view.hideLoginTipLayout();
        view.onLoadStart();
        if (id > 0) {
            loadDetail(id);
            return;
        }
        YDLOrderRequesInfo info = new YDLOrderRequesInfo();
        info.UserID = LoginManager.getInstance().getUid();
        info.UserName = LoginManager.getInstance().getUserName();
        new YDLCloudOrderListModel().loadData(new IUIDataListener() {
            @Override
            public void uiDataSuccess(Object object) {
                ResultWrapper<YDLOrderResultInfo> result = (ResultWrapper<YDLOrderResultInfo>) object;
                if (result == null || result.getCode() != 1 || result.getData() == null) {
                    view.onLoadFailed();
                } else if (result.getData().rData == null || result.getData().rData.isEmpty()) {
                    view.onLoadEmpty();
                } else {
                    loadDetail(Long.parseLong(result.getData().rData.get(0).OrderID));
                }
            }

            @Override
            public void uiDataError(VolleyError error) {
                view.onLoadFailed();
            }
        }, info);
    }

    /** Creates an order of the game's script (YGJCreateOrder) and shows it. */
    public void createOrder(long gameId, long scriptId, String onlyId) {
        if (!LoginManager.getInstance().isLogin()) {
            loadOrder(0);
            return;
        }
        view.onLoadStart();
        new CloudHookCreateOrderModel().sendYGJCreateOrderRequest(new IUIDataListener() {
            @Override
            public void uiDataSuccess(Object object) {
                ResultWrapper<YGJOrderDetailInfo> result = (ResultWrapper<YGJOrderDetailInfo>) object;
                if (result != null && result.getCode() == 1 && result.getData() != null && result.getData().OrderInfo != null) {
                    loadDetail(result.getData().OrderInfo.OrderID);
                } else {
                    toast(result);
                    view.onLoadEmpty();
                }
            }

            @Override
            public void uiDataError(VolleyError error) {
                view.onLoadFailed();
            }
        }, gameId, scriptId, onlyId);
    }

    private String orderQuery(long id) {
        YGJOrderDetailRequestInfo info = new YGJOrderDetailRequestInfo();
        info.UserID = LoginManager.getInstance().getUid();
        info.OrderID = id;
        try {
            return info.toPrames();
        } catch (Exception e) {
            return "";
        }
    }

    private void loadDetail(final long id) {
        new ActivityHttpHelper(new IUIDataListener() {
            @Override
            public void uiDataSuccess(Object object) {
                ResultWrapper<JsonObject> result = (ResultWrapper<JsonObject>) object;
                if (result == null || result.getCode() != 1 || result.getData() == null) {
                    view.onLoadEmpty();
                } else {
                    showOrder(id, result.getData());
                }
            }

            @Override
            public void uiDataError(VolleyError error) {
                view.onLoadFailed();
            }
        }, new IAnalysisJson() {
            @Override
            public Object getData(String json) {
                return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<JsonObject>>() {
                });
            }
        }).sendGetRequest(this, HttpConstants.API_YGJ_YDL_ORDERDETAIL + "?" + orderQuery(id), MyValues.getInstance().TIME_OUT);
    }

    /** The detail is one order object; its script and account parts are read from it too. */
    private void showOrder(long id, JsonObject data) {
        Gson gson = new Gson();
        orderId = id;
        order = gson.fromJson(data, CloudHookManageGameInfo.class);
        detail = new YGJOrderDetailInfo();
        detail.OrderInfo = gson.fromJson(data, YGJOrderInfo.class);
        detail.ScriptInfo = gson.fromJson(data, SZScriptInfo.class);
        YDLManager.getInstance().curOrderId = id;
        YDLManager.getInstance().methodType = "XBY".equals(order.OrderType) ? 2 : 1;

        view.onLoadSuccess();
        view.setHeadImg(order.GameIcon);
        long price = 0;
        try {
            price = Long.parseLong(order.Price);
        } catch (Exception e) {
            e.printStackTrace();
        }
        view.setScriptInfo(detail.ScriptInfo, order.GameName, price, price == 0);
        if (order.UserGameInfo != null) {
            String name = order.UserGameInfo.LoginName;
            try {
                name = URLDecoder.decode(name, "utf-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
            view.setAccountAndChannel(name, order.UserGameInfo.ChannelName + order.UserGameInfo.LoginTypeName);
        }
        view.showLoginGameView(order.UserGameInfo != null);
        if (order.Status == 2) {
            view.setHookBtnText(BaseApplication.getInstance().getString(R.string.cloud_hooking));
            view.setHookBtnDisable();
        } else {
            view.setHookBtnText(BaseApplication.getInstance().getString(R.string.start_free_now));
            view.setEnableView(true);
        }
        view.refreshSettingView();
        loadHookLogs();
        loadNotices();
    }

    public void loadHookLogs() {
        if (orderId <= 0) {
            return;
        }
        new ActivityHttpHelper(new IUIDataListener() {
            @Override
            public void uiDataSuccess(Object object) {
                ResultWrapper<List<HookLogInfo>> result = (ResultWrapper<List<HookLogInfo>>) object;
                if (result != null && result.getCode() == 1) {
                    view.setHookLogs(result.getData());
                }
            }

            @Override
            public void uiDataError(VolleyError error) {
            }
        }, new IAnalysisJson() {
            @Override
            public Object getData(String json) {
                return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<List<HookLogInfo>>>() {
                });
            }
        }).sendGetRequest(this, HttpConstants.API_YGJ_HOOK_LOG + orderQuery(orderId), MyValues.getInstance().TIME_OUT);
    }

    /** Counts the notices, those newer than the last one read ("notices.LastTime") as unread. */
    private void loadNotices() {
        String query;
        try {
            query = new BaseRequestInfo().toPrames();
        } catch (Exception e) {
            query = "";
        }
        new ActivityHttpHelper(new IUIDataListener() {
            @Override
            public void uiDataSuccess(Object object) {
                ResultWrapper<List<YGJ3NoticeInfo>> result = (ResultWrapper<List<YGJ3NoticeInfo>>) object;
                if (result == null || result.getCode() != 1 || result.getData() == null) {
                    return;
                }
                String lastTime = SharepreferenceUtils.getSharedPreferencesToString("notices.LastTime", "2016-11-01 00:00:00");
                Notices notices = new Notices();
                notices.AllBulletinNum = result.getData().size();
                for (YGJ3NoticeInfo info : result.getData()) {
                    if (info.CreateTime != null && info.CreateTime.compareTo(lastTime) > 0) {
                        notices.NoReadBulletinNum++;
                    }
                }
                if (detail != null) {
                    detail.notices = notices;
                }
                view.setNoticeMsgNum(notices);
            }

            @Override
            public void uiDataError(VolleyError error) {
            }
        }, new IAnalysisJson() {
            @Override
            public Object getData(String json) {
                return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<List<YGJ3NoticeInfo>>>() {
                });
            }
        }).sendGetRequest(this, HttpConstants.YGJ3_GET_NOTICE_MSG + query, MyValues.getInstance().TIME_OUT);
    }

    /** Puts the order on a cloud machine; the server refuses it to users who are not VIP. */
    public void startHook() {
        if (order == null) {
            return;
        }
        IUIDataListener listener = new IUIDataListener() {
            @Override
            public void uiDataSuccess(Object object) {
                ResultWrapper result = (ResultWrapper) object;
                toast(result);
                if (result != null && result.getCode() == 1) {
                    loadOrder(orderId);
                }
            }

            @Override
            public void uiDataError(VolleyError error) {
                toast(null);
            }
        };
        if ("XBY".equals(order.OrderType)) {
            YDLOnHookRequestInfo info = new YDLOnHookRequestInfo();
            info.OrderID = orderId;
            info.GameID = order.GameID;
            info.UserId = LoginManager.getInstance().getUid();
            info.ScriptId = detail.ScriptInfo.ScriptID;
            info.HookType = order.OrderType;
            info.AgreeSGBPay = view.getAgreeSGBPay();
            info.ScriptSettingInfo = order.ScriptSettingInfo;
            new CloudHomePageXBYModel().requestOnHook(listener, info);
            return;
        }
        YGJOnHookRequestInfo info = new YGJOnHookRequestInfo();
        info.UserID = LoginManager.getInstance().getUid();
        info.OrderID = orderId;
        info.GameID = order.GameID;
        try {
            new ActivityHttpHelper(listener, new IAnalysisJson() {
                @Override
                public Object getData(String json) {
                    return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper>() {
                    });
                }
            }).sendGetRequest(this, HttpConstants.API_YGJ_ONHOOK + info.toPrames(), MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void toast(ResultWrapper result) {
        ToastUtil.showToast(BaseApplication.getInstance(), result == null || result.getMsg() == null
                ? BaseApplication.getInstance().getString(R.string.network_fail) : result.getMsg());
    }
}
