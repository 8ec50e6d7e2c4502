/*
 * Keeps the games running in leveling mode for a home header: currentAllLevelingGamesLists holds
 * every game, and levelingGamesLists holds the games passed to the view. getLevelingGameInfoList
 * fetches the games on a ThreadPoolManager thread and posts them to MyHandler, which calls
 * callback and so refreshUI on the handler's thread; a null or empty result posts failure code 1
 * instead. An open event moves a game to the front of both lists, and addAppRefreshUI puts a newly
 * added game first and rebuilds the shown list from the five-entry limit and isOpen. Call
 * registerEvent before events are expected and unRegisterEvent to stop both event delivery and
 * later handler posts.
 */
package com.zalrezo.gundam.fengwo.presenter;

import android.os.Handler;
import android.os.Message;

import com.zalrezo.gundam.fengwo.bean.LevelingGameInfo;
import com.zalrezo.gundam.fengwo.event.IndexListViewEvent;
import com.zalrezo.gundam.fengwo.ui.inf.IHomeHeaderLevelingGameView;
import com.zalrezo.gundam.manager.ThreadPoolManager;
import com.zalrezo.gundam.tools.gameleveling.GameLevelingManager;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页轮播的  正在模拟器中运行的 应用 Presenter
 *
 */
public class HomeHeaderLevelingPresenter {
    /**
     * The view's footer flag is true only when the full list holds more than this many games.
     */
    private final int LIST_SHOW_NUM = 5;
    /**
     * 传递给adapter 显示的集合
     */
    private List<LevelingGameInfo> levelingGamesLists = new ArrayList<>();
    /**
     * 所有集合
     */
    private List<LevelingGameInfo> currentAllLevelingGamesLists = new ArrayList<>();
    /**
     * Read by addAppRefreshUI to choose between showing every game and the first five; starts as
     * expanded.
     */
    private boolean isOpen = true;//是否打开了， 因为设计到 是否展开的事件
    /**
     * volatile because unRegisterEvent writes it on the calling thread while the pool task in
     * getLevelingGameInfoList reads it on another thread.
     */
    private volatile MyHandler myHandler;
    private HomeModelCallback callback = new HomeModelCallback() {

        @Override
        public void callSuccess(List<LevelingGameInfo> levelingGameInfoList) {
            refreshUI(levelingGameInfoList);
        }

        @Override
        public void callError() {
        }

    };

    public IHomeHeaderLevelingGameView iView;

    public HomeHeaderLevelingPresenter(IHomeHeaderLevelingGameView iView) {
        this.iView = iView;
        // callback's field initializer has already run at this point, so the handler gets a
        // non-null callback.
        myHandler = new MyHandler(callback);
    }

    /**
     * 刷新 界面的方法
     */
    public void refreshUI(List<LevelingGameInfo> levelingGameInfoList) {
        currentAllLevelingGamesLists.clear();
        currentAllLevelingGamesLists.addAll(levelingGameInfoList);
        levelingGamesLists.clear();
        // With 8 games the first 5 are shown and the footer flag is true; with 3 or exactly 5
        // games all of them are shown and the flag is false.
        if (levelingGameInfoList.size() > LIST_SHOW_NUM) {
            for (int i = 0; i < LIST_SHOW_NUM; i++) {
                LevelingGameInfo info = levelingGameInfoList.get(i);
                levelingGamesLists.add(info);
            }
            // A full load goes through initAdapter, while later changes go through refreshAdapter.
            iView.initAdapter(levelingGamesLists, true);
        } else {
            for (int i = 0; i < levelingGameInfoList.size(); i++) {
                LevelingGameInfo info = levelingGameInfoList.get(i);
                levelingGamesLists.add(info);
            }
            iView.initAdapter(levelingGamesLists, false);
        }
    }

    /**
     * 当 有应用程序添加的时候 调用的 方法
     */
    private void addAppRefreshUI(String pkgName) {
        // The manager receives the current full list along with the package name; a null result
        // leaves both lists and the view unchanged.
        LevelingGameInfo info = GameLevelingManager.getInstance().addLocalAppLeveling(currentAllLevelingGamesLists, pkgName);
        if (info != null) {
            currentAllLevelingGamesLists.add(0, info);
            boolean isAddFootView;
            // Example: 5 games plus the new one gives 6, so the footer is shown; expanded shows
            // all 6, collapsed shows the first 5, which include the new game at index 0.
            if (currentAllLevelingGamesLists.size() > LIST_SHOW_NUM) {//大于5，则显示更多，否则不显示
                isAddFootView = true;
                if (isOpen) {//如果已经展开
                    levelingGamesLists.clear();
                    levelingGamesLists.addAll(currentAllLevelingGamesLists);
                } else {
                    levelingGamesLists.clear();
                    // The size is above 5 in this branch, so indexes 0 to 4 always exist.
                    for (int i = 0; i < LIST_SHOW_NUM; i++) {
                        levelingGamesLists.add(currentAllLevelingGamesLists.get(i));
                    }
                }
            } else {//不显示更多，则直接全部显示
                levelingGamesLists.clear();
                levelingGamesLists.addAll(currentAllLevelingGamesLists);
                isAddFootView = false;
            }

            iView.refreshAdapter(levelingGamesLists, isAddFootView);
        }
    }

    /**
     * 当有应用程序删除的时候 调用的 方法
     */
    private void removeAppRefreshUI(String pkgName) {

    }

    /**
     * 接受 展开，
     */
    public void onEventMainThread(IndexListViewEvent.HideOrOpenLevelingGameEvent event) {
    }

    /**
     * 有外部 安装eventBus更新  挂接工作组
     */
    public void onEventMainThread(IndexListViewEvent.AddOrRemoveAppEvent event) {
    }

    /**
     * 正在挂接游戏  点击 游戏打开 调用
     */
    public void onEventMainThread(IndexListViewEvent.OpenLevelingGameEvent event) {
        LevelingGameInfo tempInfo;
        // With gameInfo set, the game is moved by equals through List.remove(Object); if it is not
        // yet in a list, remove does nothing and the game is only inserted at the front.
        if (event.gameInfo != null) {//传递过来的应用为空，则从更多中添加的
            tempInfo = event.gameInfo;
        } else tempInfo = null;
        int position = event.position;
        if (tempInfo != null) {
            currentAllLevelingGamesLists.remove(tempInfo);
            currentAllLevelingGamesLists.add(0, tempInfo);
            levelingGamesLists.remove(tempInfo);
            levelingGamesLists.add(0, tempInfo);
        } else {
            // Without gameInfo, position must be valid for both lists; the game read from the full
            // list is the one put first in both.
            tempInfo = currentAllLevelingGamesLists.get(position);
            currentAllLevelingGamesLists.remove(position);
            currentAllLevelingGamesLists.add(0, tempInfo);
            levelingGamesLists.remove(position);
            levelingGamesLists.add(0, tempInfo);
        }
        //将自动挂接工作组游戏置顶
        GameLevelingManager.getInstance().topAutoPlayGame(currentAllLevelingGamesLists, tempInfo);
        // Only currentAllLevelingGamesLists is handed to topAutoPlayGame, and the footer flag is
        // passed as true whatever the list sizes.
        iView.refreshAdapter(levelingGamesLists, true);
    }


    public void registerEvent() {
        EventBus.getDefault().register(this);
    }

    /**
     * 反注册event bus
     */
    public void unRegisterEvent() {
        myHandler = null;
        EventBus.getDefault().unregister(this);
    }


    public void getLevelingGameInfoList() {
        // The fetch runs off the calling thread; only its result crosses back, through the
        // handler, so the lists are changed on the handler's thread.
        ThreadPoolManager.execute(new Runnable() {
            @Override
            public void run() {
                List<LevelingGameInfo> levelingGameInfoList = GameLevelingManager.getInstance().getAutoPlayGames();
                // myHandler is null after unRegisterEvent, so a load that finishes later posts
                // nothing; it is read once, as unRegisterEvent may clear it meanwhile.
                MyHandler handler = myHandler;
                // Success requires a non-null, non-empty list; anything else posts what 1.
                if (levelingGameInfoList != null && levelingGameInfoList.size() > 0) {
                    if (null != handler) {
                        // obtainMessage takes a Message from the shared pool and sets this handler
                        // as its target.
                        Message message = handler.obtainMessage();
                        message.obj = levelingGameInfoList;
                        message.what = 0;
                        handler.sendMessage(message);
                    }
                } else {
                    if (null != handler) {
                        handler.sendEmptyMessage(1);
                    }
                }

            }
        });

    }

    public static interface HomeModelCallback {
        public void callSuccess(List<LevelingGameInfo> levelingGameInfoList);

        public void callError();
    }

    /**
     * Same design as the crack-games handler: static, weakly holding the callback, and dispatching
     * what 0 with a List<LevelingGameInfo> in obj and what 1 for failure.
     */
    public static class MyHandler extends Handler {
        private WeakReference<HomeModelCallback> modelWeakReference;

        public MyHandler(HomeModelCallback homeModelCallback) {
            modelWeakReference = new WeakReference<HomeHeaderLevelingPresenter.HomeModelCallback>(homeModelCallback);
        }

        @Override
        public void handleMessage(Message msg) {
            HomeModelCallback callback = modelWeakReference.get();
            if (callback != null) {

                if (msg.what == 0) {//请求成功
                    List<LevelingGameInfo> levelingGameInfoList = (List<LevelingGameInfo>) msg.obj;
                    callback.callSuccess(levelingGameInfoList);
                } else if (msg.what == 1) {//请求失败
                    callback.callError();
                }
            }

        }


    }
}
