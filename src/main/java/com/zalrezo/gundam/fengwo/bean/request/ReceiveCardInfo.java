/*
 * Request body that adds one mode flag, isSearch, to the inherited order request fields.
 */
package com.zalrezo.gundam.fengwo.bean.request;

public class ReceiveCardInfo extends YDLOrderRequesInfo {
    /**
     * 是否搜索领卡界面    1：进行领卡节点领卡   2：搜索条件领卡
     */
    public int isSearch;
}
