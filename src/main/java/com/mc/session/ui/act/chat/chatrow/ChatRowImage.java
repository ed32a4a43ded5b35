/*
 * Chat row for picture messages: it inflates the sent or received picture layout, and each bind
 * clears the bubble background and shows the image according to the message status. Success shows
 * the optional caption and a rounded thumbnail loaded from the remote thumbnail path, failure
 * shows an error icon, and any other status shows a loading icon with a clamped progress bar.
 * Tapping the image reports a large-image click through rowListener with the current position.
 */
package com.mc.session.ui.act.chat.chatrow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mc.session.R;
import com.mc.session.bean.ChatHelper;
import com.mp.common.db.bean.ChatBean;

import unnamed.AppUtil;
import unnamed.ImageLoader;

public class ChatRowImage extends ChatRow {
    public TextView contentView;
    public ImageView imageView;
    public ProgressBar progressView;

    @Override
    public void initViews() {
        contentView = findViewById(R.id.tv_chatcontent);
        imageView = findViewById(R.id.idMsgImage);
        progressView = findViewById(R.id.idMsgProgress);
        // Set once at construction; the position is read from the row when the tap happens, so
        // rebinding needs no new listener.
        imageView.setOnClickListener(this::onImageClick);
    }

    @Override
    public void inflateLayout() {
        inflater.inflate(!isMine ? R.layout.row_received_picture : R.layout.row_send_picture, this);
    }

    public ChatRowImage(Context context, boolean isSent) {
        super(context, isSent);
    }

    @Override
    public void setupContent() {
        if (bubbleView != null) {
            // The background is cleared so the picture is not drawn inside the bubble drawable.
            bubbleView.setBackground(null);
        }
        bindImage(message);

    }

    @Override
    public void bindMessage(ChatBean chatBean) {
        super.bindMessage(chatBean);
    }

    private void onImageClick(View ignoredView) {
        notifyLargeImageClick(ignoredView);
    }

    @SuppressLint("StaticFieldLeak")
    public final void bindImage(ChatBean chatBean) {
        if (chatBean.getStatus() == ChatHelper.SUCCESS) {
            // An empty message text hides the caption view instead of showing a blank line.
            if (TextUtils.isEmpty(chatBean.getMessage())) {
                contentView.setVisibility(GONE);
            } else {
                contentView.setVisibility(View.VISIBLE);
                contentView.setText(chatBean.getMessage());
            }
            progressView.setVisibility(GONE);

            ImageLoader.with(this)
                    .load(chatBean.getThumbnailRemotePath())
                    .roundCorners(8)
                    .into(imageView);
        } else if (chatBean.getStatus() == ChatHelper.FAIL) {//error
            contentView.setVisibility(GONE);
            progressView.setVisibility(GONE);
            imageView.setImageDrawable(AppUtil.getResources().getDrawable(com.mp.common.R.drawable.icon_image_error));
        } else {//loading
            contentView.setVisibility(GONE);
            progressView.setVisibility(View.VISIBLE);
            // Progress is held to 0..100 before display: 130 becomes 100, -5 becomes 0 and 42
            // stays 42.
            int progress = chatBean.getProgress();
            progress = progress >= 100 ? 100 : progress;
            progress = progress >= 0 ? progress : 0;
            progressView.setProgress(progress);
            imageView.setImageDrawable(AppUtil.getResources().getDrawable(com.mp.common.R.drawable.icon_image_loading));
        }
    }

}
