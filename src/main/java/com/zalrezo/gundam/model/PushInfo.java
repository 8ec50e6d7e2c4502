/*
 * Stores one push message as strings: titles, content, url, message id, time, red-point flag, type
 * and extra data. ORMLite maps it to the PushInfo table with one column per annotated field, and
 * Parcelable lets it be handed between Android components.
 */
package com.zalrezo.gundam.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * No field is declared id or generatedId, so ORMLite sees no id column for this table.
 */
@DatabaseTable(tableName = "PushInfo")
public class PushInfo
        implements Parcelable {


    @DatabaseField
    public String pushTitle;

    @DatabaseField
    public String pushContent;

    @DatabaseField
    public String title;

    @DatabaseField
    public String url;


    @DatabaseField
    public String messageId;


    @DatabaseField
    public String messageTime;

    @DatabaseField
    public String ShowRedPoint;


    @DatabaseField
    public String type;


    @DatabaseField
    public String data;

    @Override
    public String toString() {
        return "PushInfo{" +
                "pushTitle='" + pushTitle + '\'' +
                ", pushContent='" + pushContent + '\'' +
                ", title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", messageId='" + messageId + '\'' +
                ", messageTime='" + messageTime + '\'' +
                ", ShowRedPoint='" + ShowRedPoint + '\'' +
                ", type='" + type + '\'' +
                ", data='" + data + '\'' +
                '}';
    }

    /**
     * ORMLite needs this no-argument constructor to create objects for rows it reads from the
     * table.
     */
    public PushInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nine strings are written in declaration order and the Parcel constructor reads them
        // back the same way; reordering only one side would shift every later value.
        dest.writeString(this.pushTitle);
        dest.writeString(this.pushContent);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeString(this.messageId);
        dest.writeString(this.messageTime);
        dest.writeString(this.ShowRedPoint);
        dest.writeString(this.type);
        dest.writeString(this.data);
    }

    protected PushInfo(Parcel in) {
        this.pushTitle = in.readString();
        this.pushContent = in.readString();
        this.title = in.readString();
        this.url = in.readString();
        this.messageId = in.readString();
        this.messageTime = in.readString();
        this.ShowRedPoint = in.readString();
        this.type = in.readString();
        this.data = in.readString();
    }

    /**
     * Android calls this factory to rebuild PushInfo objects from a Parcel.
     */
    public static final Parcelable.Creator<PushInfo> CREATOR = new Parcelable.Creator<PushInfo>() {
        @Override
        public PushInfo createFromParcel(Parcel source) {
            return new PushInfo(source);
        }

        @Override
        public PushInfo[] newArray(int size) {
            return new PushInfo[size];
        }
    };
}
