/*
 * Command message with a timestamp, a command name, a data string and a script object, and a
 * toString that puts all four on one line.
 */
package com.zalrezo.gundam.fengwo.bean.request;

import com.zalrezo.gundam.fengwo.bean.SZScriptInfo;

public class YDLCommandXYBRequestInfo {
    /**
     * 时间戳
     */
    public long time;
    /**
     * 命令 * 请求	request
     响应	get_data
     * 脚本数据JSON	data
     * 登录对话框参数	script
     */
    public String command;

    public String data;

    public SZScriptInfo script;

    @Override
    public String toString() {
        // String concatenation renders script through its own toString, and a null script or null
        // string field prints as the word null rather than throwing.
        return "YDLCommandXYBRequestInfo{" +
                "time=" + time +
                ", command='" + command + '\'' +
                ", data='" + data + '\'' +
                ", script=" + script +
                '}';
    }
}
