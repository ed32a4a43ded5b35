package com.zalnorex.chatbot.net;

import com.zalnorex.chatbot.bean.AdRequestBean;
import com.zalnorex.chatbot.bean.AdResponseBean;

import unnamed.Body;
import unnamed.Observable;
import unnamed.POST;

public interface AppService {

    @POST("http://api.adserver.example/api/v1/c/getad")
    Observable<AdResponseBean> getAd(@Body AdRequestBean adRequestBean);
}
