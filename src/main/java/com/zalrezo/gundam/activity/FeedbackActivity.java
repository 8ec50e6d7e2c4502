/*
 * Sends user feedback. send trims the text, builds the base request parameters plus the user id,
 * user name and content, disables the button and posts to API_COMMIT_COMMENT through the
 * ActivityHttpHelper made in initData. The helper parses the reply with HttpUtil.dataSwitch and
 * calls back; both callbacks re-enable the button and show a message in the result view and as a
 * toast. The text box is cleared only when the server answers code 1, so rejected text stays for
 * editing. onDestroy stops any request still running.
 */
package com.zalrezo.gundam.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.loadstate.BaseLocalActionbarActivity;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.request.BaseMapRequestInfo;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpConstants;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.view.ActionBarFactory;
import com.zalrezo.util.ToastUtil;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

import java.net.URLEncoder;
import java.util.Map;

/**
 * 意见反馈: the text the user types is posted to the feedback endpoint and the server's answer is
 * shown below it.
 */
public class FeedbackActivity extends BaseLocalActionbarActivity {

    private EditText feedbackContent;
    private TextView feedbackSend;
    private TextView feedbackResult;
    private ActivityHttpHelper mHttpHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_activity);
    }

    @Override
    public void initActionBar() {
        new ActionBarFactory().initActionbarForUnRight(this, getString(R.string.feedback_title), null);
    }

    @Override
    public void initView() {
        feedbackContent = (EditText) findViewById(R.id.feedbackContent);
        feedbackSend = (TextView) findViewById(R.id.feedbackSend);
        feedbackResult = (TextView) findViewById(R.id.feedbackResult);
    }

    @Override
    public void initData() {
        mHttpHelper = new ActivityHttpHelper(new IUIDataListener() {
            @Override
            public void uiDataSuccess(Object object) {
                // The button stays disabled while a request is out, so every callback path has to
                // enable it again or sending stays blocked.
                feedbackSend.setEnabled(true);
                ResultWrapper<?> result = (ResultWrapper<?>) object;
                // A null result from the parser is reported the same way as a network error.
                if (result == null) {
                    showResult(getString(R.string.network_fail));
                    return;
                }
                // The code is checked for null first because comparing a null Integer with 1 would
                // unbox it and throw.
                if (result.getCode() != null && result.getCode() == 1) {
                    feedbackContent.setText("");
                }
                showResult(result.getMsg());
            }

            @Override
            public void uiDataError(VolleyError error) {
                feedbackSend.setEnabled(true);
                showResult(getString(R.string.network_fail));
            }
        }, new IAnalysisJson() {
            @Override
            public Object getData(String json) {
                return HttpUtil.dataSwitch(json);
            }
        });
    }

    @Override
    public void initListener() {
        feedbackSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
    }

    private void send() {
        String content = feedbackContent.getText().toString().trim();
        // Text of only spaces trims to empty and is refused with a toast before any request is
        // built.
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast(this, getString(R.string.feedback_empty));
            return;
        }
        try {
            // Values in the map are URL-encoded, as BaseMapRequestInfo gives its own.
            Map<String, String> params = new BaseMapRequestInfo().getParams();
            params.put("userid", String.valueOf(LoginManager.getInstance().getUid()));
            // String.valueOf turns a missing user name into the text "null" rather than passing
            // null to encode.
            params.put("username", URLEncoder.encode(String.valueOf(LoginManager.getInstance().getUserName()), "UTF-8"));
            params.put("content", URLEncoder.encode(content, "UTF-8"));
            feedbackSend.setEnabled(false);
            // The previous answer is cleared so a stale message isn't shown while the new request
            // is out.
            feedbackResult.setText("");
            mHttpHelper.sendPostRequest(this, HttpConstants.API_COMMIT_COMMENT, params, MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            // An encoding failure or a failure in the request call lands here after the button was
            // disabled, so it is enabled again to allow another try.
            e.printStackTrace();
            feedbackSend.setEnabled(true);
        }
    }

    private void showResult(String msg) {
        feedbackResult.setText(msg);
        ToastUtil.showToast(this, msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mHttpHelper is created in initData, and stopping it here ends a request whose reply
        // would otherwise arrive after the screen is gone.
        mHttpHelper.stopRequest();
    }
}
