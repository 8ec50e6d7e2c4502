/*
 * Holds paging state for a search and builds its request url from a fixed endpoint plus the
 * parameter string from BaseRequestInfo.
 */
package com.zalrezo.gundam.model;

import com.zalrezo.gundam.model.request.BaseRequestInfo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class SearchConditionInfo implements Serializable{

	private static final long serialVersionUID = 1L;
	private PageInfo mPageInfo;
	
	public SearchConditionInfo(){
		initInfo();
	}
	
	private void initInfo(){
		mPageInfo = new PageInfo();
	}
	
	/**
	 * Returns null when building the parameter string throws.
	 */
	public String getUrl(){
		String url = null;
		try {
			url = "http://api.sample-host.example/api/GetSTListV1?"+new BaseRequestInfo().toPrames();
	    } catch (Exception e) {
			e.printStackTrace();
			url = null;
		}
		return url;
	}
	
	public PageInfo getmPageInfo() {
		return mPageInfo;
	}

	/**
	 * The argument must be non-null, because its page size is corrected before it replaces the
	 * current PageInfo.
	 */
	public void setmPageInfo(PageInfo mPageInfo) {
		mPageInfo.correctPageSize();
		this.mPageInfo = mPageInfo;
	}

	public void modifyPageInfo(){
		mPageInfo.modifyPageInfo();
	}

	public Map<String, String> getRequestParams(){
		Map<String, String> params = new HashMap<String, String>();
		
		return params;
	}
	
}
