/*
 * Signs a request URL before it is loaded. loadUrl adds the logged-in user's id and name and a
 * random R, then asks getAllMsgSigner for a signature over the whole query. getSigerBody keeps
 * each key=value pair, sorts them with HttpSignerComparator and joins only the values. That text
 * is URL-decoded and passed with R to DesUtils.getMd5Sign. Each step prints and swallows its
 * exceptions.
 */
package com.zalrezo.gundam.fengwo.model;

import com.zalrezo.gundam.fengwo.bean.request.HookDetailInfo;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.utils.DesUtils;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

public class HookDetailMode {

	public String loadUrl(String url) {
		HookDetailInfo mHookDetailInfo =new HookDetailInfo();
		try {
			mHookDetailInfo.setUserId(LoginManager.getInstance().getUid());  
			mHookDetailInfo.setUserName(LoginManager.getInstance().getUserName());  
			int R=getRandomInt();
			// The user parameters are signed and then appended again after Sign and R. An
			// exception leaves url as passed in.
			url=url+"&Sign="+getAllMsgSigner(url+"&"+mHookDetailInfo.toPrames(), R)+"&R="+R+"&"+mHookDetailInfo.toPrames();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return url;
	}
	/***
	 * 获取随机数
	 * @return
	 */
	public int getRandomInt() {
		Random rand = new Random();
		// Returns 0 to 7 inclusive.
		return rand.nextInt(8);
	}
	/***
	 * 得到签名
	 * @param urlBody
	 * @param R
	 * @return
	 */
	public String getAllMsgSigner(String urlBody, int R){    
    	String strFinally = "";
		try
		{
			 
			strFinally = getSigerBody(urlBody, strFinally);
			strFinally =URLDecoder.decode(strFinally, "UTF-8");
			strFinally = DesUtils.getMd5Sign(strFinally,R);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}       
		return strFinally;
    }
	
	
	/**
	 * 按参数名排序后拼接所有参数值，作为签名原文
	 * @param urlBody
	 * @param strFinally
	 * @return
	 */
	private	String getSigerBody(String urlBody, String strFinally){

		List<String> list=new ArrayList<String>() ;
		String [] strArray =urlBody.split("&");
		for (String s : strArray) {
			String[] str =s.split("=");
			if(str.length==2) {
				String	skey=str[0].toLowerCase();
				// Each entry is "lowercased key&value". A piece that splits to other than two
				// parts, such as "x=" or "a=b=c", is dropped.
				list.add(skey+"&"+str[1]);
			}
		}
		
		if(list.size()>0){
			String	s1=list.get(0);
			String[] s1arr=s1.split("\\?");
			if(s1arr.length==2){
				list.remove(0);
				s1=s1arr[1];
			}
			list.add(0, s1);
		}
		
	    HttpSignerComparator  comparator = new HttpSignerComparator();
		// Whole entries are compared, and '&' sorts below letters and digits, so "a&9" comes
		// before "ab&1". With a=1 and B=2 the body is "12".
		Collections.sort(list, comparator);
		
		for (String f : list) {
			String[] fArr =f.split("&");
			if(fArr.length==2) {
				strFinally+=fArr[1];
			}
		}
		return strFinally;
	}

	public class HttpSignerComparator implements Comparator {
		@Override
		public int compare(Object lhs, Object rhs) {
			String s1 = (String)lhs;  //强制转化为String类型
			String s2 = (String)rhs;  //强制转化为String类型
			return s1.compareTo(s2);  //实现正序排列，如果要实现反序，将参数位置交换即可  
		}
	}


}
