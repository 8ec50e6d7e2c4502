/*
 * Claims a game voucher with a GET to ReceiveVouchers, built from a caller-filled
 * GameVoucherRequestInfo. The reply is parsed as a ResultWrapper of GameVoucherReceiveInfo. Unlike
 * the list model, it adds no fields of its own, so the query string carries only what the caller
 * set on the request object. Only the two-argument loadData is implemented.
 */
package com.zalrezo.gundam.fengwo.model;

import com.zalrezo.gundam.fengwo.bean.GameVoucherReceiveInfo;
import com.zalrezo.gundam.fengwo.bean.request.GameVoucherRequestInfo;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.wight.base.model.inf.IHttpModel;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

public class GameVoucherReceiveModel implements IHttpModel
{

    private ActivityHttpHelper activityHttpHelper;

    @Override
    public void loadData(IUIDataListener mListener)
    {

    }

    @Override
    public void loadData(IUIDataListener mListener, Object object)
    {
        // A wrong object type throws ClassCastException here, before the try, and reaches the
        // caller.
        GameVoucherRequestInfo info = (GameVoucherRequestInfo) object;
        if (activityHttpHelper == null)
        {
            // Reused after the first call, keeping that call's listener.
            activityHttpHelper = new ActivityHttpHelper(mListener,json);
        }
        try
        {
            String URL = "http://api.vendor.example/" + "api/ReceiveVouchers?" + info.toPrames();
            activityHttpHelper.sendGetRequest(this, URL, MyValues.getInstance().TIME_OUT);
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
            return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<GameVoucherReceiveInfo>>()
            {
            });
        }
    };
}
