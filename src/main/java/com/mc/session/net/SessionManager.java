/*
 * Wraps the chat backend endpoints declared in SessionService behind callback-style methods. Each
 * method builds an Observable from the shared api proxy and passes it to RequestModel.request,
 * together with the caller's LifecycleOwner and an ICallback typed on the bean inside
 * BaseResponse. Most methods forward their arguments unchanged. gptWrite and gptTask also read the
 * current token from UserSession and replace a gptVersion of 0 with 3.5. gptTask alone assembles
 * its own multipart form, including an optional image file, and sends it through the raw-body
 * gptTask overload.
 */
package com.mc.session.net;

import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.LogUtils;
import com.mb.net.net.di.RequestModel;
import com.mb.net.net.response.ICallback;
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

import java.io.File;
import java.util.List;

import unnamed.UserSession;
import unnamed.ImageTypeUtils;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SessionManager {
    /**
     * Built once per SessionManager from the Retrofit instance held by RequestModel, so every call
     * here shares that instance's base URL and client.
     */
    private final SessionService api = RequestModel.getInstance().getRetrofit().create(SessionService.class);


    public void getOwnAd(LifecycleOwner lifecycleOwner, ICallback<List<OwnAdBean>> icallback) {

        RequestModel.request(api.getOwnAd(1),  lifecycleOwner, icallback);

    }

    public void getGptQuestionStyle(LifecycleOwner lifecycleOwner, ICallback<List<GptQuestionStyleBean>> icallback) {

        RequestModel.request(api.getGptQuestionStyle(),  lifecycleOwner, icallback);

    }





    public void findOrder(String orderNo, LifecycleOwner lifecycleOwner, ICallback<FindOrderBean> icallback) {

        RequestModel.request(api.findOrder(orderNo),  lifecycleOwner, icallback);

    }

    public void getCommonQuestion(LifecycleOwner lifecycleOwner, ICallback<List<CommonQuestionBean>> icallback) {

        RequestModel.request(api.getCommonQuestion(),  lifecycleOwner, icallback);

    }

    public void gptVersionList(double gptVersion, LifecycleOwner lifecycleOwner, ICallback<List<ReissueVersionBean>> icallback) {

        RequestModel.request(api.gptVersionList(gptVersion),  lifecycleOwner, icallback);

    }

    public void getTagList(LifecycleOwner lifecycleOwner, ICallback<List<TagBean>> icallback) {

        // The productNum sent is fixed here, so callers cannot choose it.
        RequestModel.request(api.getTagList("0031"),  lifecycleOwner, icallback);

    }

    public void gptWrite(String taskId, String question, double gptVersion, int answerType, int type, long talkId, LifecycleOwner lifecycleOwner, ICallback<QuestionResultBean> icallback) {



        String token = UserSession.getInstance().getToken();
        // A version of exactly 0 becomes 3.5, so the server receives "3.5". Any other value goes
        // through String.valueOf, so 4 is sent as "4.0".
        if (gptVersion==0){
            gptVersion=3.5;
        }
        RequestModel.request(api.gptWrite(taskId, question, String.valueOf(gptVersion), answerType, type, talkId, token),  lifecycleOwner, icallback);

    }
    public void gptTask(String question, double gptVersion,String oldQuestion,String title, long talkId, int answerType, int type, File file, LifecycleOwner lifecycleOwner, ICallback<PostQuestionResultBean> icallback) {
        String token = UserSession.getInstance().getToken();
        if (gptVersion==0){
            gptVersion=3.5;
        }
        LogUtils.d("SessionManager.gptTask: "+gptVersion);
        // The six fields below are always added. oldQuestion, title and file are appended only
        // when present, so an empty oldQuestion or title adds no part at all rather than an empty
        // one.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("question", question)
                .addFormDataPart("gptVersion", String.valueOf(gptVersion))
                .addFormDataPart("talkId", String.valueOf(talkId))
                .addFormDataPart("answerType", String.valueOf(answerType))
                .addFormDataPart("type", String.valueOf(type))
                .addFormDataPart("token", token);

        if (!TextUtils.isEmpty(oldQuestion)) {
            builder.addFormDataPart("oldQuestion", oldQuestion);
        }
        if (!TextUtils.isEmpty(title)) {
            builder.addFormDataPart("title", title);
        }

        if (file != null) {
            String imageType = ImageTypeUtils.getImageType(file);
            // An empty result from getImageType falls back to png.
            if (TextUtils.isEmpty(imageType)) {
                imageType = "png";
            }

            // 文件标签（file）的值 key
            // 文件名（filename）
            // 标签 file 对应的二进制文件的 ContentType
            String fileName = file.getName();
            // The upload name always ends in the detected extension. An empty name becomes the
            // current millis plus the extension (for example "<millis>.png"), a name like "shot"
            // becomes "shot.jpg" when the type is jpg, and "shot.jpg" is kept as is.
            if (TextUtils.isEmpty(fileName)){
                fileName = System.currentTimeMillis() + "." + imageType;
            } else {
                if (!fileName.endsWith("."+imageType)){
                    fileName = fileName + "." +imageType;
                }
            }
            // The part is declared as application/octet-stream whatever image type was detected;
            // the type only shapes the file name.
            builder.addFormDataPart("file", fileName, RequestBody.create(file,
                    MediaType.get("application/octet-stream")));

        }


        // Uses the @Body overload, so the multipart encoding built above is sent as is rather than
        // through Retrofit's per-@Part handling.
        RequestModel.request(api.gptTask(builder.build()),  lifecycleOwner, icallback);

    }

    public void getAliToken( LifecycleOwner lifecycleOwner, ICallback<AliTokenBean> icallback){
        RequestModel.request(api.get_ali_token(),  lifecycleOwner, icallback);
    }

    public void getTts( String text,int bigval,float volume,float rate,  LifecycleOwner lifecycleOwner, ICallback<ChatTtsBean> icallback){
        RequestModel.request(api.getTts( text),  lifecycleOwner, icallback);
    }

}
