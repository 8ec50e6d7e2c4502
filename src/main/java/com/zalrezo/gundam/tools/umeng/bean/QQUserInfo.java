package com.zalrezo.gundam.tools.umeng.bean;

/**
 * The QQ profile a QQ login reads.
 */
public class QQUserInfo {
    public String openid;
    public String access_token;
    public String screen_name;
    public String profile_image_url;
    public String gender;
}
