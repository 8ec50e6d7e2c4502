package com.zalrezo.gundam.utils.http;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.Volley;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.utils.HookSignUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Sends GET and form POST requests through the app's one Volley queue. The response body goes
 * through the IAnalysisJson (on Volley's worker thread); its result reaches uiDataSuccess on the
 * main thread, any failure reaches uiDataError. Without an IAnalysisJson the body String itself is
 * delivered.
 */
public class ActivityHttpHelper {

    private static RequestQueue sQueue;

    /** The random number used by the last getAllMsgSigner call; sent as "&R=". */
    public int R;

    private final IUIDataListener mListener;
    private final IAnalysisJson mAnalysisJson;
    private final List<Request<?>> mRequests = new ArrayList<Request<?>>();

    public ActivityHttpHelper(IUIDataListener listener) {
        this(listener, null);
    }

    public ActivityHttpHelper(IUIDataListener listener, IAnalysisJson analysisJson) {
        mListener = listener;
        mAnalysisJson = analysisJson;
    }

    private static synchronized RequestQueue getQueue() {
        if (sQueue == null) {
            sQueue = Volley.newRequestQueue(BaseApplication.getInstance());
        }
        return sQueue;
    }

    public void sendGetRequest(Object tag, String url, int timeout) {
        send(new HelperRequest(Request.Method.GET, url, null), tag, timeout);
    }

    public void sendPostRequest(Object tag, String url, Map<String, String> params, int timeout) {
        send(new HelperRequest(Request.Method.POST, url, params), tag, timeout);
    }

    private void send(HelperRequest request, Object tag, int timeout) {
        request.setTag(tag);
        request.setShouldCache(false);
        request.setRetryPolicy(new DefaultRetryPolicy(timeout, 0, 1f));
        synchronized (mRequests) {
            mRequests.add(request);
        }
        getQueue().add(request);
    }

    /** Cancels every request this helper has in flight; no callback follows. */
    public void stopRequest() {
        stopRequest(null, false);
    }

    /** Cancels this helper's requests that were sent with the given tag. */
    public void stopRequest(Object tag) {
        stopRequest(tag, true);
    }

    private void stopRequest(Object tag, boolean byTag) {
        synchronized (mRequests) {
            for (int i = mRequests.size() - 1; i >= 0; i--) {
                Request<?> r = mRequests.get(i);
                if (!byTag || r.getTag() == tag) {
                    r.cancel();
                    mRequests.remove(i);
                }
            }
        }
    }

    /**
     * Signs url (see HookSignUtil) with a new random number, which is kept in R. Returns only the
     * signature; the caller appends "&Sign=" + signature + "&R=" + R.
     */
    public String getAllMsgSigner(String url) {
        R = HookSignUtil.getRandomInt();
        return HookSignUtil.getAllMsgSigner(url, R);
    }

    private void finished(Request<?> request) {
        synchronized (mRequests) {
            mRequests.remove(request);
        }
    }

    /**
     * Form body. Values from BaseMapRequestInfo.getParams() arrive URL-encoded already and are sent
     * as they are; a value holding any character URLEncoder never outputs is raw and is encoded.
     */
    static byte[] formBody(Map<String, String> params) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(encodeOnce(e.getValue()));
        }
        return sb.toString().getBytes("UTF-8");
    }

    private static String encodeOnce(String value) throws UnsupportedEncodingException {
        if (value == null) {
            return "";
        }
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            boolean plain = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || ".-*_+%".indexOf(c) >= 0;
            if (!plain) {
                return URLEncoder.encode(value, "UTF-8");
            }
        }
        return value;
    }

    private class HelperRequest extends Request<Object> {
        private final Map<String, String> mParams;

        HelperRequest(int method, String url, Map<String, String> params) {
            super(method, url, null);
            mParams = params;
        }

        @Override
        protected Response<Object> parseNetworkResponse(NetworkResponse response) {
            try {
                String body = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
                Object result = mAnalysisJson == null ? body : mAnalysisJson.getData(body);
                return Response.success(result, null);
            } catch (Exception e) {
                return Response.error(new ParseError(e));
            }
        }

        @Override
        protected void deliverResponse(Object result) {
            finished(this);
            if (mListener != null) {
                mListener.uiDataSuccess(result);
            }
        }

        @Override
        public void deliverError(VolleyError error) {
            finished(this);
            if (mListener != null) {
                mListener.uiDataError(error);
            }
        }

        @Override
        public String getBodyContentType() {
            return "application/x-www-form-urlencoded; charset=UTF-8";
        }

        @Override
        public byte[] getBody() {
            if (mParams == null) {
                return null;
            }
            try {
                return formBody(mParams);
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
