/*
 * Lets the user type a comment and share a post, sending it to the server as a share request. A
 * click on the send icon or verifyMessage falls back to default text when the input is blank,
 * hides the keyboard, closes the share popup and shows a wait popup. sendComment then builds the
 * request from the post set through setTwitterInfo and sends a GET request. The reply is parsed in
 * initData's listener, which closes the wait popup and shows a success or failure toast.
 * setTwitterInfo must be called before sending, or the request fails in the catch path.
 */
package com.zalrezo.gundam.view.index;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.manager.PopupWindowManager;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.TwitterInfo;
import com.zalrezo.gundam.model.WeiBoContentInfo;
import com.zalrezo.gundam.model.request.ShareTwitterRequestInfo;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.Util;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.view.dialog.ShareFWPopupWindow;
import com.zalrezo.util.StringUtil;
import com.zalrezo.util.ToastUtil;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

public class ShareFengWoView extends LinearLayout {

	private ActivityHttpHelper mActivityHttpHelper;
	/**
	 * -1 is the value initReplyID restores.
	 */
	private long replyID = -1, replyUID = -1;
	private WeiBoContentInfo weiBoInfo;
	public EditText et_commentStr;
	private ImageView iv_sendComment;
	private TwitterInfo twitterInfo;
	private Context context;
	// 分享风屋点击对象
	private ShareFWPopupWindow pop;
	private OnKeyListener onKeyListener = new OnKeyListener() {

		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			// Sends on Enter key-down and consumes only that event; key-up and other keys return
			// false and keep default handling.
			boolean isEnter = false;
			if (keyCode == KeyEvent.KEYCODE_ENTER) {
				if (event.getAction() == KeyEvent.ACTION_DOWN) {
					verifyMessage();
					isEnter = true;
				}
			}
			return isEnter;
		}
	};

	public ShareFengWoView(Context context) {
		super(context);
		init(context);
	}

	public ShareFengWoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ShareFengWoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.send_comment_layout, this);

		et_commentStr = (EditText) this.findViewById(R.id.comment_etx);
		et_commentStr.setHint(BaseApplication.getInstance().getString(R.string.sharea));
		iv_sendComment = (ImageView) this.findViewById(R.id.send_comment);

		// The HTTP helper is built before the send listener is attached, so no click can reach
		// sendComment before mActivityHttpHelper exists.
		initData();

		initListener();
	}

	public void setTwitterInfo(WeiBoContentInfo info, long replyID, long replyUID, ShareFWPopupWindow pop) {
		this.weiBoInfo = info;
		this.replyID = replyID;
		this.replyUID = replyUID;
		this.pop = pop;
		// The cast throws right here if info is not a TwitterInfo; unlike sendComment, this method
		// has no catch.
		this.twitterInfo = (TwitterInfo) info;
	}

	public void setEditTxHint(String hinkText) {
		et_commentStr.setHint(hinkText);
	}

	private void sendComment(String commentInfo) {
		try {
			/**
			 * **************************ShareUserID	int	分享用户的ID;
			 * TwitterID long 要被加上引用内容的微博ID
			 * UserId	int	
			 *  要被分享用户的ID; Content	string 要评论的内容 ScriptID	int 要被分享的脚本的ID; BeShareUserID	int	被分享用户的ID; BeShareTwitterID	long	被分享微博的ID;
			 ********************** **
			 **/
			ShareTwitterRequestInfo fwinfo = new ShareTwitterRequestInfo();
			fwinfo.setShareUserID(LoginManager.getInstance().getUid());
			fwinfo.setShareContent(commentInfo);
			// An IfReTrans of 0 marks an original post; any other value means a repost, whose
			// quoted user and post come from getTranInfo() while the shared user and post stay the
			// repost itself.
			if (twitterInfo.getIfReTrans() == 0) {
				fwinfo.setUserID(twitterInfo.getUserID());
				// 对于普通微博，引用的是自己的ID
				fwinfo.setTwitterID(weiBoInfo.getTwitterID());
				// 被分享人的ID
				fwinfo.setBeShareUserID(twitterInfo.getUserID());
				fwinfo.setBeShareTwitterID(weiBoInfo.getTwitterID());
			} else {
				fwinfo.setUserID(twitterInfo.getTranInfo().getUserID());
				// 对于转发微博，引用的是最初发表的微博
				fwinfo.setTwitterID(twitterInfo.getTranInfo().getTwitterID());
				// 被分享人的ID
				fwinfo.setBeShareUserID(twitterInfo.getUserID());
				fwinfo.setBeShareTwitterID(weiBoInfo.getTwitterID());
			}
			// 脚本ID
			fwinfo.setScriptID(weiBoInfo.getScriptID());
			// The encoded parameters are appended after the query mark of the request URL.
			String prames = fwinfo.toPrames();
			String url = "http://api.example/api/ShareTwitterV4?";
			url += prames;
			// The response arrives asynchronously in the listener built in initData.
			mActivityHttpHelper.sendGetRequest(this.getContext(), url, MyValues.getInstance().TIME_OUT);
		} catch (Exception e) {
			// Any exception here, including a null twitterInfo when setTwitterInfo was never
			// called, sends no request: the wait popup closes and the failure shows, as on an error.
			e.printStackTrace();
			PopupWindowManager.getInstance().dismiss();
			ToastUtil.showToast(context, BaseApplication.getInstance().getString(R.string.sharea_failure));
		}

	}

	private void initData() {
		mActivityHttpHelper = new ActivityHttpHelper(new IUIDataListener() {
			@Override
			public void uiDataSuccess(Object data) {
				PopupWindowManager.getInstance().dismiss();
				// A result code of 1 means success: the input is cleared and the keyboard hidden.
				// Any other code shows the server's message and keeps the typed text.
				ResultWrapper<?> rw = (ResultWrapper<?>) data;
				if (rw.getCode() == 1) {
					ToastUtil.showToast(context, BaseApplication.getInstance().getString(R.string.sharea_success));
					et_commentStr.setText("");
					Util.keyboardHide(context, et_commentStr);
				} else {
					ToastUtil.showToast(context, rw.getMsg());
				}
			}

			@Override
			public void uiDataError(VolleyError error) {
				// Network or timeout errors also close the wait popup, so it never stays open
				// after a request ends.
				PopupWindowManager.getInstance().dismiss();
				ToastUtil.showToast(context, BaseApplication.getInstance().getString(R.string.sharea_failure));
				error.printStackTrace();
			}
		}, new IAnalysisJson() {
			@Override
			public Object getData(String json) {
				// The parsed result is what uiDataSuccess receives and casts to ResultWrapper.
				return HttpUtil.dataSwitch(json);
			}
		});
	}

	private void initListener() {
		iv_sendComment.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				verifyMessage();
			}
		});
	}

	public void verifyMessage() {
		String str = et_commentStr.getText().toString();
		// Whitespace-only input, e.g. "  \n ", trims to empty and is replaced by a fixed default
		// share text.
		if (TextUtils.isEmpty(str.trim()) || TextUtils.isEmpty(str.trim().replaceAll("\n", ""))) {
			str = "分享";
		}
		InputMethodManager inputMethodManager = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Keyboard, share popup and wait popup are handled before sending; the wait popup is
		// closed by either callback or by the catch in sendComment.
		inputMethodManager.hideSoftInputFromWindow(et_commentStr.getWindowToken(), 0);
		if (pop != null) {
			pop.dismiss();
		}
		PopupWindowManager.getInstance().getWaitPopForCenter(context, StringUtil.StrForResId(context, R.string.send_comment_msg), null);
		sendComment(filterStr(str));
	}

	public void closeKeybor() {
		InputMethodManager inputMethodManager = (InputMethodManager) context
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(et_commentStr.getWindowToken(), 0);
	}

	public void initReplyID() {
		replyID = -1;
		replyUID = -1;
	}

	/**
	 * String.trim removes every leading and trailing character up to U+0020, newlines included, so
	 * "\n hi \n" becomes "hi".
	 */
	private String filterStr(String contentStr) {
		contentStr = contentStr.trim();
        int index = contentStr.indexOf("\n");
		if (index == 0) {
			contentStr = filterStr(contentStr.substring(index + 1, contentStr.length()));
		}
		return contentStr;
	}
}
