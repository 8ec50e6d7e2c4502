/*
 * Fetches the channel list for the request info the view supplies and fills the view's recycler
 * adapter with it, after which LoadViewResultHelper sets the list's load state. A success with
 * code 1 shows the channels, another code toasts the server message, and a network error marks the
 * load failed. Tapping an item hands the same request info to CloudHookJumpManager.
 */
package com.zalrezo.gundam.fengwo.presenter.cloud;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.bean.YDLChannelsInfo;
import com.zalrezo.gundam.fengwo.model.YDLCloudHookChooseGameChannelModel;
import com.zalrezo.gundam.fengwo.ui.inf.IYDLCloudHookChooseGameChannelView;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.tools.cloudhook.CloudHookJumpManager;
import com.zalrezo.gundam.wight.base.presenter.inf.IHttpPresenter;
import com.zalrezo.gundam.wight.base.ui.MyToast;
import com.zalrezo.gundam.wight.base.ui.inf.IRecyclerLoadView;
import com.kaopu.core.basecontent.adapter.IAdapterHelp;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.kaopu.core.basecontent.loadstate.helper.LoadViewResultHelper;

import java.util.List;

/**
 * Loads a game's channels (Game/Channels); choosing one opens the cloud-hook page for the
 * game's script.
 */
public class YDLCloudHookChooseGameChannelPresenter implements IHttpPresenter {

    private IYDLCloudHookChooseGameChannelView mView;
    private YDLCloudHookChooseGameChannelModel mModel = new YDLCloudHookChooseGameChannelModel();

    public YDLCloudHookChooseGameChannelPresenter(IYDLCloudHookChooseGameChannelView view) {
        mView = view;
    }

    @Override
    public void load() {
        // The request info is read from the view on every call, so a refresh picks up any change
        // the view has made to it.
        mModel.loadData(mListener, mView.getRequestInfo());
    }

    @Override
    public void refreshLoad() {
        // No page is kept, so a refresh is a plain reload of the whole list.
        load();
    }

    /**
     * The tapped item is not looked at; the jump is built from the view's request info alone.
     */
    public void onItemClick() {
        CloudHookJumpManager.getInstance(mView.getCurrContext())
                .jumpCloudHook(CloudHookJumpManager.TYPE_XBY_CHANNEL_GAME, mView.getRequestInfo(), "YGJ_EVENT_CHOOSE_CHANNEL");
    }

    private IUIDataListener mListener = new IUIDataListener() {
        @Override
        public void uiDataSuccess(Object object) {
            ResultWrapper<List<YDLChannelsInfo>> result = (ResultWrapper<List<YDLChannelsInfo>>) object;
            IRecyclerLoadView listView = mView.getIRecyclerLoadView();
            IAdapterHelp adapter = listView.getAdapter();
            List<YDLChannelsInfo> list = null;
            if (result != null && result.getCode() != null && result.getCode() == 1) {
                list = result.getData();
                adapter.notifyDataSetChanged(list);
            } else if (result != null) {
                MyToast.showToast(BaseApplication.getInstance(), result.getMsg());
            }
            // Runs on every success, with list still null when the code isn't 1 or the result is
            // null, so the helper can settle the load state in each case; the page is given as 1
            // because load sends no page number.
            LoadViewResultHelper.loadFinsh(BaseApplication.getInstance(), list, 1, adapter, listView.getIILoadViewState(), listView);
        }

        @Override
        public void uiDataError(VolleyError error) {
            IRecyclerLoadView listView = mView.getIRecyclerLoadView();
            LoadViewResultHelper.loadIsFailed(listView.getAdapter(), listView.getIILoadViewState(), listView);
        }
    };
}
