/*
 * Image holder that, unlike the base, also binds the bubble for received messages, so both
 * directions reach ChatRow.bindBubble; bubble clicks still go through the base forwarder.
 */
package com.mc.session.ui.act.chat.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import com.mp.common.db.bean.ChatBean;

import unnamed.MessageListener;

public class ImageViewHolder extends ChatRowViewHolder {


    public ImageViewHolder(@NonNull View itemView, MessageListener listener) {
        super(itemView, listener);
    }

    @Override
    public void onBubbleClick(View ignoredView, int position) {
        super.onBubbleClick(ignoredView, position);
    }

    @Override
    public void bindReceived(ChatBean chatBean) {
        super.bindReceived(chatBean);
        getRow().bindBubble(chatBean);
    }
}
