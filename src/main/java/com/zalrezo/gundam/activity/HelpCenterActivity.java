/*
 * Shows the FAQ page in a WebView wrapped by a load-state helper. initData builds a presenter
 * bound to the WebView and an HttpHelper whose retry click and page loader both call the
 * presenter's loadCommonData, then firstdata starts the first load. The ILoadViewState callbacks
 * are forwarded to the helper to switch the displayed state.
 */
package com.zalrezo.gundam.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.zalrezo.core.widget.load.inf.ILoadViewState;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.presenter.HelpCenterPresenter;
import com.zalrezo.gundam.loadstate.BaseLocalActionbarActivity;
import com.zalrezo.gundam.view.ActionBarFactory;
import com.zalrezo.gundam.wight.local.FwScriptLocalLoadHelper;
import com.kaopu.core.basecontent.loadstate.helper.HttpHelper;
import com.kaopu.core.basecontent.loadstate.inf.ILoadData;

public class HelpCenterActivity extends BaseLocalActionbarActivity implements ILoadViewState{

	private HelpCenterPresenter mPresenter;
	
	private WebView helpWebView;
	
	private HttpHelper mHttpHelper;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.helper_center_layout);
	}

	@Override
	public void initView() {
		// initData passes this WebView to the presenter and the helper, so initView must run
		// first.
		helpWebView = (WebView) this.findViewById(R.id.helpWebView);
		
	}

	private void loadUrl() {
	}

	@Override
	public void initListener() {

	}

	@Override
	public void initActionBar() {
		// The three listeners are, in order, a no-op, one that finishes this screen and one that
		// opens FeedbackActivity.
		new ActionBarFactory().initActionbarForSumAct_3(this, getString(R.string.fw_index_faq), getString(R.string.feedback), new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		}, new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				HelpCenterActivity.this.finish();
			}
		}, 
		//添加意见反馈按钮
		new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(HelpCenterActivity.this, FeedbackActivity.class);
				HelpCenterActivity.this.startActivity(intent);
			}
		});
	}

	@Override
	public void initData() {
		mPresenter = new HelpCenterPresenter(this, this, helpWebView);
		mHttpHelper = new HttpHelper(new FwScriptLocalLoadHelper(BaseApplication.getInstance(), helpWebView, null, null, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.loadCommonData();
            }
        }), new ILoadData() {
            @Override
            public void loadData(int page) {
                mPresenter.loadCommonData();
            }
        });
        // Starts the first load, which goes through the ILoadData loader to the presenter.
        mHttpHelper.firstdata();
	}
	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();

	}


	@Override
	public void onLoadFailed() {
		mHttpHelper.onLoadFailed();
	}

	@Override
	public void onLoadSuccess() {
		mHttpHelper.onLoadSuccess();
	}

	@Override
	public void onLoadComplete() {
		// Completion is treated the same as success.
		mHttpHelper.onLoadSuccess();
	}

	@Override
	public void onLoadEmpty() {
		mHttpHelper.onLoadEmpty();
	}

	@Override
	public void onLoadStart() {
		mHttpHelper.onLoadStart();
	}
}
