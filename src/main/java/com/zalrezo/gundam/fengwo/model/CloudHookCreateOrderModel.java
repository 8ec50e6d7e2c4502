/*
 * Creates a cloud-hook order through a GET request to YGJCreateOrder and parses the reply as a
 * ResultWrapper of YGJOrderDetailInfo. Only sendYGJCreateOrderRequest does any work; both
 * IHttpModel loadData overloads are empty. The helper is built lazily with the first caller's
 * listener and reused for every later order request.
 */
package com.zalrezo.gundam.fengwo.model;

import com.zalrezo.gundam.fengwo.bean.respone.YGJOrderDetailInfo;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.request.YGJCreateOrderRequestInfo;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.SharepreferenceUtils;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.wight.base.model.inf.IHttpModel;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

public class CloudHookCreateOrderModel implements IHttpModel{


    private IAnalysisJson json= new IAnalysisJson() {
        @Override
        public Object getData(String json) {
            return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<YGJOrderDetailInfo>>() {
            });
        }
    };

    private ActivityHttpHelper activityHttpHelper;

    @Override
    public void loadData(IUIDataListener mListener) {

    }

    @Override
    public void loadData(IUIDataListener mListener, Object object) {

    }

    public void sendYGJCreateOrderRequest(IUIDataListener mListener,long topicId,long scriptID,String OnlyID){
        // Later calls reuse this helper, so the listener passed to them is not the one that
        // receives results.
        if (activityHttpHelper==null){
            activityHttpHelper=new ActivityHttpHelper(mListener,json);
        }
        try {
            // The request carries the logged-in user id, the topic, script and OnlyID arguments,
            // and the last notice read time. toPrames turns all of them into the query string
            // below.
            YGJCreateOrderRequestInfo baseRequestInfo=new YGJCreateOrderRequestInfo();
            baseRequestInfo.UserId= LoginManager.getInstance().getUid();
            baseRequestInfo.TopicID=topicId;
            baseRequestInfo.ScriptID=scriptID;
            baseRequestInfo.OnlyID=OnlyID;
            // Reads the notices.LastTime preference, passing a fixed timestamp string as the
            // default value.
            baseRequestInfo.LastReadTime= SharepreferenceUtils.getSharedPreferencesToString("notices.LastTime","2016-11-01 00:00:00");
            String URL= "http://api.vendor.example/"+"api/YGJCreateOrder?"+baseRequestInfo.toPrames();
            activityHttpHelper.sendGetRequest(this,URL,MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
