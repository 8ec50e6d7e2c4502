package com.zalrezo.gundam.fengwo.bean.request;

/**
 * 绑定手机请求信息
 */

public class BindPhoneRequestInfo extends BindPhoneMsgRequestInfo {

    /**
     * 密码
     */
    public String PassWord;
    /**
     * 验证码
     */
    public String CheckCode;

}
