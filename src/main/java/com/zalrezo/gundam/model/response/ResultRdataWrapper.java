package com.zalrezo.gundam.model.response;

/**
 * The envelope of answers whose callers read the payload as the public field data.
 */
public class ResultRdataWrapper<T> {
    public Integer code;
    public String msg;
    public int msgtype;
    public T data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
