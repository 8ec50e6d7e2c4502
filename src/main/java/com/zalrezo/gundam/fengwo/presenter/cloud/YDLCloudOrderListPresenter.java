/*
 * Requests the logged-in user's orders, using the uid and user name from LoginManager, and reports
 * the result to the view. The loaded flag, set only by a non-empty answer, decides whether loading
 * and failure are shown: once a list is on screen, a reload neither shows the loading view nor
 * reports a failure.
 */
package com.zalrezo.gundam.fengwo.presenter.cloud;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.fengwo.bean.request.YDLOrderRequesInfo;
import com.zalrezo.gundam.fengwo.bean.respone.YDLOrderResultInfo;
import com.zalrezo.gundam.fengwo.model.YDLCloudOrderListModel;
import com.zalrezo.gundam.fengwo.ui.inf.IYDLCloudOrderListView;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.ResultWrapper;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

/**
 * Loads the user's cloud-hook orders (Order/OrderList) for my orders. The loading view shows only
 * until the first list arrives; later reloads replace the list quietly.
 */
public class YDLCloudOrderListPresenter {

    private IYDLCloudOrderListView view;
    private YDLCloudOrderListModel model = new YDLCloudOrderListModel();
    /**
     * True after a non-empty list has arrived; an empty answer sets it back to false.
     */
    private boolean loaded;

    public YDLCloudOrderListPresenter(IYDLCloudOrderListView view) {
        this.view = view;
    }

    public void load() {
        if (!loaded) {
            view.onLoadStart();
        }
        YDLOrderRequesInfo info = new YDLOrderRequesInfo();
        info.UserID = LoginManager.getInstance().getUid();
        info.UserName = LoginManager.getInstance().getUserName();
        model.loadData(listener, info);
    }

    private IUIDataListener listener = new IUIDataListener() {
        @Override
        public void uiDataSuccess(Object object) {
            ResultWrapper<YDLOrderResultInfo> result = (ResultWrapper<YDLOrderResultInfo>) object;
            // A null result, a code other than 1 or missing data are all handled as a failure.
            if (result == null || result.getCode() != 1 || result.getData() == null) {
                uiDataError(null);
            } else if (result.getData().rData == null || result.getData().rData.isEmpty()) {
                // Cleared so the next load shows the loading view again, since no list is on
                // screen.
                loaded = false;
                view.onLoadEmpty();
            } else {
                loaded = true;
                view.onLoadSuccess();
                view.addViewPagerChild(result.getData());
            }
        }

        @Override
        public void uiDataError(VolleyError error) {
            if (!loaded) {
                view.onLoadFailed();
            }
        }
    };
}
