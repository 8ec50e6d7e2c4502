package com.zalrezo.gundam.fengwo.bean.respone;

/**
 * Reply to a command message. state and dialog are strings, so "1" must be matched as text, not as
 * a number.
 */
public class YDLCommandXYBResponeInfo {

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
    /**
     * 数据  00102
     */
    public String data;
    /**
     * 空或者1 前台显示对话框
     */
    public String dialog;
    /**
     * 状态：1成功   0失败
     */
    public String state;

    @Override
    public String toString() {
        // Null fields print as the text null rather than throwing.
        return "YDLCommandXYBResponeInfo{" +
                "time=" + time +
                ", command='" + command + '\'' +
                ", data='" + data + '\'' +
                ", dialog='" + dialog + '\'' +
                ", state='" + state + '\'' +
                '}';
    }
}
