/*
 * Loads and filters notification messages. loadData(id, listener) forwards to the paged overload
 * with a page size of 50. mJson parses a reply as
 * ResultForPageListWrapper<MessageNotificationInfo> and removes entries from data.rdata in place
 * before returning the wrapper. Type 4 messages get their Content parsed into checkContentInfo.
 * Type 5 messages are tested against their FilterConfig for user id, app version, channel, VIP
 * time left and subscribed topics, and the first test that fails removes the message. All other
 * types are left untouched.
 */
package com.zalrezo.gundam.fengwo.model;

import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.bean.MsgFilterTopicInfo;
import com.zalrezo.gundam.fengwo.bean.respone.MessageNotificationInfo;
import com.zalrezo.gundam.fengwo.bean.respone.MessageNotificationItemInfo;
import com.zalrezo.gundam.fengwo.model.inf.IMessageNotificationModel;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.ResultForPageListWrapper;
import com.zalrezo.gundam.tools.db.MsgFilterTopicInfoDao;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.vip.bean.CheckContentInfo;
import com.zalrezo.util.DateUtil;
import com.zalrezo.util.PackageUtil;
import com.zalrezo.util.StringUtil;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.kaopu.core.utils.jsons.JsonUtil;

import java.util.Iterator;
import java.util.List;

public class MessageNotificationModel implements
        IMessageNotificationModel {

    @Override
    public void loadData(IUIDataListener mListener) {
    }

    @Override
    public void loadData(int id, IUIDataListener mListener) {
        loadData(id, 50, mListener);
    }

    @Override
    public void loadData(IUIDataListener mListener, Object o) {
    }

    @Override
    public void loadDataForMaxId(int id, IUIDataListener mListener) {
    }

    @Override
    public void loadData(int cuttentPage, int pageSzie, IUIDataListener mListener) {
    }

    private ActivityHttpHelper mActivityHttpHelper;
    private IAnalysisJson mJson = new IAnalysisJson() {
        @Override
        public Object getData(String json) {
            ResultForPageListWrapper<MessageNotificationInfo> messageNotificationInfo = (ResultForPageListWrapper) HttpUtil.dataSwitch(json,
                    new TypeToken<ResultForPageListWrapper<MessageNotificationInfo>>() {
                    });
            // The list is filtered in place, so the listener receives the wrapper with the
            // unwanted entries already removed.
            filterItem(messageNotificationInfo.data.rdata);
            return messageNotificationInfo;
        }
    };

    /**
     * 是否需要过滤掉
     *
     * @param filter 允许的取值列表
     * @param filte  使用的
     * @return
     */
    private boolean filterItem(String filter, String filte) {
        // The value passes only if it appears as a whole item in the comma list, ignoring case.
        // For example, filter "1.2,1.3" keeps "1.3" and drops "1.4". An empty filter or an empty
        // value keeps the message.
        if (!StringUtil.isEmpty(filter) && !StringUtil.isEmpty(filte)) {
            if (!("," + filter.toLowerCase() + ",").contains("," + filte.toLowerCase() + ",")) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 按VIP剩余时间过滤
     *
     * @return
     */
    private boolean filterItem2(int Vipleavetime, String nowtime, String ViplongTime) {
        // Vipleavetime is in hours. A message is kept only when the VIP expiry is at or after now
        // and less than that many hours away.
        if (Vipleavetime != 0) {//Vipleavetime 不为零则使用，如果为零，则不过滤
            if (StringUtil.isEmpty(ViplongTime)) {//VIP到期时间为空
                return true;
            } else {
                long nowTime = DateUtil.stringToLong(nowtime, "yyyy-MM-dd HH:mm:ss");//现在的时间
                long longtime = DateUtil.stringToLong(ViplongTime, "yyyy-MM-dd");

                // The cast to long comes before multiplying. For 720 hours the result is
                // 2,592,000,000 ms, which would overflow an int.
                long difTime = (long) Vipleavetime * 3600 * 1000;
                long dTime = longtime - nowTime;
                // With 24 hours the window is 86,400,000 ms. An expiry already past gives a
                // negative dTime, so the message is dropped.
                if (dTime >= 0 && dTime < difTime) { //在范围内
                    return false;
                }
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * 是否需要过滤掉
     *
     * @param filter 需要的话题
     * @param filte  保存有数据库的数据
     * @return
     */
    private boolean filterItem3(String filter, List<MsgFilterTopicInfo> filte) {
        // Unlike the other tests, this one is case-sensitive. It also drops the message when no
        // topics are stored locally.
        if (!StringUtil.isEmpty(filter)) {
            if (filte == null || filte.isEmpty()) {
                return true;
            }
            for (MsgFilterTopicInfo mMsgFilterTopicInfo : filte) {
                // The first stored topic id found in the list keeps the message. The loop stops
                // there.
                if (("," + filter + ",").contains("," + mMsgFilterTopicInfo
                        .getTopicID() + ",")) {//有该话题
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * 进行过滤数据
     */
    private void filterItem(List<MessageNotificationInfo> list) {
        // The version, channel, VIP expiry, uid and stored topics are read once, before the loop,
        // and shared by every message.
        String versionName = PackageUtil.getVersionName(
                BaseApplication.getInstance(), BaseApplication
                        .getInstance().getPackageName());
        String Channel = BaseApplication.getInstance().getChannel();
        String Vip = LoginManager.getInstance().VIPExpireTime();
        String uid = String.valueOf(LoginManager.getInstance().getUid());
        List<MsgFilterTopicInfo> ssList = MsgFilterTopicInfoDao.getInstance()
                .queryAll();
        // Removal goes through the iterator, which keeps the loop valid while the list shrinks.
        for (Iterator<MessageNotificationInfo> it = list.iterator(); it
                .hasNext(); ) {
            MessageNotificationInfo j = it.next();
            if (j.MsgType == 4) {
                String userGameAccountInsure_str = j.Content;
                j.checkContentInfo = (CheckContentInfo) JsonUtil.parsData(userGameAccountInsure_str,
                        CheckContentInfo.class);
            } else if (j.MsgType == 5) {
                MessageNotificationItemInfo bean = (MessageNotificationItemInfo) JsonUtil.parsData(
                        j.FilterConfig, MessageNotificationItemInfo.class);
                // The tests run in the order users, version, channel, VIP and topics. continue
                // skips the remaining tests once a message is removed.
                if (filterItem(bean.Users, uid)) {
                    it.remove();
                    continue;
                }
                if (filterItem(bean.Version, versionName)) {
                    it.remove();
                    continue;
                }
                if (filterItem(bean.Channel, Channel)) {
                    it.remove();
                    continue;
                }
                // 按VIP剩余时间过滤
                if (filterItem2(bean.VipLeaveTime, j.NowTime, Vip)) {
                    it.remove();
                    continue;
                }
                if (filterItem3(bean.Topics, ssList)) {//话题
                    it.remove();
                }
            }
        }
    }
}
