/*
 * Callbacks HomeChatPresenter uses to hand the home chat screen its common questions, tags, update
 * info and the id of a saved session.
 */
package com.mc.session.ui.act.homechat;

import com.mc.session.bean.CommonQuestionBean;
import com.mc.session.bean.TagBean;
import com.mp.common.base.BaseView;
import com.mp.common.bean.UpdateApkBean;

import java.util.List;

 public interface IHomeChatView extends BaseView {
    void showCommonQuestions(List<CommonQuestionBean> questions);

    void showTags(List<TagBean> tags);

    void showUpdate(UpdateApkBean data);

    void onSessionSaved(Long id);
}
