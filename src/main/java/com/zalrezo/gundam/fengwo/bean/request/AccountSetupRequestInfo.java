package com.zalrezo.gundam.fengwo.bean.request;

import com.zalrezo.gundam.model.request.BaseRequestInfoData;

/**
 * 账号设置请求类
 */
public class AccountSetupRequestInfo extends BaseRequestInfoData {

    //脚本Id
    public long ScriptID;
    //输入的普通脚本参数JSON
    public String OnlyID;
    //脚本主题内容
    public long TopicID;
    //购物车订单id
    public long OrderID;

}
