/*
 * Declares the contract a presenter uses to drive a hook home page. The presenter pushes login
 * state, hook button text and enablement, prices, countdown, script details, tab state, notices
 * and hook logs into the screen. It reads back a few values, such as the current tab index, the
 * agreement choice and the title view. Load results arrive through the inherited IloadViewResult
 * methods.
 */
package com.zalrezo.gundam.fengwo.ui.inf;

import android.view.View;

import com.zalrezo.gundam.fengwo.bean.Notices;
import com.zalrezo.gundam.fengwo.bean.SZScriptInfo;
import com.zalrezo.gundam.fengwo.bean.respone.HookLogInfo;
import com.kaopu.core.basecontent.loadstate.inf.IloadViewResult;

import java.util.List;

public interface CloudHookHomePageView extends IloadViewResult {
    /**
     * Takes an int visibility value rather than a boolean, like showOrHideTabSettingView and
     * showOrHideAgreeCheck.
     */
    void isShowHeadLoginBtn(int isVisibility);

    void loadCloudHomeData();

    void hookTitleClick(boolean isSelected, String type);

    void setHookBtnClick();

    void setHookBtnText(String text);

    void setHookBtnDisable();

    /**
     * Has a String overload as the next member, so an implementation must handle both forms.
     */
    void setPrice(int price);

    void setPrice(String price);

    void isShowNoUseView(boolean isShow);

    void setCountDown(String countDown);

    void setShotBtnEnable(boolean isEnable);

    /**
     * Receives the script together with its title, a long price and a free flag, unlike the int
     * and String setPrice forms.
     */
    void setScriptInfo(SZScriptInfo info, String title, long price, boolean isFree);

    void setAccountAndChannel(String account, String channel);

    void setHeadImg(String headImg);

    void showLoginTipLayout();

    void hideLoginTipLayout();

    void hideScriptDialog();

    void showScriptDialog();

    boolean isShowScriptDialog();

    void setSGBNum(int totalSGbNum, int totalSGbPayNum);

    void showLoginGameView(boolean isLogin);

    void setHookTryTime(boolean isShow, String text);

    void setAgreeCheck(boolean isCheck);

    void setShowGrayView(boolean isShow);

    void addViewOnSettingView();

    void removeViewOnSettingView();

    void refreshSettingView();

    void showNoShotView(boolean isShow);

    void setEnableView(boolean isEnable);

    void showBackVideoBtn(boolean isShow);

    void setTopStopBtnShow(boolean isShow, boolean isLogin);

    void setNoticeMsgNum(Notices notices);

    void setHookLogs(List<HookLogInfo> logs);

    void pricePayView();

    void pricePayAccountView();

    void priceView();

    int getAgreeSGBPay();

    View getTitleView();

    void changeTab(int index);

    void setTabState();

    void setTabStateText(String tabStateText);

    void initTabViews();

    void setTabSetting();

    void showOrHideTabSettingView(int isVisibility);

    void showOrHideAgreeCheck(int isVisibility);

    void showShotBtnEnabled(boolean isEnabled);

    int getCurIndex();

    void initPricePayAccountView();
}
