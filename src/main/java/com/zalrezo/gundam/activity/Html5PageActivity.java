/*
 * Base screen for in-app web pages. Subclasses fill title, url or html in initDataBeforView;
 * initView attaches a WebViewClient, and initData calls load, which prefers html, then url, else
 * shows the error view. The client keeps exactly one of page, loading view and error view visible
 * through show, and isError stops a failed page from being shown when it finishes. finish opens
 * home once when toHomeOnClose is set, and back steps through the page history before closing.
 */
package com.zalrezo.gundam.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.loadstate.BaseLocalActionbarActivity;
import com.zalrezo.gundam.model.AdResultInfoItem;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.view.ActionBarFactory;
import com.zalrezo.gundam.view.index.IndexListView;

/**
 * In-app web page: loads the url of the AdResultInfoItem under TOPIC_TO_HTML5_INTENT, with its
 * Title in the action bar, and shows a loading view, the page or an error view with retry.
 * Opened from the splash ad (TO_AD_FROM_WHERE 1) or a push (3) nothing is left behind it, so
 * closing it opens home. Subclasses fill title, url (or html) from their own extras.
 */
public class Html5PageActivity extends BaseLocalActionbarActivity {

    protected String title;
    protected String url;
    /** Shown instead of url when set. */
    protected String html;
    protected boolean toHomeOnClose;

    private WebView webView;
    private View loadingView;
    private View errorView;
    private boolean isError;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.html5_page_activity);
    }

    @Override
    public void initDataBeforView() {
        AdResultInfoItem item = (AdResultInfoItem) getIntent().getSerializableExtra(MyValues.getInstance().TOPIC_TO_HTML5_INTENT);
        if (item != null) {
            title = item.Title;
            url = item.url;
        }
        int from = getIntent().getIntExtra(MyValues.getInstance().TO_AD_FROM_WHERE, 0);
        // Example: from 1 or 3 gives true, while the default 0 or any other value such as 2 gives
        // false.
        toHomeOnClose = from == 1 || from == 3;
    }

    @Override
    public void initActionBar() {
        // A null title, for example when no item came with the intent, shows an empty action bar
        // title.
        new ActionBarFactory().initActionbarForUnRight(this, title == null ? "" : title, null);
    }

    @Override
    public void initView() {
        webView = (WebView) findViewById(R.id.webView);
        loadingView = findViewById(R.id.relativeLoadingView);
        errorView = findViewById(R.id.relativeErrorView);
        errorView.findViewById(R.id.load_error_click_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load();
            }
        });
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Reset at every page start so that an earlier failure does not keep a later good
                // load hidden.
                isError = false;
                show(loadingView);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageFinished also fires for a page that failed, so the flag keeps the error
                // view up instead of showing the broken page.
                if (!isError) {
                    show(webView);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                isError = true;
                show(errorView);
            }
        });
    }

    @Override
    public void initData() {
        load();
    }

    @Override
    public void initListener() {
    }

    private void load() {
        if (html != null) {
            // With a null base URL, relative links inside html have no site to resolve against.
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        } else if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        } else {
            // With neither html nor url there is nothing to load; retry from the error view ends
            // here again unless a field has changed.
            show(errorView);
        }
    }

    private void show(View view) {
        // Each call makes exactly one of the three views visible and hides the other two.
        webView.setVisibility(view == webView ? View.VISIBLE : View.GONE);
        loadingView.setVisibility(view == loadingView ? View.VISIBLE : View.GONE);
        errorView.setVisibility(view == errorView ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        // webView is null if back arrives before initView, so the null check falls through to the
        // default close.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        if (toHomeOnClose) {
            // Cleared before opening home so a second finish call cannot open home twice.
            toHomeOnClose = false;
            IntentUtil.toGunDamMainActivity(this, IndexListView.class.getName());
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
        }
    }
}
