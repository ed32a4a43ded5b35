/*
 * Shows a video message row: inflateLayout picks the sent or received layout, initViews finds its
 * views, and setupContent clears the bubble background and fills the length label. formatDuration
 * turns a millisecond length into mm:ss, or into hh:mm:ss once it reaches an hour.
 */
package com.mc.session.ui.act.chat.chatrow;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.TextView;

import com.mc.session.R;

public class ChatRowVideo extends ChatRow {

    public static final String TAG = ChatRowVideo.class.getSimpleName();

    public ImageView contentView;
    public TextView sizeText;
    public TextView lengthText;
    public ImageView statusButton;

    protected ChatRowVideo() {
        // The superclass receives a null context and isMine false.
        super(null, false);
    }

    @Override
    public void initViews() {
        contentView = findViewById(R.id.chatting_content_iv);
        sizeText = findViewById(R.id.chatting_size_iv);
        lengthText = findViewById(R.id.chatting_length_iv);
        statusButton = findViewById(R.id.chatting_status_btn);

    }

    @Override
    public void inflateLayout() {
        inflater.inflate(isMine ? R.layout.row_send_video : R.layout.row_received_video, this);
    }

    @Override
    public void setupContent() {
        if (bubbleView != null) {
            bubbleView.setBackground(null);
        }
        // With a length of zero or less, lengthText is cleared.
        if (message.getVideoTimeLength() > 0) {
            String time = formatDuration(message.getVideoTimeLength());
            lengthText.setText(time);
        } else {
            lengthText.setText("");
        }
    }

    @SuppressLint("DefaultLocale")
    public static String formatDuration(int milliseconds) {
        // Integer division drops leftover milliseconds; for example, 3,725,000 gives 3725 seconds
        // and 62 minutes, which becomes "01:02:05", while 95,000 gives "01:35".
        int totalSeconds = milliseconds / 1000;
        int minutes = totalSeconds / 60;
        if (minutes >= 60) {
            int hours = minutes / 60;
            minutes %= 60;
            return String.format("%02d:%02d:%02d", hours, minutes, totalSeconds % 60);
        }
        int seconds = totalSeconds % 60;

        return String.format("%02d:%02d", minutes, seconds);
    }
}
