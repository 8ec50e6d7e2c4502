/*
 * Keeps two TopicInfo lists for a home header of games: currentAllGamesLists holds the full loaded
 * list and crackGamesLists holds the entries being shown. A success message (what 0) on MyHandler
 * reaches refreshUI through callback. EventBus events then either expand the shown list to every
 * entry plus a "more" entry, or cut it to three entries. A tapped entry is moved to the front of
 * both lists. registerEvent must be called before any onEventMainThread method receives events,
 * and unRegisterEvent drops both the handler and the subscription.
 */
package com.zalrezo.gundam.fengwo.presenter;

import android.os.Handler;
import android.os.Message;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.event.IndexListViewEvent;
import com.zalrezo.gundam.fengwo.ui.inf.IHomeHeaderCrackGamesView;
import com.zalrezo.gundam.model.TopicInfo;
import com.zalrezo.gundam.vip.event.VipEvent;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页 轮播 破解 应用程序presenter
 *
 */
public class HomeHeaderCrackGamesPresenter {
    public IHomeHeaderCrackGamesView iview;
    /**
     * Built in the constructor around callback; handleMessage reaches the callback only through a
     * WeakReference.
     */
    private MyHandler myHandler;
    /**
     * 当前显示的列表
     */
    private List<TopicInfo> crackGamesLists = new ArrayList<>();
    private List<TopicInfo> currentAllGamesLists = new ArrayList<>();
    /**
     * Stores the state of the last HideOrOpenEvent; starts as expanded.
     */
    private boolean isOpen = true;// 是否点开了 更多，并不是折叠

    public HomeHeaderCrackGamesPresenter(IHomeHeaderCrackGamesView iview) {
        this.iview = iview;
        // callback is an instance field whose initializer runs before the constructor body, so it
        // is already non-null here even though it is declared further down.
        myHandler = new MyHandler(callback);
    }

    private HomeModelCallback callback = new HomeModelCallback() {


        @Override
        public void callSuccess(List<TopicInfo> topicInfoList) {
            // Runs on the thread of the handler's looper, which is where refreshUI and the list
            // changes happen.
            refreshUI(topicInfoList);
        }

        @Override
        public void callError() {

        }


    };// 接口实例化

    public void refreshUI(List<TopicInfo> topicInfos) {
        // The loaded list is kept in both lists, which expanding and app taps read.
        currentAllGamesLists.clear();
        currentAllGamesLists.addAll(topicInfos);
        crackGamesLists.clear();
        crackGamesLists.addAll(topicInfos);
        // Passes the incoming list itself rather than either stored copy.
        refreshAdapter(topicInfos, true);
    }

    /**
     * 接受 展开，
     *
     * @param event
     */
    public void onEventMainThread(IndexListViewEvent.HideOrOpenEvent event) {
        isOpen = event.isOpen;
        // Expanding always rebuilds from the full list, so entries dropped by an earlier collapse
        // come back; with 5 loaded entries the shown list becomes 6 entries, the last one being
        // the "more" item.
        if (isOpen) {// 如果展开
            crackGamesLists.clear();
            crackGamesLists.addAll(currentAllGamesLists);


            // 添加 查看更多
            TopicInfo mTopicInfo = new TopicInfo();
            // ID -1 marks the appended item as the "more" entry rather than a real topic.
            mTopicInfo.setTopicID(-1L);
            mTopicInfo.setTopicName(BaseApplication.getInstance().getResources().getString(R.string.fw_index_more_tool));
            crackGamesLists.add(mTopicInfo);

        } else {// 只显示3个
            // The "more" item sits last, so with 5 loaded entries the 6 shown become the first 3
            // real ones; with 2 loaded entries the 3 shown (2 plus "more") are all kept, "more"
            // included.
            List<TopicInfo> topicInfos = new ArrayList<>();

            // Collapsing keeps the first three shown entries, or all of them when fewer are shown.
            for (int i = 0; i < 3 && i < crackGamesLists.size(); i++) {
                topicInfos.add(crackGamesLists.get(i));
            }

            crackGamesLists.clear();
            crackGamesLists.addAll(topicInfos);

        }
        refreshAdapter(crackGamesLists, true);
    }

    public void onEventMainThread(VipEvent.RefreshTopicEvent event) {
    }

    /**
     * 点击应用的时候 调用的 方法
     *
     * @param event
     */
    public void onEventMainThread(IndexListViewEvent.OpenAppEvent event) {
        // position must be valid in both lists, otherwise get or remove throws
        // IndexOutOfBoundsException; for example, position 2 turns [a, b, c, d] into [c, a, b, d].
        int position = event.position;
        TopicInfo mInfo = currentAllGamesLists.get(position);
        currentAllGamesLists.remove(position);
        currentAllGamesLists.add(0, mInfo);


        // The entry taken from the full list is the one inserted here, so both lists start with
        // the same item; no adapter refresh is issued.
        crackGamesLists.remove(position);
        crackGamesLists.add(0, mInfo);

    }


    /**
     * 刷新 适配器
     *
     * @param cracksGamesLists
     * @param isAddFooterview
     */
    public void refreshAdapter(List<TopicInfo> cracksGamesLists, boolean isAddFooterview) {
    }

    public static interface HomeModelCallback {
        public void callSuccess(List<TopicInfo> topicInfoList);

        public void callError();
    }

    ;//interface 用于 call back

    /**
     * A static class, so it holds no implicit reference to the presenter. It is built with the
     * no-argument Handler constructor and therefore runs on the looper of the thread that created
     * the presenter.
     */
    public static class MyHandler extends Handler {
        private WeakReference<HomeModelCallback> modelWeakReference;

        public MyHandler(HomeModelCallback homeModelCallback) {
            modelWeakReference = new WeakReference<HomeHeaderCrackGamesPresenter.HomeModelCallback>(homeModelCallback);
        }

        @Override
        public void handleMessage(Message msg) {
            HomeModelCallback callback = modelWeakReference.get();
            if (callback != null) {

                if (msg.what == 0) {//请求成功
                    // Unchecked cast: the sender must put a List<TopicInfo> in obj for what 0.
                    List<TopicInfo> topicInfoList = (List<TopicInfo>) msg.obj;
                    callback.callSuccess(topicInfoList);
                } else if (msg.what == 1) {//请求失败
                    callback.callError();
                }
            }

        }


    }

    /**
     * 注册event bus
     */
    public void registerEvent() {
        // greenrobot EventBus delivers events to the onEventMainThread methods on the main thread.
        EventBus.getDefault().register(this);
    }

    /**
     * 反注册event bus
     */
    public void unRegisterEvent() {
        // After this, the field no longer points to the handler.
        myHandler = null;
        EventBus.getDefault().unregister(this);
    }
}
