/*
 * Fetches the ad list by POSTing the parameters of a BaseMapRequestInfo to app/AdList and parses
 * the reply as a ResultWrapper holding a List of AdResultInfoItem. requestGetAdlist lazily builds
 * the single helper, and stopRequest cancels through that same helper. Calling stopRequest before
 * any request has been made is therefore a no-op.
 */
package com.zalrezo.gundam.fengwo.model;

import com.zalrezo.gundam.model.AdResultInfoItem;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.request.BaseMapRequestInfo;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

import java.util.List;
import java.util.Map;

public class GuiActivityModel {

	private ActivityHttpHelper mGetAdListHttpHelper;
	public void requestGetAdlist(IUIDataListener listener,BaseMapRequestInfo requestInfo) {
		// Later calls reuse the helper, so stopRequest always targets the helper created here.
		if (mGetAdListHttpHelper == null) {
			mGetAdListHttpHelper = new ActivityHttpHelper(listener, getAdlistJson);
		}
		try {
			// getParams runs inside the try, so a null requestInfo is caught and printed and
			// nothing is sent.
			Map<String, String> params = requestInfo.getParams();
			String url = "http://games.vendor.example/"
					+ "app/AdList" + "?";
			mGetAdListHttpHelper.sendPostRequest(this, url, params,
					MyValues.getInstance().TIME_OUT);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Cancels the ad list request in flight; no callback follows.
	 */
	public void stopRequest() {
		if (mGetAdListHttpHelper != null) {
			mGetAdListHttpHelper.stopRequest();
		}
	}

	private IAnalysisJson getAdlistJson = new IAnalysisJson() {
		@Override
		public Object getData(String json) {
			return HttpUtil.dataSwitch(
					json, new TypeToken<ResultWrapper<List<AdResultInfoItem>>>() {
					});
		}
	};
}
