/*
 * Tests the history drawer that the home screen's history icon opens, working on sessions and
 * messages saved through the shared HomeTest helpers. The drawer lists sessions newest first in
 * pages of ten, with a date header before each day, and exposes its row list, its refresh layout
 * and buttons for a new session and for search. Rename and delete go through further popups, and
 * the tests check the drawer's list at once and the database after waiting. Opening a session, a
 * new chat or search is checked from the intent Robolectric records.
 */
package com.mc.session.ui.dialog;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.mc.session.HomeTest;
import com.mc.session.R;
import com.mc.session.bean.ChatHelper;
import com.mc.session.bean.ChatType;
import com.mc.session.bean.HistoryBean;
import com.mc.session.ui.act.homechat.HomeChatActivity;
import com.mc.session.ui.act.search.SearchActivity;
import com.mp.common.db.bean.ChatBean;
import com.mp.common.db.bean.SessionBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import io.reactivex.rxjava3.schedulers.Schedulers;
import unnamed.AppDatabase;
import unnamed.DateFormatter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The history drawer of the home screen. */
@RunWith(RobolectricTestRunner.class)
public class ChatHistoryDialogTest extends HomeTest {
    /**
     * One day in milliseconds, 86,400,000, used to put sessions on the day before.
     */
    private static final long DAY = 24 * 3600_000L;

    /**
     * Waits for the first page to arrive, so callers can index rows straight away.
     */
    private ChatHistoryDialog openDrawer(HomeChatActivity home) throws InterruptedException {
        home.binding.historyIcon.performClick();
        ChatHistoryDialog drawer = popup(ChatHistoryDialog.class);
        waitUntil(() -> !drawer.sessions.isEmpty());
        return drawer;
    }

    /** The rename icon of the row at this position tapped, the title typed and confirmed. */
    private static void rename(ChatHistoryDialog drawer, int position, String title) {
        // Row positions count header rows too, so position 1 is the first session under the first
        // header.
        tap(drawer.recyclerView, position, R.id.item_session_rename);
        RenameDialog rename = popup(RenameDialog.class);
        ((EditText) rename.findViewById(R.id.et_input)).setText(title);
        rename.findViewById(R.id.tv_confirm).performClick();
    }

    private static List<String> titles(List<HistoryBean> rows) {
        List<String> out = new ArrayList<>();
        for (HistoryBean row : rows) {
            out.add(row.getTime().isEmpty() ? row.getTitle() : "[" + row.getTime() + "]");
        }
        return out;
    }

    /** Pages of 10, newest first, each day under one header; load more appends, refresh starts over. */
    @Test
    public void sessionsArePagedByTenAndGroupedByDay() throws Exception {
        // The sessions are placed at noon, so subtracting a few seconds never moves them into
        // another day.
        Date today = new Date(noonToday()), yesterday = new Date(today.getTime() - DAY);
        for (int i = 0; i < 12; i++) {
            // s0 to s8 fall today and s9 to s11 yesterday, each a second older than the one
            // before.
            saveSession("s" + i, 3.5, new Date((i < 9 ? today : yesterday).getTime() - i * 1000L));
        }
        HomeChatActivity home = openHome();
        ChatHistoryDialog drawer = openDrawer(home);
        String day1 = "[" + DateFormatter.format(today) + "]", day2 = "[" + DateFormatter.format(yesterday) + "]";
        // The first page is ten sessions, nine from today and one from yesterday, which with two
        // headers makes 12 rows.
        assertEquals(List.of(day1, "s0", "s1", "s2", "s3", "s4", "s5", "s6", "s7", "s8", day2, "s9"), titles(drawer.sessions));

        drawer.refreshLayout.autoLoadMore();
        // Load more adds s10 and s11 under yesterday's existing header, so only two rows are
        // added.
        waitUntil(() -> drawer.sessions.size() == 14);
        assertEquals(List.of("s10", "s11"), titles(drawer.sessions.subList(12, 14)));

        drawer.refreshLayout.autoRefresh();
        // Lets the refresh layout's delayed work run; the refresh then reloads only the first
        // page, going back from 14 rows to 12.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitUntil(() -> drawer.sessions.size() == 12);
    }

    /** Rename works with a single session, is stored, and the row then opens its chat. */
    @Test
    public void renameTheOnlySessionThenOpenIt() throws Exception {
        SessionBean only = saveSession("旧标题", 4.0, new Date());
        HomeChatActivity home = openHome();
        ChatHistoryDialog drawer = openDrawer(home);
        rename(drawer, 1, "新标题");
        // The drawer's own list is updated at once, while the stored title is only awaited below.
        assertEquals("新标题", drawer.sessions.get(1).getTitle());
        waitUntil(() -> "新标题".equals(allSessions().get(0).getTitle()));

        tap(drawer.recyclerView, 1, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        SessionBean opened = sessionOf(nextStarted());
        assertEquals(only.getId(), opened.getId());
        // The chat screen must be told it was opened from history or search and keep the session's
        // stored version of 4.0.
        assertEquals(ChatType.jump.HISTORYORSEARCHIN.getType(), opened.getJumpType());
        assertEquals(4.0, opened.getVersion(), 0);
    }

    /** A renamed session moves to the top of today's group, as a reload lists it; its emptied day goes. */
    @Test
    public void renamedSessionMovesToTheTopOfToday() throws Exception {
        Date today = new Date();
        saveSession("s0", 3.5, today);
        saveSession("s1", 3.5, new Date(today.getTime() - 1000L));
        saveSession("y0", 3.5, new Date(today.getTime() - DAY));
        HomeChatActivity home = openHome();
        ChatHistoryDialog drawer = openDrawer(home);
        // The rows are today's header, s0, s1, yesterday's header and y0, so position 4 is the
        // only session from yesterday.
        rename(drawer, 4, "新标题");
        // After the rename the session leads today's group and yesterday's header is gone because
        // its day has no rows left.
        assertEquals(List.of("[" + DateFormatter.format(today) + "]", "新标题", "s0", "s1"), titles(drawer.sessions));
    }

    /** Deleting a session removes it and its own messages, and leaves the other sessions' messages. */
    @Test
    public void deleteRemovesTheSessionAndItsChats() throws Exception {
        // The kept session is one second older, so the one to delete is newest and sits at row 1.
        SessionBean keep = saveSession("留下", 3.5, new Date(System.currentTimeMillis() - 1000L));
        SessionBean gone = saveSession("删除", 3.5, new Date());
        ChatBean kept = ChatHelper.createTextSendMessage("留下的问题", keep.getId());
        ChatBean first = ChatHelper.createTextSendMessage("问题", gone.getId());
        ChatBean second = ChatHelper.createTextReceiveMessage("回答", gone.getId());
        // The three messages get distinct cids before they are inserted together.
        second.setCid(first.getCid() + 1);
        kept.setCid(first.getCid() + 2);
        // Runs the insert on the io scheduler and blocks until it completes, so all messages are
        // stored before the drawer opens.
        AppDatabase.getInstance().chatDao().insertChat(kept, first, second).subscribeOn(Schedulers.io()).blockingAwait();

        HomeChatActivity home = openHome();
        ChatHistoryDialog drawer = openDrawer(home);
        assertEquals("删除", drawer.sessions.get(1).getTitle());
        tap(drawer.recyclerView, 1, R.id.item_session_delete);
        popup(DeleteDialog.class).findViewById(R.id.tv_confirm).performClick();
        // The drawer updates at once to today's header and the one session left.
        assertEquals(List.of("[" + DateFormatter.format(new Date()) + "]", "留下"), titles(drawer.sessions));
        waitUntil(() -> allSessions().size() == 1);
        // The deleted session's messages are gone while the kept session still has its single
        // message.
        waitUntil(() -> db(AppDatabase.getInstance().chatDao().getPageBySid(gone.getId(), 10, 0)).isEmpty());
        assertEquals(1, db(AppDatabase.getInstance().chatDao().getPageBySid(keep.getId(), 10, 0)).size());
    }

    /** With no session saved the drawer shows "暂无数据". */
    @Test
    public void emptyDrawerShowsNoData() throws Exception {
        openHome().binding.historyIcon.performClick();
        waitUntil(() -> showsNoData(popup(ChatHistoryDialog.class).recyclerView));
    }

    /** "New session" opens a blank chat; search opens the search screen. */
    @Test
    public void newSessionAndSearchOpenTheirScreens() throws Exception {
        saveSession("s", 3.5, new Date());
        HomeChatActivity home = openHome();
        openDrawer(home).newSessionButton.performClick();
        // The drawer closes itself before the new chat opens.
        assertNull(popup(ChatHistoryDialog.class));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent chat = nextStarted();
        assertEquals(ChatType.jump.DIALOGNEWIN.getType(), sessionOf(chat).getJumpType());
        // A new session starts with an empty title and the jump type for a chat begun from the
        // drawer.
        assertEquals("", sessionOf(chat).getTitle());

        openDrawer(home).searchButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(SearchActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
