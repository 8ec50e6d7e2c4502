package com.zalrezo.gundam.vip.model;

import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.util.NetworkUtils;

/**
 * Model of the VIP pay screen: whether the pay page can be loaded at all.
 */
public class VipPayModle {

    public boolean isNetworkEnable() {
        return NetworkUtils.isNetworkAvailable(BaseApplication.getInstance());
    }
}
