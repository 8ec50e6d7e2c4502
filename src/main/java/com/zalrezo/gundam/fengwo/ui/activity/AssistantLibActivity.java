/*
 * Shows the device's user-installed apps in a ListView, asking AssistantLibModel for them and
 * receiving the list through its Callback methods. initData shows the loading state and starts the
 * model; a success swaps the list in and shows the content, a failure shows the empty state. Each
 * row shows an app label, with its letter header only on the first row of a run of equal letters,
 * so the list must arrive sorted by letter for the groups to hold together. A tap finds the
 * installed app again by its label and launches it.
 */
package com.zalrezo.gundam.fengwo.ui.activity;

import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.bean.AssistantLibItemInfo;
import com.zalrezo.gundam.fengwo.model.AssistantLibModel;
import com.zalrezo.gundam.loadstate.BaseLocalActionbarActivity;
import com.zalrezo.gundam.view.ActionBarFactory;
import com.zalrezo.gundam.wight.local.FwScriptLocalLoadHelper;
import com.zalrezo.util.PackageUtil;
import com.kaopu.core.basecontent.loadstate.helper.LoadViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 助手库: the third-party apps installed on the device, sorted and grouped by the first letter of
 * their pinyin. Tapping one opens that app.
 */
public class AssistantLibActivity extends BaseLocalActionbarActivity implements AssistantLibModel.Callback {

    private ListView assistantLibList;
    private AssistantLibModel mModel;
    private LoadViewHelper mLoadViewHelper;
    /**
     * Replaced wholesale on success; the adapter reads this field on every call, so it always sees
     * the current list.
     */
    private List<AssistantLibItemInfo> mInfos = new ArrayList<AssistantLibItemInfo>();
    private BaseAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.assistant_lib_activity);
    }

    @Override
    public void initActionBar() {
        new ActionBarFactory().initActionbarForUnRight(this, getString(R.string.assistant_lib_title), null);
    }

    @Override
    public void initView() {
        assistantLibList = (ListView) findViewById(R.id.assistantLibList);
        mAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return mInfos.size();
            }

            @Override
            public Object getItem(int position) {
                return mInfos.get(position);
            }

            @Override
            public long getItemId(int position) {
                // The position doubles as the id, as rows have no other stable key.
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Rows are inflated once and reused; the letter visibility is set on every bind so
                // a reused row doesn't keep an old header.
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.assistant_lib_item, parent, false);
                }
                AssistantLibItemInfo info = mInfos.get(position);
                TextView letter = (TextView) convertView.findViewById(R.id.assistantLibLetter);
                // The letter heads the first row of its group.
                boolean first = position == 0 || !info.letter.equals(mInfos.get(position - 1).letter);
                letter.setVisibility(first ? View.VISIBLE : View.GONE);
                letter.setText(info.letter);
                ((TextView) convertView.findViewById(R.id.assistantLibName)).setText(info.getTopicName());
                return convertView;
            }
        };
        assistantLibList.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        mLoadViewHelper = new LoadViewHelper(new FwScriptLocalLoadHelper(this, assistantLibList, null));
        mModel = new AssistantLibModel(this);
        // The loading state is set before the model is asked, so the callback's showContent or
        // showEmpty replaces it.
        mLoadViewHelper.showLoading();
        mModel.getLocalPackageInfo();
    }

    @Override
    public void initListener() {
        assistantLibList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item keeps only the app's label, so the app is found again by it.
                String name = mInfos.get(position).getTopicName();
                // The installed apps are listed again on each tap; the first whose label equals
                // the row's name is launched, so of two apps sharing a label only the first found
                // opens, and with no match the tap does nothing.
                for (PackageInfo pak : PackageUtil.getUserApp(AssistantLibActivity.this)) {
                    if (name.equals(pak.applicationInfo.loadLabel(getPackageManager()).toString())) {
                        PackageUtil.lanuchApk(AssistantLibActivity.this, pak.packageName);
                        return;
                    }
                }
            }
        });
    }

    @Override
    public void loadThirdPackageSuccess(List<AssistantLibItemInfo> infoList) {
        mInfos = infoList;
        // notifyDataSetChanged must follow the swap so the ListView redraws from the new list.
        mAdapter.notifyDataSetChanged();
        mLoadViewHelper.showContent();
    }

    @Override
    public void loadThirdPackageFail() {
        mLoadViewHelper.showEmpty();
    }
}
