/*
 * Turns server response strings into model objects by handing JSON parsing to JsonUtil, and yields
 * null for null or empty input. The dataDecode pair goes further. It reads the outer envelope with
 * a string data field, decrypts that field through DesUtils, and checks that the plaintext starts
 * with a 36-character key known to UUIDManager. Only then does it parse the rest into the
 * requested type and wrap it in a new ResultWrapper carrying the envelope's status fields.
 */
package com.zalrezo.gundam.utils.http;

import android.content.Context;
import android.text.TextUtils;

import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.utils.DesUtils;
import com.zalrezo.gundam.utils.UUIDManager;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.utils.jsons.JsonUtil;

/**
 * Holds no state; every member is static.
 */
public class HttpUtil {
    /**
     * data参数返回的json是双重json格式
     *
     * @param jsonResultStr
     */
    @SuppressWarnings("unchecked")
    public static <T> T dataSwitch(String jsonResultStr, TypeToken t) {
        // The result is an unchecked cast, so a T that does not match the TypeToken fails with
        // ClassCastException at the caller's assignment, not here. equals("") treats only the
        // zero-length string as empty, so whitespace still reaches the parser.
        if (jsonResultStr == null || jsonResultStr.equals(""))
            return null;

        return (T) JsonUtil.parsData(jsonResultStr, t);
    }

    /**
     * return ResultWrapper
     *
     * @param jsonResultStr
     */
    @SuppressWarnings("rawtypes")
    public static ResultWrapper dataSwitch(String jsonResultStr) {
        // Parses straight into the raw ResultWrapper class, so data keeps whatever shape JsonUtil
        // gives it, with no decryption.
        if (jsonResultStr == null || jsonResultStr.equals(""))
            return null;

        return (ResultWrapper) JsonUtil.parsData(jsonResultStr, ResultWrapper.class);
    }

    /**
     * Uses the same null-on-empty rule as dataSwitch but returns Object, leaving the cast to the
     * caller.
     */
    public static Object dataSwitchForList(String jsonResultStr, TypeToken typeToken) {
        if (jsonResultStr == null || jsonResultStr.equals(""))
            return null;

        return JsonUtil.parsData(jsonResultStr, typeToken);
    }

    /**
     * Returns null only when the outer parse gives null, which includes null or empty input.
     * Otherwise it returns a wrapper whose data is null if decryption yields nothing, the
     * plaintext has 36 characters or fewer, the key is unknown, or anything inside the try throws.
     * Callers must check getData() as well as the code.
     */
    @SuppressWarnings({"unchecked", "deprecation"})
    public static ResultWrapper<Object> dataDecode(String result, TypeToken type) {
        ResultWrapper<String> mResultWrapperStr = (ResultWrapper<String>) HttpUtil.dataSwitch(result, new TypeToken<ResultWrapper<String>>() {
        });
        if (mResultWrapperStr == null)
            return null;

        Object data = null;

        try {
            String jsonResultData = mResultWrapperStr.getData();
            String jsonResultStr = DesUtils.decode(jsonResultData);
            if (!TextUtils.isEmpty(jsonResultStr)) {
                // The test is strictly greater than 36, so a plaintext of exactly 36 characters is
                // the key alone and leaves data null. Example: a 38-character plaintext gives the
                // key substring(0, 36) and the payload substring(36) of length 2.
                if (jsonResultStr.length() > 36) {
                    // 解密后前36位为uuid，校验通过才解析其后的json，否则不做数据返回
                    String aKeyStr = jsonResultStr.substring(0, 36);
                    if (UUIDManager.getInstance().isExist(aKeyStr)) {
                        String base64StrResult = jsonResultStr.substring(36, jsonResultStr.length());
                        data = JsonUtil.parsData(base64StrResult, type);
                    }
                }

            }
        } catch (Exception e) {
            // The exception is only printed; execution goes on to build the wrapper with data
            // still null.
            e.printStackTrace();
        }
        // Envelope fields are copied from the outer parse even when data failed to decode, so code
        // and msg still reflect the server's reply.
        ResultWrapper<Object> mResultWrapper = new ResultWrapper<Object>();
        mResultWrapper.setMsgtype(mResultWrapperStr.getMsgtype());
        mResultWrapper.setMsg(mResultWrapperStr.getMsg());
        mResultWrapper.setCode(mResultWrapperStr.getCode());
        mResultWrapper.setData(data);
        mResultWrapper.setR(mResultWrapperStr.getR());
        mResultWrapper.setSign(mResultWrapperStr.getSign());

        return mResultWrapper;
    }

    /**
     * Works like the dataDecode above except that the Context is passed to DesUtils.decode; the
     * null rules and the 36-character key check are identical.
     */
    @SuppressWarnings({"unchecked", "deprecation"})
    public static ResultWrapper<Object> dataDecode(Context context, String result, TypeToken type) {
        ResultWrapper<String> mResultWrapperStr = (ResultWrapper<String>) HttpUtil.dataSwitch(result, new TypeToken<ResultWrapper<String>>() {
        });
        if (mResultWrapperStr == null)
            return null;

        Object data = null;

        try {
            String jsonResultData = mResultWrapperStr.getData();
            String jsonResultStr = DesUtils.decode(jsonResultData, context);
            if (!TextUtils.isEmpty(jsonResultStr)) {
                if (jsonResultStr.length() > 36) {
                    // 解密后前36位为uuid，校验通过才解析其后的json，否则不做数据返回
                    String aKeyStr = jsonResultStr.substring(0, 36);
                    if (UUIDManager.getInstance().isExist(aKeyStr)) {
                        String base64StrResult = jsonResultStr.substring(36, jsonResultStr.length());
                        data = JsonUtil.parsData(base64StrResult, type);
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ResultWrapper<Object> mResultWrapper = new ResultWrapper<Object>();
        mResultWrapper.setMsgtype(mResultWrapperStr.getMsgtype());
        mResultWrapper.setMsg(mResultWrapperStr.getMsg());
        mResultWrapper.setCode(mResultWrapperStr.getCode());
        mResultWrapper.setData(data);
        mResultWrapper.setR(mResultWrapperStr.getR());
        mResultWrapper.setSign(mResultWrapperStr.getSign());

        return mResultWrapper;
    }
}
