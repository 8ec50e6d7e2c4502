package com.zalrezo.gundam.tools.collectdata;

import android.content.Context;

import com.android.volley.VolleyError;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.request.BaseRequestInfo;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpConstants;

/**
 * Reports a collect-data event (codes in CollectDataConstant) to HttpConstants.API_COLLECT_DATA.
 * Fire-and-forget: the answer is ignored.
 */
public class CollectDataManager {

    private static CollectDataManager instance;

    private final ActivityHttpHelper mHelper = new ActivityHttpHelper(new IUIDataListener() {
        @Override
        public void uiDataSuccess(Object object) {
        }

        @Override
        public void uiDataError(VolleyError error) {
        }
    });

    public static synchronized CollectDataManager getInstance() {
        if (instance == null) {
            instance = new CollectDataManager();
        }
        return instance;
    }

    /**
     * @param key       what the event is about (an id, a name, "-1" for none)
     * @param value     a second value or description ("-1" for none)
     * @param eventCode one of the CollectDataConstant event codes
     */
    public void onEvent(Context context, String key, String value, String eventCode) {
        try {
            CollectRequestInfo info = new CollectRequestInfo();
            info.AppKey = CollectDataConstant.APP_KEY;
            info.AppCode = CollectDataConstant.APP_CODE;
            info.EventCode = eventCode;
            info.Key = key;
            info.Value = value;
            info.UserID = LoginManager.getInstance().getUid();
            mHelper.sendGetRequest(this, HttpConstants.API_COLLECT_DATA + info.toPrames(), MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static class CollectRequestInfo extends BaseRequestInfo {
        String AppKey;
        String AppCode;
        String EventCode;
        String Key;
        String Value;
        long UserID;
    }
}
