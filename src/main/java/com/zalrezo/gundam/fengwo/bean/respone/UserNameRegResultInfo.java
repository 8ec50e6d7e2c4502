package com.zalrezo.gundam.fengwo.bean.respone;

import com.zalrezo.gundam.model.UserNameRegInfo;

/**
 * The account a user-name registration created.
 */
public class UserNameRegResultInfo {
    public UserNameRegInfo UserInfo;
}
