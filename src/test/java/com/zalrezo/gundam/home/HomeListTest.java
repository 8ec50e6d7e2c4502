/*
 * Exercises the home list on the main screen: its games and recent-orders header, the article
 * pages it loads on scroll and on pull-to-refresh, and an article's detail screen. Item counts are
 * written as one header item plus articles, so 1 + 20 is the first page and 1 + 22 means a second
 * page added two more. The refresh helper calls the SwipeRefreshLayout listener directly through
 * reflection, and lastArticleListAsksForPageOne reads the newest ArticleList request to show that
 * a refresh restarts at page one.
 */
package com.zalrezo.gundam.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.activity.GunDamMainActivity;
import com.zalrezo.gundam.fengwo.ui.activity.ArticleDetailActivity;
import com.zalrezo.gundam.manager.LoginManager;

import org.junit.Test;

import java.lang.reflect.Field;

/** The home list (IndexListView): games and recent orders, the paged articles, an article's detail. */
public class HomeListTest extends HomeTestBase {

    /**
     * Counts requests whose URL holds the endpoint after a slash. Tests take the count before and
     * after an action and compare the two.
     */
    private long count(String endpoint) {
        return server.requests().stream().filter(u -> u.contains("/" + endpoint)).count();
    }

    @Test
    public void showsRecentOrdersAndArticlesAndLoadsTheNextPageAtTheEnd() throws Exception {
        login("lister", "secret3");
        // An order is created for the logged-in user before the home screen opens, so the
        // recent-orders strip has an entry, expected to read Dragon Quest Road.
        http("http://app.example/api/YGJCreateOrder?", "UserID=" + LoginManager.getInstance().getUid() + "&TopicID=102");
        GunDamMainActivity home = openHome();
        SuperRecyclerView list = home.findViewById(R.id.superRecyclerView);
        // openHome waits for at least 21 items, and this pins the first page to exactly 20
        // articles plus the header item.
        assertEquals(1 + 20, list.getAdapter().getItemCount());
        RecyclerView recent = home.findViewById(R.id.vcl_recyclerview);
        waitFor(() -> texts(recent).contains("Dragon Quest Road"));

        // Scrolling to the last item makes the list ask for the next page, which must add two
        // articles for 23 items.
        list.getRecyclerView().scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 22);
    }

    @Test
    public void pullToRefreshAsksForTheHomeDataAgain() throws Exception {
        GunDamMainActivity home = openHome();
        SuperRecyclerView list = home.findViewById(R.id.superRecyclerView);
        long pages = count("DefaultPage");
        long ads = count("AdList");
        long articles = count("ArticleList");
        refresh(list);
        // Waits for all three home requests to be sent again, for the spinner to stop, and for the
        // list to hold exactly one page.
        waitFor(() -> count("DefaultPage") > pages && count("AdList") > ads && count("ArticleList") > articles
                && !list.getSwipeToRefresh().isRefreshing() && list.getAdapter().getItemCount() == 1 + 20);
        assertTrue(lastArticleListAsksForPageOne());
    }

    @Test
    public void pullToRefreshAfterTheLastPageReloadsTheFirstPage() throws Exception {
        GunDamMainActivity home = openHome();
        SuperRecyclerView list = home.findViewById(R.id.superRecyclerView);
        list.getRecyclerView().scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(() -> list.getAdapter().getItemCount() == 1 + 22);
        long articles = count("ArticleList");

        // A refresh after paging must drop the second page, bringing the list back to 21 items
        // with a request for page one.
        refresh(list);
        waitFor(() -> count("ArticleList") > articles && list.getAdapter().getItemCount() == 1 + 20);
        assertTrue(lastArticleListAsksForPageOne());
    }

    /**
     * SwipeRefreshLayout calls its listener only after a drag gesture, so the test reads the
     * private mListener field and calls it itself. The field name belongs to the support library's
     * internals.
     */
    private void refresh(SuperRecyclerView list) throws Exception {
        SwipeRefreshLayout swipe = list.getSwipeToRefresh();
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The spinner is turned on first, as a real pull would leave it, so the tests can wait for
        // the refresh to turn it off.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    private boolean lastArticleListAsksForPageOne() {
        // reduce keeps the newest matching URL, and get throws if no ArticleList request was made
        // at all.
        String last = server.requests().stream().filter(u -> u.contains("/ArticleList")).reduce((a, b) -> b).get();
        // The match ignores case and must end at & or at the end of the URL, so currentPage=10 or
        // currentPage=11 is not taken for page 1.
        return last.toLowerCase().contains("currentpage=1&") || last.toLowerCase().endsWith("currentpage=1");
    }

    @Test
    public void anArticleRowOpensItsDetail() throws Exception {
        GunDamMainActivity home = openHome();
        RecyclerView rows = ((SuperRecyclerView) home.findViewById(R.id.superRecyclerView)).getRecyclerView();
        // Position 3 must be the article row titled Dragon Road dungeon tips, and scrolling first
        // makes its view holder exist.
        rows.scrollToPosition(3);
        waitFor(() -> rows.findViewHolderForAdapterPosition(3) != null);
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(3);
        assertTrue(texts(row.itemView).contains("Dragon Road dungeon tips"));
        row.itemView.performClick();

        Activity detail = startNext(home);
        assertTrue(detail instanceof ArticleDetailActivity);
        assertEquals("Dragon Road dungeon tips", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        WebView web = detail.findViewById(R.id.noticeMsgWebView);
        // The detail body is HTML loaded into the WebView asynchronously, so the test waits for
        // that load before reading it.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Dragon Road dungeon tips"));
        assertTrue(server.requests().stream().anyMatch(u -> u.contains("/ArticleDetail")));
    }
}
