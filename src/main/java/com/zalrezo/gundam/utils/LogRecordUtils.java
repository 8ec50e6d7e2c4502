/*
 * Logging entry points for message, command, web-send and error records, all with empty bodies, so
 * every call returns at once, writes nothing and ignores its arguments, including the QCIErr.
 */
package com.zalrezo.gundam.utils;

import angoo.QCIErr;

public class LogRecordUtils
{

    public static void writeXBYMsgToFile(String str)
    {
    }

    public static void writeXBYCommandToFile(long time, String start, String curruntTimes, String oidstr,
            long begin)
    {
    }

    public static void writeXBYCommandToFile(long time, int _getiState, long currentOrderTimeOut,
            long currentOrderCreateTime, String orderID)
    {
    }

    public static void writeXBYSendwebToFile(long time, int what, String jsonString, String action)
    {
    }

    public static void writeXBYErrorToFile(String string, QCIErr qciErr, String debugString)
    {
    }
}
