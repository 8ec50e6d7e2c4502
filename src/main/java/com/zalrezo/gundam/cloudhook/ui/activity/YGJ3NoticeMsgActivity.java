/*
 * Shows the signed-in user's notices in a swipe-to-refresh list and saves the newest notice time
 * seen. onCreate builds the NoticeListView, and initData starts its first load. Every load,
 * including a pull to refresh, posts the user id to the notice endpoint through one
 * ActivityHttpHelper that the list creates on first use. The JSON answer is parsed into a
 * ResultWrapper of notices and handed to NoticeAdapter when its code is 1. The result is then
 * reported to LoadViewResultHelper with page number 1.
 */
package com.zalrezo.gundam.cloudhook.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.adapter.IAdapterHelp;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.kaopu.core.basecontent.loadstate.helper.LoadViewResultHelper;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.cloudhook.ui.viewholder.Ygj3NoticeMsgViewHolder;
import com.zalrezo.gundam.fengwo.bean.YGJ3NoticeInfo;
import com.zalrezo.gundam.loadstate.BaseLocalActionbarActivity;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.request.ReservationRequestInfo;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.SharepreferenceUtils;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpConstants;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.view.ActionBarFactory;
import com.zalrezo.gundam.wight.base.presenter.inf.IHttpPresenter;
import com.zalrezo.gundam.wight.base.ui.DefaultRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The cloud-hook notices (YGJBulletins), one Ygj3NoticeMsgViewHolder row each; a row opens its
 * notice.
 */
public class YGJ3NoticeMsgActivity extends BaseLocalActionbarActivity {

    private NoticeListView mListView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initData uses mListView, so the view has to exist before that method runs.
        mListView = new NoticeListView(this);
        setContentView(mListView);
    }

    @Override
    public void initActionBar() {
        new ActionBarFactory().initActionbarForUnRight(this, getString(R.string.notice), null);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        mListView.firdata();
    }

    @Override
    public void initListener() {
    }

    /**
     * The list, which loads the notices itself. They come in one answer, so there is no next page.
     */
    private static class NoticeListView extends DefaultRecyclerView implements IHttpPresenter {

        private ActivityHttpHelper mRequestHelper;

        NoticeListView(Context context) {
            super(context);
        }

        @Override
        public void initListener() {
            // A pull on the SwipeRefreshLayout reloads the whole list through refreshLoad, which
            // simply calls load again.
            mSrfly.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    refreshLoad();
                }
            });
        }

        @Override
        public IHttpPresenter getIHttpPresenter() {
            // Returning this makes this list's own load and refreshLoad the presenter's methods.
            return this;
        }

        @Override
        public IAdapterHelp getRecyclerViewAdapter() {
            return new NoticeAdapter();
        }

        @Override
        public void load() {
            // The helper and both of its listeners are built once and reused by every later load
            // and refresh.
            if (mRequestHelper == null) {
                mRequestHelper = new ActivityHttpHelper(new IUIDataListener() {
                    @Override
                    public void uiDataSuccess(Object o) {
                        // The cast matches the TypeToken used in getData below; a null parse
                        // result is handled like a failed answer code.
                        ResultWrapper<List<YGJ3NoticeInfo>> result = (ResultWrapper<List<YGJ3NoticeInfo>>) o;
                        List<YGJ3NoticeInfo> list = null;
                        // Only code 1 fills the list; any other code, or a missing code, leaves
                        // list null, and that null is what reaches loadFinsh.
                        if (result != null && result.getCode() != null && result.getCode() == 1) {
                            // A code-1 answer without data is shown as an empty list rather than
                            // passed on as null.
                            list = result.getData() != null ? result.getData() : new ArrayList<YGJ3NoticeInfo>();
                            getAdapter().notifyDataSetChanged(list);
                            // The newest notice shown is the last one read, the time that the
                            // unread counts (UserInfo, the cloud-hook page) start from.
                            String newest = SharepreferenceUtils.getSharedPreferencesToString("notices.LastTime", "2016-11-01 00:00:00");
                            for (YGJ3NoticeInfo info : list) {
                                // CreateTime values are compared as text, which orders them by
                                // time only while each uses the same zero-padded year-month-day
                                // hour:minute:second form as the default. For example, month "12"
                                // beats month "11" at the first differing digit.
                                if (info.CreateTime != null && info.CreateTime.compareTo(newest) > 0) {
                                    newest = info.CreateTime;
                                }
                            }
                            // The saved time only moves forward: when no notice is newer, the old
                            // value is written back unchanged.
                            SharepreferenceUtils.setSharedPreferencesToString("notices.LastTime", newest);
                        }
                        // Runs after every success callback, also when the code was not 1, so the
                        // load state is updated after each answer.
                        LoadViewResultHelper.loadFinsh(getContext(), list, 1, getAdapter(), getIILoadViewState(), NoticeListView.this);
                    }

                    @Override
                    public void uiDataError(VolleyError error) {
                        // Network and request errors take the failed path instead of loadFinsh.
                        LoadViewResultHelper.loadIsFailed(getAdapter(), getIILoadViewState(), NoticeListView.this);
                    }
                }, new IAnalysisJson() {
                    @Override
                    public Object getData(String json) {
                        return HttpUtil.dataSwitch(json, new TypeToken<ResultWrapper<List<YGJ3NoticeInfo>>>() {
                        });
                    }
                });
            }
            // A failure while building the parameters or sending is only printed here.
            try {
                ReservationRequestInfo request = new ReservationRequestInfo();
                // The user id from LoginManager is the only field this code sets on the request.
                request.setUserID(LoginManager.getInstance().getUid());
                mRequestHelper.sendPostRequest(this, HttpConstants.YGJ3_GET_NOTICE_MSG, request.getParams(),
                        MyValues.getInstance().TIME_OUT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void refreshLoad() {
            load();
        }
    }

    private static class NoticeAdapter extends RecyclerView.Adapter<Ygj3NoticeMsgViewHolder> implements IAdapterHelp {

        private List<YGJ3NoticeInfo> mData = new ArrayList<YGJ3NoticeInfo>();

        @Override
        public Ygj3NoticeMsgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Ygj3NoticeMsgViewHolder(LayoutInflater.from(parent.getContext()), parent);
        }

        @Override
        public void onBindViewHolder(Ygj3NoticeMsgViewHolder holder, int position) {
            // Each bind hands the holder the notice at that position.
            holder.swapData(mData.get(position));
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        @Override
        public void notifyDataSetChanged(List data) {
            // The list is kept as given, not copied; the only caller in this file passes a
            // non-null list.
            mData = data;
            notifyDataSetChanged();
        }

        @Override
        public List getData() {
            return mData;
        }
    }
}
