package com.android.yxkaola.wxapi.inf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

/**
 * The pay screen as VipPayPresenter sees it.
 */
public interface IWXPayEntryActivity {

    WebView getWebView();

    TextView getUserNameTv();

    TextView getTitleTv();

    Intent getMyIntent();
}
