/*
 * Shows the user's published scripts in a paged list. MakedListView is both the content view and
 * its own presenter and HTTP listener: load asks MyPublicMakedModel for page mPage, uiDataSuccess
 * merges the rows into MakedAdapter and advances the page, and LoadViewResultHelper then updates
 * the load state. refreshLoad starts again from page 1, and load does nothing once the last page
 * has arrived. initData starts the list through firdata.
 */
package com.zalrezo.gundam.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.kaopu.core.basecontent.adapter.IAdapterHelp;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.kaopu.core.basecontent.loadstate.helper.LoadViewResultHelper;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.bean.respone.MyPublicMakedResultInfo;
import com.zalrezo.gundam.fengwo.model.MyPublicMakedModel;
import com.zalrezo.gundam.fengwo.model.inf.IMyPublicMakedModel;
import com.zalrezo.gundam.loadstate.BaseLocalActionbarActivity;
import com.zalrezo.gundam.model.TwitterInfo;
import com.zalrezo.gundam.model.response.ResultRdataWrapper;
import com.zalrezo.gundam.view.ActionBarFactory;
import com.zalrezo.gundam.wight.base.presenter.inf.IHttpPresenter;
import com.zalrezo.gundam.wight.base.ui.DefaultRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The scripts the user published (MyScriptListV1), page by page: name and version of each.
 */
public class MakedActivity extends BaseLocalActionbarActivity {

    private MakedListView mListView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is built before setContentView, and initData later relies on mListView being
        // set.
        mListView = new MakedListView(this);
        setContentView(mListView);
    }

    @Override
    public void initActionBar() {
        new ActionBarFactory().initActionbarForUnRight(this, getString(R.string.maked_title), null);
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
     * The list, which loads its pages itself through MyPublicMakedModel.
     */
    private static class MakedListView extends DefaultRecyclerView implements IHttpPresenter, IUIDataListener {

        /**
         * Created on the first load and reused for every later page.
         */
        private IMyPublicMakedModel mModel;
        /** The page to load next; 0 until the first load. */
        private int mPage;
        private boolean mIsLastPage;

        MakedListView(Context context) {
            super(context);
        }

        @Override
        public IHttpPresenter getIHttpPresenter() {
            return this;
        }

        @Override
        public IAdapterHelp getRecyclerViewAdapter() {
            return new MakedAdapter();
        }

        @Override
        public void load() {
            if (mModel == null) {
                mModel = new MyPublicMakedModel();
            }
            // mPage 0 means a fresh start: it becomes 1 and the last-page flag is not checked, so
            // a refresh always loads even after the end was reached.
            if (mPage == 0) {
                mPage = 1;
            } else if (mIsLastPage) {
                return;
            }
            mModel.loadData(mPage, this);
        }

        @Override
        public void refreshLoad() {
            mPage = 0;
            load();
        }

        @Override
        public void uiDataSuccess(Object o) {
            ResultRdataWrapper<MyPublicMakedResultInfo> result = (ResultRdataWrapper<MyPublicMakedResultInfo>) o;
            List<TwitterInfo> rows = null;
            if (result != null && result.getCode() != null && result.getCode() == 1 && result.getData() != null) {
                MyPublicMakedResultInfo info = result.getData();
                rows = info.rdata != null ? info.rdata : new ArrayList<TwitterInfo>();
                // Missing paging information counts as the last page, so paging stops instead of
                // asking for more pages.
                mIsLastPage = info.pages == null || info.pages.getIsLastPage() == 1;
                List<TwitterInfo> all = new ArrayList<TwitterInfo>();
                // Example: page 1 replaces the list with its own rows; with 10 rows shown, page 2
                // brings 10 more and the adapter gets a new list of 20.
                if (mPage > 1) {
                    all.addAll(getAdapter().getData());
                }
                all.addAll(rows);
                getAdapter().notifyDataSetChanged(all);
                // The page number advances only on success, so a failed or rejected page is asked
                // for again with the same number.
                mPage++;
            }
            // rows stays null when the reply was missing or its code was not 1, and loadFinsh gets
            // the last-page state as 1 or 0.
            LoadViewResultHelper.loadFinsh(getContext(), rows, mIsLastPage ? 1 : 0, getAdapter(), getIILoadViewState(), this);
        }

        @Override
        public void uiDataError(VolleyError error) {
            LoadViewResultHelper.loadIsFailed(getAdapter(), getIILoadViewState(), this);
        }
    }

    private static class MakedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements IAdapterHelp {

        private List<TwitterInfo> mData = new ArrayList<TwitterInfo>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            TwitterInfo info = mData.get(position);
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(info.getScriptName());
            ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(info.getScriptVersion());
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        @Override
        public void notifyDataSetChanged(List data) {
            // The adapter keeps the list reference it is given, which is why uiDataSuccess copies
            // the old rows into a new list before adding.
            mData = data;
            notifyDataSetChanged();
        }

        @Override
        public List getData() {
            return mData;
        }
    }
}
