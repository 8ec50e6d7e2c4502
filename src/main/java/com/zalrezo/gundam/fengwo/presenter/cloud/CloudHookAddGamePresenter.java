package com.zalrezo.gundam.fengwo.presenter.cloud;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.bean.CloudHookChooseGameInfo;
import com.zalrezo.gundam.fengwo.bean.CloudHookGameListResultInfo;
import com.zalrezo.gundam.fengwo.bean.request.YDLGameRequestInfo;
import com.zalrezo.gundam.fengwo.model.CloudHookAddGameModel;
import com.zalrezo.gundam.fengwo.ui.inf.ICloudHookAddGameView;
import com.zalrezo.gundam.fengwo.ui.view.cloudhook.CloudHookAddGameView;
import com.zalrezo.gundam.wight.base.ui.MyToast;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.tools.collectdata.CollectDataManager;
import com.zalrezo.gundam.wight.base.presenter.inf.IHttpPresenter;
import com.kaopu.core.basecontent.adapter.IAdapterHelp;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.kaopu.core.basecontent.loadstate.helper.LoadViewResultHelper;
import com.umeng.socialize.utils.DeviceConfig;

import java.util.List;

/**
 * Loads the list of games that can be added to cloud hook. load and refreshLoad send the same
 * request.
 */
public class CloudHookAddGamePresenter implements IHttpPresenter {

    private ICloudHookAddGameView iRecyclerLoadView;
    private CloudHookAddGameModel iModel;
    private List<CloudHookChooseGameInfo> list = null;
    private YDLGameRequestInfo mRequestInfo = new YDLGameRequestInfo();
    private CloudHookAddGameView.CloudHookAddItemClickInf mClickInf;

    public CloudHookAddGamePresenter(ICloudHookAddGameView iView) {
        this.iRecyclerLoadView = iView;
        this.iModel = new CloudHookAddGameModel();
    }

    @Override
    public void load() {
        // UserID is read again on every call, so the request uses whoever is logged in now.
        mRequestInfo.UserID = LoginManager.getInstance().getUid();
        iModel.loadData(listener, mRequestInfo);
    }

    @Override
    public void refreshLoad() {
        mRequestInfo.UserID = LoginManager.getInstance().getUid();
        iModel.loadData(listener, mRequestInfo);
    }

    private IUIDataListener listener = new IUIDataListener() {

        @Override
        public void uiDataSuccess(Object object) {
            // This stays null if the cast or getData throws, and then the finally block passes
            // null to loadFinsh.
            IAdapterHelp adapter = null;
            try {
                ResultWrapper<CloudHookGameListResultInfo> resultWrapper = (ResultWrapper<CloudHookGameListResultInfo>) object;
                CloudHookGameListResultInfo data = resultWrapper.getData();
                // list is replaced even when the code is not 1, and onItemClick indexes into it.
                list = data.rData;
                adapter = iRecyclerLoadView.getAdapter();
                if (resultWrapper.getCode() != 1) {
                    MyToast.showToast(BaseApplication.getInstance(), resultWrapper.getMsg());
                } else {
                    adapter.notifyDataSetChanged(list);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // This runs on every path, so the load state always ends, even after an exception.
                LoadViewResultHelper.loadFinsh(BaseApplication.getInstance(), list, 0, adapter, iRecyclerLoadView.getIILoadViewState(), iRecyclerLoadView);
            }

        }

        @Override
        public void uiDataError(VolleyError error) {
            IAdapterHelp adapter = iRecyclerLoadView.getAdapter();
            LoadViewResultHelper.loadIsFailed(adapter, iRecyclerLoadView.getIILoadViewState(), iRecyclerLoadView);
        }
    };

    public void onItemClick(int position) {
        // position must index the last loaded list. list is null until a reply arrives, and
        // setmClickInf must be called before any click.
        CloudHookChooseGameInfo mInfo = list.get(position);
        // Records an analytics event using the game's TopicName.
        CollectDataManager.getInstance().onEvent(DeviceConfig.context, mInfo.TopicName, "添加游戏", "1063");
        mClickInf.itemClickCall(mInfo);
    }

    public void setmClickInf(CloudHookAddGameView.CloudHookAddItemClickInf mClickInf) {
        this.mClickInf = mClickInf;
    }
}
