/*
 * Retrofit declaration of the backend calls made by SessionManager, each a POST returning an
 * RxJava Observable of BaseResponse wrapping the payload bean. Form-encoded methods send their
 * @Field arguments as a url-encoded body, and the multipart method sends @Part entries. The
 * remaining methods take no arguments or a caller-built RequestBody.
 */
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

import io.reactivex.rxjava3.core.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface SessionService {

    @POST("/api/v2/get_own_ad")
    @FormUrlEncoded
    Observable<BaseResponse<List<OwnAdBean>>> getOwnAd(@Field("type") int type);


    @POST("/api/v2/get_gpt_question_style")
    Observable<BaseResponse<List<GptQuestionStyleBean>>> getGptQuestionStyle();


    @POST("/api/v2/find_order")
    @FormUrlEncoded
    Observable<BaseResponse<FindOrderBean>> findOrder(@Field("orderNo") String orderNo);


    @POST("/api/v2/get_common_aq")
    Observable<BaseResponse<List<CommonQuestionBean>>> getCommonQuestion();

    @POST("/api/v2/get_gpt_version_list")
    @FormUrlEncoded
    Observable<BaseResponse<List<ReissueVersionBean>>> gptVersionList(@Field("gptVersion") double gptVersion);

    @POST("/api/v2/gpt_write")
    @FormUrlEncoded
    Observable<BaseResponse<QuestionResultBean>> gptWrite(@Field("task_id") String taskId,
                                                   @Field("question") String question,
                                                   @Field("gptVersion") String gptVersion,
                                                   @Field("answerType") int answerType,
                                                   @Field("type") int type,
                                                   @Field("talkId") long talkId,
                                                   @Field("token") String token);

    /**
     * Without a leading slash, this path is resolved relative to the base URL's path. The other
     * endpoints here resolve from the host root.
     */
    @POST("api/v2/get_tag_list")
    @FormUrlEncoded
    Observable<BaseResponse<List<TagBean>>> getTagList(@Field("productNum") String productNum);


    @POST("/api/v2/gpt_task")
    @Multipart
    Observable<BaseResponse<PostQuestionResultBean>> gptTask(
            @Part("question") String question,
            @Part("gptVersion") String gptVersion,
            @Part("oldQuestion") String oldQuestion,
            @Part("title")String title,
            @Part("talkId") long talkId,
            @Part("answerType") int answerType,
            @Part("type") int type,
            @Part MultipartBody.Part file,
            @Part("token") String token);
    @POST("/api/v2/gpt_task")
    Observable<BaseResponse<PostQuestionResultBean>> gptTask(@Body RequestBody body);
    /**
     * Versioned under v1, unlike every other endpoint here.
     */
    @POST("/api/v1/get_ali_token")
    Observable<BaseResponse<AliTokenBean>> get_ali_token();
    @POST("/api/v2/tts")
    @FormUrlEncoded
    Observable<BaseResponse<ChatTtsBean>> getTts(@Field("text") String txt);

}
