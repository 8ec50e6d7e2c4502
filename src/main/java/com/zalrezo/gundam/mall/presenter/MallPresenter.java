/*
 * Drives the free-card flow for the mall screen. It asks the network model whether the current
 * user already holds a free card, requests one on demand, and reports each result to the
 * ICloudHookWebView view, which then shows either the card details or the claim panel. It also
 * listens on the default EventBus for login-status events, so a claim started before logging in is
 * sent once login succeeds. register must be called before such events can arrive, and unregister
 * when the screen goes away. The MallActivity reference serves only as the anchor for the waiting
 * popup.
 */
package com.zalrezo.gundam.mall.presenter;

import android.util.Log;
import android.webkit.WebView;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.bean.FreeCardInfo;
import com.zalrezo.gundam.fengwo.model.OneKeyHookModel;
import com.zalrezo.gundam.fengwo.ui.inf.ICloudHookWebView;
import com.zalrezo.gundam.mall.ui.activity.MallActivity;
import com.zalrezo.gundam.manager.PopupWindowManager;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.view.dialog.WaitPopView;
import com.zalrezo.gundam.vip.event.VipEvent;
import com.zalrezo.util.ToastUtil;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

import de.greenrobot.event.EventBus;

public class MallPresenter {

    private MallActivity activity;
    private ICloudHookWebView iCloudHookWebView;
    private OneKeyHookModel model;
    private boolean isError;

    public MallPresenter(MallActivity activity, ICloudHookWebView iCloudHookWebView) {
        this.activity = activity;
        this.iCloudHookWebView = iCloudHookWebView;
        model = new OneKeyHookModel();
    }

    public void loadWebUrl(String url) {
        model.loadUrl(url);
    }

    public void setWebViewSetting(WebView webView) {
    }

    private void setWebViewClient(WebView webView) {
    }


    public void register() {
        EventBus.getDefault().register(this);
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
    }


    /**
     * EventBus delivers this on the main thread by method-name convention. mType 1 marks a login,
     * and the claim is sent only if the view says the claim button started it, so a login begun
     * from the bind-phone button does not claim a card.
     */
    public void onEventMainThread(VipEvent.LoginStatueEvent event) {
        Log.e("MallPresenter", "onEventMainThread: 90");
        if (event.mType == 1)// 登录
        {
            if (iCloudHookWebView.isClickGetCardBtn()) {
                sendGetFreeCardRequest();
            }
        }
    }


    public void sendGetFreeCardRequest() {

        // The waiting popup appears before the request; both the success and error callbacks
        // dismiss it, so it closes however the request ends.
        PopupWindowManager.getInstance().getWaitPopForCenter(activity, "领取中...", new WaitPopView.IWaitPopCallBack() {
            @Override
            public void waitPopCallBack() {

            }
        });
        model.sendHttpRequest(new IUIDataListener() {
            @Override
            public void uiDataSuccess(Object data) {
                PopupWindowManager.getInstance().dismiss();
                try {
                    @SuppressWarnings("unchecked")
                    ResultWrapper<FreeCardInfo> resp = (ResultWrapper<FreeCardInfo>) data;
                    // Code 1 counts as success. Any other code shows the server message in a
                    // toast, and a null response shows a fixed retry message instead.
                    if (resp != null && resp.getCode() == 1) {
                        FreeCardInfo freeCardInfo = resp.getData();
                        iCloudHookWebView.showResultView(freeCardInfo);
                    } else {
                        ToastUtil.showToast(BaseApplication.getInstance(), resp == null ? "领取失败，请重试！" : resp.getMsg());
                    }
                } catch (Exception e) {
                    // A payload that is not a ResultWrapper throws ClassCastException at the cast,
                    // which is caught and printed, leaving the view unchanged.
                    e.printStackTrace();
                }
            }

            @Override
            public void uiDataError(VolleyError error) {
                // On a network error the popup closes and nothing is shown to the user; the view
                // keeps its current panel.
                PopupWindowManager.getInstance().dismiss();
                error.printStackTrace();
            }
        });
    }

    @SuppressWarnings("unchecked")
    public void checkIsGetFreeCard() {
        model.sendHttpCheckRequest(new IUIDataListener() {
            @Override
            public void uiDataSuccess(Object data) {
                try {
                    ResultWrapper<FreeCardInfo> resp = (ResultWrapper<FreeCardInfo>) data;
                    if (resp != null && resp.getCode() == 1) {
                        FreeCardInfo freeCardInfo = resp.getData();
                        iCloudHookWebView.showResultView(freeCardInfo);
                    } else {
                        iCloudHookWebView.showGetFreeView();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void uiDataError(VolleyError error) {
                iCloudHookWebView.showGetFreeView();
                error.printStackTrace();
            }
        });
    }
}
