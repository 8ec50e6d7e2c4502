/*
 * Index list screen contract. The view receives load states, refreshing, the end of paging, and
 * data feeds of articles, game choices and recent orders. getRecyclerView exposes its
 * SuperRecyclerView so a presenter can work with the list directly.
 */
package com.zalrezo.gundam.fengwo.ui.inf;

import com.zalrezo.gundam.fengwo.bean.ArticleItemInfo;
import com.zalrezo.gundam.fengwo.bean.CloudHookChooseGameInfo;
import com.zalrezo.gundam.fengwo.bean.RecentOrderGameInfo;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.List;

public interface IIndexListView {
    void showLoadingView();

    void loadSuccessView();

    void loadFailView();

    void setRefreshing();

    SuperRecyclerView getRecyclerView();

    void hideMoreView();

    void addArticleData(List<ArticleItemInfo> articleItemInfos);

    void addDataToAdapter(List<CloudHookChooseGameInfo> cloudHookChooseGameInfoList, List<RecentOrderGameInfo> recentOrderGameInfoList);

    void addHeaderView();

    void showNoMoreData();

    void setTitle();
}
