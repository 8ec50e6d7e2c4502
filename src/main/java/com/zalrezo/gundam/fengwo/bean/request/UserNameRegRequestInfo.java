package com.zalrezo.gundam.fengwo.bean.request;

import com.zalrezo.gundam.model.request.BaseMapRequestInfo;

/**
 * Registers a user name; Password is its MD5 and DeviceCode is URL-encoded.
 */
public class UserNameRegRequestInfo extends BaseMapRequestInfo {
    public String Username;
    public String Password;
    public String DeviceModel;
    public String DeviceCode;
}
