/*
 * Runs keyword search as the ISearchView of SearchPresenter: the presenter fills the result and
 * hot-key adapters, adds the topic and user header views, and reports load states back here. The
 * screen swaps between a panel of history and hot keys and the result list; searching shows the
 * results and emptying the box shows the panel. Paging rests on three fields: mLoading blocks
 * overlapping requests, mCountBeforeLoad records the row count before a page is asked for, and
 * mNoMore is set when a load adds no rows or comes back empty. The presenter is registered in
 * initData and unregistered in onDestroy.
 */
package com.zalrezo.gundam.fengwo.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.presenter.SearchPresenter;
import com.zalrezo.gundam.fengwo.ui.inf.ISearchView;
import com.zalrezo.gundam.fengwo.ui.view.searchview.SearchKeyPeopleView;
import com.zalrezo.gundam.fengwo.ui.view.searchview.SearchKeyTopicsView;
import com.zalrezo.gundam.loadstate.BaseLocalActionbarActivity;
import com.zalrezo.gundam.model.HotWorldResultInfo;
import com.zalrezo.gundam.model.TwitterInfo;
import com.zalrezo.gundam.view.ActionBarFactory;
import com.zalrezo.gundam.wight.local.FwScriptLocalLoadHelper;
import com.zalrezo.util.ToastUtil;
import com.kaopu.core.basecontent.adapter.IAdapterHelp;
import com.kaopu.core.basecontent.loadstate.helper.LoadViewHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索: the keyword box, the last search, the hot keys, and the results with the topic and user
 * headers. Scrolling to the end of the results loads the next page.
 */
public class SearchActivity extends BaseLocalActionbarActivity implements ISearchView {

    private EditText searchInput;
    private View searchPanel;
    private View searchHistory;
    private TextView searchHistoryText;
    private GridView searchHotKeys;
    private View searchResultLayout;
    private ListView searchResultList;

    private TextListAdapter mAdapter;
    private TextListAdapter mHotKeyAdapter;
    private SearchKeyTopicsView mTopicsView;
    private SearchKeyPeopleView mPeopleView;
    private List<View> mHeadViews = new ArrayList<View>();
    private SearchPresenter mPresenter;
    private LoadViewHelper mLoadViewHelper;
    /**
     * True from the moment a search or next page is asked for until a load state comes back; while
     * set, the scroll listener asks for no more pages.
     */
    private boolean mLoading;
    /**
     * Set once a page adds no rows or the result is empty; a new search clears it.
     */
    private boolean mNoMore;
    /**
     * The adapter's count when the pending request was made, compared in onLoadSuccess to tell
     * whether rows were added.
     */
    private int mCountBeforeLoad;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_activity);
    }

    @Override
    public void initActionBar() {
        new ActionBarFactory().initActionbarForUnRight(this, getString(R.string.search_title), null);
    }

    @Override
    public void initView() {
        searchInput = (EditText) findViewById(R.id.searchInput);
        searchPanel = findViewById(R.id.searchPanel);
        searchHistory = findViewById(R.id.searchHistory);
        searchHistoryText = (TextView) findViewById(R.id.searchHistoryText);
        searchHotKeys = (GridView) findViewById(R.id.searchHotKeys);
        searchResultLayout = findViewById(R.id.searchResultLayout);
        searchResultList = (ListView) findViewById(R.id.searchResultList);
        mAdapter = new TextListAdapter() {
            @Override
            String textOf(Object item) {
                TwitterInfo info = (TwitterInfo) item;
                // Results show the script name, falling back to the title when it is null.
                return info.getScriptName() != null ? info.getScriptName() : info.getSTitle();
            }
        };
        mHotKeyAdapter = new TextListAdapter() {
            @Override
            String textOf(Object item) {
                return ((HotWorldResultInfo) item).getKeyTitle();
            }
        };
        searchResultList.setAdapter(mAdapter);
        searchHotKeys.setAdapter(mHotKeyAdapter);
        mTopicsView = new SearchKeyTopicsView(this);
        mPeopleView = new SearchKeyPeopleView(this);
    }

    @Override
    public void initData() {
        mPresenter = new SearchPresenter(this);
        mPresenter.register();
        // The retry action reruns the search with whatever the box holds now.
        mLoadViewHelper = new LoadViewHelper(new FwScriptLocalLoadHelper(this, searchResultList, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(searchInput.getText().toString());
            }
        }));
        mPresenter.initData();
        mPresenter.loadHotKey();
    }

    @Override
    public void initListener() {
        findViewById(R.id.searchBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(searchInput.getText().toString());
            }
        });
        searchHistoryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search that follows reads the input box, not the history text, so the key
                // searched is what the box holds after searchByHot returns.
                mPresenter.searchByHot(searchHistoryText.getText().toString());
                search(searchInput.getText().toString());
            }
        });
        searchHotKeys.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // As with the history, the key comes from the box after onClickHotKey has run.
                mPresenter.onClickHotKey(position);
                search(searchInput.getText().toString());
            }
        });
        searchResultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list counts header rows in position, so they are subtracted: with the topic
                // and user headers added, position 2 is result 0, and a tap on a header gives a
                // negative index and is ignored.
                int index = position - searchResultList.getHeaderViewsCount();
                if (index >= 0 && index < mAdapter.getCount()) {
                    mPresenter.onItemClick(index);
                }
            }
        });
        searchResultList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // A next page is asked for only when scrolling stops with the last row in view, no
                // request pending, more pages possible and at least one result; view.getCount
                // includes header rows, so count - 1 is in the same terms as
                // getLastVisiblePosition.
                if (scrollState == SCROLL_STATE_IDLE && !mLoading && !mNoMore && mAdapter.getCount() > 0
                        && view.getLastVisiblePosition() >= view.getCount() - 1) {
                    mCountBeforeLoad = mAdapter.getCount();
                    mLoading = true;
                    mPresenter.load();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        mTopicsView.setOnItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onClickTopicHead((Integer) v.getTag());
            }
        });
        mPeopleView.setOnItemClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onClickUserHead((Integer) v.getTag());
            }
        });
        // Emptying the box brings back the history and hot keys.
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an empty or all-space box switches back; typing text does not start a
                // search.
                if (s.toString().trim().length() == 0) {
                    searchResultLayout.setVisibility(View.GONE);
                    searchPanel.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * A blank key is refused; any other starts a new search from page 1.
     */
    private void search(String key) {
        // Trimmed first so a key of only spaces counts as blank and surrounding spaces are not
        // sent.
        key = key.trim();
        if (key.length() == 0) {
            ToastUtil.showToast(this, getString(R.string.search_key_empty));
            return;
        }
        searchPanel.setVisibility(View.GONE);
        searchResultLayout.setVisibility(View.VISIBLE);
        // A new search resets paging: no-more is cleared and the base count is 0, so a first page
        // with any rows leaves mNoMore false.
        mNoMore = false;
        mCountBeforeLoad = 0;
        // Set before the request so scrolling cannot ask for a second page while the first is
        // loading.
        mLoading = true;
        mPresenter.loadSearchKey(key);
        mPresenter.initData();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public EditText getInputEt() {
        return searchInput;
    }

    @Override
    public View getHistory() {
        return searchHistory;
    }

    @Override
    public TextView getHistoryTextView() {
        return searchHistoryText;
    }

    @Override
    public IAdapterHelp getHotKeyAdapter() {
        return mHotKeyAdapter;
    }

    @Override
    public IAdapterHelp getAdapter() {
        return mAdapter;
    }

    @Override
    public void clearAdapter() {
        mAdapter.notifyDataSetChanged(null);
    }

    @Override
    public View getTopicInfoHeadView() {
        return mTopicsView;
    }

    @Override
    public View getUserInfoHeadView() {
        return mPeopleView;
    }

    @Override
    public void addHeadView(View view) {
        // A header already in the list is not added again, so calling this on every search adds
        // each view at most once.
        if (!mHeadViews.contains(view)) {
            mHeadViews.add(view);
            searchResultList.addHeaderView(view);
        }
    }

    @Override
    public void clearHeadView() {
        // Only headers added through addHeadView are tracked, so only those are removed.
        for (View view : mHeadViews) {
            searchResultList.removeHeaderView(view);
        }
        mHeadViews.clear();
    }

    @Override
    public void onLoadStart() {
        mLoadViewHelper.showLoading();
    }

    @Override
    public void onLoadSuccess() {
        mLoading = false;
        // Example: 20 rows before the request and 20 after means the page added nothing, so no
        // further pages are asked for; 20 before and 40 after keeps paging on.
        mNoMore = mAdapter.getCount() <= mCountBeforeLoad;
        mLoadViewHelper.showContent();
    }

    @Override
    public void onLoadFailed() {
        mLoading = false;
        mLoadViewHelper.showFailed();
    }

    @Override
    public void onLoadEmpty() {
        mLoading = false;
        // An empty answer ends paging until the next search.
        mNoMore = true;
        mLoadViewHelper.showEmpty();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        mPresenter.unRegister();
    }

    /**
     * A list of one-line rows; textOf gives each item's text.
     */
    private abstract static class TextListAdapter extends BaseAdapter implements IAdapterHelp {

        private List mData = new ArrayList();

        abstract String textOf(Object item);

        @Override
        public void notifyDataSetChanged(List data) {
            // The data is copied into a new list, so later changes to the caller's list don't
            // reach the adapter; null becomes an empty list.
            mData = data == null ? new ArrayList() : new ArrayList(data);
            notifyDataSetChanged();
        }

        @Override
        public List getData() {
            return mData;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The cast holds because every row this adapter returns is a TextView it made itself.
            TextView view = (TextView) convertView;
            if (view == null) {
                view = new TextView(parent.getContext());
                // Padding is in pixels and set only when a row is made, as reused rows keep it.
                view.setPadding(20, 20, 20, 20);
            }
            view.setText(textOf(mData.get(position)));
            return view;
        }
    }
}
