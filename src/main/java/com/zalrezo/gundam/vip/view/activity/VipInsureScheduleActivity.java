/*
 * Shows a remote page in a WebView and switches between a loading panel, an error panel and the
 * page as the WebViewClient reports progress. initView finds the views, wires the retry button,
 * configures the WebView and then starts the first load. The isError flag is shared between the
 * client callbacks: onPageStarted clears it for each load, onReceivedError sets it, and
 * onPageFinished reads it to decide whether to reveal the page. Tapping the action bar scrolls the
 * page back to the top.
 */
package com.zalrezo.gundam.vip.view.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.loadstate.BaseLocalActionbarActivity;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.request.BaseRequestInfo;
import com.zalrezo.gundam.utils.pay.ZfbPay;
import com.zalrezo.gundam.view.ActionBarFactory;

public class VipInsureScheduleActivity extends BaseLocalActionbarActivity {

    private RelativeLayout relativeLoadingView;
    private RelativeLayout relativeErrorView;
    private WebView webView;
    private ImageView backBtn;
    private TextView textTitle;
    /**
     * Set by onReceivedError and cleared by onPageStarted, so a load that fails keeps the error
     * panel up even though onPageFinished still fires afterwards.
     */
    private boolean isError;

    private boolean isFirstStart = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vip_insure_schedule);
    }

    @Override
    public void initActionBar() {
        // The click handler defers scrolling to the top by 100 ms, and the null check covers a
        // click that arrives while webView is still unassigned.
        new ActionBarFactory().initActionbarForUnRight(VipInsureScheduleActivity.this,
                getString(R.string.vip_j), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (webView != null) {
                            webView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    webView.scrollTo(0, 0);
                                }
                            }, 100);
                        }
                    }
                });
    }

    @Override
    public void initView() {
        relativeLoadingView = (RelativeLayout) findViewById(R.id.relativeLoadingView);
        relativeErrorView = (RelativeLayout) findViewById(R.id.relativeErrorView);
        webView = (WebView) findViewById(R.id.webView);

        // Retry reloads the same URL, and onPageStarted then hides the error panel again and shows
        // the loading panel.
        relativeErrorView.findViewById(R.id.load_error_click_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webViewLoadUrl();
            }
        });

        // Settings and the WebViewClient must be installed before the first load; otherwise that
        // page's start, finish and error callbacks would not toggle the panels.
        setWebSettings();
        webViewLoadUrl();
    }

    @Override
    public void initData() {

    }

    private void webViewLoadUrl() {
        BaseRequestInfo requestInfo = new BaseRequestInfo();
        String url = null;
        try {
            // The query string is the base request parameters plus the logged-in user's id; if
            // building it throws, the exception is printed, url stays null and is still passed to
            // loadUrl.
            url = "https://app.example/VipInsureSchedule/?" + requestInfo.toPrames() + "&UserID=" + LoginManager.getInstance().getUid();
        } catch (Exception e) {
            e.printStackTrace();
        }
        webView.loadUrl(url);
    }

    @Override
    public void initListener() {

    }


    private void setWebSettings() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);// 支持js打开新的窗口
        webSettings.setJavaScriptEnabled(true);// 支持js功能

        webSettings.setBuiltInZoomControls(false);
        // Overview mode with a wide viewport fits the page to the screen width, and zooming is
        // switched off both by gesture and by controls.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(false);

        //缓存
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // The application cache limit is given in bytes.
        webSettings.setAppCacheMaxSize(10240L);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);

        // The initial scale is a percentage.
        webView.setInitialScale(70);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.i(ZfbPay.class.getSimpleName(), "onPageStarted--url:" + url);
                // Each new load resets the error state and shows only the loading panel, hiding
                // the page until it finishes.
                isError = false;
                relativeLoadingView.setVisibility(View.VISIBLE);
                relativeErrorView.setVisibility(View.GONE);
                webView.setVisibility(View.GONE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.i(ZfbPay.class.getSimpleName(), "onPageFinished--url:" + url);
                // onPageFinished is also called after a failed load, so the flag decides whether
                // the page is revealed or the error panel stays.
                if (!isError) {
                    webView.setVisibility(View.VISIBLE);
                    relativeLoadingView.setVisibility(View.GONE);
                    relativeErrorView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFormResubmission(WebView view, Message dontResend,
                                           Message resend) {
                super.onFormResubmission(view, dontResend, resend);
                Log.i(ZfbPay.class.getSimpleName(), "onFormResubmission--url");
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Log.i(ZfbPay.class.getSimpleName(), "onReceivedError--url");
                // Recording the error here keeps the following onPageFinished from replacing the
                // error panel with the page.
                isError = true;
                relativeErrorView.setVisibility(View.VISIBLE);
                relativeLoadingView.setVisibility(View.GONE);
                webView.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler, SslError error) {
                // 证书无效时拒绝加载
                handler.cancel();
            }
        });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (webView != null) {
            // Stops any load still in progress so the page does not keep fetching while the
            // activity closes.
            webView.stopLoading();
        }
        finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Releases the WebView's resources once the activity is destroyed.
            webView.destroy();
        }
    }


}
