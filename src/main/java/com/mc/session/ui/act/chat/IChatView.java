/*
 * Callbacks the chat screen implements for ChatPresenter. They cover list results for ads,
 * question styles and stored chats, success and error hooks for the two question requests, the
 * loaded user, and the id of a newly created chat.
 */
package com.mc.session.ui.act.chat;

import com.mb.net.net.exception.ApiException;
import com.mc.session.bean.GptQuestionStyleBean;
import com.mc.session.bean.OwnAdBean;
import com.mc.session.bean.PostQuestionResultBean;
import com.mc.session.bean.QuestionResultBean;
import com.mp.common.base.BaseView;
import com.mp.common.bean.User;
import com.mp.common.db.bean.ChatBean;

import java.util.List;

public interface IChatView extends BaseView {


    void showOwnAds(List<OwnAdBean> ownAdBeans);
    void showQuestionStyles(List<GptQuestionStyleBean> list);

    void showChats(List<ChatBean> chatBeans);

    void onQuestionResult(QuestionResultBean bean);

    void onQuestionError(ApiException cause);


    void onPostResult(PostQuestionResultBean bean);

    void onPostError(ApiException cause);
    void onUserLoaded(User user);
    void onChatCreated(String question, long talkId);

}
