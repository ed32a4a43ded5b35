package unnamed;

import android.view.View;

/**
 * Row events of the chat list. The two boolean clicks return true when they consumed the event.
 */
public interface MessageListener {
    boolean onBubbleClick(View v, int position);

    boolean onBubbleLongClick(View v, int position);

    void onIconClick(String name);

    void onRowAction(int position);

    void onResendClick(View v, int position);

    void onLoadingCompleted(String text, int position);

    void onMp3Click(View v, int position);

    void onLargeImageClick(View v, int position);

    void onViewClick(View v);

    void onTextClick(View v, int position, String text);
}
