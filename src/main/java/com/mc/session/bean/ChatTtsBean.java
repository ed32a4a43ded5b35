package com.mc.session.bean;

import java.util.List;

/**
 * Speech for a text: the audio URLs in playing order.
 */
public class ChatTtsBean {
    public List<String> url;
}
