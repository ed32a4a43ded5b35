/*
 * Shows a searchable, paged list of saved chat sessions and lets the user rename, delete or open
 * one. A search starts on page 0 from initParams, the keyboard search action or pull-to-refresh,
 * and load-more asks for the next page. The shared page and keyword fields tell SearchPresenter
 * what to fetch, and showSearchResults replaces or extends historyList depending on whether page
 * is 0. Rename, delete and item taps show the login page instead when supportsLegacyLogin is true,
 * and rename and delete end by reloading the list from page 0.
 */
package com.mc.session.ui.act.search;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mb.net.net.exception.ApiException;
import com.mc.session.R;
import com.mc.session.bean.ChatType;
import com.mc.session.bean.HistoryBean;
import com.mc.session.databinding.ActSearchBinding;
import com.mc.session.ui.act.chat.ChatActivity;
import com.mc.session.ui.dialog.ChatHistoryAdapter;
import com.mc.session.ui.dialog.DeleteDialog;
import com.mc.session.ui.dialog.RenameDialog;
import com.mp.common.base.BaseActivity;
import com.mp.common.db.bean.SessionBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.JsonUtils;
import unnamed.LoginHelper;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.StatManager;
import unnamed.UserSession;

@Route(path = "/session/SearchActivity")
public class SearchActivity extends BaseActivity<ActSearchBinding, ISearchView, SearchPresenter> implements ISearchView, OnRefreshListener, OnLoadMoreListener {

    /**
     * Zero-based index of the last requested page; reset to 0 by refresh and the title click,
     * raised by load-more.
     */
    public int page = 0;
    /**
     * Search text sent with every request; it stays empty until the user submits a search.
     */
    public String keyword = "";
    public List<HistoryBean> historyList = new ArrayList<>();
    public ChatHistoryAdapter historyAdapter;

    @Override
    public int bindLayout() {
        return R.layout.act_search;
    }

    @Override
    public SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    public void initView() {
        // initEvent registers its click listeners on this adapter, so it must exist before
        // initEvent runs.
        historyAdapter = new ChatHistoryAdapter(historyList, 2);
        binding.resultRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.resultRecycler.setAdapter(historyAdapter);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initParams() {
        // The first load requests page 0 with an empty keyword unless those fields were changed
        // before this runs.
        mPresenter.search(keyword, page, historyList);
    }

    @Override
    public void initEvent() {
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
        // Only the keyboard search action is consumed; the keyword is read from the box at that
        // moment and onRefresh restarts from page 0, discarding earlier pages.
        binding.searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard(v);
                keyword = binding.searchEditText.getText().toString();
                onRefresh(binding.refreshLayout);
                return true;
            }
            return false;
        });
        //清除所有数据
        binding.titleText.setOnClickListener(v -> {
            keyword = "";
            hideKeyboard(v);
            page = 0;
            if (historyList == null) {
                historyList = new ArrayList<>();
            }
            historyList.clear();
            binding.searchEditText.setText("");
            finish();
        });
        historyAdapter.addOnItemChildClickListener(R.id.item_session_rename, (adapter, view, position) -> {
            HistoryBean item = historyAdapter.getItem(position);
            if (item != null) {
                // When supportsLegacyLogin is true the user is sent to the login page instead of
                // the rename dialog.
                if (!UserSession.getInstance().supportsLegacyLogin()) {
                    StatManager.getInstance().trackClick(view, "搜索-修改名称", null);
                    new XPopup.Builder(this)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(Boolean.TRUE)
                            .shadowBgColor(Color.parseColor("#cc000000"))
                            .asCustom(new RenameDialog(this, title -> {
                                // The row title changes at once; the stored SessionBean is updated
                                // and sent for renaming only when the item carries one.
                                item.setTitle(title);
                                SessionBean bean = item.getBean();
                                if (bean != null) {
                                    bean.setUpdateTime(new Date());
                                    bean.setTitle(title);
                                    mPresenter.renameSession(bean);
                                }
                                // The refresh is issued right after the rename request, without
                                // waiting for onRenameSuccess, and runs even when the item had no
                                // bean.
                                onRefresh(binding.refreshLayout);
                            })).show();
                } else {
                    LoginHelper.showLoginPage();
                }
            }
        });
        historyAdapter.addOnItemChildClickListener(R.id.item_session_delete, (adapter, view, position) -> {
            HistoryBean item = historyAdapter.getItem(position);
            if (item != null) {
                if (!UserSession.getInstance().supportsLegacyLogin()) {
                    StatManager.getInstance().trackClick(view, "搜索-删除对话", null);
                    new XPopup.Builder(this)
                            .dismissOnBackPressed(false)
                            .dismissOnTouchOutside(Boolean.TRUE)
                            .shadowBgColor(Color.parseColor("#cc000000"))
                            .asCustom(new DeleteDialog(this, deleteView -> {
                                SessionBean bean = item.getBean();
                                // The bean is serialized into the tracking event before the null
                                // check, so a missing bean is still logged.
                                StatManager.getInstance().trackClick(deleteView, "搜索-会话弹窗-删除会话", JsonUtils.getInstance().toJson(bean));
                                if (bean != null) {
                                    mPresenter.deleteSession(bean);
                                }
                                // As with rename, the list reloads from page 0 immediately rather
                                // than after onDeleteSuccess.
                                onRefresh(binding.refreshLayout);
                            })).show();
                } else {
                    LoginHelper.showLoginPage();
                }
            }
        });
        historyAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!UserSession.getInstance().supportsLegacyLogin()) {
                StatManager.getInstance().trackClick(view, "搜索-点击item", null);
                HistoryBean item = historyAdapter.getItem(position);
                if (item != null) {
                    // Only rows with an empty time, a non-zero id and an attached bean open a
                    // chat; taps on other rows do nothing.
                    if (TextUtils.isEmpty(item.getTime()) && item.getId() != 0L && item.getBean() != null) {
                        SessionBean bean = item.getBean();
                        // The jump type tells ChatActivity how to open the session: type 0 gives
                        // SYSTEMNEW, otherwise txtToImg picks TXTTOIMG or IMGTOTXT, and any other
                        // txtToImg value falls back to HISTORYORSEARCHIN.
                        if (bean.getType() == 0) {
                            //系统消息
                            bean.setJumpType(ChatType.jump.SYSTEMNEW.getType());
                        } else {
                            if (bean.getTxtToImg() == ChatType.interactivity.TXT_TO_IMG.getType()) {
                                //文生图
                                bean.setJumpType(ChatType.jump.TXTTOIMG.getType());
                            } else if (bean.getTxtToImg() == ChatType.interactivity.IMG_TO_TXT.getType()) {
                                //图生文
                                bean.setJumpType(ChatType.jump.IMGTOTXT.getType());
                            } else {
                                //历史会话或搜索
                                bean.setJumpType(ChatType.jump.HISTORYORSEARCHIN.getType());
                            }
                        }
                        // The row's version is copied onto the bean before it is handed to
                        // ChatActivity.
                        bean.setVersion(item.getVersion());
                        ChatActivity.start(bean);
                    }
                }
            } else {
                LoginHelper.showLoginPage();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onFailure(ApiException e) {
        // Delete and rename errors from the presenter also arrive here, so they stop any running
        // refresh or load-more indicator too.
        super.onFailure(e);
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (page > 0) {
            page -= 1;
        }
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    @Override
    public void showSearchResults(List<HistoryBean> list) {
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        // Page 0 replaces the list and any later page appends, so page 1 with 10 rows after a full
        // first page gives 20 rows.
        if (page == 0) {
            if (historyList == null) {
                historyList = new ArrayList<>();
            }
            historyList.clear();
        }
        historyList.addAll(list);
        // The empty view is switched on only when the combined list ends up with no rows.
        if (historyList.size() == 0) {
            historyAdapter.setEmptyViewLayout(this, R.layout.base_empty);
            historyAdapter.setStateViewEnable(true);
        }
        // A page with fewer than 10 rows, for example 7, ends loading for good. A full page does not.
        if (list.size() < 10) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
        historyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        if (historyList == null) {
            historyList = new ArrayList<>();
        }
        historyList.clear();
        // Notifying right after clearing takes the old rows off the screen while the new search is
        // pending.
        historyAdapter.notifyDataSetChanged();
        page = 0;
        // Page 0 is passed directly, matching the field just reset, so showSearchResults takes its
        // replace branch.
        mPresenter.search(keyword, 0, historyList);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // The field is raised before the request because showSearchResults and onFailure both read
        // it when the answer arrives.
        page += 1;
        mPresenter.search(keyword, page, historyList);
    }

    @Override
    public void onDeleteSuccess(String sessionId) {
    }

    @Override
    public void onRenameSuccess(String title) {
    }

    /**
     * 导航
     */
    public static void navigateToSearch() {
        // Navigation goes through navigateTo with this activity's route path.
        LoginHelper.navigateTo("/session/SearchActivity");
    }
}
