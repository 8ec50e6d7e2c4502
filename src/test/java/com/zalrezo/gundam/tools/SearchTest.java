/*
 * Drives the search screen opened from a bare Activity. It covers loading the hot keys, searching
 * by typed text and by a tapped hot key, and keeping the last key as history. It also covers a
 * failing server and a blank key. Results arrive asynchronously, so each step waits on an adapter
 * count or on the text shown, then reads the views' text. The history only shows the next time the
 * screen is opened.
 */
package com.zalrezo.gundam.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalrezo.gundam.AppTestBase;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.utils.IntentUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The search screen. */
public class SearchTest extends AppTestBase {

    @Test
    public void keywordSearchShowsResultsHotKeysAndHistory() throws Exception {
        Activity host = start(Activity.class, null);
        IntentUtil.toSearchActivity(host);
        Activity search = startNext(host);
        GridView hotKeys = search.findViewById(R.id.searchHotKeys);
        // Waits for the three hot keys the server sends, then lets the grid lay out its children
        // so their text can be read.
        waitFor(() -> hotKeys.getAdapter().getCount() == 3);
        runFor(100);
        assertTrue(texts(hotKeys).contains("Dragon"));

        ((EditText) search.findViewById(R.id.searchInput)).setText("star");
        search.findViewById(R.id.searchBtn).performClick();
        ListView results = search.findViewById(R.id.searchResultList);
        waitFor(() -> results.getAdapter().getCount() > 2);
        runFor(100);

        String shown = texts(search.findViewById(R.id.searchResultLayout));
        // The result layout must list the two Star Farm scripts in this order and also a separate
        // Star Farm line.
        assertTrue(shown, shown.contains("Star Farm auto harvest\nStar Farm daily tasks"));
        assertTrue(shown, shown.contains("Star Farm\n"));
        // The request must go to SearchV7 with the typed key. Lower-casing the URL lets searchkey
        // match whatever case the parameter name is sent in.
        assertTrue(server.requests().stream().anyMatch(u -> u.startsWith("http://api.service.example/api/SearchV7?")
                && u.toLowerCase().contains("searchkey=star")));

        // A hot key is put in the box and searched.
        hotKeys.performItemClick(hotKeys.getChildAt(1), 1, 1);
        // Tapping the hot key at position 1 must put Dragon into the input and run a new search
        // whose results are shown in the same list.
        waitFor(() -> texts(results).contains("Dragon Road dungeon loop"));
        assertEquals("Dragon", ((EditText) search.findViewById(R.id.searchInput)).getText().toString());

        // The last key is kept as the history of the next search screen.
        IntentUtil.toSearchActivity(host);
        // The history appears only on a new screen. It must show Dragon, the last key searched,
        // not the earlier star.
        Activity again = startNext(host);
        assertEquals(View.VISIBLE, again.findViewById(R.id.searchHistory).getVisibility());
        assertEquals("Dragon", ((TextView) again.findViewById(R.id.searchHistoryText)).getText().toString());
    }

    @Test
    public void aFailedSecondSearchShowsNoResultsOfTheFirst() throws Exception {
        Activity host = start(Activity.class, null);
        IntentUtil.toSearchActivity(host);
        Activity search = startNext(host);
        EditText input = search.findViewById(R.id.searchInput);
        input.setText("star");
        search.findViewById(R.id.searchBtn).performClick();
        ListView results = search.findViewById(R.id.searchResultList);
        waitFor(() -> texts(results).contains("Star Farm auto harvest"));

        // From here the server fails. The wait accepts either a shown list or the no-data text,
        // since either can follow a failed search.
        serverCannotAnswer();
        input.setText("dragon");
        search.findViewById(R.id.searchBtn).performClick();
        View layout = search.findViewById(R.id.searchResultLayout);
        waitFor(() -> results.getVisibility() == View.VISIBLE || texts(layout).contains("暂无数据"));

        // The first search's rows must be gone, so a failed search may not leave old results under
        // the new key.
        assertFalse(texts(layout).contains("Star Farm auto harvest"));
    }

    @Test
    public void emptyKeyIsRefused() throws Exception {
        Activity host = start(Activity.class, null);
        IntentUtil.toSearchActivity(host);
        Activity search = startNext(host);
        ((EditText) search.findViewById(R.id.searchInput)).setText("  ");
        // A key of only spaces counts as empty: a toast is shown, no request is sent and the
        // result layout stays gone.
        search.findViewById(R.id.searchBtn).performClick();
        // A fixed wait, since nothing is expected to appear that a condition could wait for.
        runFor(500);

        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, search.findViewById(R.id.searchResultLayout).getVisibility());
        assertFalse(server.requests().stream().anyMatch(u -> u.contains("/SearchV7?")));
    }
}
