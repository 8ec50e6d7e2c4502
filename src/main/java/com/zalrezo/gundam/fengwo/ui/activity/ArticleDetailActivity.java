/*
 * Shows one article: its title, from the ArticleItemInfo in the intent, and its HTML body, fetched
 * by ArticleDetailPresenter and rendered in an ObservableWebView. The init overrides depend on
 * order. initDataBeforView must run before initView, which reads the title, and initView must run
 * before initData, which uses mContainer. As the ArticleDetailView, the activity receives the
 * presenter's callbacks and forwards each load state to an HttpHelper tied to mContainer, whose
 * retry click and load request both call loadHttpData. Links tapped in the page are handed to
 * IntentUtil.toTemporary instead of loading in place. Back first walks the web view's history
 * before closing.
 */
package com.zalrezo.gundam.fengwo.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.bean.ArticleDetailInfo;
import com.zalrezo.gundam.fengwo.bean.ArticleItemInfo;
import com.zalrezo.gundam.fengwo.bean.CloudHookChooseGameInfo;
import com.zalrezo.gundam.fengwo.bean.YGJ3NoticeInfo;
import com.zalrezo.gundam.fengwo.presenter.home.ArticleDetailPresenter;
import com.zalrezo.gundam.fengwo.ui.view.ArticleDetailView;
import com.zalrezo.gundam.fengwo.ui.widget.ObservableWebView;
import com.zalrezo.gundam.manager.ydl.YDLHelper;
import com.zalrezo.gundam.model.AdResultInfoItem;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.wight.local.FwScriptLocalLoadHelper;
import com.zalrezo.util.NetworkUtils;
import com.kaopu.core.basecontent.base.BaseActionbarActivity;
import com.kaopu.core.basecontent.loadstate.helper.HttpHelper;
import com.kaopu.core.basecontent.loadstate.inf.ILoadData;

import java.util.HashMap;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleDetailActivity extends BaseActionbarActivity implements View.OnClickListener, ArticleDetailView {

    private ArticleItemInfo articleItemInfo;
    private ArticleDetailPresenter mArticleDetailPresenter;

    private TextView mTitleTV;
    private TextView mYgjTime;

    private View backBtn;
    private TextView startRightNow;

    private ObservableWebView mWebView;

    private YGJ3NoticeInfo mYGJ3NoticeInfo;

    private View mContainer;
    private ArticleDetailInfo articleDetailInfo;
    private Map<String, String> hrefMap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActionBar() != null) {
            getActionBar().hide();
        }
        setContentView(R.layout.fw_crack_game_detail);
    }

    /**
     * With no network, the failure state is shown at once and no request is made. Otherwise the
     * presenter's callbacks report the outcome later.
     */
    private void loadHttpData() {
        if (!NetworkUtils.isNetworkAvailable(ArticleDetailActivity.this)) {
            onLoadFailed();
        } else {
            mArticleDetailPresenter.sendDetailRequest(articleItemInfo.Id);
        }
    }

    @Override
    public void initDataBeforView() {
        // Expects a Parcelable under "data". initView reads its Title, so a missing extra fails
        // there.
        articleItemInfo = (ArticleItemInfo) getIntent().getParcelableExtra("data");
    }

    @Override
    public void initActionBar() {

    }

    @Override
    public void initView() {
        backBtn = findViewById(R.id.btn_back);

        mContainer = findViewById(R.id.container);
        mTitleTV = (TextView) findViewById(R.id.title);
        mTitleTV.setText(articleItemInfo.Title);

        startRightNow = (TextView) findViewById(R.id.startRightNow);

        // 公告
        mWebView = (ObservableWebView) findViewById(R.id.noticeMsgWebView);
        mWebView.configure();
        WebSettings webSettings = mWebView.getSettings();
        // Shows the article body at the largest text size WebSettings offers.
        webSettings.setTextSize(WebSettings.TextSize.LARGEST);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                AdResultInfoItem adInfo = new AdResultInfoItem();
                if (articleDetailInfo != null) {
                    adInfo.setAdName(hrefMap.get(url) == null ? articleDetailInfo.Title : hrefMap.get(url));
                }
                adInfo.setAdUrl(url);
                IntentUtil.toTemporary(view.getContext(), adInfo, 99);
                return true;
            }
        });
    }

    @Override
    public void initData() {
        mArticleDetailPresenter = new ArticleDetailPresenter(this);
        // Ties the load-state display in mContainer to loadHttpData, both for the retry click and
        // for loadData(page), where the page number is ignored. mContainer must already be bound
        // by initView.
        mHttpHelper = new HttpHelper(new FwScriptLocalLoadHelper(ArticleDetailActivity.this, mContainer,
                null, null, null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadHttpData();
            }
        }), new ILoadData() {
            @Override
            public void loadData(int page) {
                loadHttpData();
            }
        });
        mHttpHelper.firstdata();
    }

    @Override
    public void initListener() {
        backBtn.setOnClickListener(this);
        startRightNow.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                backEvent();
                break;
            case R.id.startRightNow:
                // The button is visible only when GameId is non-zero (see setDetailInfo). The
                // article's game id, name and icon are copied into YdlGame before it goes to
                // YDLHelper.loadDataYGJCreateOrder. Nothing happens when YdlGame is null.
                CloudHookChooseGameInfo gameInfo = articleDetailInfo.YdlGame;
                if (gameInfo != null) {
                    gameInfo.ID = articleDetailInfo.GameId;
                    gameInfo.TopicName = articleDetailInfo.GameName;
                    gameInfo.ImgPath = articleDetailInfo.GameIco;
                    YDLHelper.loadDataYGJCreateOrder(view.getContext(), gameInfo);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through backEvent, so it steps through the web history like the on-screen back
        // button does.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backEvent();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void backEvent() {
        if (mWebView == null) {
            finish();
            return;
        }

        // Returns to the previous page in the web view if there is one. Only at the first page
        // does Back close the activity.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void setDetailInfo(ArticleDetailInfo detailInfo) {
        articleDetailInfo = detailInfo;
        // 如果返回数据为空
        if (articleDetailInfo == null) {
            return;
        }

        // A GameId of 0 hides the start button, so its click handler runs only for articles linked
        // to a game.
        startRightNow.setVisibility(articleDetailInfo.GameId == 0 ? View.GONE : View.VISIBLE);

        String html = articleDetailInfo.ArtContent;

        // Html.fromHtml(...).toString() decodes ArtContent into text. If the content holds
        // entity-escaped markup such as "&lt;p&gt;", this yields "<p>", which the WebView then
        // renders as HTML.
        String contentParse = Html.fromHtml(html).toString();
        // A null base URL and history URL load the string as a standalone page.
        mWebView.loadDataWithBaseURL(null, contentParse, "text/html", "UTF-8", null);

        // 记录每个链接对应的标题
        Document doc = Jsoup.parse(contentParse);
        Elements links = doc.getElementsByTag("a");
        // Each call replaces the map. When two links share an href, the later link's text wins
        // because put overwrites.
        hrefMap = new HashMap<String, String>();
        for (Element element : links) {
            String href = element.attr("href");
            String title = element.text();
            hrefMap.put(href, title);
        }
    }

    @Override
    public void onLoadFailed() {
        mHttpHelper.onLoadFailed();
    }

    @Override
    public void onLoadSuccess() {
        mHttpHelper.onLoadSuccess();
    }

    /**
     * Completion is shown in the same way as success.
     */
    @Override
    public void onLoadComplete() {
        mHttpHelper.onLoadSuccess();
    }

    @Override
    public void onLoadEmpty() {
        mHttpHelper.onLoadEmpty();
    }

    @Override
    public void onLoadStart() {
        mHttpHelper.onLoadStart();
    }

    /**
     * Assigned in initData. Each load-state callback above dereferences it, so none of them may
     * run before initData.
     */
    private HttpHelper mHttpHelper;
}
