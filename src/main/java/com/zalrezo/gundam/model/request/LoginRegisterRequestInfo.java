package com.zalrezo.gundam.model.request;

/**
 * A phone registration: the phone number and invite code, and whether it is for the fengwo
 * login (which uses the V1 endpoint).
 */
public class LoginRegisterRequestInfo extends BaseRequestInfo {
    public String Tel;
    public String InviteCode;
    private boolean fengwoLogin;

    public boolean isFengwoLogin() {
        return fengwoLogin;
    }

    public void setFengwoLogin(boolean fengwoLogin) {
        this.fengwoLogin = fengwoLogin;
    }
}
