/*
 * Runs the app's main screen: a drawer layout whose left pane holds a menu fragment and whose main
 * frame holds one list view. onCreate restores the page index, starts the timer task, checks for
 * updates, installs the menu fragment and starts auto-login loading. initView, initData and
 * initActionBar look up the drawer and frame, create the HTTP helper and tint the status bar.
 * exitUserReceiver lives from onStart to onDestroy, and installReceiver is registered on each
 * onResume. Two back presses within three seconds end the whole process after the exit state is
 * recorded.
 */
package com.zalrezo.gundam.activity;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.ui.fragment.LeftMenuFragment;
import com.zalrezo.gundam.inf.SmoothToIndexCallBack;
import com.zalrezo.gundam.loadstate.BaseLocalActionbarActivity;
import com.zalrezo.gundam.loadstate.HomeListener;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.manager.ShuJuMaiDianManager;
import com.zalrezo.gundam.manager.ydl.YDLManager;
import com.zalrezo.gundam.manager.ydl.YDLTimerTaskManager;
import com.zalrezo.gundam.model.DownloadApkInfo;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.request.HomeRequestInfo;
import com.zalrezo.gundam.tools.push.manager.HookPushManager;
import com.zalrezo.gundam.tools.reyun.RYManager;
import com.zalrezo.gundam.utils.CLog;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.SharepreferenceUtils;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.version.VersionManager;
import com.zalrezo.gundam.view.DialogFatory;
import com.zalrezo.gundam.view.index.IndexListView;
import com.zalrezo.gundam.vip.event.VipEvent;
import com.zalrezo.util.ToastUtil;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.kaopu.core.basecontent.receiver.BroadcastReceiver;
import com.kaopu.download.BaseDownloadOperate;
import com.kaopu.download.kernel.BaseDownloadInfo;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class GunDamMainActivity extends BaseLocalActionbarActivity implements View.OnClickListener {

    private static final String TAG = "GunDamMainActivity";

    private static final String INDEX_KEY = "index_key";
    /**
     * Finishes this activity only when the broadcast carries "mark01" equal to 111; a missing
     * extra reads as 0 and is ignored.
     */
    BroadcastReceiver exitUserReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 用户账户变动，这里退出用户的时候 退出当前的用户
            int exitMark = intent.getIntExtra("mark01", 0);
            if (exitMark == 111) {
                GunDamMainActivity.this.finish();
            }
        }
    };
    private DrawerLayout mDrawerLayout;
    private FrameLayout mainFraly;

    /**
     * 封装的页面，为了便于一键回顶部
     */
    private List<View> views;
    /**
     * 退出时间
     */
    private long clickBackTime = 0;
    /**
     * 双击
     */
    private long clickOneTime = 0;

    /**
     * 双击
     */
    private static final long DOUBLE_TIME_INTERVAL = 700;

    /**
     * 退出时间
     */
    private static final long EXIT_APP_TIME_INTERVAL = 3000;

    /**
     * Index of the current page, used both to pick a model ID from modelID and a view from views;
     * it is 0 unless restored from the saved bundle in onCreate, and it is saved again in
     * onSaveInstanceState.
     */
    private int whatPage;

    /**
     * Kept so onDestroy can remove the same listener from the drawer.
     */
    private DrawerLayout.DrawerListener mListener;

    public static boolean isNewVersion;
    /**
     * Set to true on every window focus change.
     */
    public static boolean isNewVersion2;

    public static boolean isCheckHome;// 判断是否关闭

    /**
     * Model IDs sent with the close request, indexed by whatPage: page 0 sends 1001, page 2 sends
     * 1002.
     */
    private int[] modelID = new int[]{1001, 1003, 1002, 1004};

    /**
     * When the "reason" extra is "homekey", sends one close request for the current page and then
     * unregisters itself, so it acts at most once per registration.
     */
    BroadcastReceiver mHomeKeyEventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String reason = intent.getStringExtra("reason");
            if (TextUtils.equals(reason, "homekey")) {
                HomeRequest(modelID[whatPage]);
                mHomeKeyEventReceiver.unregisterReceiver();
            }
        }
    };
    private HomeListener homeListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //启动益点粒
        YDLTimerTaskManager.getInstance().startTimer();
        // Restoring whatPage before the layout is built keeps the page choice across recreation.
        if (savedInstanceState != null) {
            whatPage = savedInstanceState.getInt(INDEX_KEY);
        }

        setContentView(R.layout.main_activity);
        // 开始版本更新检测
        VersionManager.getInstance(this).checkUpdate(true, true);
        // Must follow setContentView, since the fragment goes into a container from that layout.
        initSlidingMenu();

        LoginManager.getInstance().loginAutoLoadData();

        HookPushManager.clearExpiredMessages();
    }

    public void initDataBackground() {
    }

    /**
     * Replaces whatever is in the left menu container with a new LeftMenuFragment; the commit is
     * applied asynchronously, not at return.
     */
    private void initSlidingMenu() {
        LeftMenuFragment leftMenuFragment = new LeftMenuFragment();
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.leftmenu_frameLayout, leftMenuFragment);
        transaction.commit();
    }

    /**
     * 关闭侧边栏
     */
    public void closeSlidingMenu() {
        // The null check covers calls before initView has looked the drawer up; a closed drawer is
        // left alone.
        if (mDrawerLayout != null && mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            mDrawerLayout.closeDrawers();
        }
    }

    /**
     * 侧边栏打开监听
     */
    public void setSlidingMenuOpenListener(DrawerLayout.DrawerListener listener) {
        // Before initView the listener is dropped, so nothing is stored for onDestroy to remove.
        if (mDrawerLayout != null) {
            mListener = listener;
            mDrawerLayout.addDrawerListener(listener);
        }
    }

    /**
     * Builds a GET URL by appending the request info's query string to the CloseSys endpoint and
     * sends it with the shared timeout; the reply goes to the listener set up in initData. Any
     * exception while building or sending is printed and swallowed, so nothing is retried.
     */
    private void HomeRequest(int modelID) {
        HomeRequestInfo info = new HomeRequestInfo();
        info.setUserID(LoginManager.getInstance().getUid());
        info.setUserName(LoginManager.getInstance().getUserName());
        info.setModelID(modelID);
        try {
            String prames = info.toPrames();
            String baseUrl = "http://api.example/api/CloseSys?";
            baseUrl = baseUrl + prames;
            mActivityHttpHelper.sendGetRequest(this, baseUrl, MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created in initData; HomeRequest needs it.
     */
    private ActivityHttpHelper mActivityHttpHelper;

    /**
     * 初始化列表
     */
    private void initViewAndTab() {
        // The single IndexListView sits at index 0, the page index that doubleClick and whatPage
        // refer to.
        views = new ArrayList<>();
        views.add(new IndexListView(this));
        mainFraly.addView(views.get(0));
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initView() {
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mainFraly = (FrameLayout) findViewById(R.id.main_ly);
        initViewAndTab();
    }

    @Override
    public void initActionBar() {

        /**
         * 沉浸式状态栏
         */
        if (Build.VERSION.SDK_INT >= 19) {
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            localLayoutParams.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags;
        }

    }

    @Override
    public void onBackPressed() {
        eixt();
    }

    /**
     * 退出程序
     */
    private void eixt() {
        // First press records the time and shows the hint. A later press more than 3000 ms after
        // the recorded one restarts the window; a press within it exits. Example: presses at 0 and
        // 2500 ms exit; at 0 and 3500 ms the second shows the hint again and the window restarts
        // from 3500.
        if (clickBackTime == 0) {
            clickBackTime = System.currentTimeMillis();
            ToastUtil.showToast(BaseApplication.getInstance(), getResources().getString(R.string.common_message_exit_app));
        } else {
            // 3 秒内连续点击返回键有效
            long nowTime = System.currentTimeMillis();
            if (nowTime - clickBackTime > EXIT_APP_TIME_INTERVAL) {
                clickBackTime = nowTime;
                ToastUtil.showToast(BaseApplication.getInstance(), getResources().getString(R.string.common_message_exit_app));
            } else {
                // 退出程序
                SharepreferenceUtils.setSharePreferencesToBoolean("new_update_ignore", true);
                CLog.i(GunDamMainActivity.class.getSimpleName(), "1");
                BaseApplication.getInstance().currentIsTempRoot = true;
                CLog.i(GunDamMainActivity.class.getSimpleName(), "2");
                ShuJuMaiDianManager.getInstance().ShuJuMaiDian_RJQD(this, 0);
                CLog.i(GunDamMainActivity.class.getSimpleName(), "3");
                SharepreferenceUtils.setSharedPreferencesToString("uploadStatus", "end");
                CLog.i(GunDamMainActivity.class.getSimpleName(), "4");
                BaseApplication.getInstance().onKillProcess();
                CLog.i(GunDamMainActivity.class.getSimpleName(), "5");
            }
        }
    }

    /**
     * 结束广告点 下载
     */
    private void stopGJBDownLoad() {
        // Only for a logged-in user: the download entry is looked up by the user ID as a string
        // and paused if one exists.
        if (LoginManager.getInstance().isLogin()) {
            BaseDownloadInfo info = BaseDownloadOperate.getDownloadInfo(BaseApplication.getInstance(), "" + LoginManager.getInstance().getUid());
            if (info != null) {
                BaseDownloadOperate.pauseDownloadTask(BaseApplication.getInstance(), info);
            }
        }
    }

    /**
     * 双击刷新当前页面
     */
    private void doubleClick(int whatpage) {
        // Same windowing as the back press with a 700 ms limit; a second click inside it scrolls
        // the view at whatpage back via SmoothToIndexCallBack, so every entry in views must
        // implement that interface. clickOneTime is not reset after a scroll, so clicks at 0, 500
        // and 650 ms scroll twice, while clicks at 0 and 900 ms only restart the window at 900.
        if (clickOneTime == 0) {
            clickOneTime = System.currentTimeMillis();
        } else {
            // 700 毫秒内连续点击有效
            long nowTime = System.currentTimeMillis();
            if (nowTime - clickOneTime > DOUBLE_TIME_INTERVAL) {
                clickOneTime = nowTime;
            } else {
                // 刷新当前页面
                ((SmoothToIndexCallBack) views.get(whatpage)).smoothScrollToIndex();
            }
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    public void changeShowViewAndTab(String className) {
    }

    @Override
    protected void onStart() {
        Log.e(TAG, "onStart: 1");
        // installReceiver is registered in onResume and unregistered in onPause, while
        // exitUserReceiver stays registered until onDestroy.
        exitUserReceiver.registerReceiver(this, new IntentFilter(MyValues.getInstance().INDEX_EXIT_USER_RECEIVER));
        // 更新用户信息
        IntentUtil.updateUserInfo();
        super.onStart();
        Log.e(TAG, "onStart: 2");
    }

    @Override
    public void onPause() {
        Log.e(TAG, "onPause: 1");
        super.onPause();
        // Pairs with the analytics session tracking for this screen.
        MobclickAgent.onPause(this);
        if (null != installReceiver) {
            installReceiver.unregisterReceiver();
        }
        Log.e(TAG, "onPause: 2");
    }

    @Override
    protected void onStop() {
        Log.e(TAG, "onStop: 1");
        super.onStop();
        Log.e(TAG, "onStop: 2");
    }

    @Override
    public void initData() {
        // The JSON is turned into data by HttpUtil.dataSwitch first; the success callback only
        // reads the ResultWrapper code, and a failed cast is caught and printed.
        mActivityHttpHelper = new ActivityHttpHelper(new IUIDataListener() {
            @Override
            public void uiDataSuccess(Object data) {
                try {

                    ResultWrapper<?> mResultWrapper = (ResultWrapper<?>) data;
                    if (mResultWrapper != null) {
                        mResultWrapper.getCode().intValue();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void uiDataError(VolleyError error) {
                // 失败
                error.printStackTrace();
            }
        }, new IAnalysisJson() {
            @Override
            public Object getData(String json) {
                return HttpUtil.dataSwitch(json);
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        Log.e(TAG, "onNewIntent: 1");
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new intent; the posted event tells
        // subscribers to reload home data.
        setIntent(intent);
        EventBus.getDefault().post(new VipEvent.HomeRefreshData());
        Log.e(TAG, "onNewIntent: 2");
    }

    @Override
    public void onResume() {
        Log.e(TAG, "onResume: 1");
        super.onResume();
        // Registered on every resume, with onPause unregistering it, so install results are
        // handled only while the screen is in front.
        installReceiver.registerReceiver(this, new IntentFilter(MyValues.getInstance().INSTALL_APP_RESULT));
        Log.e(TAG, "onResume: 2");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        isNewVersion2 = true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate when the activity is recreated.
        outState.putInt(INDEX_KEY, whatPage);
    }

    @Override
    protected void onDestroy() {
        Log.e(TAG, "onDestroy: 1");
        // 结束版本更新检测
        VersionManager.getInstance(this).onDestory();
        //退出瑞云
        RYManager.exitSDK();

        if (null != mDrawerLayout || null != mListener) {
            mDrawerLayout.removeDrawerListener(mListener);
        }
        if (null != homeListener) {
            homeListener.stopWatch();
        }
        exitUserReceiver.unregisterReceiver();

        if (null != installReceiver) {
            installReceiver.unregisterReceiver();
        }
        // 取消定时器
        YDLTimerTaskManager.getInstance().cancleTimer();
        YDLManager.getInstance().isInit = false;//注销已经初始化
        super.onDestroy();
        Log.e(TAG, "onDestroy: 2");
    }

    /**
     * Reads the DownloadApkInfo extra and has the dialog factory delete the package at saveDir
     * plus saveName by plain concatenation, so saveDir must end with a path separator.
     */
    private BroadcastReceiver installReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            DownloadApkInfo downloadApkInfo = (DownloadApkInfo) intent.getSerializableExtra(MyValues.getInstance().INSTALL_APP_RESULT_DEMO);
            // 安装完成删除安装包
            DialogFatory.getInstance().deleteApk(GunDamMainActivity.this, downloadApkInfo.getSaveDir() + downloadApkInfo.getSaveName(), downloadApkInfo.getGameName());

        }

    };

    /**
     * Needs initView to have run, because mDrawerLayout is used without a null check.
     */
    public void openLeftMenu() {
        mDrawerLayout.openDrawer(Gravity.LEFT);
    }

    /**
     * Holds whether a red point should be shown; nothing here posts or reads it.
     */
    public static class PushEvent {
        private boolean showRedPoint;

        public PushEvent(boolean isShowRedPoint) {
            this.showRedPoint = isShowRedPoint;
        }

        public boolean isShowRedPoint() {
            return showRedPoint;
        }

        public void setShowRedPoint(boolean showRedPoint) {
            this.showRedPoint = showRedPoint;
        }
    }

    /**
     * 关闭触摸动作
     */
    public void closeTouch() {
        // Locking the drawer closed stops swipes from opening it until openTouch unlocks it again.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    public void openTouch() {
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }
}
