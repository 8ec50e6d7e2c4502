/* Stand-in for the kaopu base framework's BaseActivity: runs the view set-up hooks after each setContentView. */
package com.kaopu.core.basecontent.base;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.kaopu.core.basecontent.loadstate.inf.IInitView;

public abstract class BaseActivity extends Activity implements IInitView {

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        runInitHooks();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        runInitHooks();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        runInitHooks();
    }

    private void runInitHooks() {
        initDataBeforView();
        initActionBar();
        initView();
        initData();
        initListener();
    }

    @Override
    public void initDataBeforView() {
    }

    public abstract void initActionBar();
}
