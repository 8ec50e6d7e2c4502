/*
 * Describes one of the user's scripts: identity, name, status, file path, icon, encryption flag
 * and key, VIP and star level, run-last flag, author, version, update time and support flags.
 * ORMLite stores the sixteen annotated fields as table columns keyed by ScriptID. Parcel carries
 * all eighteen fields, so the two trailing settings fields travel between screens but are not
 * columns.
 */
package com.zalrezo.gundam.fengwo.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;

/**
 * 我的脚本实体类
 */
public class SZScriptInfo implements Parcelable {
    /**
     * id = true makes ScriptID the table's identity column, so ORMLite looks rows up and updates
     * them by ScriptID, and two scripts with the same ScriptID map to one row.
     */
    @DatabaseField(id = true)
    public long ScriptID;
    @DatabaseField
    public String ScriptName;
    @DatabaseField
    public int Status;
    @DatabaseField
    public String ScriptPath;
    @DatabaseField
    public String ScriptIco;
    @DatabaseField
    public int IsEncrypt;           //0-否，1-是
    @DatabaseField
    public String EncryptKey;       //加密key
    @DatabaseField
    public int IsVip;
    @DatabaseField
    public float StarLevel;

    @DatabaseField
    public int IsRunLast;//是否最后一个执行()，0-否、1-是
    @DatabaseField
    public String OnlyID;// 脚本唯一ID
    @DatabaseField
    public long ScriptAuthor;// 作者ID
    @DatabaseField
    public String ScriptVersion;// 脚本版本号
    @DatabaseField
    public String UpdateTime;// 更新时间
    @DatabaseField
    public boolean SportYGJ;// 是否支持核心云挂机外挂
    @DatabaseField
    public boolean SportXBY;// 是否支持核心云挂机修仙外挂
    public String ScriptSetting;//	脚本的游戏参数配置[json格式]
    public String NewEncryptKey;//加密密码

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.ScriptID);
        dest.writeString(this.ScriptName);
        dest.writeInt(this.Status);
        dest.writeString(this.ScriptPath);
        dest.writeString(this.ScriptIco);
        dest.writeInt(this.IsEncrypt);
        dest.writeString(this.EncryptKey);
        dest.writeInt(this.IsVip);
        dest.writeFloat(this.StarLevel);
        dest.writeInt(this.IsRunLast);
        dest.writeString(this.OnlyID);
        dest.writeLong(this.ScriptAuthor);
        dest.writeString(this.ScriptVersion);
        dest.writeString(this.UpdateTime);
        // Both support flags are written as single bytes, 1 or 0, and read back with != 0.
        dest.writeByte(this.SportYGJ ? (byte) 1 : (byte) 0);
        dest.writeByte(this.SportXBY ? (byte) 1 : (byte) 0);
        dest.writeString(this.ScriptSetting);
        dest.writeString(this.NewEncryptKey);
    }

    public SZScriptInfo() {
    }

    /**
     * Reads eighteen values in exactly the write order; subclasses call this first, so adding a
     * field here shifts where every subclass field is read.
     */
    protected SZScriptInfo(Parcel in) {
        this.ScriptID = in.readLong();
        this.ScriptName = in.readString();
        this.Status = in.readInt();
        this.ScriptPath = in.readString();
        this.ScriptIco = in.readString();
        this.IsEncrypt = in.readInt();
        this.EncryptKey = in.readString();
        this.IsVip = in.readInt();
        this.StarLevel = in.readFloat();
        this.IsRunLast = in.readInt();
        this.OnlyID = in.readString();
        this.ScriptAuthor = in.readLong();
        this.ScriptVersion = in.readString();
        this.UpdateTime = in.readString();
        this.SportYGJ = in.readByte() != 0;
        this.SportXBY = in.readByte() != 0;
        this.ScriptSetting = in.readString();
        this.NewEncryptKey = in.readString();
    }

    public static final Creator<SZScriptInfo> CREATOR = new Creator<SZScriptInfo>() {
        @Override
        public SZScriptInfo createFromParcel(Parcel source) {
            return new SZScriptInfo(source);
        }

        @Override
        public SZScriptInfo[] newArray(int size) {
            return new SZScriptInfo[size];
        }
    };
}
