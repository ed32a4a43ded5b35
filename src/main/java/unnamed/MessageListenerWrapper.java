package unnamed;

import android.view.View;

/**
 * Turns row events into the chat screen's actions: a bubble tap opens the more-menu, the retry
 * link retries, the end of typing finishes the reply, the play button reads aloud, an image opens
 * the viewer, the VIP link opens the purchase dialog and a follow-up question is asked.
 */
public class MessageListenerWrapper implements MessageListener {
    public final ChatMessageCallback callback;

    public MessageListenerWrapper(ChatMessageCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onBubbleClick(View v, int position) {
        callback.onMoreClick(v, position);
        return true;
    }

    @Override
    public boolean onBubbleLongClick(View v, int position) {
        return false;
    }

    @Override
    public void onIconClick(String name) {
    }

    @Override
    public void onRowAction(int position) {
        callback.onScrollToPosition(position);
    }

    @Override
    public void onResendClick(View v, int position) {
        callback.onRetry(v, position);
    }

    @Override
    public void onLoadingCompleted(String text, int position) {
        callback.onReplyFinished(text, position);
    }

    @Override
    public void onMp3Click(View v, int position) {
        callback.onPlayClick(v, position);
    }

    @Override
    public void onLargeImageClick(View v, int position) {
        callback.onImageClick(v, position);
    }

    @Override
    public void onViewClick(View v) {
        callback.onVipClick(v);
    }

    @Override
    public void onTextClick(View v, int position, String text) {
        callback.onEditConfirm(v, position, text);
    }
}
