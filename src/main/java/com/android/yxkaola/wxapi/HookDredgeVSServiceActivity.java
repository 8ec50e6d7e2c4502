package com.android.yxkaola.wxapi;

import com.zalrezo.gundam.activity.Html5PageActivity;
import com.zalrezo.gundam.fengwo.model.HookDredgeVsServiceModel;

/**
 * Web page of the hook service (the cashier, terms): extras "url", "title" and "isSign"; a signed
 * page gets the user, Sign and R appended by HookDredgeVsServiceModel.
 */
public class HookDredgeVSServiceActivity extends Html5PageActivity {

    @Override
    public void initDataBeforView() {
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        if (url != null && getIntent().getBooleanExtra("isSign", false)) {
            url = new HookDredgeVsServiceModel().loadUrl(url);
        }
    }
}
