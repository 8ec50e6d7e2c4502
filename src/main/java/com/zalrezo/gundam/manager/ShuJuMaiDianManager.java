package com.zalrezo.gundam.manager;

import android.content.Context;

import com.android.volley.VolleyError;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.model.request.BaseRequestInfo;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpConstants;

import java.util.Date;

/**
 * Data-bury (数据埋点) reports to HttpConstants.API_GETDATABURY: app start/exit (RJQD) and search
 * results (SSLS). Fire-and-forget: the answer is ignored.
 */
public class ShuJuMaiDianManager {

    private static ShuJuMaiDianManager instance;

    private final ActivityHttpHelper mHelper = new ActivityHttpHelper(new IUIDataListener() {
        @Override
        public void uiDataSuccess(Object object) {
        }

        @Override
        public void uiDataError(VolleyError error) {
        }
    });

    public static synchronized ShuJuMaiDianManager getInstance() {
        if (instance == null) {
            instance = new ShuJuMaiDianManager();
        }
        return instance;
    }

    /** 软件启动: state 1 when the app starts, 0 when the user exits it. */
    public void ShuJuMaiDian_RJQD(Context context, int state) {
        try {
            BuryRequestInfo info = new BuryRequestInfo();
            info.BuryType = "RJQD";
            info.State = state;
            info.UserID = LoginManager.getInstance().getUid();
            send(HttpConstants.API_GETDATABURY + info.toPrames());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 搜索: result 1 when the search found something, 0 when not. The search request's own
     * parameters (a BaseRequestInfo) go along, with the time it was sent.
     */
    public void ShuJuMaiDian_SSLS(Context context, int result, Object searchRequest, Date requestTime) {
        try {
            BuryRequestInfo info = new BuryRequestInfo();
            info.BuryType = "SSLS";
            info.State = result;
            info.UserID = LoginManager.getInstance().getUid();
            info.RequestTime = requestTime == null ? 0 : requestTime.getTime();
            String url = HttpConstants.API_GETDATABURY + info.toPrames();
            if (searchRequest instanceof BaseRequestInfo) {
                url += "&" + ((BaseRequestInfo) searchRequest).toPrames();
            }
            send(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void send(String url) {
        mHelper.sendGetRequest(this, url, MyValues.getInstance().TIME_OUT);
    }

    private static class BuryRequestInfo extends BaseRequestInfo {
        String BuryType;
        int State;
        long UserID;
        long RequestTime;
    }
}
