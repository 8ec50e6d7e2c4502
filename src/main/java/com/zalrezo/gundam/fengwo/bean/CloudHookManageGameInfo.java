/*
 * Describes one entry in the managed cloud-hook list: the order's price, type, id and creation
 * time, its status code, script settings as a JSON string, the game's name, icon and id, and a
 * nested user-game record. All of these are passed between components as a Parcelable.
 */
package com.zalrezo.gundam.fengwo.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 外挂-管理-列表-实体
 */
public class CloudHookManageGameInfo implements Parcelable {
    public String Price;// 外挂规则金额
    public String ScriptSettingInfo;// 脚本执行设置信息json字符串
    public int Status;// 状态0-未上线1-正常2-过期4-暂停3为错误需要联系管理人
    public String GameName;// 游戏名称
    public String GameIcon;// 游戏图标
    public String OrderID;// 计费设置规则id, 即订单id
    public String OrderType;// 外挂规则类型 1-正常2-修仙
    public String OrderCreateTime;// 订单创建时间
    public int GameID;// 游戏ID
    public CloudHookUserGameInfo UserGameInfo;// 用户游戏信息实体

    public CloudHookManageGameInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Price);
        dest.writeString(this.ScriptSettingInfo);
        // Status goes through as a raw int, so codes outside the ones listed above are kept
        // unchanged.
        dest.writeInt(this.Status);
        dest.writeString(this.GameName);
        dest.writeString(this.GameIcon);
        dest.writeString(this.OrderID);
        dest.writeString(this.OrderType);
        dest.writeString(this.OrderCreateTime);
        dest.writeInt(this.GameID);
        // The nested user-game record is written last and may be null; readParcelable then yields
        // null.
        dest.writeParcelable(this.UserGameInfo, flags);
    }

    /**
     * Reads the ten values in write order; the two ints sit at positions three and nine, and
     * misplacing either would shift every value read after it.
     */
    protected CloudHookManageGameInfo(Parcel in) {
        this.Price = in.readString();
        this.ScriptSettingInfo = in.readString();
        this.Status = in.readInt();
        this.GameName = in.readString();
        this.GameIcon = in.readString();
        this.OrderID = in.readString();
        this.OrderType = in.readString();
        this.OrderCreateTime = in.readString();
        this.GameID = in.readInt();
        this.UserGameInfo = in.readParcelable(CloudHookUserGameInfo.class.getClassLoader());
    }

    public static final Creator<CloudHookManageGameInfo> CREATOR = new Creator<CloudHookManageGameInfo>() {
        @Override
        public CloudHookManageGameInfo createFromParcel(Parcel source) {
            return new CloudHookManageGameInfo(source);
        }

        @Override
        public CloudHookManageGameInfo[] newArray(int size) {
            return new CloudHookManageGameInfo[size];
        }
    };
}
