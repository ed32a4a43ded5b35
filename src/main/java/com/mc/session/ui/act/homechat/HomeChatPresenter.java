/*
 * Wraps a ChatApi for the home chat screen and forwards each result to the attached IHomeChatView.
 * Three of the four loads pass the view itself into the API along with an ICallback, while saving
 * a session uses a ResultCallback instead. Every success and failure is routed back through
 * getView(), so a view must be attached before any of these calls runs.
 */
package com.mc.session.ui.act.homechat;

import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.mc.session.bean.CommonQuestionBean;
import com.mc.session.bean.TagBean;
import com.mp.common.base.BasePresenter;
import com.mp.common.bean.UpdateApkBean;
import com.mp.common.db.bean.SessionBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChatApi;
import unnamed.ChatApiImpl;
import unnamed.ResultCallback;

 public class HomeChatPresenter extends BasePresenter<IHomeChatView> {

    public final ChatApi chatApi = new ChatApiImpl();

    /**
     * A failure still reaches the view as an empty list, so showCommonQuestions is called
     * whichever way the request ends.
     */
    public void loadCommonQuestions() {
        chatApi.getCommonQuestions(getView(), new ICallback<List<CommonQuestionBean>>() {
            @Override
            public void onSuccess(List<CommonQuestionBean> questions) {
                getView().showCommonQuestions(questions);
            }

            @Override
            public void onFailure(ApiException e) {
                getView().showCommonQuestions(new ArrayList<>());
            }
        });
    }

    public void loadTags() {
        chatApi.getTags(getView(), new ICallback<List<TagBean>>() {
            @Override
            public void onSuccess(List<TagBean> tags) {
                getView().showTags(tags);
            }

            // Tag load errors are dropped without telling the view.
            @Override
            public void onFailure(ApiException e) {
            }
        });
    }

    public void checkUpdate() {
        chatApi.checkUpdate(getView(), new ICallback<UpdateApkBean>() {
            @Override
            public void onSuccess(UpdateApkBean data) {
                getView().showUpdate(data);
            }

            // An update check failure is ignored, so showUpdate is not called.
            @Override
            public void onFailure(ApiException e) {
            }
        });
    }

    public void saveSession(SessionBean bean) {
        chatApi.saveSession(bean, new ResultCallback<Long>() {
            @Override
            public void onSuccess(Long id) {
                getView().onSessionSaved(id);
            }

            // Storage errors are wrapped with code "404" and the throwable's message before
            // reaching the view's generic failure handler.
            @Override
            public void onError(Throwable e) {
                getView().onFailure(new ApiException("404", e.getMessage()));
            }
        });
    }
}
