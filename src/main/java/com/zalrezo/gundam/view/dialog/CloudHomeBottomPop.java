/*
 * Shows a full-screen bottom popup where the user picks a game channel and login type and enters
 * the account and password for a cloud hook order. It implements ICloudHomeBottomView for
 * CloudHomeBottomPresenter. The constructor creates the presenter, initialises it and asks it to
 * load login methods. The interface methods here fill the type list, switch panels, read the form
 * and close the popup. Two panels share the popup, the account form and an expandable
 * channel/login-type list. A single static instance is kept and cleared on dismiss.
 */
package com.zalrezo.gundam.view.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.adapter.ChooseLoginMethodAdapter;
import com.zalrezo.gundam.fengwo.bean.SZScriptInfo;
import com.zalrezo.gundam.fengwo.bean.request.YGJUpdateLoginInfo;
import com.zalrezo.gundam.fengwo.bean.respone.GameInfo;
import com.zalrezo.gundam.fengwo.bean.respone.LoginTypeBean;
import com.zalrezo.gundam.fengwo.bean.respone.UserGameInfoBean;
import com.zalrezo.gundam.fengwo.bean.respone.YGJOrderDetailInfo;
import com.zalrezo.gundam.fengwo.event.CloudHookEvent;
import com.zalrezo.gundam.fengwo.presenter.cloud.CloudHomeBottomPresenter;
import com.zalrezo.gundam.fengwo.ui.activity.cloud.CloudHookHomePage;
import com.zalrezo.gundam.fengwo.ui.inf.ICloudHomeBottomView;
import com.zalrezo.gundam.utils.DesUtils;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.util.FileUtils;
import com.zalrezo.util.MD5Util;
import com.zalrezo.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.net.URLDecoder;
import java.util.ArrayList;

public class CloudHomeBottomPop extends PopupWindow implements View.OnClickListener, ICloudHomeBottomView {

    /**
     * Singleton used by show; reset to null in dismiss.
     */
    private static CloudHomeBottomPop mCloudHomeBottomPop;
    private View rootView;
    private RelativeLayout bottomPopRL;

    //选择登录方式
    private TextView chooseLoginMethod;
    //游戏公告
    private TextView gameNotice;
    //登录方式名字
    private TextView loginNameLabelTV;
    //登录用户名
    private EditText loginUserNameEdt;
    //登录密码
    private EditText loginPswEdt;
    //确认登录密码
    private EditText loginConfirmPswEdt;
    //保存选项
    private TextView saveInfoBtn;

    private CheckBox lookPsw;
    private CheckBox lookConfirmPsw;


    private LinearLayout mAccountSetLL;
    private LinearLayout mMoreLoginLL;

    private ExpandableListView mExpandListView;
    private ChooseLoginMethodAdapter mAdapter;
    
    private TextView popBackBtn;

    private Context mContext;
    private String mLoginTypeName;
    /**
     * True while no named login type is chosen; clicking the login type label then shows a toast
     * asking the user to choose one.
     */
    private boolean isShowChooseLoginToast = true;
    private CloudHomeBottomPresenter mPresenter;
    private long orderId;
    private long gameId;
    /**
     * Passed back in the event posted on dismiss.
     */
    private int index;
    /**
     * Holds the chosen channel and login type, filled by setLoginTypeWithData and returned by
     * getUserGameInfoBean.
     */
    private UserGameInfoBean mUserGameInfoBean;
    private String channelName;

    /**
     * Prefills the form from an order's saved game info: channel and login type, the URL-decoded
     * login name, and the DES-decoded password, which also goes into the confirm field. A failing
     * decode leaves that field empty. initView must already have run, because the EditTexts are
     * used here.
     */
    public void setUserGameInfo(YGJOrderDetailInfo ygjOrderDetailInfo) {
        this.ygjOrderDetailInfo = ygjOrderDetailInfo;
        if(ygjOrderDetailInfo != null && ygjOrderDetailInfo.OrderInfo != null){
            UserGameInfoBean userGameInfo = ygjOrderDetailInfo.OrderInfo.UserGameInfo;
            if(userGameInfo!= null){
                // The saved type is wrapped in a LoginTypeBean so it goes through the same path as
                // a list choice.
                LoginTypeBean loginTypeBean = new LoginTypeBean();
                loginTypeBean.LoginTypeName = userGameInfo.LoginTypeName;
                loginTypeBean.LoginTypeValue = userGameInfo.LoginTypeValue;
                setLoginTypeWithData(userGameInfo.ChannelName,loginTypeBean);
                String loginName = "";
                try {
                    loginName =  URLDecoder.decode(userGameInfo.LoginName, "utf-8");
                }catch (Exception e){
                    e.printStackTrace();
                }
                loginUserNameEdt.setText(loginName);
                String loginPsw = "";
                try {
                    loginPsw = DesUtils.CloudHookDecode(userGameInfo.LoginPassword);
                }catch (Exception e){
                    e.printStackTrace();
                }
                loginPswEdt.setText(loginPsw);
                loginConfirmPswEdt.setText(loginPsw);
            }
        }
    }

    /**
     * Read by getYGJUpdateLoginInfo for ScriptInfo; set only by setUserGameInfo.
     */
    private YGJOrderDetailInfo ygjOrderDetailInfo;


    /**
     * mUserGameInfoBean is created only after the presenter has been initialised and asked to load
     * the login methods.
     */
    public CloudHomeBottomPop(Context context, long orderID, long gameId, int index, long scriptID, String onlyID) {
        super(context);
        this.mContext = context;
        this.gameId = gameId;
        this.orderId = orderID;
        this.index = index;
        setContentV(context);
        mPresenter = new CloudHomeBottomPresenter(context, this);
        mPresenter.init();
        mPresenter.toChooseLoginMethodActivity(this.gameId, orderID, scriptID, onlyID);
        mUserGameInfoBean = new UserGameInfoBean();
    }

    private void setContentV(Context context) {
        try {
            rootView = LayoutInflater.from(context).inflate(R.layout.choose_login_method, null);
            setContentView(rootView);
            setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
            setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
            // Same window setup as ChooseImagePop but full height. Setup exceptions are printed
            // and swallowed.
            setBackgroundDrawable(new ColorDrawable(0xA0000000));
            setTouchable(true);
            setOutsideTouchable(true);
            setAnimationStyle(R.style.cloud_home_bottom_anim_style);
            setFocusable(true);
            update();
            setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            update();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        bottomPopRL = (RelativeLayout) rootView.findViewById(R.id.bottomPopRL);
        chooseLoginMethod = (TextView) rootView.findViewById(R.id.chooseLoginMethod);

        gameNotice = (TextView) rootView.findViewById(R.id.gameNotice);
        // The notice is HTML so that part of the text can be shown in red.
        gameNotice.setText(Html.fromHtml("默认使用您<font color='#ff3333'>最后一次登录时</font>的角色/阵容等配置进行挂机"));
        
        loginNameLabelTV = (TextView) rootView.findViewById(R.id.loginTypeName);
        loginUserNameEdt = (EditText) rootView.findViewById(R.id.loginUserName);
        loginPswEdt = (EditText) rootView.findViewById(R.id.loginPsw);
        loginConfirmPswEdt = (EditText) rootView.findViewById(R.id.loginConfirmPsw);
        saveInfoBtn = (TextView) rootView.findViewById(R.id.saveInfoBtn);
        lookPsw = (CheckBox) rootView.findViewById(R.id.lookPsw);
        lookConfirmPsw = (CheckBox) rootView.findViewById(R.id.lookConfirmPsw);

        mAccountSetLL = (LinearLayout) rootView.findViewById(R.id.accountSetLL);
        mMoreLoginLL = (LinearLayout) rootView.findViewById(R.id.moreLoginLL);

        popBackBtn = (TextView) rootView.findViewById(R.id.popBackBtn);

        mExpandListView = (ExpandableListView) rootView.findViewById(R.id.expandListView);
        mAdapter = new ChooseLoginMethodAdapter(mContext);
        mExpandListView.setAdapter(mAdapter);
    }


    /**
     * Shows the account form and hides the login type list; showChooseLoginTypeView does the
     * opposite.
     */
    @Override
    public void showGameLoginView() {
        mAccountSetLL.setVisibility(View.VISIBLE);
        mMoreLoginLL.setVisibility(View.GONE);
    }

    @Override
    public void showChooseLoginTypeView() {
        mAccountSetLL.setVisibility(View.GONE);
        mMoreLoginLL.setVisibility(View.VISIBLE);
    }

    @Override
    public void initListener() {
        bottomPopRL.setOnClickListener(this);

        chooseLoginMethod.setOnClickListener(this);
        loginNameLabelTV.setOnClickListener(this);
        saveInfoBtn.setOnClickListener(this);

        lookPsw.setOnClickListener(this);
        lookConfirmPsw.setOnClickListener(this);

        popBackBtn.setOnClickListener(this);

        // The adapter itself receives group expand and collapse events.
        mExpandListView.setOnGroupExpandListener(mAdapter);
        mExpandListView.setOnGroupCollapseListener(mAdapter);

        // A child click takes the group's channel name and the child's login type, then returns to
        // the account form. Returning false leaves the click unconsumed, so the list's default
        // handling still runs.
        mExpandListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPos, int childPos, long id) {
                ExpandableListAdapter adapter = expandableListView.getExpandableListAdapter();
                GameInfo gameInfo = (GameInfo) adapter.getGroup(groupPos);
                LoginTypeBean loginTypeBean = (LoginTypeBean) adapter.getChild(groupPos, childPos);
                setLoginTypeWithData(gameInfo.ChannelName,loginTypeBean);
                showGameLoginView();
                return false;
            }
        });
    }


    /**
     * Records the choice in mUserGameInfoBean and in fields, then updates both labels. For channel
     * X and type name Y the button reads XY登录. The field label is LoginTypeValue plus a colon, or
     * the default type name string plus a colon when that value is empty. A null channel name
     * shows as null in the text.
     */
    private void setLoginTypeWithData(String channelName, LoginTypeBean loginTypeBean){
        mUserGameInfoBean.ChannelName = channelName;
        mUserGameInfoBean.LoginTypeName = loginTypeBean.LoginTypeName;
        mUserGameInfoBean.LoginTypeValue = loginTypeBean.LoginTypeValue;

        String loginName = loginTypeBean.LoginTypeValue;
        mLoginTypeName = loginTypeBean.LoginTypeName;
        // An empty type name keeps the choose-a-method toast active.
        isShowChooseLoginToast = TextUtils.isEmpty(mLoginTypeName);
        this.channelName = channelName;
        chooseLoginMethod.setText(channelName + mLoginTypeName + "登录");
        loginNameLabelTV.setText(TextUtils.isEmpty(loginName) ?
                mContext.getString(R.string.cloud_default_type_name) + ":" : loginName + ":");
    }

    @Override
    public UserGameInfoBean getUserGameInfoBean() {
        return mUserGameInfoBean;
    }

    
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Tapping the outer layout closes the popup.
            case R.id.bottomPopRL:
                if(this.isShowing()){
                    this.dismiss();
                }
                break;
            case R.id.popBackBtn:
                showGameLoginView();
                break;
            case R.id.chooseLoginMethod:
                showChooseLoginTypeView();
                break;
            case R.id.loginTypeName:
                if (isShowChooseLoginToast) {
                    ToastUtil.showToast(BaseApplication.getInstance(),
                            BaseApplication.getInstance().getString(R.string.cloud_default_login_method));
                }
                break;
            // The checkbox's new checked state tells the presenter whether to show or hide that
            // password.
            case R.id.lookPsw:
                mPresenter.seePassword(loginPswEdt, lookPsw.isChecked());
                break;
            case R.id.lookConfirmPsw:
                mPresenter.seePassword(loginConfirmPswEdt, lookConfirmPsw.isChecked());
                break;
            // Without a chosen login type name, saving is refused with a toast. Otherwise trimmed
            // values go to the presenter. loginName is the label text, so it keeps its colon: a
            // type value of Phone arrives as Phone:.
            case R.id.saveInfoBtn:
                if(TextUtils.isEmpty(mLoginTypeName)){
                    ToastUtil.showToast(BaseApplication.getInstance(),
                            BaseApplication.getInstance().getString(R.string.cloud_default_login_method));
                    return;
                }
                String loginName = loginNameLabelTV.getText().toString().trim();
                String loginUserName = loginUserNameEdt.getText().toString().trim();
                String loginPsw = loginPswEdt.getText().toString().trim();
                String loginConfirmPsw = loginConfirmPswEdt.getText().toString().trim();
                mPresenter.commitUserInfo(loginName, loginUserName, loginPsw, loginConfirmPsw);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the update request from the form and stored choice, and requires ygjOrderDetailInfo
     * to be non-null. If encoding throws, LoginPwd stays unset. ScriptID and OnlyID are copied
     * only when the order has script info.
     */
    @Override
    public YGJUpdateLoginInfo getYGJUpdateLoginInfo() {
        YGJUpdateLoginInfo ygjUpdateLoginInfo = new YGJUpdateLoginInfo();
        ygjUpdateLoginInfo.LoginChannel = channelName;
        ygjUpdateLoginInfo.LoginType = mLoginTypeName;
        ygjUpdateLoginInfo.LoginName = loginUserNameEdt.getText().toString().trim();
        try {
            ygjUpdateLoginInfo.LoginPwd = DesUtils.CloudHookEncode(loginPswEdt.getText().toString().trim());
        }catch (Exception e){
            e.printStackTrace();
        }
        SZScriptInfo scriptInfo = ygjOrderDetailInfo.ScriptInfo;
        if(scriptInfo != null){
            ygjUpdateLoginInfo.ScriptID = scriptInfo.ScriptID;
            ygjUpdateLoginInfo.OnlyID = scriptInfo.OnlyID;
        }
        ygjUpdateLoginInfo.GameID = gameId;
        ygjUpdateLoginInfo.OrderID = orderId;
        //读取用户配置本地路径
        String uiConfig = "";
        // The saved UI settings file is SCRIPT_UICONFIG_PATH plus the MD5 of OnlyID plus .uicfg. A
        // missing OnlyID or an empty file yields an empty string.
        if (scriptInfo != null && scriptInfo.OnlyID != null) {
            String uiConfigFile = MyValues.SCRIPT_UICONFIG_PATH
                    + MD5Util.MD5(scriptInfo.OnlyID) + ".uicfg";
            String json = FileUtils.readFileContent(uiConfigFile);
            if (!TextUtils.isEmpty(json)) {
                uiConfig = json;
            }
        }
        if (TextUtils.isEmpty(uiConfig)) {
            uiConfig = "";
        }
        ygjUpdateLoginInfo.ScriptSettingInfo = uiConfig;
        return ygjUpdateLoginInfo;
    }

    @Override
    public void dismissPop() {
        dismiss();
    }


    @Override
    public void dismiss() {
        // Posts CloudHookScriptDialogShow with this popup's index and clears the singleton, so the
        // next show builds a fresh popup.
        super.dismiss();
        EventBus.getDefault().post(new CloudHookEvent.CloudHookScriptDialogShow(true, index));
        mCloudHomeBottomPop = null;
    }

    @Override
    public void setGameInfoList(ArrayList<GameInfo> gameInfoList) {
        // The first entry's first login type is preselected only when that entry has IsDefault 1
        // and both user name and password fields are empty, so data prefilled by setUserGameInfo
        // is kept.
        if(gameInfoList != null && gameInfoList.size() > 0){
            String loginName = loginUserNameEdt.getText().toString().trim();
            String loginPsw = loginPswEdt.getText().toString().trim();
            GameInfo gameInfo = gameInfoList.get(0);
            if(TextUtils.isEmpty(loginName) && TextUtils.isEmpty(loginPsw)){
                //判断是否是默认渠道
                if(gameInfo.IsDefault == 1){
                    if(gameInfo.LoginType != null && gameInfo.LoginType.size() > 0){
                        setLoginTypeWithData(gameInfo.ChannelName,gameInfo.LoginType.get(0));
                    }
                }
            }
        }
        // The adapter gets the list even when it is null or empty.
        mAdapter.setGameInfoList(gameInfoList);
    }

    
    
    /**
     * Builds the popup only when none exists, prefilling it from ygjOrderDetailInfo; an existing
     * hidden instance is shown again unchanged and the new arguments are ignored. On first build
     * ygjOrderDetailInfo and its ScriptInfo must be non-null, and context must be a
     * CloudHookHomePage for the cast.
     */
    public static void show(Context context,long orderId, long gameId, YGJOrderDetailInfo ygjOrderDetailInfo, int curIndex) {
        if ((mCloudHomeBottomPop == null) || (!mCloudHomeBottomPop.isShowing())) {
            if (mCloudHomeBottomPop == null) {
                mCloudHomeBottomPop = new CloudHomeBottomPop(context, orderId, gameId, curIndex
                        , ygjOrderDetailInfo.ScriptInfo.ScriptID, ygjOrderDetailInfo.ScriptInfo.OnlyID);
                mCloudHomeBottomPop.setUserGameInfo(ygjOrderDetailInfo);
            }
            mCloudHomeBottomPop.showAtLocation(((CloudHookHomePage) context)
                    .getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }
    
}
