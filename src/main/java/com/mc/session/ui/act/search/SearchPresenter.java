/*
 * Runs session searches, deletions and renames through a SearchApi and reports each outcome to the
 * attached ISearchView. Every error becomes an ApiException with code "404" passed to the view's
 * onFailure, so the view handles all three failures in one place.
 */
package com.mc.session.ui.act.search;

import com.mb.net.net.exception.ApiException;
import com.mc.session.bean.HistoryBean;
import com.mp.common.base.BasePresenter;
import com.mp.common.db.bean.SessionBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.ResultCallback;
import unnamed.SearchApi;
import unnamed.SearchApiImpl;

 public class SearchPresenter extends BasePresenter<ISearchView> {

    public final SearchApi searchApi = new SearchApiImpl();

    public void search(String keyword, int page, List<HistoryBean> list) {
        // A null list is swapped for a new empty one so the API always receives a list.
        if (list == null) {
            list = new ArrayList<>();
        }
        searchApi.search(keyword, page, list, new ResultCallback<List<HistoryBean>>() {
            @Override
            public void onSuccess(List<HistoryBean> data) {
                getView().showSearchResults(data);
            }

            @Override
            public void onError(Throwable error) {
                // The throwable's own message is dropped here in favor of a fixed text, unlike
                // delete and rename, which forward it.
                getView().onFailure(new ApiException("404", "查询失败"));
            }
        });
    }

    public void deleteSession(SessionBean bean) {
        searchApi.delete(bean, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                getView().onDeleteSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                getView().onFailure(new ApiException("404", e.getMessage()));
            }
        });
    }

    public void renameSession(SessionBean bean) {
        searchApi.rename(bean, new ResultCallback<String>() {
            @Override
            public void onSuccess(String data) {
                getView().onRenameSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                getView().onFailure(new ApiException("404", e.getMessage()));
            }
        });
    }
}
