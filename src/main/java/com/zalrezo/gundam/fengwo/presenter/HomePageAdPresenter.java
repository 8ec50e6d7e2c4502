/*
 * Drives an auto-scrolling ad banner: the list given to the view is padded for circular paging,
 * and a Handler message with what 1 moves the pager every LOOP_DUR ms. initData shows one
 * placeholder item. An AdUpdate event replaces it with the ADManager list and, when there are two
 * or more ads, adds wrap-around copies and starts the loop. Each tick calls jumpViewPagerSelect,
 * which moves to the next index and schedules the next tick, so the loop runs until message 1 is
 * removed. register must be called for updates to arrive.
 */
package com.zalrezo.gundam.fengwo.presenter;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.zalrezo.gundam.fengwo.event.Event;
import com.zalrezo.gundam.fengwo.ui.inf.IHomePageAdView;
import com.zalrezo.gundam.fengwo.ui.widget.HomePageAdView;
import com.zalrezo.gundam.manager.ADManager;
import com.zalrezo.gundam.model.AdResultInfoItem;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页轮播的presenter
 * <p/>
 */
public class HomePageAdPresenter {
    private IHomePageAdView iView;
    private MyHandler myHandler;
    /**
     * Delay in milliseconds between automatic page moves, 5 seconds.
     */
    private final int LOOP_DUR = 5000;
    private List<AdResultInfoItem> mAdInfoList = new ArrayList<>();

    public HomePageAdPresenter(IHomePageAdView iView) {
        this.iView = iView;
        myHandler = new MyHandler(this);
    }

    public void initData() {
        AdResultInfoItem item = new AdResultInfoItem();
        // A single placeholder gives the pager one page until the first AdUpdate arrives.
        item.setAdImg("");
        mAdInfoList.add(item);
        iView.refreshDataUI(mAdInfoList);
    }

    /**
     * 接受首页轮播更新 EventBus
     *
     * @param event
     */
    public void onEventMainThread(Event.AdUpdate event) {
        List<AdResultInfoItem> items = ADManager.getInstance().getIndexAdList();
        if (items.size() > 0) {
            mAdInfoList.clear();
            mAdInfoList.addAll(items);
            // A pending tick is cancelled first, so an update never leaves two loops running.
            myHandler.removeMessages(1);
            if (items.size() > 1) {
                Log.i(HomePageAdView.class.getSimpleName(), " onEventMainThread(Event.AdUpdate event)");
                // Example: ads [A, B, C] become [C, A, B, C, A], the indicator gets 3 points, and
                // the pager starts at index 1, the first real A.
                mAdInfoList.add(0, items.get(items.size() - 1));
                mAdInfoList.add(items.get(0));
                iView.addSelectPointUI(items.size(), 0);
                myHandler.sendEmptyMessageDelayed(1, LOOP_DUR);
                iView.refreshDataUI(mAdInfoList);
                iView.setViewPagerForIndex(1);
            } else {
                // A single ad gets no padding and no loop; a pending tick was already removed
                // above.
                iView.addSelectPointUI(items.size(), 0);
                iView.refreshDataUI(mAdInfoList);
            }

        }

    }


    /**
     * 跳转adViewPager 选中的 item
     */
    public void jumpViewPagerSelect() {
        int currentItem = iView.getCurrentItemIndex();
        // With 5 items, index 3 moves to 4 and index 4 wraps to 0, which holds the copy of the
        // last ad.
        currentItem = (currentItem + 1) % mAdInfoList.size();
        iView.setViewPagerForIndex(currentItem);
        // Each tick schedules the next one, which keeps the loop going.
        myHandler.sendEmptyMessageDelayed(1, LOOP_DUR);
    }

    /**
     * 暂停轮转
     */
    public void pauseLoopPlayAdImg() {
        myHandler.removeMessages(1);
    }

    /**
     * 开始轮旋转广告条
     */
    public void startLoopPlayAdImg() {
        // Removing first keeps at most one tick pending.
        myHandler.removeMessages(1);
        myHandler.sendEmptyMessageDelayed(1, LOOP_DUR);
    }

    public void removeCallbackForHandler() {
        // A null token clears every pending message and posted Runnable on this handler, not only
        // the loop tick.
        myHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 必须调用 register 轮播才能work
     */
    public void register() {
        EventBus.getDefault().register(this);
    }


    public void unregister() {
        // Only the loop tick is cleared here; other messages stay queued.
        myHandler.removeMessages(1);
        EventBus.getDefault().unregister(this);
    }


    /**
     * Holds the presenter weakly, so delayed ticks do not keep it alive; once it is collected, a
     * tick does nothing and the loop stops.
     */
    private static class MyHandler extends Handler {
        private WeakReference<HomePageAdPresenter> homePageAdPresenterWeakReference;

        public MyHandler(HomePageAdPresenter adPresenter) {
            homePageAdPresenterWeakReference = new WeakReference<>(adPresenter);
        }

        @Override
        public void handleMessage(Message msg) {
            Log.i(HomePageAdPresenter.class.getSimpleName(), "handlerMessage");
            HomePageAdPresenter homePageAdPresenter = homePageAdPresenterWeakReference.get();
            if (homePageAdPresenter != null) {
                homePageAdPresenter.jumpViewPagerSelect();
            }
        }
    }


}
