/*
 * Holder built with a null view and null listener; its bubble click and detach overrides only
 * defer to the base class.
 */
package com.mc.session.ui.act.chat.adapter.viewholder;

import android.view.View;

public class VoiceViewHolder extends ChatRowViewHolder {
    protected VoiceViewHolder() {
        super(null, null);
    }


    @Override
    public void onBubbleClick(View ignoredView, int position) {
        super.onBubbleClick(ignoredView, position);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

}
