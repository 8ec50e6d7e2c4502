/*
 * Groups the message types for the cloud hosting screens as static nested classes. Most carry
 * nothing, so the class itself tells what happened. The rest keep their constructor arguments in
 * fields, which are public except in the detail, script stop and config set events, where getters
 * expose private fields. No class does anything beyond storing and returning these values, so what
 * an id, status or type code means is settled by the code that creates and handles the messages.
 */
package com.zalrezo.gundam.fengwo.event;

import com.zalrezo.gundam.fengwo.bean.CloudHookManageGameInfo;
import com.zalrezo.gundam.fengwo.bean.SZScriptInfo;
import com.zalrezo.gundam.fengwo.bean.respone.UserGameInfoBean;
import com.zalrezo.gundam.fengwo.bean.respone.YGJOrderInfo;
import com.zalrezo.gundam.model.HookInfo;

/**
 * 云托管使用事件类
 */

public class CloudHookEvent {


    /**
     * Identifies one order by a long id, unlike the int game ids carried by the other order events
     * in this class.
     */
    public static class UpdateHookLogForOrderId {
        public long orderId;


        public UpdateHookLogForOrderId(long orderId) {
            this.orderId = orderId;
        }
    }



    /**
     * 更新主界面日志
     */
    public static class UpdateHookLogEvent {


        public UpdateHookLogEvent() {
        }
    }




    /**
     * 后台上传
     */
    public static class BackgroundEvent {
        public BackgroundEvent() {
        }

    }




    /**
     * 取消订单
     */
    public static class CancleOrderEvent {
        public CancleOrderEvent() {
        }

    }


    /**
     * 选择订单
     */
    public static class SelectOrderEvent {
        /**
         * The constructor stores the game entry by reference, so a receiver sees any later change
         * made to that same object.
         */
        public CloudHookManageGameInfo gameInfo;

        public SelectOrderEvent(CloudHookManageGameInfo gameInfo) {
            this.gameInfo = gameInfo;
        }
    }


    public static class TimerFinishEvent {
        public TimerFinishEvent() {
        }
    }

    /**
     * 云托管浮窗页面事件
     */
    public static class CloudVisualizationControlViewEvent {
        /**
         * The constructor stores type as given. TYPE_BACK and TYPE_COMPLETE are the two named
         * values a receiver can compare it against.
         */
        public static final int TYPE_BACK = 1;
        public static final int TYPE_COMPLETE = 2;

        public int type;
        public CloudVisualizationControlViewEvent(int type) {
            this.type = type;
        }
    }

    /**
     * 更新状态码事件
     */
    public static class UpdateStatusValue {
        /**
         * Status is a bare int, and this class declares no constants for its values.
         */
        public int status;

        public UpdateStatusValue(int status) {
            this.status = status;
        }
    }

    /**
     * 云托管主界面结束
     */
    public static class CloudHookHomeActivityFinish {
        public CloudHookHomeActivityFinish() {
        }
    }



    public static class CloudHookScriptDialogShow{
        public boolean show;
        public int curIndex;

        /**
         * show says whether the script dialog is wanted and curIndex gives the current item. Both
         * are stored exactly as passed.
         */
        public CloudHookScriptDialogShow(boolean show, int curIndex) {
            this.show = show;
            this.curIndex = curIndex;
        }
    }

    /**
     * 云托管脚本重新加载事件
     */
    public static class CloudHookScriptReloadEvent {
        public CloudHookScriptReloadEvent() {
        }
    }


    public static class CloseRemind{
        public CloseRemind(){

        }
    }

    /**
     * 首页可使用状态
     */
    public static class HomePageEnableView {

        public boolean show;
        public String success;

        /**
         * success is a String, not a boolean, so receivers read its text alongside the show flag.
         */
        public HomePageEnableView(boolean show, String success) {
            this.show = show;
            this.success = success;
        }
    }


    /**
     * 订单列表空界面事件
     */
    public static class LoadOrderByDelEvent {
        /**
         * item is typed as Object, so a receiver must cast it back to whatever type the sender
         * used. gameID and isEmpty travel with it.
         */
        public int gameID;
        public Object item;
        public boolean isEmpty;

        public LoadOrderByDelEvent(int gameID, Object item,boolean isEmpty) {
            this.gameID = gameID;
            this.item = item;
            this.isEmpty = isEmpty;
        }
    }


    /**
     * 推送事件
     */
    public static class PushEvent{
        /**
         * Wraps a single HookInfo. The field is public, so a holder can replace it after
         * construction.
         */
        public HookInfo hookInfo;

        public PushEvent(HookInfo hookInfo) {
            this.hookInfo = hookInfo;
        }
    }

    /**
     * 展示游戏账户信息事件
     */
    public static class ShowAccountInfo{
        public UserGameInfoBean userGameInfoBean;
        public YGJOrderInfo ygjOrderInfo;

        /**
         * Carries a game account record and an order record together, so one receiver gets both at
         * once.
         */
        public ShowAccountInfo(UserGameInfoBean userGameInfoBean, YGJOrderInfo ygjOrderInfo) {
            this.userGameInfoBean = userGameInfoBean;
            this.ygjOrderInfo = ygjOrderInfo;
        }
    }

    /**
     * 删除订单信息
     */
    public static class DelOrderEvent{
        public int position;
        public int GameID;
        public int size;
        public int methodType;

        /**
         * All four parameters are ints, given in the order position, GameID, size, methodType.
         * Swapping two of them at a call site still compiles, so their order must be kept by hand.
         */
        public DelOrderEvent(int position, int GameID,int size,int methodType) {
            this.position = position;
            this.GameID = GameID;
            this.size = size;
            this.methodType = methodType;
        }
    }

    public static class CloudVisualizationStartRunScriptEvent {


        public CloudVisualizationStartRunScriptEvent() {

        }
    }


    /**
     * 详情事件
     */
    public static class CloudVisualizationDetailsEvent {
        /**
         * Only the constructor sets this private field and there is no setter, so the script
         * reference stays the same for the life of the event.
         */
        private SZScriptInfo szScriptInfo;
        public CloudVisualizationDetailsEvent(SZScriptInfo szScriptInfo) {
            this.szScriptInfo = szScriptInfo;
        }

        public SZScriptInfo getSzScriptInfo() {
            return szScriptInfo;
        }
    }

    /**
     * Has no fields and no declared constructor, so the implicit no-argument constructor creates
     * it.
     */
    public static class CloudVisualizationCancleEvent {

    }


    //脚本点击关闭
    public static class CloudVisualizationScriptCloseEvent{

    }

    //脚本点击反馈
    public static class CloudVisualizationFeedbackEvent{

    }

    //脚本反馈关闭事件
    public static class CloudVisualizationFeedbackCloseEvent{

    }

    //脚本停止事件
    public static class CloudVisualizationScriptStopEvent {
        /**
         * Private with only a getter, so viewType is fixed once the event is built.
         */
        private int viewType;

        public CloudVisualizationScriptStopEvent(int viewType) {
            this.viewType = viewType;
        }

        public int getViewType() {
            return viewType;
        }
    }

    /**
     * 浮层页面转到配置页面事件
     */
    public static class CloudVisualizationScriptStartEvent{

    }


    //云脚本类页面超时事件
    public static class CloudVisualizationYDLStartTimeOutEvent{

    }



    /**
     * 可视化脚本参数配置修改
     */
    public static class CloudVisualizationScriptConfigSetEvent{
        /**
         * The config is kept as a raw String next to the script object. Neither is parsed or
         * checked here.
         */
        private String scriptConfigInfo;
        private SZScriptInfo szScriptInfo;

        public CloudVisualizationScriptConfigSetEvent(String scriptConfigInfo, SZScriptInfo szScriptInfo) {
            this.scriptConfigInfo = scriptConfigInfo;
            this.szScriptInfo = szScriptInfo;
        }

        public String getScriptConfigInfo() {
            return scriptConfigInfo;
        }

        public SZScriptInfo getSzScriptInfo() {
            return szScriptInfo;
        }
    }

    /**
     * 云可视化－配置界面返回事件
     */
    public static class CloudVisualizationScriptSetBackEvent{

    }

    /**
     * 云可视化－使用说明弹窗消失事件
     */
    public static class CloudVisualizationUseInstructionsDialogDismisEvent{

    }


    /**
     * 云可视化－配置弹窗触摸事件
     */
    public static class CloudVisualizationScriptSetDialogTouchEvent{

    }


    /**
     * 云可视化页面关闭事件
     */
    public static class CloudVisualizationActivityCloseEvent{

    }

    /**
     * 检测录屏状态
     */
    public static class CloudVisualizationCheckVedioStatusEvent{

    }

    /**
     * 开始运行
     */
    public static class CloudVisualizationStartHostingEvent{

    }


    public static class CloudVisualizationHideGuiEvent {


    }

    public static class CloudVisualizationHideRunEvent {

    }

    /**
     * 云托管脚本列表界面显示/隐藏事件
     */
    public static class CloudVisualizationShowScriptEvent {

    }
}
