/*
 * An abstract clickable FrameLayout that shows a centred, white TextView. When tapped, it hands
 * its TwitterInfo and the subclass's where() value to a StartScriptPresenter. Every constructor
 * runs init, so the text view exists and the click listener is set however the view is created.
 * setInfo must be called before the first tap, because onClick reads fields of mInfo.
 */
package com.zalrezo.gundam.fengwo.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalrezo.gundam.fengwo.bean.SZScriptInfo;
import com.zalrezo.gundam.fengwo.presenter.StartScriptPresenter;
import com.zalrezo.gundam.model.TwitterInfo;

public abstract class RunScriptView extends FrameLayout implements View.OnClickListener {

	/**
	 * Subclasses set the text through this field. init creates it, so it is non-null after
	 * construction.
	 */
	protected TextView mTextView;
	protected TwitterInfo mInfo;
	public RunScriptView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public RunScriptView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public RunScriptView(Context context) {
		super(context);
		init();
	}

	protected void init(){
		// 添加一个textview
		mTextView = new TextView(getContext());
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.gravity = Gravity.CENTER;
		// 0xffffffff is ARGB with every channel at 255, which is opaque white.
		mTextView.setTextColor(0xffffffff);
		addView(mTextView, layoutParams);
		
		// The whole frame, not just the text, is the click target.
		setOnClickListener(this);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}
	private StartScriptPresenter mPresenter;
	@Override
	public void onClick(View v) {
		//  判定当前点击处在哪个界面
		if(mPresenter == null){
			mPresenter = new StartScriptPresenter();
		}
		// The context is passed with a null second argument, the current info and this view's
		// where() value.
		mPresenter.onClick(getContext(),null, mInfo, where());
		SZScriptInfo info = new SZScriptInfo();
		info.SportYGJ = mInfo.SportYGJ;
		info.ScriptIco = mInfo.getScriptIco();
		info.ScriptName = mInfo.getScriptName();
		info.EncryptKey = mInfo.getEncryptKey();
		info.IsEncrypt = mInfo.getIsEncrypt();
		info.OnlyID = mInfo.getOnlyID();
		info.ScriptID = mInfo.getScriptID();
		info.ScriptPath = mInfo.getScriptPath();
		info.ScriptVersion = mInfo.getScriptVersion();
	}
	
	/**
	 * Each subclass supplies this value. It is passed as the last argument to
	 * StartScriptPresenter.onClick on every tap.
	 */
	public abstract int where();

	public void setInfo(TwitterInfo info) {
		mInfo = info;
	}
}
