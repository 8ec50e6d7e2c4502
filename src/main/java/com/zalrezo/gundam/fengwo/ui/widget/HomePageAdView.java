/*
 * Shows the home banner as a ViewPager of ad images over a row of dots, driven by
 * HomePageAdPresenter through IHomePageAdView: refreshDataUI supplies pages, addSelectPointUI the
 * dots, setViewPagerForIndex the turns. The view keeps the selected dot in step with the page,
 * jumps off edge copies without animation when the pager settles, and pauses the presenter's
 * turning during a drag.
 */
package com.zalrezo.gundam.fengwo.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.presenter.HomePageAdPresenter;
import com.zalrezo.gundam.fengwo.ui.inf.IHomePageAdView;
import com.zalrezo.gundam.model.AdResultInfoItem;
import com.zalrezo.gundam.tools.ad.AdOnClick;
import com.zalrezo.gundam.tools.glide.GlideManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The home banner: ad pictures in a pager with a dot per ad. HomePageAdPresenter turns the pages
 * every 5 s; with more than one ad the list carries a copy of the last ad in front and of the first
 * at the end, and the pager jumps from a copy to its original so the turning wraps around. A drag
 * pauses the turning. A tap opens the ad.
 */
public class HomePageAdView extends FrameLayout implements IHomePageAdView {

    /**
     * The pager's pages in pager order, edge copies included when there is more than one ad.
     */
    private final List<AdResultInfoItem> mAds = new ArrayList<>();
    private ViewPager mViewPager;
    private LinearLayout mPointLayout;
    private HomePageAdPresenter mPresenter;
    /**
     * Set when a user drag pauses the turning, so that only a drag-caused pause is resumed when
     * the pager settles.
     */
    private boolean mDragged;

    private final PagerAdapter mAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return mAds.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        // Each page is a new ImageView loaded from the ad's image and returned as its own key,
        // which is why isViewFromObject compares by identity.
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final AdResultInfoItem item = mAds.get(position);
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideManager.glide(getContext(), image, item.getAdImg(), R.drawable.fw_new_game_default);
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    new AdOnClick().adonClick(v.getContext(), item, 0);
                }
            });
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged, so a
        // new ad list replaces the cached images.
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    };

    public HomePageAdView(Context context) {
        super(context);
        init();
    }

    public HomePageAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mViewPager = new ViewPager(getContext());
        mViewPager.setAdapter(mAdapter);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mPointLayout = new LinearLayout(getContext());
        addView(mPointLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int count = mPointLayout.getChildCount();
                if (count > 0) {
                    // Maps a page to its dot. With 3 ads the list holds 5 pages (copy of the
                    // third, the three ads, copy of the first) and 3 dots: page 0 gives (0-1+3)%3
                    // = 2, the third dot, and page 4 gives 0, the first.
                    selectPoint(mAds.size() > 1 ? (position - 1 + count) % count : position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mDragged = true;
                    mPresenter.pauseLoopPlayAdImg();
                } else if (state == ViewPager.SCROLL_STATE_IDLE && mAds.size() > 1) {
                    int position = mViewPager.getCurrentItem();
                    // On settling at a copy, jump without animation to the ad it copies: page 0
                    // goes to size-2 and the last page to 1, so with 5 pages 0 becomes 3 and 4
                    // becomes 1.
                    if (position == 0) {
                        mViewPager.setCurrentItem(mAds.size() - 2, false);
                    } else if (position == mAds.size() - 1) {
                        mViewPager.setCurrentItem(1, false);
                    }
                    // Only a drag restarts the turning here; settling after an automatic turn does
                    // not start it again.
                    if (mDragged) {
                        mDragged = false;
                        mPresenter.startLoopPlayAdImg();
                    }
                }
            }
        });
        // Created last, after the pager and dot row exist, so data the presenter pushes from
        // initData has views to land in.
        mPresenter = new HomePageAdPresenter(this);
        mPresenter.initData();
    }

    public void registerEvent() {
        mPresenter.register();
    }

    public void unRegisterEvent() {
        mPresenter.unregister();
    }

    @Override
    public void refreshDataUI(List<AdResultInfoItem> list) {
        // Replaces the page list wholesale; list must not be null, as addAll would throw.
        mAds.clear();
        mAds.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void addSelectPointUI(int count, int selected) {
        mPointLayout.removeAllViews();
        // Dot size is 6 dp in pixels: at density 2 each dot is 12 px with 6 px side margins and 12
        // px above and below.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, size, size / 2, size);
            mPointLayout.addView(new View(getContext()), params);
        }
        selectPoint(selected);
    }

    /**
     * Paints the chosen dot white and the rest gray; an index outside the row leaves every dot
     * gray.
     */
    private void selectPoint(int selected) {
        for (int i = 0; i < mPointLayout.getChildCount(); i++) {
            mPointLayout.getChildAt(i).setBackgroundColor(i == selected ? Color.WHITE : Color.GRAY);
        }
    }

    @Override
    public void setViewPagerForIndex(int index) {
        // Only the turn to the next page is animated.
        mViewPager.setCurrentItem(index, index == mViewPager.getCurrentItem() + 1);
    }

    @Override
    public int getCurrentItemIndex() {
        return mViewPager.getCurrentItem();
    }
}
