/*
 * Declares the Retrofit endpoint that posts an ad request body to the ad server and emits the
 * parsed ad response as an RxJava Observable.
 */
package com.zalnorex.chatbot.net;

import com.zalnorex.chatbot.bean.AdRequestBean;
import com.zalnorex.chatbot.bean.AdResponseBean;

import retrofit2.http.Body;
import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.POST;

public interface AppService {

    @POST("https://api.adserver.example/api/v1/c/getad")
    Observable<AdResponseBean> getAd(@Body AdRequestBean adRequestBean);
}
