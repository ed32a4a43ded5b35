/*
 * Builds ChatBean chat messages for text and image content, in either the send or the receive
 * direction. The public overloads fill in defaults, such as an empty message, an empty URL list or
 * a fixed direction, and then delegate to createTextMessage or createImageMessage. Those two pick
 * a base builder by direction and then set the content fields and the sid. The two base builders,
 * createSendMessage and createReceiveMessage, each set the direction, the starting status, the
 * type, a play type of 0, a cid taken from the millisecond clock and the creation time.
 */
package com.mc.session.bean;

import android.text.TextUtils;

import com.mp.common.db.bean.ChatBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.JsonUtils;

public class ChatHelper {
    // 消息方向
    public static final int SEND = 1;
    public static final int RECEIVE = 2;
    // 消息的类型
    public static final int TXT = 1;
    public static final int IMAGE = 2;
    public static final int VIDEO = 3;
    public static final int VOICE = 4;
    // 消息状态
    public static final int SUCCESS = 1;
    /**
     * createSendMessage starts messages at SUCCESS and createReceiveMessage starts them at CREATE;
     * no builder in this class sets FAIL or INPROGRESS.
     */
    public static final int FAIL = 2;
    public static final int INPROGRESS = 3;
    public static final int CREATE = 4;

    // 构建文本接收消息
    public static ChatBean createTextReceiveMessage(String msg,long sid, List<String> messageMp3Urls) {
        // Received text keeps the given URL list, which is written into the bean only when it is
        // non-empty.
        return createTextMessage(msg, RECEIVE, sid,messageMp3Urls);
    }

    public static ChatBean createTextReceiveMessage(String msg,long sid) {
        // Example: ("hi", 7) passes an empty list on, so the result is a TXT bean in the RECEIVE
        // direction with status CREATE, message "hi", sid 7 and no URL JSON set.
        return createTextReceiveMessage(msg, sid,new ArrayList<>());
    }

    // 构建文本发送消息
    public static ChatBean createTextSendMessage(String msg,long sid) {
        // Sent text never carries URLs, because the three-argument createTextMessage always
        // supplies an empty list.
        return createTextMessage(msg, SEND, sid);
    }

    // 构建文本消息
    public static ChatBean createTextMessage(String msg, int direct, long sid,List<String> messageMp3Urls) {
        ChatBean chatBean;
        // Only SEND is tested here, so any other direct value, not just RECEIVE, produces an
        // incoming message.
        if (direct == SEND) {
            chatBean = createSendMessage(TXT);
        } else {
            chatBean = createReceiveMessage(TXT);
        }
        chatBean.setMessage(msg);
        chatBean.setSid(sid);
        // A null or empty list leaves messageMp3Urls untouched, so it keeps ChatBean's default; a
        // list of two URLs is stored as one JSON array string.
        if (messageMp3Urls !=null && messageMp3Urls.size()>0){
            chatBean.setMessageMp3Urls(JsonUtils.toJson(messageMp3Urls));
        }
        return chatBean;
    }

    public static ChatBean createTextMessage(String msg, int direct, long sid) {
        return createTextMessage(msg,direct,sid,new ArrayList<>());
    }

    // 构建图文接收消息
    public static ChatBean createImageReceiveMessage(String msg, String imagePath, String thumbnailRemotePath, long sid) {
        // Received images always get an empty local path.
        return createImageMessage(msg, imagePath, thumbnailRemotePath, "", RECEIVE, sid);
    }

    public static ChatBean createImageReceiveMessage(String imagePath, String thumbnailRemotePath, long sid) {
        return createImageReceiveMessage("", imagePath, thumbnailRemotePath, sid);
    }

    // 创建 图文消息
    public static ChatBean createImageSendMessage(String msg, String imagePath, String thumbnailRemotePath, String localPath, long sid) {
        return createImageMessage(msg, imagePath, thumbnailRemotePath, localPath, SEND, sid);
    }

    public static ChatBean createImageSendMessage(String imagePath, String thumbnailRemotePath, String localPath, long sid) {
        return createImageSendMessage("", imagePath, thumbnailRemotePath, localPath, sid);
    }

    // 创建 图文消息
    public static ChatBean createImageMessage(String msg, String imagePath, String thumbnailRemotePath, String localPath, int direct, long sid) {
        boolean isSend = direct == SEND;
        ChatBean chatBean = (isSend) ? createSendMessage(IMAGE) : createReceiveMessage(IMAGE);
        // A null or empty msg leaves the message unset, which is why the overloads without a msg
        // can safely pass "".
        if (!TextUtils.isEmpty(msg))
            chatBean.setMessage(msg);
        chatBean.setImagePath(imagePath);
        // Progress starts at 0 for both directions.
        chatBean.setProgress(0);
        chatBean.setThumbnailRemotePath(thumbnailRemotePath);
        chatBean.setLocalPath(localPath);
        chatBean.setSid(sid);
        return chatBean;
    }

    // 创建接收消息
    public static ChatBean createReceiveMessage(int type) {
        ChatBean chatBean = new ChatBean();
        chatBean.setDirect(RECEIVE);
        chatBean.setStatus(CREATE);
        chatBean.setType(type);
        chatBean.setPlayType(0);
        // The cid comes from the wall clock in milliseconds, so two messages built within the same
        // millisecond share a cid.
        chatBean.setCid(System.currentTimeMillis());
        chatBean.setCreationTime(new Date());
        return chatBean;
    }

    // 创建发送消息
    public static ChatBean createSendMessage(int type) {
        ChatBean chatBean = new ChatBean();
        chatBean.setDirect(SEND);
        // A sent message starts at SUCCESS, while a received one starts at CREATE.
        chatBean.setStatus(SUCCESS);
        chatBean.setType(type);
        chatBean.setPlayType(0);
        chatBean.setCid(System.currentTimeMillis());
        chatBean.setCreationTime(new Date());
        return chatBean;
    }

}
