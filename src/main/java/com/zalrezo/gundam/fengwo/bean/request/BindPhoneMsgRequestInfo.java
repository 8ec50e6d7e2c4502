package com.zalrezo.gundam.fengwo.bean.request;

import com.zalrezo.gundam.model.request.BaseRequestInfoData;

/**
 * 绑定手机发送验证码请求信息
 */

public class BindPhoneMsgRequestInfo extends BaseRequestInfoData {

    /**
     * 手机号
     */
    public String Tel;
}
