/*
 * Loads pages of voucher games with a GET to VoucherGames and parses each reply as a
 * ResultForPageWrapper of a VoucherListInfo array. Each request carries the page plus the
 * logged-in user's id and name from LoginManager. The overload of loadData that takes an extra
 * object is empty, so paging works only through loadData(page, listener).
 */
package com.zalrezo.gundam.fengwo.model;

import com.zalrezo.gundam.fengwo.bean.VoucherListInfo;
import com.zalrezo.gundam.fengwo.bean.request.GameVoucherRequestInfo;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.ResultForPageWrapper;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.wight.base.model.inf.IHttpPageModel;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

/**
 * 描    述：游戏代金券列表
 */
public class GameVoucherListModel implements IHttpPageModel
{
    private ActivityHttpHelper activityHttpHelper;

    @Override
    public void loadData(int page, IUIDataListener mListener, Object object)
    {

    }

    @Override
    public void loadData(int page, IUIDataListener mListener)
    {
        GameVoucherRequestInfo requestInfo = new GameVoucherRequestInfo();
        // This is the same GameVoucherRequestInfo type the receive and download models take from
        // their callers; here it is filled with the paging and user fields.
        requestInfo.setCurrentPage(page);
        // Both user fields are read fresh for every page, so a change of login shows up on the
        // next request.
        requestInfo.UserID = LoginManager.getInstance().getUid();
        requestInfo.UserName = LoginManager.getInstance().getUserName();
        if (activityHttpHelper == null)
        {
            // Built once, and later pages reuse it with the first listener.
            activityHttpHelper = new ActivityHttpHelper(mListener,json);
        }

        try
        {
            activityHttpHelper.sendGetRequest(this,"http://api.vendor.example/" + "api/VoucherGames?" + requestInfo.toPrames(), MyValues.getInstance().TIME_OUT);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private IAnalysisJson json = new IAnalysisJson()
    {
        @Override
        public Object getData(String json)
        {
            return HttpUtil.dataSwitch(json, new TypeToken<ResultForPageWrapper<VoucherListInfo[]>>()
            {
            });
        }
    };
}
