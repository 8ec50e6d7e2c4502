package com.zalrezo.gundam.inf;

/**
 * Receives the avatar or nickname the user picked.
 */
public interface IUpdateUserCallBack {
    void updateUSer(String picPath);

    void updateUSer(int resId);

    void updateName(String name);
}
