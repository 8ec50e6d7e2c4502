package com.zalrezo.gundam.fengwo.bean.respone;

import java.util.List;

/**
 * One day of an order's hook log.
 */
public class HookLogInfo {
    public String CreateTime;
    public List<HookLogItem> Logs;
}
