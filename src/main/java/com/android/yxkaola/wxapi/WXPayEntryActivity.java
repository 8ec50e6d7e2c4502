/*
 * Runs the pay screen by handing its work to VipPayPresenter. initData creates the presenter,
 * registers it and gives it the WebView with this activity as the load-state listener. It then
 * lets the presenter read the launching intent and check the network. The presenter reaches the
 * views through the IWXPayEntryActivity getters, and the three load callbacks switch between the
 * loading view, the error view and the page. initView must fill the view fields before initData
 * and initListener use them, and onDestroy undoes the registration and destroys the WebView.
 */
package com.android.yxkaola.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.android.yxkaola.wxapi.inf.IWXPayEntryActivity;
import com.kaopu.core.basecontent.loadstate.inf.ILoadState;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.loadstate.BaseLocalActionbarActivity;
import com.zalrezo.gundam.vip.presenter.VipPayPresenter;

/**
 * VIP / recharge pay screen: shows the signed pay page (RedirectToPay) in a WebView. The title
 * comes from the extra named after this class, the pay type from "key_where".
 */
public class WXPayEntryActivity extends BaseLocalActionbarActivity implements IWXPayEntryActivity, ILoadState {

    private VipPayPresenter mPresenter;
    private WebView mWebView;
    private TextView mTitleTv;
    private TextView mUserNameTv;
    private View mLoadingView;
    private View mErrorView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wx_pay_entry_activity);
    }

    @Override
    public void initActionBar() {

    }

    @Override
    public void initView() {
        mWebView = (WebView) findViewById(R.id.payWebView);
        mTitleTv = (TextView) findViewById(R.id.payTitleTv);
        mUserNameTv = (TextView) findViewById(R.id.payUserNameTv);
        mLoadingView = findViewById(R.id.payLoadingView);
        mErrorView = findViewById(R.id.payErrorView);
    }

    @Override
    public void initData() {
        mPresenter = new VipPayPresenter(this);
        // register here is paired with unregister in onDestroy; a presenter that was never
        // registered must not reach that call.
        mPresenter.register();
        mPresenter.initWebView(mWebView, this);
        mPresenter.initData(getIntent());
        // The error view's click listener runs this same check again, so it also serves as the
        // retry.
        mPresenter.isNetworkEnable(mWebView);
    }

    @Override
    public void initListener() {
        findViewById(R.id.payBackBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.payHelpBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onClickHelp();
            }
        });
        mErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.isNetworkEnable(mWebView);
            }
        });
    }

    /**
     * Inside the pay flow back goes one page back (the presenter decides by title); with no page
     * to go back to the screen closes.
     */
    @Override
    public void onBackPressed() {
        // canGoBack reads the WebView's own history, but what stepping back means is left to the
        // presenter's back; with no history the screen simply closes.
        if (mWebView.canGoBack()) {
            mPresenter.back();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter exists only after initData, so a screen destroyed before that point skips
        // both calls.
        if (mPresenter != null) {
            mPresenter.unregister();
            mPresenter.onDestory();
        }
        // The WebView is destroyed after super.onDestroy and only if initView found it.
        if (mWebView != null) {
            mWebView.destroy();
        }
    }

    @Override
    public WebView getWebView() {
        return mWebView;
    }

    @Override
    public TextView getUserNameTv() {
        return mUserNameTv;
    }

    @Override
    public TextView getTitleTv() {
        return mTitleTv;
    }

    @Override
    public Intent getMyIntent() {
        return getIntent();
    }

    @Override
    public void onLoadStart() {
        // The WebView's visibility is left as it was here; only success shows it and only failure
        // hides it.
        mLoadingView.setVisibility(View.VISIBLE);
        mErrorView.setVisibility(View.GONE);
    }

    @Override
    public void onLoadSuccess() {
        mLoadingView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.GONE);
        mWebView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadFailed() {
        // On failure the page itself is hidden, so only the error view, whose tap repeats the
        // network check, stays on screen.
        mLoadingView.setVisibility(View.GONE);
        mErrorView.setVisibility(View.VISIBLE);
        mWebView.setVisibility(View.GONE);
    }
}
