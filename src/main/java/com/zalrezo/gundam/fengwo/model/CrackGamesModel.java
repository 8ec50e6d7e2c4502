/*
 * Loads one page of cracked-game entries with a GET to CrackGames and parses the reply as a
 * ResultForPageWrapper of a CrackGameInfo array. The query string comes from a PageRequestInfo set
 * to the requested page. Only the two-argument page loadData works; the overload that takes an
 * extra object is empty.
 */
package com.zalrezo.gundam.fengwo.model;

import com.zalrezo.gundam.fengwo.bean.CrackGameInfo;
import com.zalrezo.gundam.model.ResultForPageWrapper;
import com.zalrezo.gundam.model.request.PageRequestInfo;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.wight.base.model.inf.IHttpPageModel;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

public class CrackGamesModel implements IHttpPageModel {
    private ActivityHttpHelper mActivityHttpHelper;

    @Override
    public void loadData(int page, IUIDataListener mListener, Object object) {

    }

    @Override
    public void loadData(int page, IUIDataListener mListener) {

        PageRequestInfo pageRequestInfo = new PageRequestInfo();
        // Only the current page is set; every other paging field keeps PageRequestInfo's defaults.
        pageRequestInfo.setCurrentPage(page);
        if (mActivityHttpHelper==null)
        {
            // The helper keeps the listener from the first page request, and every later page
            // reuses it.
            mActivityHttpHelper=new ActivityHttpHelper(mListener,json);
        }
        try {
            mActivityHttpHelper.sendGetRequest(this,"http://api.vendor.example/"+"api/CrackGames?"+pageRequestInfo.toPrames()
                    ,MyValues.getInstance().TIME_OUT
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private IAnalysisJson json=new IAnalysisJson() {
        @Override
        public Object getData(String json) {
            // The page payload is typed as a CrackGameInfo array rather than a List.
            return HttpUtil.dataSwitch(json,new TypeToken<ResultForPageWrapper<CrackGameInfo[]>>(){});
        }
    };
}
