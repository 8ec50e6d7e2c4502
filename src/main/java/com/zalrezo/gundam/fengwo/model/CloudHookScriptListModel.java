/*
 * Loads the script list for one game and hook type by POSTing GameId, HookType and the logged-in
 * user id. The reply is parsed as a ResultWrapper holding a List of SZScriptInfo. The class does
 * not implement IHttpModel, so callers use getScriptList directly.
 */
package com.zalrezo.gundam.fengwo.model;

import com.zalrezo.gundam.fengwo.bean.SZScriptInfo;
import com.zalrezo.gundam.fengwo.bean.request.SZScriptListRequestInfo;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

import java.util.List;

public class CloudHookScriptListModel {

	private ActivityHttpHelper mActivityHttpHelper;

	public void getScriptList(IUIDataListener listener, long GameId,String HookType) {
		SZScriptListRequestInfo requestInfo = new SZScriptListRequestInfo();
		requestInfo.GameId=GameId;
		requestInfo.HookType=HookType;
		requestInfo.UserId = LoginManager.getInstance().getUid();
		// The helper is kept from the first call, so its listener stays that of the first caller.
		if (mActivityHttpHelper == null) {
			mActivityHttpHelper = new ActivityHttpHelper(listener, mJson);
		}
		try {
			// The path ends with '?' even though the parameters travel in the POST body from
			// getParams.
			String url = "http://games.vendor.example/"
					+ "game/ScriptList?";
			mActivityHttpHelper.sendPostRequest(this, url,
					requestInfo.getParams(), MyValues.getInstance().TIME_OUT);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private IAnalysisJson mJson = new IAnalysisJson() {
		@Override
		public Object getData(String json) {
			return HttpUtil.dataSwitch(
					json, new TypeToken<ResultWrapper<List<SZScriptInfo>>>() {
					});
		}
	};
	
}
