package com.zalrezo.gundam.fengwo.presenter.cloud;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.bean.SZScriptInfo;
import com.zalrezo.gundam.fengwo.model.CloudHookScriptListModel;
import com.zalrezo.gundam.fengwo.ui.inf.ICloudHookScriptListView;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.wight.base.presenter.inf.IHttpPresenter;
import com.zalrezo.gundam.wight.base.ui.MyToast;
import com.kaopu.core.basecontent.adapter.IAdapterHelp;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.kaopu.core.basecontent.loadstate.helper.LoadViewResultHelper;

import java.util.List;

/**
 * Loads the scripts of one game and hook type (game/ScriptList); the list has one page.
 */
public class CloudHookScriptListPresenter implements IHttpPresenter {

    private ICloudHookScriptListView mView;
    private CloudHookScriptListModel mModel = new CloudHookScriptListModel();
    private long mGameId;
    private String mHookType;

    public CloudHookScriptListPresenter(ICloudHookScriptListView view) {
        mView = view;
    }

    public void setScript(long gameId, String hookType) {
        mGameId = gameId;
        mHookType = hookType;
    }

    @Override
    public void load() {
        mModel.getScriptList(mListener, mGameId, mHookType);
    }

    @Override
    public void refreshLoad() {
        load();
    }

    private IUIDataListener mListener = new IUIDataListener() {
        @Override
        public void uiDataSuccess(Object object) {
            ResultWrapper<List<SZScriptInfo>> result = (ResultWrapper<List<SZScriptInfo>>) object;
            List<SZScriptInfo> list = null;
            IAdapterHelp adapter = mView.getAdapter();
            if (result != null && result.getCode() != null && result.getCode() == 1) {
                list = result.getData();
                adapter.notifyDataSetChanged(list);
            } else if (result != null) {
                MyToast.showToast(BaseApplication.getInstance(), result.getMsg());
            }
            LoadViewResultHelper.loadFinsh(BaseApplication.getInstance(), list, 1, adapter, mView.getIILoadViewState(), mView);
        }

        @Override
        public void uiDataError(VolleyError error) {
            LoadViewResultHelper.loadIsFailed(mView.getAdapter(), mView.getIILoadViewState(), mView);
        }
    };
}
