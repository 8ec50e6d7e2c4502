/*
 * A generic envelope that server answers are parsed into. The caller chooses the payload type
 * through T. It has only fields and plain accessors, with no checks.
 */
package com.zalrezo.gundam.model;

/**
 * The envelope of every server answer: code 1 is success, data carries the payload.
 */
public class ResultWrapper<T> {
    /**
     * A boxed Integer, so it stays null when no code was set, unlike msgtype, which defaults to 0.
     */
    private Integer code;
    private String msg;
    private int msgtype;
    private T data;
    private String r;
    private String sign;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getMsgtype() {
        return msgtype;
    }

    public void setMsgtype(int msgtype) {
        this.msgtype = msgtype;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getR() {
        return r;
    }

    public void setR(String r) {
        this.r = r;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
