/*
 * A dialog that redeems a card key. The confirm button trims the text and posts it with the user's
 * id and name to the card-apply endpoint. The parsed answer is written into the result line below
 * the field. The cancel button closes the dialog, and any dismissal calls stopRequest on the
 * single ActivityHttpHelper that every exchange reuses.
 */
package com.zalrezo.gundam.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.bean.CardApplyResultInfo;
import com.zalrezo.gundam.fengwo.bean.request.YDLOrderRequesInfo;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpConstants;
import com.zalrezo.gundam.utils.http.HttpUtil;

import java.net.URLEncoder;
import java.util.Map;

/**
 * 更换卡密: the user enters a card key, which is exchanged at CardApply; the server's answer is
 * shown in the dialog.
 */
public class ChangeCardDialog extends Dialog {

    private EditText mCardKeyEdt;
    private TextView mResultTv;
    private ActivityHttpHelper mHttpHelper;

    public ChangeCardDialog(Context context) {
        super(context);
        // Window features have to be requested before setContentView adds content, or Android
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.change_card_dialog);
        mCardKeyEdt = (EditText) findViewById(R.id.cardKeyEdt);
        mResultTv = (TextView) findViewById(R.id.cardResultTv);
        findViewById(R.id.cardCancelBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.cardSureBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exchange();
            }
        });
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // mHttpHelper is assigned further down in this constructor, before the dialog can
                // be shown or dismissed.
                mHttpHelper.stopRequest();
            }
        });
        mHttpHelper = new ActivityHttpHelper(new IUIDataListener() {
            @Override
            public void uiDataSuccess(Object object) {
                ResultWrapper<CardApplyResultInfo> wrapper = (ResultWrapper<CardApplyResultInfo>) object;
                // A null parse result gets the generic failure text, not a server message.
                if (wrapper == null) {
                    showAnswer(getContext().getString(R.string.card_key_fail));
                } else if (wrapper.getCode() != null && wrapper.getCode() == 1 && wrapper.getData() != null) {
                    CardApplyResultInfo info = wrapper.getData();
                    // Tip is preferred over the wrapper's msg. An expiry date, when present, goes
                    // on a second line: Tip "done" with expiry E shows "done\nE".
                    String tip = info.Tip == null ? wrapper.getMsg() : info.Tip;
                    showAnswer(info.XSTYK_ExpireDate == null ? tip : tip + "\n" + info.XSTYK_ExpireDate);
                    // Only this branch refreshes the user info; error answers and other codes only
                    // show text.
                    IntentUtil.updateUserInfo();
                } else {
                    // Any other code, or code 1 with no data, shows the server's msg as it is.
                    showAnswer(wrapper.getMsg());
                }
            }

            @Override
            public void uiDataError(VolleyError error) {
                showAnswer(getContext().getString(R.string.card_key_fail));
            }
        }, new IAnalysisJson() {
            @Override
            public Object getData(String data) {
                return HttpUtil.dataSwitch(data, new TypeToken<ResultWrapper<CardApplyResultInfo>>() {
                });
            }
        });
    }

    private void exchange() {
        String cardKey = mCardKeyEdt.getText().toString().trim();
        // After trimming, a key of only spaces counts as empty and is never sent.
        if (cardKey.length() == 0) {
            showAnswer(getContext().getString(R.string.card_key_empty));
            return;
        }
        try {
            YDLOrderRequesInfo requestInfo = new YDLOrderRequesInfo();
            requestInfo.UserID = LoginManager.getInstance().getUid();
            requestInfo.UserName = LoginManager.getInstance().getUserName();
            Map<String, String> params = requestInfo.getParams();
            // The key is URL-encoded as UTF-8 before it goes into the parameter map; encode
            // declares a checked exception, which the catch below covers.
            params.put("cardpwd", URLEncoder.encode(cardKey, "UTF-8"));
            // stopRequest runs before each send, just as it does on dismiss.
            mHttpHelper.stopRequest();
            mHttpHelper.sendPostRequest(this, HttpConstants.API_CARDAPPLY, params, MyValues.getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            // A failure while building or sending shows the same generic failure text as a network
            // error.
            showAnswer(getContext().getString(R.string.card_key_fail));
        }
    }

    private void showAnswer(String text) {
        // The result line becomes visible on the first answer, and each later answer overwrites
        // its text.
        mResultTv.setVisibility(View.VISIBLE);
        mResultTv.setText(text);
    }
}
