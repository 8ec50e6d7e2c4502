package com.zalrezo.gundam.tools.umeng.bean;

/**
 * The WeChat authorisation and profile a WeChat login reads.
 */
public class WXUserInfo {
    public String access_token;
    public int expires_in;
    public String refresh_token;
    public String openid;
    public String scope;
    public String unionid;
    public String nickname;
    public int sex;
    public String province;
    public String city;
    public String country;
    public String language;
    public String headimgurl;
}
