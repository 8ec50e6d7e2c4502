/*
 * Requests the channel list for a game. loadData(IUIDataListener, Object) expects a
 * YDLChannelsRequestInfo, makes the helper if needed and passes the request on to requestChannel.
 * requestChannel POSTs the info's parameters with the post timeout, and mJson parses the reply
 * into a ResultWrapper holding a List of YDLChannelsInfo.
 */
package com.zalrezo.gundam.fengwo.model;

import com.zalrezo.gundam.fengwo.bean.YDLChannelsInfo;
import com.zalrezo.gundam.fengwo.bean.request.YDLChannelsRequestInfo;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.wight.base.model.inf.IHttpModel;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

import java.util.List;

public class YDLCloudHookChooseGameChannelModel implements IHttpModel {

    private ActivityHttpHelper mHttpHelper;

    @Override
    public void loadData(IUIDataListener mListener) {

    }

    @Override
    public void loadData(IUIDataListener mListener, Object object) {
        if (mHttpHelper == null) {
            mHttpHelper = new ActivityHttpHelper(mListener, mJson);
        }
        // A wrong object type throws ClassCastException here, outside any try; a null object
        // reaches requestChannel and fails at getParams inside its try, where it is only printed.
        requestChannel(mListener, (YDLChannelsRequestInfo) object);
    }

    /**
     * 请求频道信息
     */
    private void requestChannel(IUIDataListener listener, YDLChannelsRequestInfo info) {
        // Repeats the lazy creation, so requestChannel works whether or not loadData created the
        // helper first.
        if (mHttpHelper == null) {
            mHttpHelper = new ActivityHttpHelper(listener, mJson);
        }
        try {

            mHttpHelper.sendPostRequest(this, "http://cloud.service.example/Game/Channels", info.getParams(), MyValues.getInstance().getPostTimeOut());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * JSON解析
     */
    private IAnalysisJson mJson = new IAnalysisJson() {
        @Override
        public Object getData(String data) {
            return HttpUtil.dataSwitch(data, new TypeToken<ResultWrapper<List<YDLChannelsInfo>>>() {
            });
        }
    };
}
