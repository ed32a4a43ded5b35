/*
 * Holder built with a null view and null listener; its bubble click override only defers to the
 * base.
 */
package com.mc.session.ui.act.chat.adapter.viewholder;

import android.view.View;

public class VideoViewHolder extends ChatRowViewHolder {
    protected VideoViewHolder() {
        super(null, null);
    }

    @Override
    public void onBubbleClick(View ignoredView, int position) {
        super.onBubbleClick(ignoredView, position);
    }

}
