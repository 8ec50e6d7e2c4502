/*
 * Side menu contract: initView takes the root view to bind, initListener wires clicks, and the
 * many to* methods each open another screen. setInfo and setMenuData fill the menu, and
 * visitorView and noVisitorView switch between the visitor and non-visitor forms. A DrawerLayout
 * listener can be attached to follow the sliding menu.
 */
package com.zalrezo.gundam.fengwo.ui.inf;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.zalrezo.gundam.fengwo.bean.SideMenuItem;
import com.zalrezo.gundam.model.UserInfo;

import java.util.ArrayList;

public interface ILeftMenuView {

    void initView(View view);

    void initListener();

    void toPayVipView();

    void toAttentionListActivity();

    void showUserPicDialog();

    void toMakedActivity();

    void toHelpCenterActivity();

    void toHookListActivity();


    void toSettingActivity();

    void toLoginPhoneActivity();

    void setMenuData(ArrayList<SideMenuItem> menuData);

    void toLoginRegisterActivity();

    void toLoginChangeActivity();

    void noVisitorView();

    void toMyMessageActivity();

    void visitorView();

    void skipToMainAcitivityTab4View();

    void toFansActivity();

    void toMyOrderActivity();

    void setInfo(UserInfo userInfo);

    void closeSlidingMenu();


    void toReleaseActivity();


    void setSlidingMenuOpenListener(DrawerLayout.DrawerListener drawerListener);

}
