/*
 * Sends each cloud-hook entry to the screen that fits where it came from and the user's state.
 * jumpCloudHook first broadcasts the given event id under Constants.CLOUD_HOOK_UMENG_EVENT, then
 * dispatches on type. For types 2 to 4, data must be a CloudJumpClass, and for type 5 a
 * YDLChannelsRequestInfo, or the cast throws ClassCastException. The singleton keeps the Context
 * from its first getInstance call, and later contexts are ignored.
 */
package com.zalrezo.gundam.tools.cloudhook;

import android.content.Context;
import android.content.Intent;

import com.zalrezo.gundam.constants.Constants;
import com.zalrezo.gundam.fengwo.bean.CloudHookChooseGameInfo;
import com.zalrezo.gundam.fengwo.bean.request.YDLChannelsRequestInfo;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.manager.ydl.YDLHelper;
import com.zalrezo.gundam.manager.ydl.YDLManager;
import com.zalrezo.gundam.tools.collectdata.CollectDataConstant;
import com.zalrezo.gundam.tools.collectdata.CollectDataManager;
import com.zalrezo.gundam.tools.umeng.UMManager;
import com.zalrezo.gundam.utils.IntentUtil;

public class CloudHookJumpManager {

    private static CloudHookJumpManager manager;
    private Context context;
    /**
     * Values accepted as type by jumpCloudHook. Any other value only sends the broadcast.
     */
    public final static int TYPE_INDEX = 1;  //首页入口
    public final static int TYPE_TOPIC_KNOWN_GAME = 2; //专区页面
    public final static int TYPE_FLOAT_KNOWN_SCRIPT = 3; //悬浮球>脚本专区入口
    public final static int TYPE_FLOAT_KNOWN_GAME = 4; //悬浮球>已知游戏
    public final static int TYPE_XBY_CHANNEL_GAME = 5; //从全系悬浮球进入 云端渠道游戏


    private CloudHookJumpManager(Context context) {
        this.context = context;
    }

    /**
     * Double-checked creation: the outer check skips the lock once an instance exists, and the
     * inner check stops two threads that both saw null from building two instances.
     */
    public static CloudHookJumpManager getInstance(Context context) {
        if (null == manager) {
            synchronized (CloudHookJumpManager.class) {
                if (null == manager) {
                    manager = new CloudHookJumpManager(context);
                }
            }
        }
        return manager;
    }

    public void jumpCloudHook(int type, Object data, String umengEvent) {
        // The broadcast goes out before the switch, so it is sent for every type, including values
        // the switch ignores.
        Intent intent = new Intent();
        intent.setAction(Constants.CLOUD_HOOK_UMENG_EVENT);
        intent.putExtra(Constants.EVENT_ID, umengEvent);
        context.sendBroadcast(intent);
        switch (type) {
            case TYPE_INDEX:
                // indexJump never reads data, so null is accepted for this type.
                indexJump(data);
                break;
            case TYPE_TOPIC_KNOWN_GAME:
                topicJump((CloudJumpClass) data);
                break;
            case TYPE_FLOAT_KNOWN_SCRIPT:
                scriptFloatJump((CloudJumpClass) data);
                break;
            case TYPE_FLOAT_KNOWN_GAME:
                floatScriptListJump((CloudJumpClass) data);
                break;
            case TYPE_XBY_CHANNEL_GAME:
                xbyChannelsJump(data);
                break;
            default:
                break;
        }

    }

    /**
     * Input for the known-game jumps. topicJump and floatScriptListJump copy SportXBY, SportYGJ
     * and GameID into a CloudHookChooseGameInfo.
     */
    public static class CloudJumpClass {
        public boolean SportXBY;  //是否支持寻宝鸭
        public boolean SportYGJ;  //是否支持云端脚本
        public long GameID;    //商城游戏ID
        public String fromString;
    }

    //首页
    private void indexJump(Object data) {
        CollectDataManager.getInstance().onEvent(context, "首页", "首页入口总数", CollectDataConstant.EVENT_CODE_YDL_ENTRY);
        // isLoginV70 is only checked when an order exists. Both must hold to open the web view
        // directly; otherwise the user picks a game first. The last argument differs per entry: 1
        // here, 3 for the topic page, 4 for the float list, 10 for channel games.
        if (LoginManager.getInstance().getIsExistYGJOrder() && LoginManager.getInstance().isLoginV70()) {
            IntentUtil.toCloudHookWebViewActivity(context, -1L, 1);
        } else {
            IntentUtil.toCloudHookGameChooseActivity(context, UMManager.YGJ_EVENT_CHOOSE_GAME_HOME);
        }
    }

    //专区已知游戏
    private void topicJump(CloudJumpClass jumpClass) {
        CollectDataManager.getInstance().onEvent(context, "专区页", "专区页入口总数", CollectDataConstant.EVENT_CODE_YDL_ENTRY);
        if (LoginManager.getInstance().getIsExistYGJOrder() && LoginManager.getInstance().isLoginV70()) {
            IntentUtil.toCloudHookWebViewActivity(context, -1L, 3);
        } else {
            CloudHookChooseGameInfo info = new CloudHookChooseGameInfo();
            info.SportXBY = jumpClass.SportXBY;
            info.SportYGJ = jumpClass.SportYGJ;
            info.ID = jumpClass.GameID;
            // Sets from to 7 before calling setFromToShare, which is passed the value just
            // written; the float-list path does the same with 8.
            YDLManager.getInstance().from = 7;
            YDLManager.getInstance().setFromToShare(YDLManager.getInstance().from);
            if (!YDLHelper.loadPupDataYGJCreateOrder(context, info)) {
            }
        }

    }

    //     悬浮球-热门脚本
    private void scriptFloatJump(CloudJumpClass jumpClass) {
    }

    //    悬浮球-已知游戏
    private void floatScriptListJump(CloudJumpClass jumpClass) {
        CollectDataManager.getInstance().onEvent(context, "脚本列表", "脚本列表入口总数", CollectDataConstant.EVENT_CODE_YDL_ENTRY);
        if (LoginManager.getInstance().getIsExistYGJOrder() && LoginManager.getInstance().isLoginV70()) {
            // Unlike the other branches, this one opens the web view through the ForHome variant.
            IntentUtil.toCloudHookWebViewActivityForHome(context, -1L, 4);
        } else {
            CloudHookChooseGameInfo info = new CloudHookChooseGameInfo();
            info.SportXBY = jumpClass.SportXBY;
            info.SportYGJ = jumpClass.SportYGJ;
            info.ID = jumpClass.GameID;
            YDLManager.getInstance().from = 8;
            YDLManager.getInstance().setFromToShare(YDLManager.getInstance().from);
            if (!YDLHelper.loadPupDataYGJCreateOrder(context, info)) {
            }
        }
    }


    private void xbyChannelsJump(Object data) {
        // A null data passes this cast and is handed on as null.
        YDLChannelsRequestInfo ydlChannelsRequestInfo = (YDLChannelsRequestInfo) data;
        IntentUtil.toCloudHookWebViewActivity(context, ydlChannelsRequestInfo, 10);
    }
}
