/*
 * Stand-in for Alipay (billing). No payment is ever made and nothing is charged: pay() answers
 * RESULT_UNPAID. Only a test's own call to setNextResultForTest can make one pay() call answer
 * RESULT_PAID; no app code, start, setting or server answer can. Even then VIP comes only from the
 * server's user info.
 */
package com.zalrezo.gundam.utils.pay;

/**
 * Alipay payment of an order the pay page signed; answers Alipay's resultStatus.
 */
public class ZfbPay {

    public static final String RESULT_PAID = "9000";
    public static final String RESULT_UNPAID = "6001";

    private static String sNextResult;

    /** Test hook: the answer of the next pay() call only. */
    public static synchronized void setNextResultForTest(String resultStatus) {
        sNextResult = resultStatus;
    }

    public static synchronized String pay(String orderInfo) {
        String result = sNextResult == null ? RESULT_UNPAID : sNextResult;
        sNextResult = null;
        return result;
    }
}
