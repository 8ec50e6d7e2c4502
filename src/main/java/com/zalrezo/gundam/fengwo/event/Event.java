/*
 * Holds small message types for login state, the VIP title text, script progress, script exit, ad
 * and game reloads, and cloud hosting updates. Where a message has an int code, the nested class
 * declares the matching constants.
 */
package com.zalrezo.gundam.fengwo.event;

public class Event {

    public static class LoginStatueEvent {
        /**登陆中*/
        public static final int LOGIN_ING = 0x01;
        /**登陆成功*/
        public static final int LOGIN_SUCCESS =0x02;
        /**登陆失败*/
        public static final int LOGIN_FAILD = 0x03;
        /**登陆退出*/
        public static final int LOGIN_EXIT = 0x04;

        /**
         * flag is meant to hold one of LOGIN_ING through LOGIN_EXIT, which are 1 to 4. The
         * constructor stores any int unchanged.
         */
        public int flag;

        public LoginStatueEvent(int flag) {
            this.flag = flag;
        }
    }

    public static class VipPayTitleUpdate {
        public String title;

        public VipPayTitleUpdate(String title) {
            this.title = title;
        }
    }

    /**
     * 脚本执行右边显示改变
     */
    public static class ScriptOnUiUpdateCallBack {
        public float ratio;
        public int lock;

        /**
         * ratio and lock are stored as given, with no scaling or range check.
         */
        public ScriptOnUiUpdateCallBack(float ratio, int lock) {
            this.ratio = ratio;
            this.lock=lock;
        }
    }


    /**
     * 脚本执行退出
     */
    public static class ScriptExit {

    }

    /**
     * 广告页更新
     */
    public static class AdUpdate {

    }

    public static class ReloadGameEvent {

    }
    public static class CloudHookUpdate {
        public static final int UPDATE_TITLE = 0x01;
        public static final int UPDATE_WEB =0x02;
        public static final int UPDATE_WEB_CALL_JS = 0x03;

        /**
         * type holds one of UPDATE_TITLE, UPDATE_WEB or UPDATE_WEB_CALL_JS, which are 1 to 3.
         * title carries the text that goes with that type.
         */
        public int type;
        public String title;

        public CloudHookUpdate(int type, String title) {
            this.type = type;
            this.title = title;
        }
    }
}
