/*
 * Holds the total and unread bulletin counts and packs both into a Parcel as ints so they can pass
 * between Android components.
 */
package com.zalrezo.gundam.fengwo.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Bulletin counts shown on the cloud-hook page.
 */
public class Notices implements Parcelable {
    public int AllBulletinNum;
    public int NoReadBulletinNum;

    public Notices() {
    }

    /**
     * Must read in writeToParcel's order, total first and unread second, or the two counts swap.
     */
    protected Notices(Parcel in) {
        AllBulletinNum = in.readInt();
        NoReadBulletinNum = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(AllBulletinNum);
        dest.writeInt(NoReadBulletinNum);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Notices> CREATOR = new Creator<Notices>() {
        @Override
        public Notices createFromParcel(Parcel source) {
            return new Notices(source);
        }

        @Override
        public Notices[] newArray(int size) {
            return new Notices[size];
        }
    };
}
