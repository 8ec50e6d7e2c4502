/*
 * Drives the home screen. One request fetches the chosen cloud-hook games and recent order games,
 * which are pushed to the view together. A second, paged request builds up an article list below
 * them. Both requests go through IndexListModel, each with its own listener. The parsed game lists
 * stay in fields so addAdapterData can resend them at any time, and article paging state lives in
 * mPageInfo and mArticleList, which updateHomeData resets before loading page 1 again. While
 * registered on EventBus, login and VIP events refresh the title, and a home-refresh event reloads
 * everything.
 */
package com.zalrezo.gundam.fengwo.presenter;

import android.content.Context;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.bean.ArticleItemInfo;
import com.zalrezo.gundam.fengwo.bean.ArticleListResultInfo;
import com.zalrezo.gundam.fengwo.bean.CloudHookChooseGameInfo;
import com.zalrezo.gundam.fengwo.bean.CloudHookGameListResultInfo;
import com.zalrezo.gundam.fengwo.bean.RecentOrderGameInfo;
import com.zalrezo.gundam.fengwo.model.IndexListModel;
import com.zalrezo.gundam.fengwo.ui.inf.IIndexListView;
import com.zalrezo.gundam.model.PageInfo;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.vip.event.VipEvent;
import com.zalrezo.gundam.wight.base.presenter.inf.IBasePresenter;
import com.zalrezo.util.ToastUtil;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class IndexListPresenter implements IBasePresenter {

    private Context mContext;
    /**
     * Starts empty so addAdapterData and the error path can hand lists to the view before any
     * response arrives; a successful response replaces both lists with the response's own.
     */
    private List<CloudHookChooseGameInfo> infoList = new ArrayList<>();
    private List<RecentOrderGameInfo> orderGameList = new ArrayList<>();
    private IndexListModel homeModel;
    private IIndexListView homeView;
    private final IAnalysisJson analysisJson;
    private final IUIDataListener dataListener;

    private boolean isLoading;
    /**
     * Paging info from the last article response; null means no page has loaded yet, so the next
     * load asks for page 1.
     */
    private PageInfo mPageInfo;
    /**
     * Articles gathered across all loaded pages; the whole list is handed to the view after each
     * page.
     */
    private List<ArticleItemInfo> mArticleList = new ArrayList<>();

    public IndexListPresenter(IIndexListView homeView, Context mContext) {
        this.homeView = homeView;
        this.mContext = mContext;

        dataListener = new IUIDataListener() {
            @SuppressWarnings("unchecked")
            @Override
            public void uiDataSuccess(Object object) {
                // Only code 1 counts as success. Any other code, or an exception such as a failed
                // cast, shows the fail view, while code 1 with null data leaves the view
                // unchanged.
                try {
                    ResultWrapper<CloudHookGameListResultInfo> resultData = (ResultWrapper<CloudHookGameListResultInfo>) object;
                    if (resultData.getCode() != 1) {
                        homeView.loadFailView();
                    }else{
                        CloudHookGameListResultInfo data = resultData.getData();
                        if (data != null) {
                            homeView.loadSuccessView();
                            infoList = data.rData;
                            orderGameList = data.OrderGames;
                            addAdapterData();
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    homeView.loadFailView();
                }
            }

            @Override
            public void uiDataError(VolleyError error) {
                error.printStackTrace();
                closeRefreshing();

                // A network error clears the game list in the view but passes along the order
                // games already stored.
                homeView.addDataToAdapter(new ArrayList<CloudHookChooseGameInfo>(), orderGameList);
                homeView.loadFailView();
                ToastUtil.showToast(BaseApplication.getInstance(),
                        BaseApplication.getInstance().getString(R.string.network_timeout));
            }
        };
        analysisJson = new IAnalysisJson() {
            @Override
            public Object getData(String ret) {
                // Parses the raw response into ResultWrapper<CloudHookGameListResultInfo>, the
                // type that uiDataSuccess casts to.
                return HttpUtil.dataSwitch(ret,
                        new TypeToken<ResultWrapper<CloudHookGameListResultInfo>>() {
                        });
            }
        };
        homeModel = new IndexListModel(dataListener, analysisJson);

    }

    private void closeRefreshing() {
        homeView.setRefreshing();
    }

    /**
     * 初始化首页横幅banner集合和更多
     */
    public void initHeaderView() {
        // The header is added before the stored game data is pushed, so the adapter gets its data
        // with the header already in place.
        homeView.addHeaderView(); 
        addAdapterData();
    }

    /**
     * 首页推荐适配器添加数据
     */
    public void addAdapterData() {
        homeView.addDataToAdapter(infoList, orderGameList);
    }

    @Override
    public void register() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * 登录切换
     */
    public void onEventMainThread(VipEvent.LoginStatueEvent event) {
        homeView.setTitle();
    }

    /**
     * 首页数据刷新
     */
    public void onEventMainThread(VipEvent.HomeRefreshData event) {
        updateHomeData();
    }

    /**
     * 充VIP会员
     */
    public void onEventMainThread(VipEvent.VipViewRefreshEvent event) {
        homeView.setTitle();
    }

    //获取数据
    public void updateHomeData() {
        // The game list and the first article page are requested together, and their callbacks
        // arrive independently of each other.
        homeModel.sendRequest(mContext);
        // A refresh starts the articles again from page 1.
        mPageInfo = null;
        mArticleList.clear();
        loadMoreArticleListData();
    }

    public void updateCurrentData() {
        // Reloads the page the server last reported rather than the next one: after page 3 it asks
        // for page 3 again, and with no page info it asks for page 1.
        int index = 1;
        if (mPageInfo == null) {
            index = 1;
        } else {
            index = mPageInfo.getCurrentPage();
        }
        homeView.showLoadingView();
        homeModel.getArticleList(articleListDataListener, index);
    }

    IUIDataListener articleListDataListener = new IUIDataListener() {
        @SuppressWarnings("unchecked")
        @Override
        public void uiDataSuccess(Object object) {
            isLoading = false;
            try {
                ResultWrapper<ArticleListResultInfo> info = (ResultWrapper<ArticleListResultInfo>) object;
                // A null result or a non-1 code returns early, but the finally block still sets
                // the footer from the previous mPageInfo.
                if (info == null || info.getCode() != 1) {
                    return;
                }
                ArticleListResultInfo data = info.getData();
                mPageInfo = data.Pages;
                List<ArticleItemInfo> rData = data.rData;
                if (rData != null) {
                    for (ArticleItemInfo articleItemInfo : rData) {
                        // contains relies on ArticleItemInfo.equals, so an item that shows up
                        // again on a later page is skipped rather than listed twice.
                        if (!mArticleList.contains(articleItemInfo)) {
                            mArticleList.add(articleItemInfo);
                        }
                    }
                }


                homeView.addArticleData(mArticleList);
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                // Runs even after an exception, so the footer always leaves its loading state: it
                // shows "no more" on the last page and is hidden otherwise.
                if (mPageInfo != null && mPageInfo.getIsLastPage() == 1) {
                    homeView.showNoMoreData();
                } else {
                    homeView.hideMoreView();
                }
            }
        }

        @Override
        public void uiDataError(VolleyError error) {
            isLoading = false;
            error.printStackTrace();
            homeView.hideMoreView();
        }
    };

    public void loadMoreArticleListData() {
        int index = 1;
        if (mPageInfo == null) {
            index = 1;
        } else if (mPageInfo.getIsLastPage() == 1) {
            return;
        } else {
            // The next page follows the server's current page: a current page of 2 requests page
            // 3.
            index = mPageInfo.getCurrentPage() + 1;
        }
        homeView.showLoadingView();
        homeModel.getArticleList(articleListDataListener, index);
    }

}
