/*
 * Displays a developer's script daily-active-user statistics: VIP and normal totals plus VIP and
 * normal figures for Android and iOS on two separate days, with each day and platform cell opening
 * a detail screen. A DataStatisticsPresenter fetches the data and calls back through the
 * IDataStatisticsView methods. Load-state callbacks are forwarded to an HttpHelper that wraps the
 * refresh layout and an empty view, and whose loadData callback asks the presenter to load.
 * Loading starts each time the view is attached to a window, and setDaysDAU stores the received
 * ScriptDAUInfo that the click handler later reads to build detail requests.
 */
package com.zalrezo.gundam.fengwo.ui.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalrezo.core.widget.load.inf.ILoadViewState;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.bean.ScriptDAUInfo;
import com.zalrezo.gundam.fengwo.bean.request.ScriptDAUDetailListRequestInfo;
import com.zalrezo.gundam.fengwo.presenter.DataStatisticsPresenter;
import com.zalrezo.gundam.fengwo.ui.inf.IDataStatisticsView;
import com.zalrezo.gundam.inf.SmoothToIndexCallBack;
import com.zalrezo.gundam.loadstate.view.LoadstatueViewFactory;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.wight.base.ui.BaseView;
import com.zalrezo.gundam.wight.local.FwScriptLocalLoadHelper;
import com.zalrezo.gundam.wight.local.LocalDefaultSwipeRefreshLayout;
import com.kaopu.core.basecontent.adapter.IAdapterHelp;
import com.kaopu.core.basecontent.loadstate.helper.HttpHelper;
import com.kaopu.core.basecontent.loadstate.inf.ILoadData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 开发者统计View
 */
public class DataStatisticsView extends BaseView implements IDataStatisticsView, SmoothToIndexCallBack, View.OnClickListener {

    /**
     * Created in initData; the HttpHelper's loader and the refresh listener both call into it.
     */
    private DataStatisticsPresenter mPresenter;

    private HttpHelper mHttpHelper;

    /**
     * Serves both as the pull-to-refresh widget and as the load-state view returned by
     * getIILoadViewState.
     */
    private LocalDefaultSwipeRefreshLayout refreshLayout;
    /**
     * Set only by setDaysDAU; onClick reads each cell's DateInfo from it.
     */
    private ScriptDAUInfo itemInfo;

    /**
     * Host callbacks; only the one-argument constructor picks an implementation up, from a Context
     * that implements this interface.
     */
    public static interface IStatisticsHelper {
        void makedScriptTool();
        /**
         * 改变标题样式
         *
         * @param empty 是否是空状态的样式
         */
        void changeTitleToEmptyStyle(boolean empty);
    }

    private TextView dateTv, vipLivingTv, nomalLivingTv;

    private TextView
            tvAndroidYesterdayVipData, tvAndroidYesterdayNormalData,
            tvIosYesterdayVipData, tvIosYesterdayNormalData,
            tvAndroidBeforeYesterdayVipData, tvAndroidBeforeYesterdayNormalData,
            tvIosBeforeYesterdayVipData, tvIosBeforeYesterdayNormalData;
    /**
     * Stays null with the attrs constructor or with a context that does not implement
     * IStatisticsHelper, and then the empty view's button does nothing.
     */
    private IStatisticsHelper iHelper;

    public DataStatisticsView(Context context) {
        super(context);
        if (context instanceof IStatisticsHelper) {
            iHelper = (IStatisticsHelper) context;
        }
    }

    public DataStatisticsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static DataStatisticsView getInstance(Context context) {
        return new DataStatisticsView(context);
    }

    @Override
    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.fw_developer_statistics, this);
        refreshLayout = (LocalDefaultSwipeRefreshLayout) findViewById(R.id.dataStatisticsRefreshLayout);
        // Pull-to-refresh starts switched off, so the listener set in initListener fires only if
        // something enables the layout later.
        refreshLayout.setEnabled(false);
        dateTv = (TextView) findViewById(R.id.titleTotalData);
        vipLivingTv = (TextView) findViewById(R.id.vipTotalData);
        nomalLivingTv = (TextView) findViewById(R.id.normalTotalData);
        tvAndroidYesterdayVipData = (TextView) findViewById(R.id.androidVipYesterdayData);
        tvAndroidYesterdayNormalData = (TextView) findViewById(R.id.androidNormalYesterdayData);
        tvIosYesterdayVipData = (TextView) findViewById(R.id.iosVipYesterdayData);
        tvIosYesterdayNormalData = (TextView) findViewById(R.id.iosNormalYesterdayData);
        tvAndroidBeforeYesterdayVipData = (TextView) findViewById(R.id.androidVipBeforeYesterdayData);
        tvAndroidBeforeYesterdayNormalData = (TextView) findViewById(R.id.androidNormalBeforeYesterdayData);
        tvIosBeforeYesterdayVipData = (TextView) findViewById(R.id.iosVipBeforeYesterdayData);
        tvIosBeforeYesterdayNormalData = (TextView) findViewById(R.id.iosNormalBeforeYesterdayData);
    }

    @Override
    public void initData() {
        mPresenter = new DataStatisticsPresenter(this);
        // The retry click handed to the load helper starts the first load again. loadData ignores
        // its page number and always asks the presenter for a full load.
        mHttpHelper = new HttpHelper(new FwScriptLocalLoadHelper(getContext(),
                refreshLayout, null, getEmptyView(), null, new OnClickListener() {
            @Override
            public void onClick(View v) {
                mHttpHelper.firstdata();
            }
        }), new ILoadData() {
            @Override
            public void loadData(int page) {
                mPresenter.load();
            }
        });
    }

    @Override
    public void initListener() {
        findViewById(R.id.go_to_developer_list).setOnClickListener(this);
        findViewById(R.id.androidYesterdayLayout).setOnClickListener(this);
        findViewById(R.id.androidBeforeYesterdayLayout).setOnClickListener(this);
        findViewById(R.id.iosYesterdayLayout).setOnClickListener(this);
        findViewById(R.id.iosBeforeYesterdayLayout).setOnClickListener(this);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.refreshLoad();
            }
        });
    }

    @Override
    public IAdapterHelp getAdapter() {
        return null;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Every attach starts the first load again, so re-adding the view asks for the data anew;
        // initData must have run by now or mHttpHelper is null.
        mHttpHelper.firstdata();
    }

    @Override
    public void firdata() {

    }

    @Override
    public void onLoadStart() {
        mHttpHelper.onLoadStart();
    }

    @Override
    public void onLoadFailed() {
        mHttpHelper.onLoadFailed();
    }

    @Override
    public void onLoadEmpty() {
        mHttpHelper.onLoadEmpty();
    }

    @Override
    public void onLoadSuccess() {
        mHttpHelper.onLoadSuccess();
    }

    @Override
    public void setVIPLivingText(String content) {
        vipLivingTv.setText(content);
    }

    @Override
    public void setNomalLivingText(String content) {
        nomalLivingTv.setText(content);
    }

    /**
     * 最近两天的活跃用户
     */
    @Override
    public void setDaysDAU(ScriptDAUInfo itemInfo) {
        // Stored before the texts are filled so that onClick can build detail requests from it;
        // the cell clicks depend on this call having happened.
        this.itemInfo = itemInfo;
        // Appending "" turns each count into its string form for setText.
        tvAndroidYesterdayVipData.setText(itemInfo.YesterdayDAU.AndroidDAU.VipDAU + "");
        tvAndroidYesterdayNormalData.setText(itemInfo.YesterdayDAU.AndroidDAU.NormalDAU + "");

        tvAndroidBeforeYesterdayVipData.setText(itemInfo.TwodaysagoDAU.AndroidDAU.VipDAU + "");
        tvAndroidBeforeYesterdayNormalData.setText(itemInfo.TwodaysagoDAU.AndroidDAU.NormalDAU + "");

        tvIosYesterdayVipData.setText(itemInfo.YesterdayDAU.IosDAU.VipDAU + "");
        tvIosYesterdayNormalData.setText(itemInfo.YesterdayDAU.IosDAU.NormalDAU + "");

        tvIosBeforeYesterdayVipData.setText(itemInfo.TwodaysagoDAU.IosDAU.VipDAU + "");
        tvIosBeforeYesterdayNormalData.setText(itemInfo.TwodaysagoDAU.IosDAU.NormalDAU + "");

        vipLivingTv.setText(itemInfo.TotalDAU.VipDAU + "");
        nomalLivingTv.setText(itemInfo.TotalDAU.NormalDAU + "");

        // The header shows the total's date reduced to year and month, followed by the fixed
        // suffix.
        dateTv.setText(convertDate(itemInfo.TotalDAU.DateInfo) + "累计日活");
    }

    /**
     * Reformats a yyyy-MM-dd string as yyyy年MM月, dropping the day. SimpleDateFormat is lenient by
     * default, so some out-of-range fields roll over instead of failing, and parse ignores text
     * after the date part; only a string whose start cannot be parsed comes back unchanged.
     */
    private String convertDate(String originDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdfResult = new SimpleDateFormat("yyyy年MM月");
        Date result = null;
        try {
            result = sdf.parse(originDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // 解析失败时原样返回
        if (result == null) {
            return originDate;
        }
        return sdfResult.format(result);
    }

    @Override
    public Context getMContext() {
        return getContext();
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public ILoadViewState getIILoadViewState() {
        return refreshLayout;
    }

    @Override
    public void smoothScrollToIndex() {
    }

    /**
     * Builds the empty-state view handed to the load helper; its button forwards to the host's
     * makedScriptTool when a helper is set.
     */
    private View getEmptyView() {
        return LoadstatueViewFactory.getEmptyViewStatistics(getContext(), refreshLayout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iHelper != null) {
                    iHelper.makedScriptTool();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Android cells send DAUChannel 1 and iOS cells DAUChannel 2, each with the logged-in
        // user's id and the DateInfo for that day and platform taken from the stored itemInfo.
        switch (v.getId()) {
            case R.id.go_to_developer_list: {
                // The header link opens the full list without any request data.
                IntentUtil.toScriptStatisticsAllDataActivity(getContext());
                break;
            }
            case R.id.androidYesterdayLayout: {
                ScriptDAUDetailListRequestInfo requestInfo = new ScriptDAUDetailListRequestInfo();
                requestInfo.DAUChannel = 1;
                requestInfo.UserID = LoginManager.getInstance().getUid();
                requestInfo.DateInfo = itemInfo.YesterdayDAU.AndroidDAU.DateInfo;
                IntentUtil.toScriptStatisticsDetailActivity(getContext(), requestInfo);
                break;
            }
            case R.id.iosYesterdayLayout: {
                ScriptDAUDetailListRequestInfo requestInfo = new ScriptDAUDetailListRequestInfo();
                requestInfo.DAUChannel = 2;
                requestInfo.UserID = LoginManager.getInstance().getUid();
                requestInfo.DateInfo = itemInfo.YesterdayDAU.IosDAU.DateInfo;
                IntentUtil.toScriptStatisticsDetailActivity(getContext(), requestInfo);
                break;
            }
            case R.id.androidBeforeYesterdayLayout: {
                ScriptDAUDetailListRequestInfo requestInfo = new ScriptDAUDetailListRequestInfo();
                requestInfo.DAUChannel = 1;
                requestInfo.UserID = LoginManager.getInstance().getUid();
                requestInfo.DateInfo = itemInfo.TwodaysagoDAU.AndroidDAU.DateInfo;
                IntentUtil.toScriptStatisticsDetailActivity(getContext(), requestInfo);
                break;
            }
            case R.id.iosBeforeYesterdayLayout: {
                ScriptDAUDetailListRequestInfo requestInfo = new ScriptDAUDetailListRequestInfo();
                requestInfo.DAUChannel = 2;
                requestInfo.UserID = LoginManager.getInstance().getUid();
                requestInfo.DateInfo = itemInfo.TwodaysagoDAU.IosDAU.DateInfo;
                IntentUtil.toScriptStatisticsDetailActivity(getContext(), requestInfo);
                break;
            }
        }
    }
}
