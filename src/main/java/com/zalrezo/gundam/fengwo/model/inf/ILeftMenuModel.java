package com.zalrezo.gundam.fengwo.model.inf;

import android.content.Context;

import com.zalrezo.gundam.fengwo.bean.SideMenuItem;

import java.util.ArrayList;

/**
 * The drawer's model: the user-info request and the menu rows for each login state.
 */
public interface ILeftMenuModel {
    void sendGetRequest(Context mContext);

    ArrayList<SideMenuItem> setLoginMenuData();

    ArrayList<SideMenuItem> setUnLoginMenuData();
}
