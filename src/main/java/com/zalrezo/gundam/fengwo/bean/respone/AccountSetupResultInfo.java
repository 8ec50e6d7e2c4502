package com.zalrezo.gundam.fengwo.bean.respone;

import java.util.ArrayList;

/**
 * The channels and login types a game offers for its cloud-hook account.
 */
public class AccountSetupResultInfo {
    public ArrayList<GameInfo> rData;
}
