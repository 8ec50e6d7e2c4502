/*
 * Loads home shortcut entries through HomeHeaderModel and hands them to the view's RecyclerView
 * adapter. loadData starts the request with mGetHomeShortcutsListener. A response with code 1
 * passes its Rdata list to the adapter; any other code leaves the adapter as it was. Failed
 * requests are only logged.
 */
package com.zalrezo.gundam.fengwo.presenter;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.fengwo.adapter.GetHomeShortcutsRecyclerAdapter;
import com.zalrezo.gundam.fengwo.bean.GetHomeShortcutsInfo;
import com.zalrezo.gundam.fengwo.bean.respone.GetHomeShortcutsResultInfo;
import com.zalrezo.gundam.fengwo.model.HomeHeaderModel;
import com.zalrezo.gundam.fengwo.ui.inf.IHomeHeaderView;
import com.zalrezo.gundam.model.response.ResultRdataWrapper;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.kaopu.download.util.Log;

import java.util.List;

public class HomeHeaderPresenter {
    /**
     * 数据model
     */
    private HomeHeaderModel model;

    /**
     * view数据
     */
    private IHomeHeaderView iView;

    public HomeHeaderPresenter(IHomeHeaderView iView) {
        this.iView = iView;
        model = new HomeHeaderModel();
    }

    /**
     * 开始请求数据
     */
    public void loadData() {
        model.loadGetHomeShortcutsData(mGetHomeShortcutsListener);
    }


    /**
     * 注册event bus
     */
    public void registerEvent() {

    }

    /**
     * 反注册event bus
     */
    public void unRegisterEvent() {

    }

    /**
     * 请求数据回掉
     */
    private IUIDataListener mGetHomeShortcutsListener = new IUIDataListener() {

        @Override
        public void uiDataSuccess(Object object) {
            try {
                // A wrong response type, a null data field, or a failure in the adapter throws
                // here and is caught below, so the callback never fails outward.
                ResultRdataWrapper<GetHomeShortcutsResultInfo> wrapper = (ResultRdataWrapper<GetHomeShortcutsResultInfo>) object;
                if (wrapper.getCode() == 1) {
                    List<GetHomeShortcutsInfo> getHomeShortcutsInfos = wrapper.data.Rdata;
                    GetHomeShortcutsRecyclerAdapter adapter = iView.getGetHomeShortcutsRecyclerAdapter();
                    adapter.notifyDataSetChangedAddList(getHomeShortcutsInfos);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void uiDataError(VolleyError error) {
            // Nothing in the view changes on error, so any shortcuts already shown stay.
            Log.i(HomeHeaderPresenter.class.getSimpleName(), "eoor:" + error.getMessage());
        }
    };

}
