/*
 * Builds a list of user-installed apps with names, icons and initial letters, sorted for an A–Z
 * indexed list, and hands it to a callback. getLocalPackageInfo scans every installed package on a
 * ThreadPoolManager worker and keeps those without the system flag, leaving out this app.
 * filledlist then assigns sort letters, and PinyinComparator orders the result. MyHandler posts it
 * back to the thread the model was constructed on, which must have a Looper.
 */
package com.zalrezo.gundam.fengwo.model;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;

import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.bean.GroupMemberBean;
import com.zalrezo.gundam.fengwo.model.inf.IChooseLocalGamesModel;
import com.zalrezo.gundam.manager.ThreadPoolManager;
import com.zalrezo.gundam.model.CharacterParser;
import com.zalrezo.util.PackageUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 选择本地安装的游戏/应用Model对象
 * 
 */
public class ChooseLocalGamesModel implements IChooseLocalGamesModel
{

	private PackageManager mPackageManager;
	private Callback mCallback;

	private MyHandler handler;
	/**
	 * 汉字转换成拼音的类
	 */
	private CharacterParser characterParser = CharacterParser.getInstance();

	public ChooseLocalGamesModel(Callback callback)
	{
		// Fetched once in the constructor so the worker thread can read labels and icons for every
		// package.
		this.mPackageManager = BaseApplication.getInstance().getPackageManager();
		this.mCallback = callback;
		// Handler() captures the constructing thread's Looper, so callbacks run there;
		// constructing on a thread without a Looper throws.
		handler = new MyHandler(mCallback);
	}

	public void getLocalPackageInfo()
	{
		ThreadPoolManager.execute(new Runnable()
		{

			@Override
			public void run()
			{
				ArrayList<GroupMemberBean> appList = new ArrayList<GroupMemberBean>();
				List<PackageInfo> paklist = PackageUtil.getInstalledPackages(BaseApplication.getInstance());
				for (int i = 0; i < paklist.size(); i++)
				{
					PackageInfo pak = paklist.get(i);
					GroupMemberBean tmpInfo = new GroupMemberBean();
					// Label and icon are read for each package before filtering; only entries that
					// pass both checks below are kept.
					tmpInfo.setName(pak.applicationInfo.loadLabel(mPackageManager).toString());
					tmpInfo.setImageUrl(pak.applicationInfo.loadIcon(mPackageManager));
					// 只显示非系统应用
					if ((pak.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0)
					{
						// 不显示本应用
						if (!pak.packageName.equals(BaseApplication.getInstance().getPackageName()))
						{
							appList.add(tmpInfo);
						}
					}
				}
				// An empty list after filtering sends what 0, which becomes loadThirdPackageFail;
				// otherwise the sorted list goes as what 1.
				if (appList.size() > 0)
				{
					List<GroupMemberBean> sourceDateList = filledlist(appList);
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
		void loadThirdPackageSuccess(List<GroupMemberBean> infoList);

		void loadThirdPackageFail();
	}

	public static class MyHandler extends Handler
	{

		private WeakReference<Callback> reference;

		public MyHandler(Callback callback)
		{
			reference = new WeakReference<Callback>(callback);
		}

		@Override
		public void handleMessage(Message msg)
		{
			int what = msg.what;
			// With only a weak reference, a collected callback means the message is silently
			// discarded.
			Callback callback = reference.get();
			if (callback != null)
			{
				switch (what)
				{
				case 0:
					callback.loadThirdPackageFail();
					break;
				case 1:
					List<GroupMemberBean> sourceDateList = (List<GroupMemberBean>) msg.obj;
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
	private List<GroupMemberBean> filledlist(List<GroupMemberBean> appDate)
	{
		// Creates new beans carrying only name, icon and sort letter; the input beans are not
		// modified.
		List<GroupMemberBean> mSortList = new ArrayList<GroupMemberBean>();

		for (int i = 0; i < appDate.size(); i++)
		{
			GroupMemberBean sortModel = new GroupMemberBean();
			sortModel.setName(appDate.get(i).getName());
			// 汉字转换成拼音
			String sortString = characterParser.getSelling(appDate.get(i).getName()).substring(0, 1).toUpperCase();
			// 正则表达式，判断首字母是否是英文字母
			if (sortString.matches("[A-Z]"))
			{
				sortModel.setSortLetters(sortString.toUpperCase());
			} else
			{
				sortModel.setSortLetters("#");
			}
			sortModel.setImageUrl(appDate.get(i).getImageUrl());
			mSortList.add(sortModel);
		}
		return mSortList;
	}

	/**
	 * 排序用
	 */
	public static class PinyinComparator implements Comparator<GroupMemberBean>
	{

		@Override
		public int compare(GroupMemberBean lhs, GroupMemberBean rhs)
		{
			// Letters compare alphabetically, '#' always goes last and '@' first, so '#', 'C', 'A'
			// sorts to A, C, #; equal letters return 0 and the stable sort keeps scan order within
			// a section.
			if (lhs.getSortLetters().equals(rhs.getSortLetters()))
			{
				return 0;
			} else if (lhs.getSortLetters().equals("@") || rhs.getSortLetters().equals("#"))
			{
				return -1;
			} else if (lhs.getSortLetters().equals("#") || rhs.getSortLetters().equals("@"))
			{
				return 1;
			} else
			{
				return lhs.getSortLetters().compareTo(rhs.getSortLetters());
			}

		}

	}
}
