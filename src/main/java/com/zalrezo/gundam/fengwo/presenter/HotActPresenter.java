/*
 * Loads hot activity topics through HotActModel for a recycler list with load states. load and
 * refreshLoad both issue the same request with listener. A response with code 1 is cached in
 * shared preferences under data_file/search_cache_data_node, and its Rdata list is kept in mInfos.
 * The finally block always requests the ad list and reports mInfos to
 * LoadViewResultHelper.loadFinsh, even after another code or an exception; a failed request
 * reports null instead. loadCacheData reads the cached entry back.
 */
package com.zalrezo.gundam.fengwo.presenter;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.model.HotActModel;
import com.zalrezo.gundam.fengwo.ui.view.ActNoticeHeadView;
import com.zalrezo.gundam.manager.ADManager;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.TopicsInfo;
import com.zalrezo.gundam.model.TopicsResultTotalInfo;
import com.zalrezo.gundam.utils.SharepreferenceUtils;
import com.zalrezo.gundam.wight.base.model.inf.IHttpModel;
import com.zalrezo.gundam.wight.base.presenter.inf.IHttpPresenter;
import com.zalrezo.gundam.wight.base.ui.inf.IRecyclerLoadView;
import com.zalrezo.util.SharepreferenceUtil;
import com.zalrezo.util.ToastUtil;
import com.kaopu.core.basecontent.adapter.IAdapterHelp;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.kaopu.core.basecontent.loadstate.helper.LoadViewResultHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 专区下 热门活动 presenter
 * 初始化时用到的
 *
 */
public class HotActPresenter implements IHttpPresenter {
    /**
     * Holds the last successful list; after a non-1 code or an exception it keeps its previous
     * value (null before the first success), and loadFinsh receives that value.
     */
    private List<TopicsInfo> mInfos;
    private IHttpModel model;

    private IRecyclerLoadView mView;
    private ActNoticeHeadView view;

    public HotActPresenter(IRecyclerLoadView recyclerLoadView, ActNoticeHeadView view) {
        this.mView = recyclerLoadView;
        model = new HotActModel();
        this.view = view;
    }

    @Override
    public void load() {
        model.loadData(listener);
    }

    @Override
    public void refreshLoad() {
        model.loadData(listener);
    }


    private IUIDataListener listener = new IUIDataListener() {
        @Override
        public void uiDataSuccess(Object object) {
            try {
                ResultWrapper<TopicsResultTotalInfo> mTopicsResultTotalInfo = (ResultWrapper<TopicsResultTotalInfo>) object;
                if (mTopicsResultTotalInfo.getCode() != 1) {
                    ToastUtil.showMidToast(BaseApplication.getInstance(), mTopicsResultTotalInfo.getMsg());
                    // The return still runs the finally block, so the load state is finished after
                    // the toast.
                    return;
                }
                // The whole data object is cached before its Rdata list is read.
                SharepreferenceUtils.saveClass(BaseApplication.getInstance(), "data_file", "search_cache_data_node", mTopicsResultTotalInfo.getData());
                mInfos = mTopicsResultTotalInfo.getData().getRdata();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                //拉取广告
                ADManager.getInstance().getAdList();
                LoadViewResultHelper.loadFinsh(BaseApplication.getInstance(),
                        mInfos, 1, mView.getAdapter(), mView.getIILoadViewState(), mView);
            }
        }

        @Override
        public void uiDataError(VolleyError error) {
            IAdapterHelp adapterHelp = mView.getAdapter();
            // Reporting null lets the helper treat the load as having no data.
            LoadViewResultHelper.loadFinsh(BaseApplication.getInstance(), null, 1, adapterHelp, mView.getIILoadViewState(), mView);
        }

    };


    private List<TopicsInfo> loadCacheData() {
        TopicsResultTotalInfo info = null;
        String cacheStr = SharepreferenceUtil.getSharePreString(BaseApplication.getInstance(), "data_file", "search_cache_data_node", "");
        // A missing entry returns the given default, which this check treats as no cache.
        if (!cacheStr.equals("")) {
            info = (TopicsResultTotalInfo) SharepreferenceUtils.jsonToClass(cacheStr);
        }
        // Never returns null: a missing or unparsable cache gives an empty list.
        return info != null ? info.getRdata() : new ArrayList<TopicsInfo>();
    }

}
