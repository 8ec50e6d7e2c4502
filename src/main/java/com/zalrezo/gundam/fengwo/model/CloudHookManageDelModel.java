/*
 * Deletes an order by POSTing the fields of a CloudHookManageDelRequestInfo to the
 * Order/OrderDelete path. loadData(listener, object) casts the object and forwards to
 * requestOrderDelete, which lazily builds one helper bound to the first listener. The reply goes
 * through the single-argument HttpUtil.dataSwitch, since no result body type is declared.
 */
package com.zalrezo.gundam.fengwo.model;

import com.zalrezo.gundam.fengwo.bean.request.CloudHookManageDelRequestInfo;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.wight.base.model.inf.IHttpModel;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

public class CloudHookManageDelModel implements IHttpModel {

    private ActivityHttpHelper orderDeleteHelper;

    private IAnalysisJson orderDeleteJson=new IAnalysisJson() {
        @Override
        public Object getData(String json) {

            return HttpUtil.dataSwitch(json);
        }
    };

    @Override
    public void loadData(IUIDataListener mListener) {

    }

    @Override
    public void loadData(IUIDataListener mListener, Object object) {
        // Throws ClassCastException to the caller if the object is not a
        // CloudHookManageDelRequestInfo.
        CloudHookManageDelRequestInfo requestInfo= (CloudHookManageDelRequestInfo) object;
        requestOrderDelete(mListener,requestInfo);
    }


    public void requestOrderDelete(IUIDataListener listener, CloudHookManageDelRequestInfo requestInfo)
    {
        if (orderDeleteHelper==null)
        {
            orderDeleteHelper=new ActivityHttpHelper(listener,orderDeleteJson);
        }
        try {
            String url="http://games.vendor.example/"+"Order/OrderDelete";
            // The parameters come from requestInfo.getParams(). A null requestInfo throws here, is
            // caught and printed, and nothing is sent.
            orderDeleteHelper.sendPostRequest(this,url,requestInfo.getParams(),MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
