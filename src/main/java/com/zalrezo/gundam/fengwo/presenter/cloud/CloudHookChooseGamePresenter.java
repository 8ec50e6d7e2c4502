package com.zalrezo.gundam.fengwo.presenter.cloud;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.bean.CloudHookChooseGameInfo;
import com.zalrezo.gundam.fengwo.bean.CloudHookGameListResultInfo;
import com.zalrezo.gundam.fengwo.bean.request.YDLGameRequestInfo;
import com.zalrezo.gundam.fengwo.model.CloudHookChooseGameModel;
import com.zalrezo.gundam.fengwo.ui.inf.ICloudHookChooseGameView;
import com.zalrezo.gundam.wight.base.ui.MyToast;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.manager.ydl.YDLHelper;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.wight.base.presenter.inf.IHttpPresenter;
import com.kaopu.core.basecontent.adapter.IAdapterHelp;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.kaopu.core.basecontent.loadstate.helper.LoadViewResultHelper;

import java.util.List;

/**
 * Loads the cloud-hook game list and fills the header with online usage.
 */
public class CloudHookChooseGamePresenter implements IHttpPresenter {

    private ICloudHookChooseGameView iRecyclerLoadView;
    private CloudHookChooseGameModel model;
    private List<CloudHookChooseGameInfo> list = null;
    private YDLGameRequestInfo mRequestInfo = new YDLGameRequestInfo();
    private TextView tvUseNum;
    private View headerView;

    public CloudHookChooseGamePresenter(
            ICloudHookChooseGameView iRecyclerLoadView, View headView) {
        this.iRecyclerLoadView = iRecyclerLoadView;
        this.headerView = headView;
        // headView must contain cloudHookUseNum. It is looked up once and reused for every reply.
        this.tvUseNum = (TextView) headView.findViewById(R.id.cloudHookUseNum);
        this.model = new CloudHookChooseGameModel();
    }

    @Override
    public void load() {
        mRequestInfo.UserID = LoginManager.getInstance().getUid();
        model.loadData(listener, mRequestInfo);
    }

    @Override
    public void refreshLoad() {
        mRequestInfo.UserID = LoginManager.getInstance().getUid();
        model.loadData(listener, mRequestInfo);
    }

    private IUIDataListener listener = new IUIDataListener() {

        @Override
        public void uiDataSuccess(Object object) {
            IAdapterHelp adapter = null;
            try {
                ResultWrapper<CloudHookGameListResultInfo> resultWrapper = (ResultWrapper<CloudHookGameListResultInfo>) object;
                CloudHookGameListResultInfo data = resultWrapper.getData();
                adapter = iRecyclerLoadView.getAdapter();
                // list is replaced even when the code is not 1; a reply without data leaves none.
                list = data == null ? null : data.rData;

                if (resultWrapper.getCode() != 1) {
                    MyToast.showToast(BaseApplication.getInstance(), resultWrapper.getMsg());
                } else {
                    adapter.notifyDataSetChanged(list);
                    // A MaxOnline of zero or less hides both header bars. Otherwise the count
                    // shows, e.g. CurrenOnline 3 and MaxOnline 10 give "(3/10)".
                    if (data.MaxOnline <= 0) {
                        headerView.findViewById(R.id.fw_ygj_limit_bar_layout).setVisibility(View.GONE);
                        headerView.findViewById(R.id.fw_ygj_sub_title_layout).setVisibility(View.GONE);
                    } else {
                        headerView.findViewById(R.id.fw_ygj_limit_bar_layout).setVisibility(View.VISIBLE);
                        headerView.findViewById(R.id.fw_ygj_sub_title_layout).setVisibility(View.VISIBLE);
                        tvUseNum.setText("(" + data.CurrenOnline + "/" + data.MaxOnline + ")");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // loadFinsh runs first and the header is added afterwards. This happens on every
                // success path, including code not 1 or an exception.
                LoadViewResultHelper.loadFinsh(BaseApplication.getInstance(), list, 0, adapter, iRecyclerLoadView.getIILoadViewState(), iRecyclerLoadView);
                iRecyclerLoadView.addHeader();
            }

        }

        @Override
        public void uiDataError(VolleyError error) {
            IAdapterHelp adapter = iRecyclerLoadView.getAdapter();
            LoadViewResultHelper.loadIsFailed(adapter, iRecyclerLoadView.getIILoadViewState(), iRecyclerLoadView);
            // The header is only removed on a request error, so a failed load shows no usage bar.
            iRecyclerLoadView.removeHeader();
        }
    };

    public void loadDataYGJCreateOrder(Context context,
                                       CloudHookChooseGameInfo mInfo) {
        // The order is created by YDLHelper, and this presenter keeps no state for it.
        YDLHelper.loadDataYGJCreateOrder(context, mInfo);
    }

}
