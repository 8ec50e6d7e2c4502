/*
 * Defines message types for a side list of scripts and apps. They cover showing or hiding the
 * list, adding or removing an app by package name, opening an app or leveling game by list
 * position, and three field-less refresh signals. Each class only stores its constructor arguments
 * in public fields.
 */
package com.zalrezo.gundam.fengwo.event;

import com.zalrezo.gundam.fengwo.bean.LevelingGameInfo;

public class IndexListViewEvent {

    /**
     * 左侧脚本列表更新事件
     */
    public static class HideOrOpenEvent {
        public boolean isOpen;

        public HideOrOpenEvent(boolean isOpen){
            this.isOpen = isOpen;
        }
    }

    /**
     * 左侧脚本列表更新脚本和应用事件
     */
    public static class AddOrRemoveAppEvent {
        /**
         * isAdd chooses between adding and removing the app named by packageName.
         */
        public boolean isAdd;
        public String packageName;

        public AddOrRemoveAppEvent(boolean isAdd, String packageName){
            this.isAdd = isAdd;
            this.packageName = packageName;
        }
    }

    /**
     * 左侧脚本列表更新应用事件
     */
    public static class OpenAppEvent {
        public int position;

        /**
         * position is a list index stored as given. Nothing here checks it against the size of any
         * list.
         */
        public OpenAppEvent(int position){
            this.position = position;
        }
    }

    /**
     * 显示或隐藏脚本
     */
    public static class HideOrOpenLevelingGameEvent {
        public boolean isOpen;

        public HideOrOpenLevelingGameEvent(boolean isOpen){
            this.isOpen = isOpen;
        }
    }

    /**
     * 左侧脚本列表更新脚本事件
     */
    public static class OpenLevelingGameEvent {
        public int position;
        public LevelingGameInfo gameInfo;

        /**
         * Carries both the index and the game object itself, so the receiver gets both values at
         * once.
         */
        public OpenLevelingGameEvent(int position, LevelingGameInfo gameInfo){
            this.position = position;
            this.gameInfo = gameInfo;
        }
    }

    /**
     * 充值刷新
     */
    public static class RefreshLevelingGameEvent {
        /**
         * Has no fields, so receiving an instance of this type is the whole signal.
         */
        public RefreshLevelingGameEvent() {

        }
    }

    /**
     * 搜索刷新
     */
    public static class RefreshSearchEvent {
        public RefreshSearchEvent() {
        }
    }

    /**
     * 更新共享码
     */
    public static class upDateSweepCode {
        public upDateSweepCode() {
        }
    }
}
