/*
 * Drives the VIP payment screen, a WebView that shows the pay service's signed page.
 * isNetworkEnable builds the http helper, signs the redirect URL with it through urlSign, loads
 * the URL and arms a 30-second timeout on mHand. The WebViewClient from initWebView cancels that
 * timeout when a page finishes or fails, and reports the load state to the ILoadState view, which
 * must also be an IWXPayEntryActivity. Between register and unregister, title changes arrive over
 * EventBus and pick analytics events. back either finishes the Activity or steps back in the
 * WebView, depending on the shown title.
 */
package com.zalrezo.gundam.vip.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.android.yxkaola.wxapi.WXPayEntryActivity;
import com.android.yxkaola.wxapi.inf.IWXPayEntryActivity;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.bean.request.PayRequestInfo;
import com.zalrezo.gundam.fengwo.event.Event;
import com.zalrezo.gundam.js.JsCallAndroid;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.tools.collectdata.CollectDataManager;
import com.zalrezo.gundam.utils.CLog;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.pay.VipPayJsCallAndroid;
import com.zalrezo.gundam.utils.pay.ZfbPay;
import com.zalrezo.gundam.vip.model.VipPayModle;
import com.zalrezo.gundam.wight.base.presenter.inf.IBasePresenter;
import com.zalrezo.util.StringUtil;
import com.zalrezo.util.ToastUtil;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.kaopu.core.basecontent.loadstate.inf.ILoadState;

import de.greenrobot.event.EventBus;

/**
 * Vip支付的界面
 */
public class VipPayPresenter implements IBasePresenter {

    /**
     * Created lazily in isNetworkEnable with a listener that ignores results. urlSign needs it for
     * both the signature and its R value, so it must exist before urlSign runs.
     */
    private ActivityHttpHelper mActivityHttpHelper;
    /**
     * Most methods cast this to IWXPayEntryActivity, and back also casts it to Activity, so the
     * object passed in must be both.
     */
    private ILoadState vipPayUIInf;
    private VipPayModle vipPayModle;

    private static final String APP_CACAHE_DIRNAME = "/webcache";
    /**
     * Compared against the whole host, so only an exact match stays in the WebView; a subdomain of
     * it does not match.
     */
    private static final String PAY_HOST = "app.pay-service.example";

    /**
     * 用于标识是否是错误页面
     */
    private boolean isErrorUrl = false;

    /**
     * Keeps the view and creates the model that every network check below asks.
     */
    public VipPayPresenter(ILoadState vipPayUIInf) {
        this.vipPayUIInf = vipPayUIInf;
        this.vipPayModle = new VipPayModle();
    }

    /**
     * 加载超时后显示错误页面
     */
    private Handler mHand = new Handler() {
        // Reacts to any message without checking its what value, replacing the page with the
        // bundled error page. In the shown code only message 1 is sent, by isNetworkEnable with a
        // 30000 ms delay. The Handler is bound to the looper of the thread that builds the
        // presenter.
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            IWXPayEntryActivity iwxPayEntryActivity = (IWXPayEntryActivity) vipPayUIInf;
            iwxPayEntryActivity.getWebView().loadUrl("file:///android_asset/vip_error.html");
        }
    };

    /**
     * 判断网络是否可用
     */
    public void isNetworkEnable(WebView mWebView) {
        if (this.vipPayModle.isNetworkEnable()) {
            try {
                // Built once and then reused, so repeated calls share the same signer.
                if (this.mActivityHttpHelper == null) {
                    mActivityHttpHelper = new ActivityHttpHelper(new IUIDataListener() {
                        @Override
                        public void uiDataSuccess(Object object) {

                        }

                        @Override
                        public void uiDataError(VolleyError error) {

                        }
                    });
                }
                // The base ends in '?', so urlSign appends the request parameters straight after
                // it, followed by the Sign and R values.
                mWebView.loadUrl(urlSign("http://app.pay-service.example/RedirectToPay?"));
                // Clearing first leaves at most one pending timeout, so a reload restarts the
                // 30-second window instead of stacking timers.
                mHand.removeMessages(1);
                // If neither onPageFinished nor onReceivedError removes this within 30 s,
                // handleMessage swaps in the local error page.
                mHand.sendEmptyMessageDelayed(1, 30000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {// 如果网络不可用
            // Without network nothing is loaded, and the view goes straight to its failed state.
            ToastUtil.showToast(BaseApplication.getInstance(), BaseApplication.getInstance().getString(R.string.please_connect_networka));
            this.vipPayUIInf.onLoadFailed();
        }
    }

    /**
     * 初始化 webView
     *
     * @param mWebView
     */
    public void initWebView(WebView mWebView, final Context context) {
        WebSettings webSettings = mWebView.getSettings();
        // setMixedContentMode only exists from API 21 onward, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);// 设置与Js交互的权限
        webSettings.setBlockNetworkImage(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(false);// 不支持缩放
        webSettings.setAppCacheEnabled(true);
        // Pages are fetched from the network every time, even though app cache and DOM storage are
        // turned on.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        // The database and the app cache share one directory under the app's internal files dir,
        // ending in /webcache.
        String cacheDirPath = mWebView.getContext().getFilesDir().getAbsolutePath() + APP_CACAHE_DIRNAME;
        webSettings.setDatabasePath(cacheDirPath);
        webSettings.setAppCachePath(cacheDirPath);
        // The value is a percentage, so 70 draws the page at 70 percent of its size.
        mWebView.setInitialScale(70);// 设置页面默认加载缩放
        mWebView.setHorizontalScrollBarEnabled(false);// 水平不显示滚动条
        mWebView.setVerticalScrollBarEnabled(false);// 垂直不显示滚动条
        mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // Both bridges are built from a cast of the WebView's context, so the WebView must have
        // been created with an Activity context. Pages reach each bridge under the name given as
        // the second argument.
        mWebView.addJavascriptInterface(new VipPayJsCallAndroid((Activity) mWebView.getContext()), "VipPayJsCallAndroid");
        mWebView.addJavascriptInterface(new JsCallAndroid((Activity) mWebView.getContext(), 0), "JsCallAndroid");
        // 拦截url
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The JS bridges stay with the pay service's pages; any other link opens in the
                // outside browser.
                if (!PAY_HOST.equals(Uri.parse(url).getHost())) {
                    // A link with no host, such as a tel: URI, has a null host and so also goes to
                    // the browser.
                    IntentUtil.toOutOfBrowser1(BaseApplication.getInstance(), url);
                    return true;
                }
                // For a pay-service link with no network, the click is swallowed: true is still
                // returned, so the WebView loads nothing.
                if (vipPayModle.isNetworkEnable()) {// 有网络的情况在可以跳转页面
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.i(ZfbPay.class.getSimpleName(), "onPageStarted--url:" + url);
                // Reset for each page, so an error from the previous load does not block this
                // page's success report.
                isErrorUrl = false;
                vipPayUIInf.onLoadStart();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.i(ZfbPay.class.getSimpleName(), "onPageFinished--url:" + url);
                // WebView still calls onPageFinished after onReceivedError, and this flag keeps
                // that call from overriding the failed state.
                if (!isErrorUrl) {
                    vipPayUIInf.onLoadSuccess();
                }
                // mHand is null after onDestory, so this guard covers callbacks that arrive after
                // teardown.
                if (mHand != null) {
                    mHand.removeMessages(1);
                }
                CLog.e(context.getPackageName(), view.hashCode() + "---webview finished");
            }

            @Override
            public void onFormResubmission(WebView view, Message dontResend, Message resend) {
                super.onFormResubmission(view, dontResend, resend);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Log.i(ZfbPay.class.getSimpleName(), "onReceivedError--url:" + failingUrl);
                isErrorUrl = true;
                vipPayUIInf.onLoadFailed();
                // Cancelling the timeout here means the failed page stays as it is rather than
                // being replaced by the local error page 30 s later.
                if (mHand != null) {
                    mHand.removeMessages(1);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error stops that load, because proceed is never called.
                handler.cancel();
            }

        });
    }

    /**
     * Removes the pending timeout and drops the handler. After this, the WebViewClient callbacks
     * skip their timer work through their null checks.
     */
    public void onDestory() {
        if (mHand != null) {
            mHand.removeMessages(1);
        }
        mHand = null;
    }

    /**
     * Reads the title passed under the key equal to WXPayEntryActivity's simple name, falling back
     * to "开通" when it is missing or empty.
     */
    public void initData(Intent intent) {
        String mTitle = intent.getStringExtra(WXPayEntryActivity.class.getSimpleName());
        if (StringUtil.isEmpty(mTitle)) {
            mTitle = "开通";
        }
        IWXPayEntryActivity iwxPayEntryActivity = (IWXPayEntryActivity) vipPayUIInf;
        TextView mUserNameTv = iwxPayEntryActivity.getUserNameTv();
        if (mUserNameTv != null) {
            // The name is filled in only for a logged-in user; otherwise the TextView keeps its
            // layout text.
            if (LoginManager.getInstance().isLoginV70()) {
                mUserNameTv.setText(LoginManager.getInstance().getUserName());
            }
        }
        setTitle(mTitle);
        // Opening titles report "1024" and renewal titles report "1029"; any other title reports
        // nothing. For example, the default "开通" reports "1024".
        if (TextUtils.equals(mTitle, "开通VIP") || TextUtils.equals(mTitle, "VIP开通") || TextUtils.equals(mTitle, "开通")) {
            CollectDataManager.getInstance().onEvent(BaseApplication.getInstance(), "-1", "-1", "1024");
        } else if (TextUtils.equals(mTitle, "续费VIP") || TextUtils.equals(mTitle, "VIP续费") || TextUtils.equals(mTitle, "续费")) {
            CollectDataManager.getInstance().onEvent(BaseApplication.getInstance(), "-1", "-1", "1029");
        }
    }

    private void setTitle(String title) {
        IWXPayEntryActivity iwxPayEntryActivity = (IWXPayEntryActivity) vipPayUIInf;
        TextView mTitleTv = iwxPayEntryActivity.getTitleTv();
        if (mTitleTv != null) {
            mTitleTv.setText(title);
        }
    }

    /**
     * EventBus calls this on the main thread for each posted VipPayTitleUpdate while the presenter
     * is registered. For "账户充值", the current title is read before setTitle replaces it. Moving
     * from "开通VIP" therefore reports "1033" then "1035", and moving from "续费VIP" reports "1033"
     * then "1036". Bare "开通" or "续费" add no second event.
     */
    public void onEventMainThread(Event.VipPayTitleUpdate event) {
        if (TextUtils.equals(event.title, "账户充值")) {
            CollectDataManager.getInstance().onEvent(BaseApplication.getInstance(), "-1", "-1", "1033");
            IWXPayEntryActivity iwxPayEntryActivity = (IWXPayEntryActivity) vipPayUIInf;
            String mTitle = iwxPayEntryActivity.getTitleTv().getText().toString();
            if (TextUtils.equals(mTitle, "开通VIP") || TextUtils.equals(mTitle, "VIP开通")) {
                CollectDataManager.getInstance().onEvent(BaseApplication.getInstance(), "-1", "-1", "1035");
            } else if (TextUtils.equals(mTitle, "续费VIP") || TextUtils.equals(mTitle, "VIP续费")) {
                CollectDataManager.getInstance().onEvent(BaseApplication.getInstance(), "-1", "-1", "1036");
            }
        }
        setTitle(event.title);
    }

    //开通VIP页的帮助点击
    public void onClickHelp() {
        String url = "http://mp.weixin.qq.com/s/n-0fRM9ERjgGcJg8Bi-jTA";
        // Opens the help article in the outside browser rather than in the pay WebView.
        IntentUtil.toOutOfBrowser1(BaseApplication.getInstance(),url);
    }

    @Override
    public void register() {
        // Must be paired with unregister, because EventBus keeps a reference to this presenter
        // until then.
        EventBus.getDefault().register(this);
    }

    @Override
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * url签名
     *
     * @param baseUrl
     * @return
     */
    private String urlSign(String baseUrl) {
        // Builds baseUrl plus the PayRequestInfo parameters, signs that string, then appends Sign
        // and R. Any exception is printed, and the URL built so far is returned.
        String url = "";
        try {
            PayRequestInfo payRequestInfo = new PayRequestInfo();
            IWXPayEntryActivity iwxPayEntryActivity = (IWXPayEntryActivity) this.vipPayUIInf;
            // PayBusType comes from the Intent extra "key_where", defaulting to 1 when the extra
            // is absent.
            payRequestInfo.PayBusType = iwxPayEntryActivity.getMyIntent().getIntExtra("key_where", 1);
            url = baseUrl + payRequestInfo.toPrames();
            // The signature covers the URL before Sign and R are added, so those two must be
            // appended after signing.
            String allMsgSigner = this.mActivityHttpHelper.getAllMsgSigner(url);
            url += "&Sign=" + allMsgSigner + "&R=" + mActivityHttpHelper.R;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }


    /**
     * 返回按钮 Btn
     */
    public void back() {
        IWXPayEntryActivity iwxPayEntryActivity = (IWXPayEntryActivity) vipPayUIInf;
        String title = iwxPayEntryActivity.getTitleTv().getText().toString();
        // Only these four titles close the screen. Any other title, such as one set by a title
        // update event, steps the WebView back one page.
        if (title.equals("开通VIP") || title.equals("VIP续费") || title.equals("续费VIP") || title.equals("VIP开通")) {
            Activity activity = (Activity) vipPayUIInf;
            activity.finish();
        } else {
            iwxPayEntryActivity.getWebView().goBack();
        }
    }
}
