/*
 * Shows conversation history in a drawer, loaded ten sessions at a time from SessionRepository and
 * grouped under day headers by ChatHistoryAdapter. initPopupContent binds the views, resets page
 * to 0 and makes the first query. Pull-to-refresh reloads from page 0 and load-more asks for the
 * next page; both go through getSessionList, whose callback clears or extends the sessions list
 * the adapter shows. Rename and delete open further popups, change the local list at once and
 * write the change through SessionRepository. Picking a session or starting a new one dismisses
 * the drawer, which empties sessions, then calls the SessionListener.
 */
package com.mc.session.ui.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.lxj.xpopup.core.DrawerPopupView;
import com.mc.session.R;
import com.mc.session.bean.HistoryBean;
import com.mc.session.ui.act.search.SearchActivity;
import com.mp.common.db.bean.SessionBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.DateFormatter;
import unnamed.ErrorLogger;
import unnamed.LoginHelper;
import com.lxj.xpopup.XPopup;
import unnamed.ResultCallback;
import unnamed.SearchApiImpl;
import unnamed.SessionRepository;
import unnamed.StatManager;
import unnamed.UserSession;
import unnamed.JsonUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 会话记录弹框
 * 用于显示用户的会话历史记录，支持搜索、新建、重命名和删除操作
 *
 */
public class ChatHistoryDialog extends DrawerPopupView {

    /**
     * May be null; each call to it is guarded.
     */
    public final SessionListener listener;
    public RecyclerView recyclerView;
    public ChatHistoryAdapter historyAdapter;
    /**
     * The adapter is built on this list and the load callback clears and appends to it. Entries
     * with a time are day headers; the rest are sessions.
     */
    public List<HistoryBean> sessions = new ArrayList<>();
    /**
     * Zero-based page index; the query offset is page * 10. It starts at 1 here, but
     * initPopupContent sets it to 0 before the first load.
     */
    public int page = 1;

    public LinearLayout newSessionButton;
    public LinearLayout searchButton;


    public SmartRefreshLayout refreshLayout;

    /**
     * 构造函数
     *
     * @param context  上下文
     * @param listener 会话监听器
     */
    public ChatHistoryDialog(@NonNull Context context, SessionListener listener) {
        super(context);
        this.listener = listener;

    }

    @Override
    public int getImplLayoutId() {
        return com.mc.session.R.layout.dialog_chat_history;
    }

    /**
     * 关闭弹框时的清理操作
     * 清空会话列表缓存
     */
    @Override
    public void dismiss() {
        // Empties the loaded entries after super.dismiss() runs; a null list is tolerated.
        super.dismiss();
        if (sessions != null)
            sessions.clear();
    }

    /**
     * 初始化弹框内容
     * 绑定UI组件，设置事件监听器，加载会话数据
     */
    @Override
    public void initPopupContent() {
        super.initPopupContent();

        newSessionButton = findViewById(R.id.id_new_session);
        searchButton = findViewById(R.id.id_dialog_search);
        refreshLayout = findViewById(R.id.srl);
        recyclerView = findViewById(R.id.rl);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Built on the same sessions list that getSessionList fills, so changes to it show after
        // notifyDataSetChanged.
        historyAdapter = new ChatHistoryAdapter(sessions, 1);
        recyclerView.setAdapter(historyAdapter);

        // Without this reset the first query would use offset 1 * 10 = 10 and skip the newest ten
        // sessions, and onSuccess would not clear the list.
        page = 0;
        // 初始化会话列表数据
        getSessionList();


        // 设置列表项点击事件，选择会话时调用监听器
        historyAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onItemClick(baseQuickAdapter, view, i));
        // 新建会话按钮点击事件
        newSessionButton.setOnClickListener(v -> onNewSessionClick(v));
        // 搜索按钮点击事件
        searchButton.setOnClickListener(v -> onSearchClick(v));

        // Refresh restarts at page 0; load-more asks for the next page. A failed load steps page
        // back in onError.
        refreshLayout.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> onLoadMore(refreshLayout));
        // 重命名会话按钮点击事件
        historyAdapter.addOnItemChildClickListener(R.id.item_session_rename, (baseQuickAdapter, view, i) -> onRenameItem(baseQuickAdapter, view, i));
        // 删除会话按钮点击事件
        historyAdapter.addOnItemChildClickListener(R.id.item_session_delete, (baseQuickAdapter, view, i) -> onDeleteItem(baseQuickAdapter, view, i));

    }

    /**
     * The listener gets whatever entry sits at i, header or session. The entry is read before
     * dismiss(), which empties sessions.
     */
    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // 获取选中的会话数据
        HistoryBean item = (HistoryBean) baseQuickAdapter.getItem(i);
        // 关闭弹框
        dismiss();
        if (listener != null) {
            // 调用监听器回调，选择会话
            listener.onSessionSelected(item);
        }
    }

    private void onNewSessionClick(View v) {

        dismiss();
        if (listener != null)
            // 调用监听器回调，新建会话
            listener.onNewSession();
    }

    private void onSearchClick(View v) {

        // Only a signed-in user may search. Otherwise the login page is shown and no click is
        // tracked.
        if (!UserSession.getInstance().needsLogin()) {
            // 打点
            StatManager.getInstance().trackClick(v, "历史记录-搜索", null);
            // 跳转到搜索页面

            postDelayed(() -> openSearch(), 250L);
        } else {
            LoginHelper.showLoginPage();
        }
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Page 0 makes onSuccess clear the list before adding rows, so the list is rebuilt rather
        // than extended.
        page = 0;
        getSessionList();
    }

    private void onLoadMore(RefreshLayout refreshLayout) {

        // Example: after two load-mores page is 2, so the query starts at offset 20.
        page++;
        getSessionList();
    }


    /**
     * 重命名会话
     *
     * @param name 会话名称
     */
    private void renameSession(HistoryBean item, int position, String name) {

        // The title changes on the HistoryBean at once, even with no SessionBean. Only a bean gets
        // a new update time and is written through updateSession.
        item.setTitle(name);
        SessionBean bean = item.getBean();
        if (bean != null) {
            bean.setUpdateTime(new Date());
            bean.setTitle(name);
            updateSession(bean);
        }
        // position is the index captured when the rename icon was clicked. A header left with no
        // row goes too. The row, updated now, goes back in first under today's header, as a reload
        // lists it.
        sessions.remove(position);
        // Example: [today, A, yesterday, B] with B renamed at 3. Removing B gives [today, A,
        // yesterday]. Position 3 equals the size and entry 2 is a header, so it goes too, leaving
        // [today, A]. If today's header already leads, B goes in at 1: [today, B, A]. The size
        // test comes first, so get(position) is never read past the end.
        if (position == sessions.size() || !TextUtils.isEmpty(sessions.get(position).getTime())) {
            if (!TextUtils.isEmpty(sessions.get(position - 1).getTime())) {
                sessions.remove(position - 1);
            }
        }
        // HistoryBean.equals decides whether the first entry is already today's header. If not, or
        // the list is empty, a new header goes in at 0, so index 1 is right after it.
        HistoryBean today = new HistoryBean();
        today.setTime(DateFormatter.format(new Date()));
        if (sessions.isEmpty() || !today.equals(sessions.get(0))) {
            sessions.add(0, today);
        }
        sessions.add(1, item);
        historyAdapter.notifyDataSetChanged();

    }

    /**
     * i is captured into the rename callback, and renameSession later removes the entry at this
     * index when the name arrives.
     */
    private void onRenameItem(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        HistoryBean item = (HistoryBean) baseQuickAdapter.getItem(i);
        if (item != null) {

            if (!UserSession.getInstance().needsLogin()) {
                // 打点
                StatManager.getInstance().trackClick(view, "历史记录-修改名称", null);
                new XPopup.Builder(getContext()).isDestroyOnDismiss(false)
                        .dismissOnTouchOutside(true).shadowBgColor(Color.parseColor("#cc000000")).autoOpenSoftInput(true).
                        asCustom(new RenameDialog(getContext(),
                                name -> renameSession(item, i, name))).show();
            } else {
                LoginHelper.showLoginPage();
            }
        }
    }

    /**
     * Tracks the click with the bean as JSON and deletes the bean from the store when it is
     * present. It removes only entry i from the list, so the row vanishes at once. If a delete
     * step fails, removeSession reloads the list.
     */
    private void onDeleteConfirmed(HistoryBean item, int i, View v) {

        SessionBean bean = item.getBean();
        StatManager.getInstance().trackClick(v, "历史记录-会话弹窗-删除会话", JsonUtils.getGson().toJson(bean));
        if (bean != null) {
            removeSession(bean);
        }
        sessions.remove(i);
        historyAdapter.notifyDataSetChanged();

    }

    /**
     * Same login gate as rename. Confirming in DeleteDialog calls onDeleteConfirmed with the index
     * captured here.
     */
    private void onDeleteItem(BaseQuickAdapter baseQuickAdapter, View view, int i) {

        HistoryBean item = (HistoryBean) baseQuickAdapter.getItem(i);
        if (item != null) {

            if (!UserSession.getInstance().needsLogin()) {
                StatManager.getInstance().trackClick(view, "历史记录-删除对话", null);
                new XPopup.Builder(getContext()).isDestroyOnDismiss(false)
                        .dismissOnTouchOutside(true).shadowBgColor(Color.parseColor("#cc000000"))
                        .asCustom(new DeleteDialog(getContext(), v -> onDeleteConfirmed(item, i, v))).show();
            } else {
                LoginHelper.showLoginPage();
            }
        }
    }

    public static void openSearch() {
        SearchActivity.navigateToSearch();
    }

    /**
     * 会话操作回调接口
     */
    public interface SessionListener {

        /**
         * 会话选择回调
         *
         * @param item 选中的会话历史记录
         */
        void onSessionSelected(HistoryBean item);

        /**
         * 新建会话回调
         */
        void onNewSession();

    }


    /**
     * Asks for 10 sessions at offset page * 10. The anonymous callback reads and writes the
     * dialog's fields through the static accessors below.
     */
    private void getSessionList() {
        SessionRepository.getInstance().querySessions(10, page * 10, new ResultCallback<List<SessionBean>>() {


            @Override
            public void onError(Throwable t) {

                // A failed load-more gives its page back, so the next load-more asks for it again.
                if (page > 0) {
                    page--;
                }
                // Failure and success both finish the refresh and the load-more first, guarding
                // against a null layout.
                if (getRefreshLayout(ChatHistoryDialog.this) != null) {
                    getRefreshLayout(ChatHistoryDialog.this).finishRefresh();
                    getRefreshLayout(ChatHistoryDialog.this).finishLoadMore();
                }
            }

            @Override
            public void onSuccess(List<SessionBean> sessionBeans) {

                if (getRefreshLayout(ChatHistoryDialog.this) != null) {
                    getRefreshLayout(ChatHistoryDialog.this).finishRefresh();
                    getRefreshLayout(ChatHistoryDialog.this).finishLoadMore();
                }

                // Page 0 means a fresh load, so the old entries are cleared first; a null list is
                // replaced by a new one.
                if (ChatHistoryDialog.getPage(ChatHistoryDialog.this) == 0) {
                    if (ChatHistoryDialog.getSessions(ChatHistoryDialog.this) == null) {
                        ChatHistoryDialog.setSessions(ChatHistoryDialog.this, new ArrayList<>());
                    }
                    ChatHistoryDialog.getSessions(ChatHistoryDialog.this).clear();
                }
                // Each session row follows its day header, which is added only when no equal
                // header (HistoryBean.equals) is listed yet.
                getSessions(ChatHistoryDialog.this).addAll(SearchApiImpl.toRows(sessionBeans, getSessions(ChatHistoryDialog.this)));

                // The empty layout is set only when nothing at all is listed after the merge.
                if (getSessions(ChatHistoryDialog.this).size() == 0) {
                    getHistoryAdapter(ChatHistoryDialog.this).setStateViewLayout(ChatHistoryDialog.this.getContext(), R.layout.base_empty);
                    getHistoryAdapter(ChatHistoryDialog.this).setStateViewEnable(true);
                }

                // A page shorter than the page size of 10 is taken as the last one, and the layout is
                // told there is no more data.
                if (sessionBeans.size() < 10) {
                    if (getRefreshLayout(ChatHistoryDialog.this) != null) {
                        getRefreshLayout(ChatHistoryDialog.this).finishLoadMoreWithNoMoreData();
                    }

                }

                // A null adapter is skipped; otherwise the whole list is redrawn.
                if (getHistoryAdapter(ChatHistoryDialog.this) != null) {
                    getHistoryAdapter(ChatHistoryDialog.this).notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * Static accessors used by the callback in getSessionList. Each reads or writes the named
     * field of the given dialog; setSessions returns the list it assigned.
     */
    public static SmartRefreshLayout getRefreshLayout(ChatHistoryDialog chatHistoryDialog) {
        return chatHistoryDialog.refreshLayout;
    }

    public static int getPage(ChatHistoryDialog chatHistoryDialog) {
        return chatHistoryDialog.page;
    }

    public static List getSessions(ChatHistoryDialog chatHistoryDialog) {
        return chatHistoryDialog.sessions;
    }

    public static List setSessions(ChatHistoryDialog chatHistoryDialog, List sessionBeans) {
        return chatHistoryDialog.sessions = sessionBeans;
    }

    public static ChatHistoryAdapter getHistoryAdapter(ChatHistoryDialog chatHistoryDialog) {
        return chatHistoryDialog.historyAdapter;
    }


    public void removeSession(SessionBean bean) {

        // deleteSession runs only after deleteBySid succeeds. A failure of either ends the chain
        // with a message and a reload of the list.
        SessionRepository.getInstance().deleteBySid(bean.getId(), new ResultCallback<String>() {
            @Override
            public void onError(Throwable t) {
                ErrorLogger.show("删除失败");
                // Reloading page 0 rebuilds the list from the store, so the row removed locally
                // comes back if the store still holds it.
                onRefresh(refreshLayout);
            }

            @Override
            public void onSuccess(String data) {
                SessionRepository.getInstance().deleteSession(new ResultCallback<String>() {
                    @Override
                    public void onError(Throwable t) {

                        LogUtils.d("ChatHistoryDialog.onFailure: 删除数据失败");
                        ErrorLogger.show("删除失败");
                        onRefresh(refreshLayout);
                    }

                    @Override
                    public void onSuccess(String data) {

                        LogUtils.d("ChatHistoryDialog.onSuccess: 删除数据成功");
                    }
                }, bean);

            }
        });


    }


    /**
     * Both outcomes are only logged. After a failed update the new title still shows, but it will
     * not come back on the next reload.
     */
    public void updateSession(SessionBean bean) {

        SessionRepository.getInstance().updateSession(new ResultCallback<String>() {
            @Override
            public void onError(Throwable t) {

                LogUtils.d("ChatHistoryDialog.onFailure: 更新数据失败");
            }

            @Override
            public void onSuccess(String data) {

                LogUtils.d("ChatHistoryDialog.onSuccess: 更新数据成功");
            }
        }, bean);
    }
}
