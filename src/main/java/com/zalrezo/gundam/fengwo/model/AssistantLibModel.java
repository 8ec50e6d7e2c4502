/*
 * Builds an alphabetically grouped list of the user's installed apps, leaving out this app, and
 * hands it to a callback. getLocalPackageInfo scans on a ThreadPoolManager worker and turns each
 * package into a TopicInfo. fillList then converts those into AssistantLibItemInfo entries keyed
 * by an initial letter, and PinyinComparator sorts them. The result is posted through MyHandler,
 * which delivers it on the thread whose Looper was current when the model was built, not on the
 * worker.
 */
package com.zalrezo.gundam.fengwo.model;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;

import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.bean.AssistantLibItemInfo;
import com.zalrezo.gundam.fengwo.model.inf.IChooseLocalGamesModel;
import com.zalrezo.gundam.manager.ThreadPoolManager;
import com.zalrezo.gundam.model.CharacterParser;
import com.zalrezo.gundam.model.TopicInfo;
import com.zalrezo.util.PackageUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 助手库
 * 
 */
public class AssistantLibModel implements IChooseLocalGamesModel
{

	private Callback mCallback;

	private MyHandler handler;
	/**
	 * 汉字转换成拼音的类
	 */
	private CharacterParser characterParser = CharacterParser.getInstance();

	public AssistantLibModel(Callback callback)
	{
		this.mCallback = callback;
		// The no-argument Handler binds to the calling thread's Looper, so the model must be
		// constructed on a thread that has one, typically the main thread, or construction throws.
		handler = new MyHandler(mCallback);
	}

	public void getLocalPackageInfo()
	{
		ThreadPoolManager.execute(new Runnable()
		{

			@Override
			public void run()
			{
				// 只显示非系统应用，不显示本应用
				PackageManager packageManager = BaseApplication.getInstance().getPackageManager();
				List<TopicInfo> appList = new ArrayList<TopicInfo>();
				for (PackageInfo pak : PackageUtil.getUserApp(BaseApplication.getInstance()))
				{
					if (!pak.packageName.equals(BaseApplication.getInstance().getPackageName()))
					{
						TopicInfo info = new TopicInfo();
						info.setTopicName(pak.applicationInfo.loadLabel(packageManager).toString());
						info.setPackage(pak.packageName);
						appList.add(info);
					}
				}
				// A non-empty result travels as what 1 with the sorted list in obj; an empty scan
				// sends what 0, which MyHandler turns into loadThirdPackageFail.
				if (appList.size() > 0)
				{
					List<AssistantLibItemInfo> sourceDateList = fillList(appList);
					Collections.sort(sourceDateList, new PinyinComparator());
					Message message = Message.obtain();
					message.obj = sourceDateList;
					message.what = 1;
					handler.sendMessage(message);
				} else
				{
					handler.sendEmptyMessage(0);
				}
			}
		});
	}

	public interface Callback
	{
		void loadThirdPackageSuccess(List<AssistantLibItemInfo> infoList);

		void loadThirdPackageFail();
	}

	public static class MyHandler extends Handler
	{

		private WeakReference<AssistantLibModel.Callback> reference;

		public MyHandler(AssistantLibModel.Callback callback)
		{
			reference = new WeakReference<AssistantLibModel.Callback>(callback);
		}

		@Override
		public void handleMessage(Message msg)
		{
			int what = msg.what;
			// The callback is held only weakly, so once it has been garbage-collected the message
			// is dropped without any call.
			AssistantLibModel.Callback callback = reference.get();
			if (callback != null)
			{
				switch (what)
				{
				case 0:
					callback.loadThirdPackageFail();
					break;
				case 1:
					List<AssistantLibItemInfo> sourceDateList = (List<AssistantLibItemInfo>) msg.obj;
					callback.loadThirdPackageSuccess(sourceDateList);
					break;
				}
			}
		}

	}

	/**
	 * 填充数据ListView用
	 * 
	 * @param appDate
	 * @return
	 */
	private List<AssistantLibItemInfo> fillList(List<TopicInfo> appDate)
	{
		List<AssistantLibItemInfo> mSortList = new ArrayList<AssistantLibItemInfo>();

		for (int i = 0; i < appDate.size(); i++)
		{
			AssistantLibItemInfo sortModel = new AssistantLibItemInfo();
			sortModel.setTopicName(appDate.get(i).getTopicName());
			sortModel.setTopicID(appDate.get(i).getTopicID());
			// 汉字转换成拼音
			String sortString = characterParser.getSelling(appDate.get(i).getTopicName()).substring(0, 1).toUpperCase();
			if (sortString.matches("[A-Z]"))
			{
				sortModel.letter = sortString.toUpperCase();
			} else
			{
				sortModel.letter = "#";
			}
			sortModel.setImgPath(appDate.get(i).getImgPath());
			mSortList.add(sortModel);
		}
		return mSortList;
	}

	/**
	 * 排序用
	 */
	public static class PinyinComparator implements Comparator<AssistantLibItemInfo>
	{

		@Override
		public int compare(AssistantLibItemInfo lhs, AssistantLibItemInfo rhs)
		{
			// fillList assigns only A–Z or '#'; '#' sorts after every letter, '@' before
			// everything, and letters compare alphabetically, so '#', 'B', 'A' sorts to A, B, #.
			// Equal letters return 0, and because Collections.sort is stable they keep their scan
			// order.
			if (lhs.letter.equals(rhs.letter))
			{
				return 0;
			} else if (lhs.letter.equals("@") || rhs.letter.equals("#"))
			{
				return -1;
			} else if (lhs.letter.equals("#") || rhs.letter.equals("@"))
			{
				return 1;
			} else
			{
				return lhs.letter.compareTo(rhs.letter);
			}

		}

	}
}
