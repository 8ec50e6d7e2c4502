package com.zalrezo.gundam.fengwo.model;

import android.os.Handler;
import android.os.Message;

import com.zalrezo.gundam.fengwo.bean.AssistantLibItemInfo;
import com.zalrezo.gundam.fengwo.model.inf.IChooseLocalGamesModel;
import com.zalrezo.gundam.model.CharacterParser;
import com.zalrezo.gundam.model.TopicInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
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
		handler = new MyHandler(mCallback);
	}

	public void getLocalPackageInfo()
	{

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
			if (lhs.letter.equals("@") || rhs.letter.equals("#"))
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
