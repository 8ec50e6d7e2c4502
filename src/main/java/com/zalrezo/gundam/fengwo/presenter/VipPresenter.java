/*
 * Passes user VIP data to an IVipView and turns its button and link taps into screen changes
 * through IntentUtil. vipDeal and register clear IntentUtil.mLoginSuccessIsToIndexView before
 * navigating, while login leaves it unchanged.
 */
package com.zalrezo.gundam.fengwo.presenter;

import android.content.Context;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.ui.inf.IVipView;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.UserInfo;
import com.zalrezo.gundam.tools.collectdata.CollectDataManager;
import com.zalrezo.gundam.utils.IntentUtil;

public class VipPresenter {

    private IVipView iVipView;

    public VipPresenter(IVipView iVipView) {
        this.iVipView = iVipView;
    }

    /**
     * 设置用户信息
     *
     * @param userInfo
     */
    public void setUserInfo(UserInfo userInfo) {
        iVipView.setViewByVipType(userInfo);
        // An isVip of 1 selects the VIP state; any other value, including 0, selects the non-VIP
        // state.
        if (userInfo.getIsVip() == 1) {
            iVipView.setVipState(userInfo);
        } else {
            iVipView.setNoVipState(userInfo);
        }
    }

    public void setRecyclerAdapter() {
        iVipView.initRecyclerAdapter();
        iVipView.setVipSpecialFootView();
    }

    /**
     * 点击续费按钮，进入充值金额界面
     */
    public void vipDeal() {
        IntentUtil.mLoginSuccessIsToIndexView = false;
        Context mContext = iVipView.getMyContext();
        // The action follows the button's current label. The renew label logs an event and opens
        // payment with the renew title. The open label logs an event, then either sends a
        // logged-out user to login or opens payment with the open title. Any other label does
        // nothing.
        if (iVipView.getVipBtnTxt().equals("续费")) {
            CollectDataManager.getInstance().onEvent(mContext, "-1", "-1", "1030");
            String mCzje = mContext.getResources().getString(R.string.vip_pay_renew_title);
            IntentUtil.toVipPayActivity(mContext, mCzje);
        } else if (iVipView.getVipBtnTxt().equals("开通VIP")) {
            CollectDataManager.getInstance().onEvent(mContext, "-1", "-1", "1025");
            if (!LoginManager.getInstance().isLogin()) {
                IntentUtil.hookToLoginChangeActivity(mContext);
            } else {
                String mCzje = mContext.getResources().getString(R.string.vip_pay_open_title);
                IntentUtil.toVipHomeResultPayActivity(mContext, mCzje);
            }
        }
    }

    /**
     * 跳转到"注册"界面
     */
    public void register() {
        IntentUtil.mLoginSuccessIsToIndexView = false;
        IntentUtil.toLoginRegisterActivity(iVipView.getMyContext(), 1);
    }

    /**
     * 跳转到“登录”界面
     */
    public void login() {
        IntentUtil.toLoginPhoneActivityKeepHere(iVipView.getMyContext(), 2);
    }
}
