/*
 * Implements a verification-code button that disables itself and counts down after a code is
 * requested, then becomes enabled again. Its three texts come from styled attributes. A Handler
 * bound to the thread that builds the view ticks mTime down once every DELAYED_TIME milliseconds
 * and reschedules itself until mTime reaches zero. Clicks go to an OnVerifyingCodeClickListener,
 * which must approve the input before the message is sent. The remaining time outlives a detach:
 * an end time is written to shared preferences on detach and read back on attach.
 */
package com.zalrezo.gundam.fengwo.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.utils.SharepreferenceUtils;

/**
 * 验证码按钮
 */
public class IdentifyingCodeView extends LinearLayout
{
    /**
     * Countdown length in seconds; startCountDown begins at MAX_TIME - 1, so the first text shown
     * is 59.
     */
    public static final int MAX_TIME = 60;
    public static final int HANDLER_ID = 1;
    public static final int DELAYED_TIME = 1000;

    private ImageView mLoadingView;//加载图标
    private TextView mCodeBtn;//验证码名称

    private final String mNormalText, mSecondText, mCountDownText;//普通完毕时显示，完毕时显示，倒数时显示
    /**
     * Seconds still to wait; 0 means no countdown is running, and onDetachedFromWindow relies on
     * that when it stores the end time.
     */
    private int mTime;//倒数时间
    private Context mContext;

    public OnVerifyingCodeClickListener mOnVerifyingCodeClick;// 验证码点击

    public IdentifyingCodeView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.identifyingCodeAttr);
        // Styleable indices 0, 1 and 2 are read by position, so the attribute order in
        // identifyingCodeAttr must match these three fields.
        mNormalText = ta.getString(0);
        mSecondText = ta.getString(1);
        mCountDownText = ta.getString(2);
        ta.recycle();
        initView(context);
    }

    /**
     * 开始倒数
     */
    public void startCountDown()
    {
        // Removing any pending tick first means that after a restart only one chain of ticks is
        // running.
        mTimeHandler.removeMessages(HANDLER_ID);
        // Traced: 59 is shown now, the first tick one second later shows 58, and the tick that
        // brings mTime to 0 restores the finished text, about 59 seconds in all.
        mTime = MAX_TIME - 1;
        setBtnEnable(false);
        setCountDown(setCountDownText(mTime));
        mTimeHandler.sendEmptyMessageDelayed(HANDLER_ID, DELAYED_TIME);
    }

    /**
     * 结束验证码的倒数
     */
    public void endCountDown()
    {
        // Stops pending ticks and resets at once; onDetachedFromWindow calls it after saving the
        // remaining time.
        mTimeHandler.removeMessages(HANDLER_ID);
        mTime = 0;
        setBtnEnable(true);
        setCountDown(getNormalText());
    }

    private String getNormalText()
    {
        // The finished text is the second styled string, which is also shown whenever a countdown
        // runs out.
        return mSecondText;
    }

    private String setCountDownText(int textNum)
    {
        // mCountDownText is a format pattern that takes the seconds as its one int argument; for
        // example, a pattern containing %d and mTime 42 give text with 42 in that place.
        return String.format(mCountDownText, textNum);
    }

    private void setBtnEnable(boolean enable)
    {
        // A disabled view does not fire its click listener, so this blocks new requests during the
        // countdown; the text color only shows that state.
        setEnabled(enable);
        if (mCodeBtn != null)
        {
            mCodeBtn.setTextColor(enable ? Color.parseColor("#347aea") : Color.parseColor("#892c3239"));
        }
    }

    private void setCountDown(String text)
    {
        if (mCodeBtn != null)
        {
            mCodeBtn.setText(text);
        }
    }

    private void initView(Context context)
    {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.layout_identifying_code_view, this);
        mLoadingView = (ImageView) findViewById(R.id.btn_loading);
        mCodeBtn = (TextView) findViewById(R.id.btn_name);
        setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // onVerifyingParams must return true before sendVerifyingMsg is called; this click
                // does not start the countdown itself.
                if (null != mOnVerifyingCodeClick && mOnVerifyingCodeClick.onVerifyingParams()) {
                    mOnVerifyingCodeClick.sendVerifyingMsg();
                }
            }
        });
    }

    /**
     * 获取倒计时
     */
    private Handler mTimeHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            if (HANDLER_ID == msg.what)
            {
                mTime--;// 时间
                // Testing != 0 instead of > 0 relies on each chain starting above zero and
                // dropping by exactly one per tick.
                if (0 != mTime)// 还没有到0
                {
                    IdentifyingCodeView.this.setCountDown(IdentifyingCodeView.this.setCountDownText(mTime));
                    IdentifyingCodeView.this.mTimeHandler.sendEmptyMessageDelayed(HANDLER_ID, DELAYED_TIME);
                    setBtnEnable(false);
                } else
                {
                    setBtnEnable(true);
                    IdentifyingCodeView.this.setCountDown(getNormalText());
                }
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // The stored value is an end time in epoch seconds, matching System.currentTimeMillis() /
        // 1000; with no stored entry the default 0 gives a negative difference, so nothing
        // resumes.
        long endTime = SharepreferenceUtils.getSharedPreferencesToLong("Code_Time_Remain", 0);
        // Example: a view detached at second 1000 with mTime 30 stored 1030; attached again at
        // second 1010 it gets 20 and counts down from 20.
        long between = endTime - System.currentTimeMillis() / 1000;
        if (between > 0)
        {
            setBtnEnable(false);
            mTime = (int) between;
            setCountDown(setCountDownText(mTime));
            mTimeHandler.sendEmptyMessageDelayed(HANDLER_ID, DELAYED_TIME);
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        // Now plus mTime is stored as the end time, then the ticks are stopped. A finished or ended
        // countdown leaves mTime at 0, so the stored end is now and nothing resumes on attach.
        SharepreferenceUtils.setSharedPreferencesToLong("Code_Time_Remain", System.currentTimeMillis() / 1000 + mTime);
        endCountDown();
        super.onDetachedFromWindow();
    }

    public void setOnVerifyingCodeClickListener(OnVerifyingCodeClickListener l) {
        mOnVerifyingCodeClick = l;
    }

    /**
     * 点击事件
     */
    public interface OnVerifyingCodeClickListener
    {
        /**
         * Returns whether the entered data allows sending; false ends the click there.
         */
        boolean onVerifyingParams();

        /**
         * Called only after onVerifyingParams has returned true for the same click.
         */
        void sendVerifyingMsg();
    }
}
