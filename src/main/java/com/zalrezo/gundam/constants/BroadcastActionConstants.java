/*
 * Broadcast action names; a sender and its receiver match only when both use the same string.
 */
package com.zalrezo.gundam.constants;

public class BroadcastActionConstants {
	/** 脚本文件下载完成 */
	public static final String ACTION_SCRIPT_FILE_COMPLETE = "yxkl_action_script_file_complete";
	/** vip 支付结果 */
	public static final String VIP_PAY_RESULT_RECEIVIER = "yxkl_action_vip_pay_result_receivier";
}
