/*
 * Builds a request signature from a full URL with its query string. The parameters are parsed into
 * key/value pairs and sorted, their values are joined in that order, URL-decoded, and passed with
 * a number from 0 to 7 to DesUtils.getMd5Sign. The one-argument getAllMsgSigner draws that number
 * itself and appends it as the R parameter, so the receiver can repeat the calculation.
 */
package com.zalrezo.gundam.utils;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

/**
 * 对网络请求进行签名，反篡改算法
 *
 */
public class HookSignUtil
{
    /**
     * 包含了url参数的完整请求地址，签名结果后附加随机数参数 R
     */
    public static String getAllMsgSigner(String urlBody)
    {
        int number = getRandomInt();
        return getAllMsgSigner(urlBody, number) + "&R=" + number;
    }

    public static int getRandomInt()
    {
        Random random = new Random();
        // nextInt(8) yields 0 to 7 inclusive, which is the only range of R that the one-argument
        // overload sends.
        return random.nextInt(8);
    }

    /**
     * 包含了url参数的完整请求地址，按参数名排序后拼接参数值再签名
     */
    public static String getAllMsgSigner(String urlBody, int number)
    {
        String sendStr = "";
        try
        {
            sendStr = getSigerBody(urlBody, sendStr);
            // Decoding runs after the values are joined, so percent-escapes inside values are
            // signed in decoded form.
            sendStr = URLDecoder.decode(sendStr, "UTF-8");
            sendStr = DesUtils.getMd5Sign(sendStr, number);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return sendStr;
    }

    private static String getSigerBody(String urlBody, String sendStr)
    {
        List<String> list = new ArrayList<String>();

        String[] singleArray = urlBody.split("&");
        for (String single : singleArray)
        {
            String[] sArray = single.split("=");
            // Pieces without exactly one "=" are dropped, for example "a=" (which splits into one
            // part) or "t=x=y".
            if (sArray.length == 2)
            {
                String key = sArray[0];
                key = key.toLowerCase();
                // Keys are lowercased and joined to their value with "&", so the sort orders by
                // key first; the values are recovered later by splitting on "&" again.
                list.add(key + "&" + sArray[1]);
            }
        }

        // 第一个参数带有地址前缀，去掉 "?" 之前的部分
        if (list.size() > 0)
        {
            String tmp = list.get(0);
            String[] tmpArraoy = tmp.split("\\?");
            if (tmpArraoy.length == 2)
            {
                list.remove(0);
                tmp = tmpArraoy[1];
            }
            list.add(0, tmp);
        }
        Collections.sort(list, new HttpSignerComparator());

        for (String string : list)
        {

            String[] s = string.split("&");
            if (s.length == 2)
            {
                sendStr += s[1];
            }

        }
        return sendStr;
    }

    public static class HttpSignerComparator implements Comparator
    {
        @Override
        public int compare(Object lhs, Object rhs)
        {
            String left = (String) lhs;
            String right = (String) rhs;
            return left.compareTo(right);
        }
    }
}
