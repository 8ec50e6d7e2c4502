/*
 * Sends phone-binding HTTP GET requests of four kinds: binding with a prepared request object,
 * binding with phone, password and SMS code, requesting an SMS code, and checking whether a user
 * name is usable. Each kind has its own ActivityHttpHelper, created lazily with the listener
 * passed on that first call and a parser matching the reply type. Later calls reuse that helper,
 * so their results go to the first listener, not the one passed later.
 */
package com.zalrezo.gundam.fengwo.model;

import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.bean.request.BindPhoneMsgRequestInfo;
import com.zalrezo.gundam.fengwo.bean.request.BindPhoneRequestInfo;
import com.zalrezo.gundam.fengwo.model.inf.IBindPhoneModel;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.request.LoginCheckRequestInfo;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.vip.bean.LoginResultV1Info;
import com.zalrezo.util.MD5Util;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

/**
 * 手机绑定的帐号
 * 
 */
public class BindPhoneModel implements IBindPhoneModel
{

	/** 绑定手机 */
	private ActivityHttpHelper bindPhoneHelper;
	/** 发送验证码 */
	private ActivityHttpHelper bindPhoneSendSMSHelper;
	/** 新绑定手机 */
	private ActivityHttpHelper bindPhoneHighHelper;
	/** 验证是否能用过 */
	private ActivityHttpHelper checkCanUseHelper;

	private ActivityHttpHelper loginHelper;

	/** 绑定手机 */
	private IAnalysisJson mJson = new IAnalysisJson()
	{

		@Override
		public Object getData(String json)
		{
			return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<LoginResultV1Info>>()
			{
			});
		}
	};

	/**
	 * Parses a reply whose data is a plain string; shared by the request-object bind and the
	 * SMS-code request.
	 */
	private IAnalysisJson mMsgJson = new IAnalysisJson()
	{

		@Override
		public Object getData(String json)
		{
			return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<String>>()
			{
			});
		}
	};

	/**
	 * Uses HttpUtil's untyped dataSwitch overload; only the user-name check uses it.
	 */
	private IAnalysisJson mCheckJson = new IAnalysisJson()
	{

		@Override
		public Object getData(String json)
		{
			return HttpUtil.dataSwitch(json);
		}
	};

	@Override
	public void loadData(BindPhoneRequestInfo info, IUIDataListener mListener)
	{
		if (bindPhoneHelper == null)
		{
			bindPhoneHelper = new ActivityHttpHelper(mListener, mMsgJson);
		}
		// An exception while building the URL or sending is printed and swallowed, and the method
		// returns without calling the listener itself.
		try
		{
			String url = "http://app.example/api/BindPhone?" + info.toPrames();
			bindPhoneHelper.sendGetRequest(this, url, MyValues.getInstance().TIME_OUT);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void loadData(String phone, String code, String msgCode, IUIDataListener mListener)
	{
		if (bindPhoneHighHelper == null)
		{
			bindPhoneHighHelper = new ActivityHttpHelper(mListener, mJson);
		}
		try
		{
			BindPhoneRequestInfo info = new BindPhoneRequestInfo();
			info.Tel = phone;
			info.CheckCode = msgCode;
			// The password is sent as its MD5 hash while the SMS code goes as given; unlike the
			// other requests, the application rather than this model is passed to sendGetRequest.
			info.PassWord = MD5Util.MD5(code);
			String url = "http://app.example/api/BindPhone?" + info.toPrames();
			bindPhoneHighHelper
					.sendGetRequest(BaseApplication.getInstance(), url, MyValues.getInstance().TIME_OUT);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void loadDataForMsg(BindPhoneMsgRequestInfo info, IUIDataListener mListener)
	{
		if (bindPhoneSendSMSHelper == null)
		{
			bindPhoneSendSMSHelper = new ActivityHttpHelper(mListener, mMsgJson);
		}
		try
		{
			String url = "http://app.example/api/BindPhoneSendSMS?" + info.toPrames();
			bindPhoneSendSMSHelper.sendGetRequest(this, url, MyValues.getInstance().TIME_OUT);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void requestCheckCanUse(LoginCheckRequestInfo requestInfo, IUIDataListener mListener)
	{
		if (checkCanUseHelper == null)
		{
			checkCanUseHelper = new ActivityHttpHelper(mListener, mCheckJson);
		}
		try
		{
			String url = "http://app.example/api/CheckUserName?" + requestInfo.toPrames();
			checkCanUseHelper.sendGetRequest(this, url, MyValues.getInstance().TIME_OUT);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
