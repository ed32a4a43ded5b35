/*
 * Tests the session search screen, which is opened from the home screen's history drawer and reads
 * sessions saved through the shared HomeTest helpers. Each test saves sessions with chosen titles
 * and times, opens the screen, then drives it by typing a keyword, firing the keyboard's search
 * action or calling onLoadMore. Because loading runs in the background, every check first waits
 * with waitUntil for the row count it expects. Counts include one date-header row per day shown,
 * so ten sessions from the same day give eleven rows.
 */
package com.mc.session.ui.act.search;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.mc.session.HomeTest;
import com.mc.session.R;
import com.mc.session.bean.HistoryBean;
import com.mc.session.ui.dialog.ChatHistoryDialog;
import com.mc.session.ui.dialog.RenameDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.AppDatabase;
import unnamed.DateFormatter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Searching the saved sessions by title. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest extends HomeTest {

    /**
     * Flattens the list for comparison: a row with a non-empty time is a day header and becomes
     * "[time]", and any other row becomes its title. A header for today followed by the session
     * "旅行计划" gives ["[today]", "旅行计划"].
     */
    private static List<String> rows(List<HistoryBean> list) {
        List<String> out = new ArrayList<>();
        for (HistoryBean row : list) {
            out.add(row.getTime().isEmpty() ? row.getTitle() : "[" + row.getTime() + "]");
        }
        return out;
    }

    /**
     * Types the keyword, fires the same editor action the keyboard's search key sends, then blocks
     * until the list holds exactly the given number of rows, headers included.
     */
    private void search(SearchActivity search, String keyword, int rows) throws InterruptedException {
        search.binding.searchEditText.setText(keyword);
        search.binding.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> search.historyList.size() == rows);
    }

    /** Opens search from the home screen's history drawer. */
    private SearchActivity openSearch() throws InterruptedException {
        openHome().binding.historyIcon.performClick();
        popup(ChatHistoryDialog.class).searchButton.performClick();
        // Runs the main-looper tasks that fall due within 300 ms, so anything the click posts,
        // such as starting the search screen, has run before nextStarted reads the intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Robolectric records activity starts instead of launching them, so the recorded intent is
        // used to build and set up the search screen by hand.
        return Robolectric.buildActivity(SearchActivity.class, nextStarted()).setup().get();
    }

    /** An empty search lists every session; a keyword keeps the titles containing it, page by page. */
    @Test
    public void searchMatchesTitlesPageByPage() throws Exception {
        // All thirteen sessions fall on the same day: the twelve reports are one second apart,
        // newest first, and the travel plan is twenty seconds older than "now".
        long now = noonToday();
        for (int i = 0; i < 12; i++) {
            saveSession("周报 " + i, 3.5, new Date(now - i * 1000L));
        }
        saveSession("旅行计划", 3.5, new Date(now - 20_000L));
        SearchActivity search = openSearch();
        // The first page holds ten sessions under one date header, so 11 rows are expected out of
        // 14 in all.
        waitUntil(() -> search.historyList.size() == 11);
        assertEquals("[" + DateFormatter.format(new Date(now)) + "]", rows(search.historyList).get(0));

        // Only "旅行计划" contains the keyword, which gives one header plus one session.
        search(search, "旅行", 2);
        assertEquals("旅行计划", rows(search.historyList).get(1));

        // All twelve reports match, but only the first page of ten comes back, plus the header,
        // for 11 rows.
        search(search, "周报", 11);
        search.onLoadMore(search.binding.refreshLayout);
        // The two reports left over are appended to today's group without a second header: 11 + 2
        // = 13.
        waitUntil(() -> search.historyList.size() == 13);
        assertEquals(List.of("周报 10", "周报 11"), rows(search.historyList).subList(11, 13));

    }

    /** Twelve sessions "周报 0" to "周报 11", a second apart, and the search screen showing the first page. */
    private SearchActivity openSearchOverTwelveReports() throws Exception {
        long now = noonToday();
        for (int i = 0; i < 12; i++) {
            saveSession("周报 " + i, 3.5, new Date(now - i * 1000L));
        }
        SearchActivity search = openSearch();
        waitUntil(() -> search.historyList.size() == 11);
        return search;
    }

    /** A load-more that fails is asked for again by the next one. */
    @Test
    public void failedLoadMoreIsAskedAgain() throws Exception {
        SearchActivity search = openSearchOverTwelveReports();
        SupportSQLiteDatabase db = AppDatabase.getInstance().getOpenHelper().getWritableDatabase();
        // Renaming the table makes the next page query fail without losing any data.
        db.execSQL("ALTER TABLE session RENAME TO session_away");
        search.onLoadMore(search.binding.refreshLayout);
        // The failure must show the "查询失败" toast before the table is restored.
        waitUntil(() -> "查询失败".equals(toastText()));
        db.execSQL("ALTER TABLE session_away RENAME TO session");
        // After the table is back, the retry has to fetch the same page the failed call asked for;
        // had the page moved on, "周报 10" and "周报 11" would be missing.
        search.onLoadMore(search.binding.refreshLayout);
        waitUntil(() -> search.historyList.size() == 13);
        assertEquals(List.of("周报 10", "周报 11"), rows(search.historyList).subList(11, 13));
    }

    /** The list can be scrolled while a new search runs. */
    @Test
    public void listScrollsWhileANewSearchRuns() throws Exception {
        SearchActivity search = openSearchOverTwelveReports();
        RecyclerView list = search.binding.resultRecycler;
        // Gives the list a fixed 800 by 300 size and lays it out, so it has child views that a
        // scroll can move.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 300);
        search.binding.searchEditText.setText("周报");
        search.binding.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Scrolls far past the content while the new search is still reloading; the test then only
        // needs the search to settle on the 11-row first page.
        list.scrollBy(0, 2000);
        waitUntil(() -> search.historyList.size() == 11);
    }

    /** The search run after a rename lists the new title, even while another write holds the database. */
    @Test
    public void renameShowsInTheNextSearch() throws Exception {
        saveSession("旧标题", 3.5, new Date());
        SearchActivity search = openSearch();
        // One session gives one header plus one row, so the session sits at position 1.
        waitUntil(() -> search.historyList.size() == 2);
        tap(search.binding.resultRecycler, 1, R.id.item_session_rename);
        ((EditText) popup(RenameDialog.class).findViewById(R.id.et_input)).setText("新标题");
        SupportSQLiteDatabase db = AppDatabase.getInstance().getOpenHelper().getWritableDatabase();
        // The open transaction holds the database while the rename is confirmed; ending it after
        // half a second, with nothing marked successful, changes no data and lets the rename's own
        // write go through.
        db.beginTransaction();
        popup(RenameDialog.class).findViewById(R.id.tv_confirm).performClick();
        Thread.sleep(500);
        db.endTransaction();
        // Row 1 must then carry the new title that the search ran after the rename lists.
        waitUntil(() -> !search.historyList.isEmpty());
        assertEquals("新标题", search.historyList.get(1).getTitle());
    }

    /** A keyword that matches no title shows "暂无数据". */
    @Test
    public void noMatchShowsNoData() throws Exception {
        saveSession("周报", 3.5, new Date());
        SearchActivity search = openSearch();
        // The search is expected to leave no rows at all, not even a header, before the empty view
        // is checked.
        search(search, "旅行", 0);
        waitUntil(() -> showsNoData(search.binding.resultRecycler));
    }
}
