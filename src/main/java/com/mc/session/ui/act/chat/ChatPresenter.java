/*
 * Presenter for the chat screen that forwards view requests to an IChatRepository and routes each
 * result back to IChatView. Calls for styles, ads, the user, gptWrite and gptTask pass the view
 * along with an ICallback; chat and message persistence calls pass only a callback. Ad and style
 * lists fall back to empty on failure, and Throwable errors are wrapped into an ApiException with
 * code "404". The two question requests report errors through their own view methods instead of
 * onFailure.
 */
package com.mc.session.ui.act.chat;

import com.mb.net.net.exception.ApiException;
import com.mb.net.net.response.ICallback;
import com.mc.session.bean.GptQuestionStyleBean;
import com.mc.session.bean.OwnAdBean;
import com.mc.session.bean.PostQuestionResultBean;
import com.mc.session.bean.QuestionResultBean;
import com.mp.common.base.BasePresenter;
import com.mp.common.bean.User;
import com.mp.common.db.bean.ChatBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.ChatRepository;
import unnamed.IChatRepository;
import unnamed.ResultCallback;

public class ChatPresenter extends BasePresenter<IChatView> {
    /**
     * Created with the presenter and public, so any code holding the presenter uses the same
     * repository instance.
     */
    public final IChatRepository chatRepository = new ChatRepository();

    public void loadQuestionStyles() {

        chatRepository.getGptQuestionStyle( getView(),new ICallback<List<GptQuestionStyleBean>>() {
            @Override
            public void onSuccess(List<GptQuestionStyleBean> list) {
                getView().showQuestionStyles(list);
            }

            @Override
            public void onFailure(ApiException cause) {
                // With an empty list on failure, the view gets showQuestionStyles on both outcomes
                // and no error from this call.
                getView().showQuestionStyles(new ArrayList<>());
            }
        });
    }

    public void loadOwnAds() {

        chatRepository.getOwnAd( getView(),new ICallback<List<OwnAdBean>>() {
            @Override
            public void onSuccess(List<OwnAdBean> list) {
                getView().showOwnAds(list);
            }

            @Override
            public void onFailure(ApiException cause) {
                // Same fallback as loadQuestionStyles, so no error from this call reaches the
                // view.
                getView().showOwnAds(new ArrayList<>());
            }
        });
    }

    /**
     * A failure reaches the view as in loadChats; success does not. Neither result reaches it for
     * updateChat, storeMessage, updateMessage, renameChat and deleteChat.
     */
    public void saveChat(ChatBean chatBean) {

        chatRepository.saveChat(chatBean, new ResultCallback<String>() {
            @Override
            public void onSuccess(String bean) {
            }

            @Override
            public void onError(Throwable cause) {
                getView().onFailure(new ApiException("404", cause.getMessage()));
            }
        });
    }

    public void loadChats(int type, long talkId) {

        chatRepository.getChats( type, talkId, new ResultCallback<List<ChatBean>>() {
            @Override
            public void onSuccess(List<ChatBean> list) {
                getView().showChats(list);
            }

            @Override
            public void onError(Throwable cause) {
                // The Throwable is wrapped with code "404" and its message, so these failures
                // reach the view through the same onFailure used for API errors.
                getView().onFailure( new ApiException("404", cause.getMessage()));
            }

        });
    }

    public void updateChat(long chatId, String question) {

        chatRepository.updateChat( chatId, question, new ICallback<String>() {
            @Override
            public void onSuccess(String qBean) {
            }

            @Override
            public void onFailure(ApiException cause) {

            }
        });
    }
    public void storeMessage(ChatBean chat) {

        chatRepository.storeMessage( chat, new ICallback<String>() {
            @Override
            public void onSuccess(String qBean) {
            }

            @Override
            public void onFailure(ApiException cause) {

            }
        });
    }
    public void updateMessage(ChatBean chat) {

        chatRepository.updateMessage(chat, new ICallback<String>() {
            @Override
            public void onSuccess(String qBean) {
            }

            @Override
            public void onFailure(ApiException cause) {

            }
        });
    }
    public void renameChat(long chatId, String question) {

        chatRepository.renameChat(chatId, question, new ResultCallback<String>() {
            @Override
            public void onSuccess(String qBean) {
            }

            @Override
            public void onError(Throwable throwable) {
            }
        });
    }

    public void deleteChat(long chatId) {

        chatRepository.deleteChat( chatId, new ResultCallback<String>() {
            @Override
            public void onSuccess(String qBean) {

            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    //    获取用户
    public void loadUser() {

        chatRepository.getUser(  getView(),new ICallback<User>() {
            @Override
            public void onSuccess(User user) {
                getView().onUserLoaded(user);
            }

            @Override
            public void onFailure(ApiException cause) {
                // The ApiException from the repository is passed on unchanged, unlike the
                // Throwable-based calls, which build a new one.
                getView().onFailure(cause);
            }
        });



    }

    public void createChat(String question, double gptVersion, int answerType) {

        chatRepository.createChat( question, gptVersion, answerType, new ResultCallback<Long>() {

            @Override
            public void onSuccess(Long aLong) {
                // The question is captured from the enclosing call, so the view gets back both the
                // text it sent and the id the repository returned for it.
                getView().onChatCreated(question, aLong);
            }

            @Override
            public void onError(Throwable cause) {
                // The cause is dropped; the view only receives code "404" with a fixed message.
                getView().onFailure(new ApiException("404", "创建失败"));
            }
        });

    }

    public void writeAnswer(String taskId, String question, double gptVersion, long talkId, int answerType, int type) {


        // The repository takes answerType and type before talkId, which is a different order from
        // this method's own parameters.
        chatRepository.gptWrite(taskId, question, gptVersion, answerType, type, talkId, getView(), new ICallback<QuestionResultBean>() {
            @Override
            public void onSuccess(QuestionResultBean qBean) {
                getView().onQuestionResult(qBean);
            }

            @Override
            public void onFailure(ApiException cause) {
                // Errors go to onQuestionError, not onFailure, which keeps them apart from the
                // generic failure path.
                getView().onQuestionError(cause);
            }
        });



    }

    public void postQuestion(String question, double gptVersion, String oldQuestion, String title, long talkId, int answerType, int type, File file) {
        // Result and error go to onPostResult and onPostError, a pair separate from the gptWrite
        // callbacks.
        chatRepository.gptTask(question, gptVersion, oldQuestion,title, talkId, answerType, type, file, getView(), new ICallback<PostQuestionResultBean>() {
            @Override
            public void onSuccess(PostQuestionResultBean bean) {
                getView().onPostResult(bean);
            }

            @Override
            public void onFailure(ApiException cause) {
                getView().onPostError(cause);
            }
        });



    }

}
