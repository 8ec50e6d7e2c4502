package com.zalrezo.gundam.fengwo.bean.respone;

/**
 * One line of an order's hook log.
 */
public class HookLogItem {
    public String CreateTime;
    public String LogContent;
}
