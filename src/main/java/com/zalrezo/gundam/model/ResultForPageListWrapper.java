package com.zalrezo.gundam.model;

import java.util.List;

/**
 * A paged answer whose rows come as a list of T; callers read data.rdata directly.
 */
public class ResultForPageListWrapper<T> {
    public Integer code;
    public String msg;
    public int msgtype;
    public ResultForPageWrapperInfo<List<T>> data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ResultForPageWrapperInfo<List<T>> getData() {
        return data;
    }
}
