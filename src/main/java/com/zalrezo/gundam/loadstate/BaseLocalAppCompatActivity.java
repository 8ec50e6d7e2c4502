/*
 * Base AppCompat activity that runs a fixed setup sequence each time a content view is set through
 * any of the three setContentView overloads. initA calls initDataBeforView, initActionBar,
 * initView, initData and initListener in that order, so subclasses set up views only after the
 * layout exists. It shares lifecycle work with the other local bases: parameter setup on
 * recreation, push registration, page start and end reporting, one RYManager report per return
 * from the background, and passing results with request code 11101 to the third-party login
 * manager.
 */
package com.zalrezo.gundam.loadstate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.tools.reyun.RYManager;
import com.zalrezo.gundam.tools.statistics.ClickAgentManager;
import com.zalrezo.gundam.tools.umeng.UMMpushManager;
import com.zalrezo.gundam.tools.umeng.manager.UMmanagerThridLogin;
import com.zalrezo.gundam.utils.IntentUtil;
import com.kaopu.core.basecontent.base.BaseAppCompatActivity;
import com.kaopu.core.basecontent.loadstate.inf.IInitView;

public abstract class BaseLocalAppCompatActivity extends BaseAppCompatActivity implements IInitView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            BaseApplication.getInstance().initParams();
        }
        UMMpushManager.getInstance().addActivityPush(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload runs initA after the layout is in place, so calling setContentView twice
        // runs the whole sequence twice.
        initA();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initA();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        initA();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        Bundle b = new Bundle();
        // The superclass saves into a throwaway Bundle, so outState stays as it was handed in.
        super.onSaveInstanceState(b);
    }

    @Override
    public void onResume() {
        super.onResume();
        IntentUtil.homeResutClass = getClass();
        ClickAgentManager.onPageStart(this, getClass().getSimpleName());
        // No report on the first resume, because isActive starts true; it is cleared only by a
        // stop while the app is in the background.
        if (!isActive) {
            RYManager.statistActivity(getApplicationContext());
            isActive = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ClickAgentManager.onPageEnd(this, getClass().getSimpleName());
    }

    boolean isActive = true;

    @Override
    protected void onStop() {
        super.onStop();
        if (!RYManager.isAppOnForeground()) {
            isActive = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 11101)
            UMmanagerThridLogin.getInstance().onActivityResult(requestCode, resultCode, data);

    }

    protected void initA() {
        // The hooks run in this fixed order; initDataBeforView has an empty default and
        // initActionBar must be supplied by each subclass.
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
