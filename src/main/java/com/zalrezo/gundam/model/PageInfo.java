/*
 * Tracks which page of a list to request and whether the server reported the last one. A new
 * object asks for page 1 with size 20. modifyPageInfo moves it forward. It can travel between
 * screens as a Parcelable or through Java serialization.
 */
package com.zalrezo.gundam.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Paging state of a list answer: the page sent, its size and whether it is the last one (1).
 */
public class PageInfo implements Parcelable, Serializable {
    private static final long serialVersionUID = 1L;
    public static final int DEFAULT_PAGE_SIZE = 20;

    /**
     * Pages count from 1, so a new object asks for the first page.
     */
    private int currentPage = 1;
    private int pageSize = DEFAULT_PAGE_SIZE;
    /**
     * The default of 0 means more pages may follow.
     */
    private int isLastPage;

    public PageInfo() {
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    /** Moves on to the next page. */
    public void modifyPageInfo() {
        // Nothing stops the count at the last page, so the caller has to check isLastPage before
        // asking for more.
        currentPage++;
    }

    /** Puts back the default size when the size is not positive. */
    public void correctPageSize() {
        // A size of 0 or -5 becomes 20. Any positive size is kept.
        if (pageSize <= 0) {
            pageSize = DEFAULT_PAGE_SIZE;
        }
    }

    /**
     * Reads the three ints in the same order that writeToParcel writes them. Changing one order
     * without the other would swap the fields.
     */
    protected PageInfo(Parcel in) {
        currentPage = in.readInt();
        pageSize = in.readInt();
        isLastPage = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(currentPage);
        dest.writeInt(pageSize);
        dest.writeInt(isLastPage);
    }

    @Override
    public int describeContents() {
        // The parcel holds only ints and no file descriptors, so no special contents flag is
        // needed.
        return 0;
    }

    public static final Creator<PageInfo> CREATOR = new Creator<PageInfo>() {
        @Override
        public PageInfo createFromParcel(Parcel source) {
            return new PageInfo(source);
        }

        @Override
        public PageInfo[] newArray(int size) {
            return new PageInfo[size];
        }
    };
}
