package com.zalrezo.gundam.wight.base.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Base of the app's composite views. The constructors run initDataBeforView, initView, initData
 * and initListener, in that order; subclass fields are not initialised yet at that point.
 */
public abstract class BaseView extends FrameLayout {

    public BaseView(Context context) {
        super(context);
        init();
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        initDataBeforView();
        initView();
        initData();
        initListener();
    }

    public void initDataBeforView() {
    }

    public abstract void initView();

    public abstract void initData();

    public abstract void initListener();
}
