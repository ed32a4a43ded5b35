/*
 * Callbacks SearchPresenter uses to deliver a page of search results and the outcome of deleting
 * or renaming a session.
 */
package com.mc.session.ui.act.search;

import com.mc.session.bean.HistoryBean;
import com.mp.common.base.BaseView;

import java.util.List;

 public interface ISearchView extends BaseView {
    void showSearchResults(List<HistoryBean> results);

    void onDeleteSuccess(String id);

    void onRenameSuccess(String title);
}
