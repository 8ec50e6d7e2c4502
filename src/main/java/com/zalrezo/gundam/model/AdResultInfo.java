/*
 * Holds a list of AdResultInfoItem in the field data, read and written through getRdata and
 * setRdata.
 */
package com.zalrezo.gundam.model;

import java.io.Serializable;
import java.util.List;

public class AdResultInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<AdResultInfoItem> data;


	public List<AdResultInfoItem> getRdata() {
		return data;
	}

	public void setRdata(List<AdResultInfoItem> rdata) {
		this.data = rdata;
	}
}
