/*
 * Shows a voice message row, with a layout chosen by isMine. setupContent shows the length with a
 * trailing double quote (12 becomes 12") and hides it when the length is zero or less. Received
 * messages show the unread dot until getIsListened returns 1.
 */
package com.mc.session.ui.act.chat.chatrow;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mc.session.R;
import com.mc.session.bean.ChatHelper;
import com.mp.common.db.bean.ChatBean;

public class ChatRowVoice extends ChatRow {

    public ImageView voiceIcon;
    public TextView lengthText;
    public ImageView unreadIcon;

    protected ChatRowVoice() {
        super(null, false);
    }

    @Override
    public void initViews() {
        voiceIcon = findViewById(R.id.iv_voice);
        lengthText = findViewById(R.id.tv_length);
        unreadIcon = findViewById(R.id.iv_unread_voice);
    }

    @Override
    public void inflateLayout() {
        inflater.inflate(isMine ? R.layout.row_send_voice : R.layout.row_received_voice, this);
    }

    @Override
    public void setupContent() {
        if (message.getVoiceTimeLength() > 0) {
            lengthText.setText(message.getVoiceTimeLength() + "\"");
            lengthText.setVisibility(VISIBLE);
        } else {
            // INVISIBLE keeps the label's space in the layout, so the row width does not change.
            lengthText.setVisibility(INVISIBLE);
        }

        if (message.getDirect() == ChatHelper.RECEIVE) {
            // Received rows check unreadIcon for null, but the sent branch below uses it without a
            // check, so the sent layout must contain it.
            if (unreadIcon != null) {
                if (message.getIsListened() == 1) { // have played
                    unreadIcon.setVisibility(View.INVISIBLE);
                } else {
                    unreadIcon.setVisibility(View.VISIBLE);
                }
            }
        } else {
            unreadIcon.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void bindMessage(ChatBean message) {
        super.bindMessage(message);
        this.message.getDirect();
    }

}
