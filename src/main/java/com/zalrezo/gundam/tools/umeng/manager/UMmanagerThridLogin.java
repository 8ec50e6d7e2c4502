package com.zalrezo.gundam.tools.umeng.manager;

import android.content.Context;
import android.content.Intent;

import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.tools.umeng.UMQQLoginHelp;
import com.zalrezo.gundam.tools.umeng.UMWXLoginHelp;
import com.zalrezo.gundam.tools.umeng.inf.ThirdLoginCallback;
import com.zalrezo.util.PackageUtil;
import com.zalrezo.util.ToastUtil;
import com.umeng.socialize.UMShareAPI;

/**
 * <功能> 第三方登录管理类，单例
 *
 */
public class UMmanagerThridLogin
{
	/******************** data ********************/
	
	/**第三方登录操作类，供外部保存本类实例以进行Activity的回调处理*/
	private UMShareAPI mShareAPI;
	
	/**
	 * <功能>获取本类实例
	 * <功能详细描述>单例 
	 *
	 * @return UMmanagerThridLogin
	 */
	public static UMmanagerThridLogin getInstance()
	{
		// The holder class is initialized on the first call here, so the instance is built lazily,
		// and JVM class initialization keeps that to one instance.
		return UMmanagerThridLoginHelper.INSTANCE;
	}
	
	/**
	 * 
	 * <功能>QQ第三方登录
	 * @param context context
	 * @param callback callback
	 */
	public void loginThridQQ(Context context, ThirdLoginCallback callback)
	{
	    // Each login replaces the stored API object, so only the most recent login receives the
	    // onActivityResult forwarding.
	    mShareAPI=UMShareAPI.get(context);
		new UMQQLoginHelp(context, mShareAPI, callback);
	}
	
	/**
	 * 
	 * <功能>微信第三方登录
	 * <功能详细描述>未安装微信时提示安装 
	 * @param context context
	 * @param callback callback
	 */
	public void loginThridWX(Context context, ThirdLoginCallback callback)
	{
	    mShareAPI=UMShareAPI.get(context);
		// If WeChat is missing, only a toast is shown and the callback is never invoked.
		if(PackageUtil.isPackageInstalled(BaseApplication.getInstance(), "com.tencent.mm"))
        {
		    new UMWXLoginHelp(context, mShareAPI, callback);
        }
        else
        {
            ToastUtil.showToast(BaseApplication.getInstance(), "微信未安装，请先安装");
        }
	}
	
	/**
	 * <功能>Activity的 onActivityResult 回调调用
	 *
	 * @param requestCode requestCode
	 * @param resultCode resultCode
	 * @param data data
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (mShareAPI != null)
		{
			mShareAPI.onActivityResult(requestCode, resultCode, data);
		}
		// Cleared after every result, so a repeated onActivityResult with no new login does
		// nothing.
		mShareAPI=null;
	}
	
	/******************** inner class ********************/
	
	/**
	 * <功能> 本类单例帮助类
	 *
	 */
    private static class UMmanagerThridLoginHelper
    {
    	public static UMmanagerThridLogin INSTANCE = new UMmanagerThridLogin();
    }
}
