package com.zalrezo.gundam.fengwo.bean.respone;

import com.zalrezo.gundam.fengwo.bean.CloudHookManageGameInfo;

import java.util.List;

/**
 * The user's cloud-hook orders; each row's OrderType ("XTH" or "XBY") says which tab shows it.
 */
public class YDLOrderResultInfo {
    public List<CloudHookManageGameInfo> rData;
}
