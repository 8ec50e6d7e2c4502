/*
 * Runs the app's launch screen: it does start-up setup, asks the server for the ad list, then
 * shows either a start-up ad picture or a default background while a short countdown runs to the
 * home page. Two main-thread handlers drive it. mHandler steps the visible countdown through
 * message codes: 1 or 10 starts at 3, 9 shows the default background and starts at 2, and 4 opens
 * the home page. handlerTimeOut fires once after 3500 ms if no countdown step has started by then.
 * The request callback and the image loader's callbacks feed these handlers, and closeRequest
 * stops the request and drops pending messages before each way out: countdown end, skip tap, ad
 * tap or destroy.
 */
package com.zalrezo.gundam.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.application.CrashHandler;
import com.zalrezo.gundam.fengwo.bean.XBYOrderInfo;
import com.zalrezo.gundam.fengwo.presenter.GuiActivityPresenter;
import com.zalrezo.gundam.manager.ImageLoaderManager;
import com.zalrezo.gundam.manager.ShuJuMaiDianManager;
import com.zalrezo.gundam.model.AdResultInfo;
import com.zalrezo.gundam.model.AdResultInfoItem;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.tools.ad.AdOnClick;
import com.zalrezo.gundam.tools.collectdata.CollectDataManager;
import com.zalrezo.gundam.tools.db.FengwoOrmLiteOpenHelper;
import com.zalrezo.gundam.tools.statistics.ClickAgentManager;
import com.zalrezo.gundam.tools.umeng.UMManager;
import com.zalrezo.gundam.tools.umeng.UMMpushManager;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.SharepreferenceUtils;
import com.zalrezo.gundam.utils.UpDateVersionUtil;
import com.zalrezo.gundam.utils.Util;
import com.zalrezo.gundam.view.RippleView;
import com.zalrezo.gundam.view.index.IndexListView;
import com.zalrezo.util.SharepreferenceUtil;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.table.TableUtils;
import com.kaopu.core.basecontent.base.BaseActionbarActivity;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

/**
 * Class：启动页
 **/
public class GuiActivity extends BaseActionbarActivity {

    /**
     * Made visible once the ad picture loads or fails, and hidden again by showImgNoAct.
     */
    private RelativeLayout mRlayPass;
    private ImageView ivWelcome;
    private TextView tvBackTime;
    private BaseApplication application;
    private static boolean mark = true;
    private RelativeLayout mGuiActivity;
    /**
     * Tapping this view skips the rest of the countdown.
     */
    private RippleView mLlayBackTime;
    private RelativeLayout mRlayBombg;
    /**
     * Stays null until the first request runs, 500 ms after onCreate; closeRequest checks for
     * that.
     */
    private GuiActivityPresenter guiActivityPresenter;

    /**
     * Main-thread countdown. Each code sets the shown number and schedules the next code, so 1 or
     * 10, then 2, 3 and 4 take 3 s in all, while 9, then 2, 3 and 4 take 2.5 s. Each step also
     * cancels the pending 3500 ms timeout.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    // Same as code 1, except that countdown codes already in the queue are left in
                    // place.
                    case 10:

                        removeTimeoutHandler();

                        tvBackTime.setText("3");
                        mHandler.sendEmptyMessageDelayed(2, 1000);
                        break;
                    // Sent by the image loader after the ad picture loads or fails; clearing
                    // queued codes first keeps a single countdown running.
                    case 1:

                        removeTimeoutHandler();
                        removeHandlerMsg();

                        tvBackTime.setText("3");
                        mHandler.sendEmptyMessageDelayed(2, 1000);
                        break;
                    case 2:
                        removeTimeoutHandler();

                        tvBackTime.setText("2");
                        mHandler.sendEmptyMessageDelayed(3, 1000);
                        break;
                    case 3:
                        removeTimeoutHandler();

                        tvBackTime.setText("1");
                        mHandler.sendEmptyMessageDelayed(4, 1000);
                        break;
                    // Last step: shows 0 and leaves for the home page, whose closeRequest drops
                    // any leftover messages.
                    case 4:
                        removeTimeoutHandler();

                        tvBackTime.setText("0");
                        toHome();
                        break;
                    case 9:
                        // 没有广告图片时显示默认背景,直接进入倒计时
                        Log.i(GuiActivity.class.getSimpleName(), "7 --- nomal");
                        removeTimeoutHandler();
                        removeHandlerMsg();

                        showImgNoAct();
                        // Jumps straight to code 2 after only 500 ms, so the number 3 is never
                        // shown on this path.
                        mHandler.sendEmptyMessageDelayed(2, 500);
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.handleMessage(msg);
        }
    };
    /**
     * Fires once, 3500 ms after onCreate, if no countdown step has cancelled it by then. It stops
     * the pending request and clears countdown codes 1 to 4, then shows the default background
     * and counts down with code 9.
     */
    Handler handlerTimeOut = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // 这里执行的话就说明时间到了，请求还没有结束者直接停止
            closeRequest();
            mHandler.sendEmptyMessage(9);

            super.handleMessage(msg);
        }
    };


    /**
     * Removes only code 1 from handlerTimeOut. The countdown's own code 1 is queued on mHandler
     * and is not touched here.
     */
    private void removeTimeoutHandler() {
        if (handlerTimeOut != null && handlerTimeOut.hasMessages(1
        )) {
            handlerTimeOut.removeMessages(1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_ACTIVITY_BROUGHT_TO_FRONT means an existing task was brought forward, so this
        // screen closes at once and none of the setup below runs.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        } else {
            setContentView(R.layout.gui_activity);


            //-----初始化参数
            BaseApplication.getInstance().initParamsForGui();

            application = (BaseApplication) getApplication();

            // 初始化CrashHandler
            CrashHandler.getInstance().init(application);

            // 取得当前的版本名称
            String currentVersionName = UpDateVersionUtil.getPackageVersionName(BaseApplication.getInstance(), BaseApplication.getInstance().getPackageName());
            SharepreferenceUtils.setSharedPreferencesToString(MyValues.getInstance().NOW_APP_VERSION_NAME, currentVersionName);

            // Safety net: if no countdown step has run within 3500 ms, handlerTimeOut stops the
            // request and shows the default background.
            handlerTimeOut.sendEmptyMessageDelayed(1, 3500);

            UMMpushManager.getInstance().addActivityPush(application);

            // 上报软件启动数据
            ShuJuMaiDianManager.getInstance().ShuJuMaiDian_RJQD(application, 1);

            // 创建订单表
            try {
                // Creates the order table only when it is missing. An exception is printed and the
                // launch goes on.
                TableUtils.createTableIfNotExists(OpenHelperManager.getHelper(BaseApplication.getInstance(), FengwoOrmLiteOpenHelper.class).getConnectionSource(), XBYOrderInfo.class);
                OpenHelperManager.releaseHelper();
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Waits 500 ms on the main thread before logging the launch event and sending the ad
            // request. The presenter is created only at that point.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    CollectDataManager.getInstance().onEvent(BaseApplication.getInstance(), "", "App启动次数", "3002");
                    getWelcomeImg();
                }
            }, 500);
        }
    }

    @Override
    public void initData() {
        // 启动页启动次数入库
        saveStartAppNums();
    }

    /**
     * 功能:下载启动页图片
     *
     * @param imagePath
     */
    private void downloadWelImg(String imagePath) {
        // Uses a transparent placeholder. Both failure and completion send code 1, so the
        // countdown starts whether or not the picture arrives. A cancelled load sends nothing;
        // toIndexPage cancels loads itself.
        ImageLoader.getInstance().displayImage(imagePath, ivWelcome, ImageLoaderManager.getDisplayImageOptions(R.drawable.touming), new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {
            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {
                mHandler.sendEmptyMessage(1);
                mRlayPass.setVisibility(View.VISIBLE);
            }

            @Override
            @TargetApi(16)
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                // The bitmap becomes the view's background, with the transparent picture as its
                // image. Below API 16 the older setBackgroundDrawable is used, because
                // setBackground needs API 16.
                Drawable bitmapImg = new BitmapDrawable(bitmap);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    ivWelcome.setBackgroundDrawable(bitmapImg);
                    ivWelcome.setImageResource(R.drawable.touming);
                } else {
                    ivWelcome.setBackground(bitmapImg);
                    ivWelcome.setImageResource(R.drawable.touming);
                }
                mRlayPass.setVisibility(View.VISIBLE);
                mHandler.sendEmptyMessage(1);
            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });
    }

    /**
     * 功能:保存启动页启动的次数
     */
    private void saveStartAppNums() {
        //获取启动界面的次数
        int nums = SharepreferenceUtil.getSharePreInt(this, "data_file", "start_app_nums", 0);
        // A missing value reads as 0, so the first launch stores 1.
        nums++;
        SharepreferenceUtil.putSharePreInt(this, "data_file", "start_app_nums", nums);
    }

    @Override
    public void initListener() {
        // 跳过倒计时,直接进入首页
        mLlayBackTime.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                toHome();
                finish();
            }
        });
    }

    @Override
    public void initView() {
        // Finds the views that the handlers and request callbacks touch later.
        application = (BaseApplication) getApplication();
        ivWelcome = (ImageView) findViewById(R.id.img_welcome);
        tvBackTime = (TextView) findViewById(R.id.tv_back_time);
        mLlayBackTime = (RippleView) findViewById(R.id.llay_back_time);
        mRlayPass = (RelativeLayout) findViewById(R.id.common_head_index);
        mRlayBombg = (RelativeLayout) findViewById(R.id.rlay_welcome_bottom_def);
        mGuiActivity = (RelativeLayout) findViewById(R.id.gui_activity);
    }

    @Override
    public void initActionBar() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts page timing under the class name; onPause ends it under the same name.
        ClickAgentManager.onPageStart(this, getClass().getSimpleName());
    }


    @Override
    public void onPause() {
        super.onPause();
        ClickAgentManager.onPageEnd(this, getClass().getSimpleName());
    }

    // 显示默认启动背景,隐藏跳过按钮和底部栏
    private void showImgNoAct() {
        try {
            ivWelcome.setBackgroundResource(R.drawable.fw_start_bg);
            mRlayPass.setVisibility(View.GONE);
            mRlayBombg.setVisibility(View.GONE);
            Log.i(GuiActivity.class.getSimpleName(), "6 --- nomal");
        } catch (Exception e) {
            Log.i(GuiActivity.class.getSimpleName(), "5 --- error");
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back ends the whole process rather than only this screen, and returning true
            // consumes the key.
            System.exit(0);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * 跳回首页
     */
    private void toHome() {
        toIndexPage();
    }

    private void toIndexPage() {
        // Clears pending countdown and timeout messages and cancels a still loading ad picture
        // first, so nothing opens the home page a second time.
        closeRequest();
        ImageLoader.getInstance().cancelDisplayTask(ivWelcome);
        IntentUtil.toGunDamMainActivity(this, IndexListView.class.getName());
        finish();
    }

    /**
     * Removes queued countdown codes 1 to 4 only; codes 9 and 10 stay in the queue.
     */
    private void removeHandlerMsg() {
        try {
            if (mHandler.hasMessages(1)) {
                mHandler.removeMessages(1);
            }
            if (mHandler.hasMessages(2)) {
                mHandler.removeMessages(2);
            }
            if (mHandler.hasMessages(3)) {
                mHandler.removeMessages(3);
            }
            if (mHandler.hasMessages(4)) {
                mHandler.removeMessages(4);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int reTryGetImg = 0;  // 请求图片失败后的重试计数

    /**
     * 功能:获取开屏页面图片
     */
    private void getWelcomeImg() {
        // reTryGetImg values 0, 1 and 2 pass this check, so at most three requests are made.
        if (reTryGetImg <= 2) {
            guiActivityPresenter = new GuiActivityPresenter(this);
            guiActivityPresenter.getWelcomeImg(new IUIDataListener() {
                @Override
                public void uiDataSuccess(Object object) {
                    try {
                        // Unchecked cast. A response of another type throws here and falls into
                        // the catch, which shows the default background.
                        ResultWrapper<List<AdResultInfoItem>> resultWrapper = (ResultWrapper<List<AdResultInfoItem>>) object;
                        // 请求成功
                        if (resultWrapper != null && resultWrapper.getCode() == 1) {
                            // With null data only the empty cache entry is written and no code is
                            // sent, so the countdown begins only when the 3500 ms timeout fires.
                            if (resultWrapper.getData() == null) {
                                // 服务器返回 null 时保存空的广告信息
                                SharepreferenceUtils.saveClass(BaseApplication.getInstance(), "SHARE_AD_FILE", "AD_INFO_NODE", new AdResultInfo());
                            } else {
                                List<AdResultInfoItem> adResultInfoList = resultWrapper.getData();
                                // The cached ad list is replaced as a whole, so a later reader
                                // never sees the old list mixed with the new one.
                                if (adResultInfoList != null && adResultInfoList.size() > 0) {
                                    // 先清空
                                    SharepreferenceUtils.saveClass(BaseApplication.getInstance(), "SHARE_AD_FILE", "AD_INFO_NODE", null);
                                    // 再添加
                                    AdResultInfo cacheInfo = new AdResultInfo();
                                    cacheInfo.setRdata(adResultInfoList);
                                    SharepreferenceUtils.saveClass(BaseApplication.getInstance(), "SHARE_AD_FILE", "AD_INFO_NODE", cacheInfo);
                                } else {
                                    // 服务器返回空集合时保存空的广告信息
                                    SharepreferenceUtils.saveClass(BaseApplication.getInstance(), "SHARE_AD_FILE", "AD_INFO_NODE", new AdResultInfo());
                                }
                                // 启动页在这里处理
                                AdResultInfoItem adResultInfoItem = null;
                                if (adResultInfoList != null) {
                                    // There is no break, so the last item with ad type 2 wins. For
                                    // types 1, 2, 2 the third item is used.
                                    for (AdResultInfoItem item : adResultInfoList) {
                                        if (item.getAdType() == 2) { // 获取开机广告
                                            adResultInfoItem = item;
                                        }
                                    }
                                }
                                if (adResultInfoItem != null) {
                                    // The root turns white behind the ad picture, in place of its
                                    // default look.
                                    mGuiActivity.setBackgroundColor(Color.WHITE);
                                    // The tag carries the chosen item to ivWelcomeListener, which
                                    // reads it back on tap.
                                    ivWelcome.setTag(adResultInfoItem);
                                    ivWelcome.setOnClickListener(ivWelcomeListener);
                                    downloadWelImg(adResultInfoItem.getAdImg());
                                } else {
                                    // With no start-up ad, the bottom bar is hidden and the cached
                                    // picture folder is deleted before the default background
                                    // shows.
                                    mRlayBombg.setVisibility(View.GONE);
                                    // 没数据,就删除之前的缓存图片
                                    Util.DeleteFolder(application.getWelcomeImgPath(GuiActivity.this));
                                    // 没有广告图片,显示默认背景并开始倒计时
                                    mHandler.sendEmptyMessage(9);
                                }
                            }
                        } else {
                            // 请求失败,显示默认背景并开始倒计时
                            mHandler.sendEmptyMessage(9);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // 出错时显示默认背景并开始倒计时
                        mHandler.sendEmptyMessage(9);
                    }
                }

                @Override
                public void uiDataError(VolleyError volleyError) {
                    // Each error shows the default background and asks again. Once reTryGetImg
                    // reaches 3, getWelcomeImg does nothing.
                    volleyError.printStackTrace();
                    // 请求失败,显示默认背景并开始倒计时,同时重试
                    mHandler.sendEmptyMessage(9);
                    reTryGetImg++;
                    getWelcomeImg();
                }
            });
        }
    }

    /**
     * 获取gui的handler
     */
    public Handler getmHandler() {
        // Lets other code post countdown codes to this screen's handler.
        return mHandler;
    }

    private View.OnClickListener ivWelcomeListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Stops the request and every pending countdown and timeout message first, so the
            // countdown cannot also open the home page after the ad tap.
            closeRequest();
            UMManager.getInstance().onEvent(GuiActivity.this, "WelcomeGuangGaoTongJi");
            AdResultInfoItem welcomeInfo = (AdResultInfoItem) v.getTag();
            // The tag was set in getWelcomeImg before this listener was attached, so it holds the
            // chosen ad item.
            new AdOnClick().adonClick(GuiActivity.this, welcomeInfo, 1);
            GuiActivity.this.finish();
        }
    };

    @Override
    protected void onDestroy() {
        // Drops pending messages so that no countdown step runs on a destroyed screen.
        closeRequest();
        super.onDestroy();
    }

    /**
     * 如果请求还在的话，停止请求
     */
    private void closeRequest() {
        // The presenter is null if the screen closes before the first request at 500 ms.
        if (guiActivityPresenter != null) {
            guiActivityPresenter.stopGetRequest();
        }
        // 移除倒计时消息和超时消息
        removeHandlerMsg();
        removeTimeoutHandler();
    }
}
