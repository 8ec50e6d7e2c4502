package com.zalrezo.gundam.fengwo.ui.inf;

import com.zalrezo.gundam.fengwo.bean.request.YGJUpdateLoginInfo;
import com.zalrezo.gundam.fengwo.bean.respone.GameInfo;
import com.zalrezo.gundam.fengwo.bean.respone.UserGameInfoBean;

import java.util.ArrayList;

/**
 * The cloud-hook account panel: choose a channel and login type, then save the account.
 */
public interface ICloudHomeBottomView {
    void initView();

    void initListener();

    void showGameLoginView();

    void showChooseLoginTypeView();

    UserGameInfoBean getUserGameInfoBean();

    YGJUpdateLoginInfo getYGJUpdateLoginInfo();

    void dismissPop();

    void setGameInfoList(ArrayList<GameInfo> gameInfoList);
}
