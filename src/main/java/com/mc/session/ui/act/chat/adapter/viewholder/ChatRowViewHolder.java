/*
 * Recycler view holder that wraps a ChatRow item view, binds one ChatBean to it and relays the
 * row's callbacks to an outer MessageListener. initView casts the item view to ChatRow and stores
 * it in row, which every bind method then uses. bindData hides progress, stores the message, binds
 * the row with the outer listener plus this holder as its RowListener, then dispatches by
 * direction. Sent messages always get their bubble bound here, while received ones are left to
 * subclasses. bindDataList also hands the row the previous item so it can decide whether to show a
 * timestamp.
 */
package com.mc.session.ui.act.chat.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.mc.session.bean.ChatHelper;
import com.mc.session.ui.act.chat.adapter.BaseRecyclerViewAdapter;
import com.mc.session.ui.act.chat.chatrow.ChatRow;
import com.mp.common.db.bean.ChatBean;

import java.util.List;

import unnamed.MessageListener;

public class ChatRowViewHolder extends BaseRecyclerViewAdapter.ViewHolder<ChatBean> implements ChatRow.RowListener {
    public final Context context;
    public ChatRow row;
    public final MessageListener listener;
    public ChatBean chatBean;

    public ChatRowViewHolder(@NonNull View itemView, MessageListener listener) {
        super(itemView);
        // Full width and content height, so each row spans the list and grows with its message.
        itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.context = itemView.getContext();
        this.listener = listener;
    }

    @Override
    public void onRowAction(int position) {
        // Each forwarder drops the event when no outer listener was given.
        if (listener != null) {
            listener.onRowAction(position);
        }
    }

    @Override
    public void onResendClick(View v, int position) {
        if (listener != null) {
            listener.onResendClick(v, position);
        }
    }

    @Override
    public void onLoadingCompleted(String path, int position) {
        if (listener != null) {
            listener.onLoadingCompleted(path,position);
        }
    }

    @Override
    public void onBubbleClick(View ignoredView, int position) {
        if (listener != null) {
            listener.onBubbleClick(ignoredView, position);
        }
    }

    /**
     * Long presses that reach this holder are not forwarded; the bubble long press in ChatRow goes
     * to the MessageListener directly.
     */
    @Override
    public void onBubbleLongClick(View ignoredView, int position) {

    }

    @Override
    public void onMp3Click(View ignoredView, int position) {
        if (listener != null) {
            listener.onMp3Click(ignoredView, position);
        }
    }

    @Override
    public void onLargeImageClick(View ignoredView, int position) {
        if (listener != null) {
            listener.onLargeImageClick(ignoredView, position);
        }
    }

    @Override
    public void onViewClick(View view) {

        if (listener != null) {
            listener.onViewClick(view);
        }

    }

    @Override
    public void onTextClick(View ignoredView, int position, String content) {
        if (listener != null) {
            listener.onTextClick(ignoredView, position,content);
        }
    }

    @Override
    public void bindDataList(List<ChatBean> dataList, int position) {
        super.bindDataList(dataList, position);
        // The first item gets null, so it always shows its time; for position 3 the row compares
        // against item 2 and hides the time when both fall in the same window.
        row.setTimestamp(position == 0 ? null : dataList.get(position - 1));
    }

    //决定是bindReceived 还是bindSent
    public final void dispatchByDirection() {
        // A direction that is neither SEND nor RECEIVE binds no bubble at all.
        if (chatBean.getDirect() == ChatHelper.SEND) {
            bindSent(chatBean);
        } else if (chatBean.getDirect() == ChatHelper.RECEIVE) {
            bindReceived(chatBean);
        }
    }

    //接收方处理
    public void bindReceived(ChatBean chatBean) {
    }

    /**
     * Sent rows of every subclass get their bubble bound here, while the base bindReceived does
     * nothing, so each subclass decides for received rows.
     */
    public void bindSent(ChatBean chatBean) {
        getRow().bindBubble(chatBean);
    }

    @Override
    public void bindData(ChatBean message, int position) {
        // Holders are recycled, so any progress state left by the previously bound message is
        // cleared first.
        row.hideProgress();


        // Must be stored before dispatchByDirection, which reads this field rather than the
        // parameter.
        this.chatBean = message;

        // The row receives both the outer listener and this holder, which becomes its
        // rowListener.
        row.bind(message, position,listener,this);

        // Runs after row.bind, so header, content and click handlers are already set when the
        // bubble is bound.
        dispatchByDirection();
    }

    @Override
    public void initView(View itemView) {
        // The item view must be a ChatRow, or this cast throws.
        row = (ChatRow) itemView;
    }

    @Override
    public void onDetachedFromWindow() {
    }

    public ChatRow getRow() {
        return this.row;
    }
}
