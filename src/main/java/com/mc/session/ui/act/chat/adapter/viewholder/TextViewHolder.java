/*
 * Text holder whose overrides only call the base, so received text messages get no bubble binding
 * and bubble clicks reach the outer listener unchanged.
 */
package com.mc.session.ui.act.chat.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import com.mp.common.db.bean.ChatBean;

import unnamed.MessageListener;

public class TextViewHolder extends ChatRowViewHolder {

    public TextViewHolder(@NonNull View itemView,MessageListener listener) {
        super(itemView,listener);
    }

    @Override
    public void onBubbleClick(View ignoredView, int position) {
        super.onBubbleClick(ignoredView, position);
    }

    @Override
    public void bindReceived(ChatBean chatBean) {
        super.bindReceived(chatBean);
    }

}
