/*
 * Shows one notice: a title, a time, an HTML body in a WebView and an optional look-now button.
 * MessageNoticePresenter reads the notice from the launching Intent and fills the page through the
 * IMessageNoticeView setters. Taps on the button go back to the presenter's lookNow.
 */
package com.zalrezo.gundam.vip.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.presenter.MessageNoticePresenter;
import com.zalrezo.gundam.fengwo.ui.inf.IMessageNoticeView;
import com.zalrezo.gundam.view.ActionBarFactory;
import com.kaopu.core.basecontent.base.BaseActionbarActivity;

public class MessageNoticeActivity extends BaseActionbarActivity implements View.OnClickListener, IMessageNoticeView {

    private TextView mTxtTitle;
    private TextView mTxtTime;
    private WebView mWeb;
    private TextView lookNow;
    private MessageNoticePresenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_notice_activity);
        // Views must be looked up before initListener, which sets the click listener on lookNow.
        initComponent();
        initListener();
    }

    @Override
    public void initActionBar() {
        new ActionBarFactory().initActionbarForUnRight(this, "通知", null);
    }

    @Override
    public void initView() {
        // Each call looks the views up again and builds a new presenter, which reads the Intent
        // again.
        initComponent();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        lookNow.setOnClickListener(this);
    }


    private void initComponent() {
        mTxtTitle = (TextView) findViewById(R.id.message_notice_activity_txt_title);
        mTxtTime = (TextView) findViewById(R.id.message_notice_activity_txt_time);
        mWeb = (WebView) findViewById(R.id.message_notice_activity_web);
        lookNow = (TextView) findViewById(R.id.lookNow);
        // Created after the views are found, so they are in place when the presenter reads the
        // Intent and calls the setters.
        mPresenter = new MessageNoticePresenter(this);
        mPresenter.initDataFromIntent(getIntent());
    }

    /**
     * 设置立即查看的按钮
     */
    @Override
    public void setLookNowBtn(boolean show) {
        // GONE also removes the button's space, unlike INVISIBLE.
        lookNow.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // lookNow is the only view registered with this listener; any other id is ignored.
            case R.id.lookNow:
                mPresenter.lookNow();
                break;
            default:
                break;
        }
    }

    /**
     * 设置标题
     *
     * @param s
     */
    @Override
    public void setTitle(String s) {
        // Sets the in-page title TextView; this String overload leaves the window title alone.
        mTxtTitle.setText(s);
    }

    /**
     * 设置时间
     *
     * @param s
     */
    @Override
    public void setTime(String s) {
        mTxtTime.setText(s);
    }

    @Override
    public void setWebViewLoadData(String content) {
        // A null base URL with the text/html UTF-8 type lets the HTML string load as it is,
        // without the percent-encoding that loadData would need.
        mWeb.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
    }

    @Override
    public Context getContext() {
        return this;
    }

}
