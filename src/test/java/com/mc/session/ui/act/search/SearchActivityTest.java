package com.mc.session.ui.act.search;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import com.mc.session.HomeTest;
import com.mc.session.bean.HistoryBean;
import com.mc.session.ui.act.homechat.HomeChatActivity;
import com.mc.session.ui.dialog.ChatHistoryDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.DateFormatter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** C7: searching the saved sessions by title. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest extends HomeTest {

    private static List<String> rows(List<HistoryBean> list) {
        List<String> out = new ArrayList<>();
        for (HistoryBean row : list) {
            out.add(row.getTime().isEmpty() ? row.getTitle() : "[" + row.getTime() + "]");
        }
        return out;
    }

    private void search(SearchActivity search, String keyword, int rows) throws InterruptedException {
        search.binding.searchEditText.setText(keyword);
        search.binding.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> search.historyList.size() == rows);
    }

    /** An empty search lists every session; a keyword keeps the titles containing it, page by page. */
    @Test
    public void searchMatchesTitlesPageByPage() throws Exception {
        long now = System.currentTimeMillis();
        for (int i = 0; i < 12; i++) {
            saveSession("周报 " + i, 3.5, new Date(now - i * 1000L));
        }
        saveSession("旅行计划", 3.5, new Date(now - 20_000L));
        HomeChatActivity home = openHome();
        home.binding.historyIcon.performClick();
        popup(ChatHistoryDialog.class).searchButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, nextStarted()).setup().get();
        waitUntil(() -> search.historyList.size() == 11);
        assertEquals("[" + DateFormatter.format(new Date(now)) + "]", rows(search.historyList).get(0));

        search(search, "旅行", 2);
        assertEquals("旅行计划", rows(search.historyList).get(1));

        search(search, "周报", 11);
        search.onLoadMore(search.binding.refreshLayout);
        waitUntil(() -> search.historyList.size() == 13);
        assertEquals(List.of("周报 10", "周报 11"), rows(search.historyList).subList(11, 13));

    }
}
