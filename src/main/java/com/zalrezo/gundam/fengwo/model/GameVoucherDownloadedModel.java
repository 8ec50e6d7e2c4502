/*
 * Reports a game voucher download by sending a GET to DownLoadNotify with the query string of a
 * GameVoucherRequestInfo. The reply goes through the single-argument HttpUtil.dataSwitch, so no
 * result body type is declared. Only the two-argument loadData does anything, and its helper keeps
 * the first caller's listener.
 */
package com.zalrezo.gundam.fengwo.model;

import com.zalrezo.gundam.fengwo.bean.request.GameVoucherRequestInfo;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.wight.base.model.inf.IHttpModel;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

public class GameVoucherDownloadedModel implements IHttpModel
{

    private ActivityHttpHelper activityHttpHelper;


    @Override
    public void loadData(IUIDataListener mListener)
    {

    }

    @Override
    public void loadData(IUIDataListener mListener, Object object)
    {
        // The cast sits outside the try, so a wrong object type throws to the caller.
        GameVoucherRequestInfo info = (GameVoucherRequestInfo) object;
        if (activityHttpHelper == null)
        {
            activityHttpHelper = new ActivityHttpHelper(mListener,json);
        }
        try
        {
            // If info.toPrames() throws inside the try, the exception is printed and no
            // notification goes out.
            String URL = "http://api.vendor.example/" + "api/DownLoadNotify?" + info.toPrames();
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
            return HttpUtil.dataSwitch(json);
        }
    };

}
