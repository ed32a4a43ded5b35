/*
 * Chat-message adapter over ChatBean rows that registers every delegate twice: a clone set to mode
 * 2 and the original set to mode 1. Both copies get the current message listener, and that
 * listener is passed again to a delegate each time a holder of its view type is created. A
 * position stored in highlightPosition makes the next bind of that row flash its bubble background
 * once. The placeholder row uses its own empty layout.
 */
package com.mc.session.ui.act.chat.adapter;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.mc.session.R;
import com.mp.common.db.bean.ChatBean;

import unnamed.AdapterDelegate;
import unnamed.MessageListener;
import unnamed.MessageListenerAware;

public class MessageAdapter extends BaseDelegateAdapter<ChatBean> {

    public int highlightPosition = -1;
    public MessageListener messageListener;

    @Override
    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The listener is passed again here, so one set after addDelegate still reaches a delegate
        // when its holders are created.
        AdapterDelegate delegate = getDelegate(viewType);
        if (delegate instanceof MessageListenerAware) {
            ((MessageListenerAware) delegate).setMessageListener(messageListener);
        }

        return super.createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseRecyclerViewAdapter.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (position == highlightPosition) {
            // The bubble child is flashed if the row has one; otherwise the whole row flashes.
            View bubble = holder.itemView.findViewById(R.id.rl_bubble_out);
            if (bubble != null) {
                flashBubbleBackground(bubble);
            } else {
                flashBubbleBackground(holder.itemView);
            }
            // Reset after use so only the first bind of that row flashes, not later rebinds or
            // recycled holders.
            highlightPosition = -1;
        }
    }

    @Override
    public BaseDelegateAdapter addDelegate(AdapterDelegate adapterDelegate) {
        try {
            // The clone is registered first; if cloning fails, only the original below is
            // registered. Each super.addDelegate call triggers its own full refresh.
            AdapterDelegate adapterDelegateReceiver = (AdapterDelegate) adapterDelegate.clone();
            adapterDelegateReceiver.setMode(2);
            if (adapterDelegateReceiver instanceof MessageListenerAware) {
                ((MessageListenerAware) adapterDelegateReceiver).setMessageListener(messageListener);
            }
            super.addDelegate(adapterDelegateReceiver);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        adapterDelegate.setMode(1);
        if (adapterDelegate instanceof MessageListenerAware) {
            ((MessageListenerAware) adapterDelegate).setMessageListener(messageListener);
        }
        return super.addDelegate(adapterDelegate);
    }

    public final void flashBubbleBackground(View view) {
        // The current background is saved so it can be put back when the animation ends.
        Drawable background = view.getBackground();
        // Uses the context captured in onCreateViewHolder, so this only works after a holder has
        // been created.
        int flashColor = ContextCompat.getColor(context, com.mp.common.R.color.white);
        // 使用 ValueAnimator 实现颜色过渡
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), 0, flashColor);
        colorAnimation.setDuration(500); // 闪烁时间为 500 毫秒

        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                view.setBackgroundColor((int) animator.getAnimatedValue());
                if ((int) animator.getAnimatedValue() == flashColor)
                    view.setBackground(background);
                else if ((int) animator.getAnimatedValue() == 0)
                    view.setBackground(null);
            }
        });
        colorAnimation.start();
    }

    @Override
    public int getEmptyLayoutId() {
        // Replaces the default placeholder layout for this list's empty state.
        return R.layout.layout_empty_list_invisible;
    }

    public void setMessageListener(MessageListener messageListener) {
        // Delegates that were already registered keep the old listener until addDelegate or
        // createItemViewHolder passes this one on.
        this.messageListener = messageListener;
    }
}
