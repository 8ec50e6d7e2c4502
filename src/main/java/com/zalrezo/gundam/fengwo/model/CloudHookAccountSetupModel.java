package com.zalrezo.gundam.fengwo.model;

import com.zalrezo.gundam.fengwo.bean.AccountSetupExtraInfo;
import com.zalrezo.gundam.fengwo.bean.request.AccountSetupRequestInfo;
import com.zalrezo.gundam.fengwo.bean.request.YGJUpdateLoginInfo;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpConstants;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

/**
 * The game-account setup of a cloud-hook order: the game's channels and login types
 * (GetUserGameInfo), and saving the account chosen (YGJUpdateLoginInfo).
 */
public class CloudHookAccountSetupModel {

    public void loadData(IUIDataListener listener, IAnalysisJson json, AccountSetupExtraInfo extraInfo) {
        AccountSetupRequestInfo info = new AccountSetupRequestInfo();
        info.setUserID(LoginManager.getInstance().getUid());
        info.TopicID = extraInfo.GameID;
        info.OrderID = extraInfo.OrderID;
        info.ScriptID = extraInfo.ScriptID;
        info.OnlyID = extraInfo.OnlyID;
        try {
            new ActivityHttpHelper(listener, json).sendGetRequest(this,
                    HttpConstants.API_GET_USER_GAME_INFO + info.toPrames(), MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void commitUserInfo(IUIDataListener listener, IAnalysisJson json, YGJUpdateLoginInfo info) {
        info.UserID = LoginManager.getInstance().getUid();
        try {
            new ActivityHttpHelper(listener, json).sendPostRequest(this, HttpConstants.API_UPDATE_LOGIN_INFO,
                    info.getParams(), MyValues.getInstance().getPostTimeOut());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
