package com.zalrezo.gundam.tools.umeng.inf;

/**
 * The steps of a QQ or WeChat login: authorised, profile read (T) or failed.
 */
public interface ThirdLoginCallback<T> {
    void authSuccess();

    void getInfoSuccess(T info);

    void getInfoFail();
}
