/*
 * Sends a parameterless GET to the YesterdayLivingV6 endpoint, with the caller supplying both the
 * listener and the JSON parser. The helper is built once from the first call's listener and parser
 * and then reused, so later arguments are ignored. Exceptions while sending are printed and
 * swallowed.
 */
package com.zalrezo.gundam.fengwo.model;

import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

public class CloudHookChooseLoginMethodModel {
    private ActivityHttpHelper mActivityHttpHelper;
    public void loadData(IUIDataListener listener, IAnalysisJson json)
    {
        if (mActivityHttpHelper==null)
        {
            mActivityHttpHelper=new ActivityHttpHelper(listener,json);
        }
        try {
            mActivityHttpHelper.sendGetRequest(
                    this,
                    "http://api.vendor.example/"
                            + "api/YesterdayLivingV6?",
                    MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
