package com.mc.session.net;

import com.mc.session.bean.AliTokenBean;
import com.mc.session.bean.ChatTtsBean;
import com.mc.session.bean.CommonQuestionBean;
import com.mc.session.bean.GptQuestionStyleBean;
import com.mc.session.bean.OwnAdBean;
import com.mc.session.bean.PostQuestionResultBean;
import com.mc.session.bean.QuestionResultBean;
import com.mc.session.bean.ReissueVersionBean;
import com.mc.session.bean.TagBean;
import com.mp.common.bean.FindOrderBean;
import com.mp.common.net.BaseResponse;

import java.util.List;

import unnamed.eo0;
import unnamed.hu0;
import unnamed.ji0;
import unnamed.ki0;
import unnamed.ma;
import unnamed.nk0;
import unnamed.oo0;
import unnamed.ru;
import unnamed.rw;

public interface SessionService {

    @eo0("/api/v2/get_own_ad")
    @rw
    nk0<BaseResponse<List<OwnAdBean>>> getOwnAd(@ru("type") int type);


    @eo0("/api/v2/get_gpt_question_style")
    nk0<BaseResponse<List<GptQuestionStyleBean>>> getGptQuestionStyle();


    @eo0("/api/v2/find_order")
    @rw
    nk0<BaseResponse<FindOrderBean>> findOrder(@ru("orderNo") String orderNo);


    @eo0("/api/v2/get_common_aq")
    nk0<BaseResponse<List<CommonQuestionBean>>> getCommonQuestion();

    /**
     * gptVersion stays a double here, unlike the String that gptWrite and gptTask take.
     */
    @eo0("/api/v2/get_gpt_version_list")
    @rw
    nk0<BaseResponse<List<ReissueVersionBean>>> gptVersionList(@ru("gptVersion") double gptVersion);

    /**
     * gptVersion is a String here, so the caller's String.valueOf decides its text, e.g. "3.5".
     * The task id key is task_id, unlike the camel-case keys elsewhere.
     */
    @eo0("/api/v2/gpt_write")
    @rw
    nk0<BaseResponse<QuestionResultBean>> gptWrite(@ru("task_id") String taskId,
                                                   @ru("question") String question,
                                                   @ru("gptVersion") String gptVersion,
                                                   @ru("answerType") int answerType,
                                                   @ru("type") int type,
                                                   @ru("talkId") long talkId,
                                                   @ru("token") String token);

    @eo0("api/v2/get_tag_list")
    @rw
    nk0<BaseResponse<List<TagBean>>> getTagList(@ru("productNum") String productNum);


    /**
     * Both gptTask methods share one path. SessionManager builds the whole body itself and calls
     * the single-parameter one below, so its keys must match these names.
     */
    @eo0("/api/v2/gpt_task")
    @ji0
    nk0<BaseResponse<PostQuestionResultBean>> gptTask(
            @oo0("question") String question,
            @oo0("gptVersion") String gptVersion,
            @oo0("oldQuestion") String oldQuestion,
            @oo0("title")String title,
            @oo0("talkId") long talkId,
            @oo0("answerType") int answerType,
            @oo0("type") int type,
            @oo0 ki0.c file,
            @oo0("token") String token);
    /**
     * Every field, including the file part, must already be in body.
     */
    @eo0("/api/v2/gpt_task")
    nk0<BaseResponse<PostQuestionResultBean>> gptTask(@ma hu0 body);
    @eo0("/api/v1/get_ali_token")
    nk0<BaseResponse<AliTokenBean>> get_ali_token();
    @eo0("/api/v2/tts")
    @rw
    nk0<BaseResponse<ChatTtsBean>> getTts(@ru("text") String txt);

}
