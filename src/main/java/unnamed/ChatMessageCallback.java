package unnamed;

import android.view.View;

/**
 * What the chat screen does for the row events MessageListenerWrapper hands on.
 */
public interface ChatMessageCallback {
    void onMoreClick(View v, int position);

    void onImageClick(View v, int position);

    void onVipClick(View v);

    void onEditConfirm(View v, int position, String text);

    void onPlayClick(View v, int position);

    void onRetry(View v, int position);

    void onScrollToPosition(int position);

    void onReplyFinished(String text, int position);
}
