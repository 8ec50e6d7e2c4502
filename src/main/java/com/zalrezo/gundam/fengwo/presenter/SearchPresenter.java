/*
 * Drives a search screen by fetching hot keywords and paged search results through ISearchModel
 * and pushing them into ISearchView's adapters and header views. loadSearchKey resets the shared
 * state and asks for page 1, and load asks for the page after the last one handled. Every page
 * response goes through the single mListener, which rebuilds the topic and user headers on page 1,
 * appends results to mInfos and then lets loadFinshSearch pick the success or empty state.
 * register must be called for RefreshSearchEvent to reach onEventMainThread, and unRegister stops
 * it.
 */
package com.zalrezo.gundam.fengwo.presenter;

import android.view.View;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.event.IndexListViewEvent;
import com.zalrezo.gundam.fengwo.model.SearchModel;
import com.zalrezo.gundam.fengwo.model.inf.ISearchModel;
import com.zalrezo.gundam.fengwo.ui.inf.ISearchView;
import com.zalrezo.gundam.fengwo.ui.view.searchview.SearchKeyPeopleView;
import com.zalrezo.gundam.fengwo.ui.view.searchview.SearchKeyTopicsView;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.AuthorSendGameResultInfo;
import com.zalrezo.gundam.model.HotWorldResultInfo;
import com.zalrezo.gundam.model.PageInfo;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.SearchResultTotalInfo;
import com.zalrezo.gundam.model.TopicInfo;
import com.zalrezo.gundam.model.TwitterInfo;
import com.zalrezo.gundam.model.UserInfo;
import com.zalrezo.gundam.tools.collectdata.CollectDataManager;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.SharepreferenceUtils;
import com.zalrezo.gundam.utils.Util;
import com.zalrezo.util.StringUtil;
import com.zalrezo.util.ToastUtil;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SearchPresenter {

    private ISearchView  mView;

    private ISearchModel model;

    /**
     * Page info of the last response handled without error, or null before that; load derives the
     * next page number from it.
     */
    private PageInfo     mPageInfo;

    private IUIDataListener mListener;

    private IUIDataListener mHotKeyListener;

    private String mKey;

    /**
     * Results of every page loaded for the current key, in order; after each page the whole list
     * goes to the adapter.
     */
    private List<TwitterInfo> mInfos;

    private List<TopicInfo>        mTopicInfos;
    private List<UserInfo>         mUserInfos;
    private List<AuthorSendGameResultInfo> mAutoPlayGameResultInfos;

    /**
     * Both listeners are built once and reused for every request, so all page and hot-key
     * responses share one handler each.
     */
    public SearchPresenter(ISearchView mView) {
        this.mView = mView;
        this.model = new SearchModel();
        iniIUIDataListener();
    }

    private void iniIUIDataListener() {
        mHotKeyListener = new IUIDataListener() {
            @Override
            public void uiDataSuccess(Object object) {
                try {
                    ResultWrapper<?> result = (ResultWrapper<?>) object;
                    // Only a wrapper with code 1 and non-null data updates the hot-key adapter;
                    // any other response, a failed cast or an error callback leaves the list as it
                    // is.
                    if (result != null && result.getCode() == 1 && result.getData() != null) {
                        HotWorldResultInfo data = (HotWorldResultInfo) result.getData();
                        List<HotWorldResultInfo> info = data.getRdata();
                        mView.getHotKeyAdapter().notifyDataSetChanged(info);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void uiDataError(VolleyError error) {

            }
        };
        mListener = new IUIDataListener() {
            @Override
            public void uiDataSuccess(Object object) {

                try {
                    ResultWrapper<SearchResultTotalInfo> result = (ResultWrapper<SearchResultTotalInfo>) object;
                    SearchResultTotalInfo data = result.getData();
                    // A code other than 1 shows the server message as a toast and returns, leaving
                    // the lists as they were; the finally block still runs loadFinshSearch.
                    if (result.getCode() != 1) {
                        ToastUtil.showToast(BaseApplication.getInstance(), result.getMsg());
                        return;
                    }
                    PageInfo pageInfo = result.getData().getPages();
                    // Page 1 starts a new result set: the collected results are replaced by an
                    // empty list and the adapter and headers are rebuilt from this response, while
                    // later pages only append.
                    if (pageInfo.getCurrentPage() == 1) {
                        mInfos = new ArrayList<TwitterInfo>();
                        //首先清空适配器里面的东西，重新加载新的东西
                        mView.clearAdapter();
                        mTopicInfos = data.getTopicList();
                        if (!Util.isCollectionEmpty(mTopicInfos)) {
                            SearchKeyTopicsView mHeadView = (SearchKeyTopicsView) mView.getTopicInfoHeadView();
                            mHeadView.initData(mTopicInfos);
                            mView.addHeadView(mHeadView);
                        }

                        mUserInfos = data.getUserList();
                        if (!Util.isCollectionEmpty(mUserInfos)) {
                            SearchKeyPeopleView mHeadView = (SearchKeyPeopleView) mView.getUserInfoHeadView();
                            mHeadView.initData(mUserInfos);
                            mView.addHeadView(mHeadView);
                        }
                    }

                    // Reports 1 when all three lists exist and either users were found or both
                    // topics and earlier results exist, otherwise 0. This runs before the page's
                    // rows are appended, so on page 1 mInfos is still empty: a response with 2
                    // users reports 1, one with 3 topics and no users reports 0.
                    if (mInfos != null && mTopicInfos != null && mUserInfos != null
                            && (mUserInfos.size() > 0 || (mTopicInfos.size() > 0 && mInfos.size() > 0))) {
                        model.shuJuMaiDian(1);
                    } else {
                        model.shuJuMaiDian(0);
                    }
                    mInfos.addAll(data.getRdata());

                    mView.getAdapter().notifyDataSetChanged(mInfos);

                    // Stored last, so a response that throws before here keeps the old page and
                    // the next load asks for the same page again.
                    mPageInfo = pageInfo;
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Runs after every success response, including the early return for a non-1
                    // code.
                    loadFinshSearch();
                }
            }

            @Override
            public void uiDataError(VolleyError error) {
                loadFinshSearch();
            }
        };

    }

    public void register() {
        EventBus.getDefault().register(this);
    }

    public void unRegister() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * 加载界面ui
     */
    public void loadFinshSearch() {
        /**
         * 如果有结果列表
         */
        if (!Util.isCollectionEmpty(mInfos)) {
            // Any non-empty list, checked in turn below, gives the success state; the empty state
            // shows only when all four are null or empty.
            mView.onLoadSuccess();
        } else if (!Util.isCollectionEmpty(mTopicInfos)) {
            mView.onLoadSuccess();
        } else if (!Util.isCollectionEmpty(mUserInfos)) {
            mView.onLoadSuccess();
        } else if (!Util.isCollectionEmpty(mAutoPlayGameResultInfos)) {
            mView.onLoadSuccess();
        } else {
            mView.onLoadEmpty();
        }
    }

    /***
     * 热门搜索加载
     **/
    public void loadHotKey() {
        model.loadDataHotKey(mHotKeyListener);
    }

    /***
     * 搜索（第一次）
     **/
    public void loadSearchKey(String key) {
        // Results, page and header lists are cleared before the request so those of the previous
        // key neither show nor count toward loadFinshSearch, nor set the next page asked for.
        mInfos = new ArrayList<TwitterInfo>();
        mPageInfo = null;
        mTopicInfos = null;
        mUserInfos = null;
        mView.clearHeadView();
        this.mKey = key;
        // Only the latest key is kept, overwriting the previous one; initData reads it back for
        // the history row.
        SharepreferenceUtils.setSharedPreferencesToString(MyValues.getInstance().HOT_SEARCH_WORLD, mKey);
        mView.onLoadStart();
        model.loadData(1, mListener, mKey);
    }

    /***
     * 搜索（下一页）
     **/
    public void load() {
        int page;
        // Example: after page 2 was handled the request is for page 3; with no page handled yet it
        // is for page 1.
        if (mPageInfo == null) {
            page = 1;
        } else {
            page = mPageInfo.getCurrentPage() + 1;
        }
        model.loadData(page, mListener, mKey);
    }

    /***
     * 搜索子项点击（跳转至段子详情）
     **/
    public void onItemClick(int position) {
        try {
            if (!LoginManager.getInstance().isLogin()) {
                IntentUtil.toLoginChangeActivity(mView.getActivity());
            } else {
                // The item is read by position from the adapter's data, which mListener fills from
                // mInfos; a bad position or cast is caught and only printed.
                TwitterInfo twitterInfo = (TwitterInfo) mView.getAdapter().getData().get(position);
                IntentUtil.toTwitterContentActivity(mView.getActivity(), twitterInfo.getTwitterID(), twitterInfo.getShowType(), false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 热门搜索热门词点击（赋值至搜索框）
     **/
    public void onClickHotKey(int position) {
        try {
            // The tapped keyword only fills the input box through searchByHot; no request is made
            // here.
            HotWorldResultInfo result = (HotWorldResultInfo) mView.getHotKeyAdapter().getData().get(position);
            searchByHot(result.getKeyTitle());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 搜索结果头部主题点击（跳转至主题段子列表）
     **/
    public void onClickTopicHead(int position) {
        try {
            // The topic comes from the list of the current key's page-1 response; a null list or
            // bad position throws and is caught below.
            CollectDataManager.getInstance().onEvent(mView.getActivity(), "TopicId", mTopicInfos.get(position).getTopicID() + "", "1013");
            IntentUtil.toSearchForTopicResultActivity(mView.getActivity(), mTopicInfos.get(position).getTopicID(), 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onClickUserHead(int position) {
        try {
            IntentUtil.toTwitterListActivity(mView.getActivity(), mUserInfos.get(position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 热门词点击,框内填入热门词
     **/
    public void searchByHot(String key) {
        // A key that is empty after trimming leaves the box unchanged; otherwise the trimmed text
        // is set with the cursor at its end. A null key throws NullPointerException, which is not
        // caught here.
        String trimmedKey = key.trim();
        if (!trimmedKey.equals("")) {
            mView.getInputEt().setText(trimmedKey);
            mView.getInputEt().setSelection(trimmedKey.length());
        }

    }

    /**
     * EventBus calls this on the main thread for each posted RefreshSearchEvent while registered;
     * every loaded result is flagged as from search with attention 1, then the whole list is
     * redrawn.
     */
    public void onEventMainThread(IndexListViewEvent.RefreshSearchEvent event) {
        for (TwitterInfo info : mInfos) {
            info.fromSearchActivity = true;
            info.setAttention(1);
        }
        mView.getAdapter().notifyDataSetChanged(mInfos);
    }

    public void initData() {
        // Reads the key saved by loadSearchKey: an empty value hides the history row, any other
        // shows it with the key as its text.
        String key = SharepreferenceUtils.getSharedPreferencesToString(MyValues.getInstance().HOT_SEARCH_WORLD, "");
        if (StringUtil.isEmpty(key)) {
            mView.getHistory().setVisibility(View.GONE);
        } else {
            mView.getHistory().setVisibility(View.VISIBLE);
            mView.getHistoryTextView().setText(key);
        }

    }
}
