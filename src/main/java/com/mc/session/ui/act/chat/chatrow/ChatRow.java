/*
 * Base LinearLayout for one chat message row. The constructor runs init, which has the subclass
 * inflate its layout, looks up the shared header and bubble views, then calls onPostInit and
 * initViews, so subclass views exist only after that. bind stores the message, position and both
 * listeners, refreshes timestamp and header, lets the subclass fill its content and wires clicks.
 * Click dispatchers and notify helpers read the stored position, so they report the most recently
 * bound position. The timestamp is hidden when the previous message falls in the same time window
 * and shown otherwise.
 */
package com.mc.session.ui.act.chat.chatrow;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mc.session.R;
import com.mc.session.bean.ChatHelper;
import com.mc.session.ui.act.chat.ChatActivity;
import com.mp.common.db.bean.ChatBean;

import unnamed.DateFormatter;
import unnamed.MessageListener;
import unnamed.UserSession;

/**
 * Base chat row view. Subclasses inflate a layout and fill the content; this class binds the
 * header, timestamp and click routing. messageListener gets the first chance at bubble and icon
 * events, and rowListener receives the rest.
 */
public abstract class ChatRow extends LinearLayout {
    public static final String TAG = ChatRow.class.getSimpleName();
    public RowListener rowListener;
    public MessageListener messageListener;
    public ChatBean message;
    public int position;
    public Context context;
    public LayoutInflater inflater;
    public TextView timestampView;
    public TextView iconView;

    public TextView nameView;

    public View bubbleView;


    /**
     * Copied from sentByMe in init; inflateLayout and updateHeader read it to pick the sent or
     * received layout and header.
     */
    public boolean isMine;

    public boolean sentByMe;
    public ProgressBar progressBar;
    public ViewState viewState;
    public Handler mainHandler;
    /**
     * While null, setTimestamp(TextView) does nothing; only a BaseAdapter yields the previous
     * item.
     */
    public Object adapter;


    public interface RowListener {
        void onRowAction(int position);

        void onResendClick(View v, int position);

        void onLoadingCompleted(String path, int position);

        void onBubbleClick(View ignoredView, int position);

        void onMp3Click(View v, int position);

        void onLargeImageClick(View ignoredView, int position);

        void onViewClick(View view);

        void onTextClick(View ignoredView, int position, String content);
 		void onBubbleLongClick(View ignoredView, int position);
        void onDetachedFromWindow();
    }

    /**
     * sentByMe must be set before init, because inflateLayout reads it through isMine.
     */
    public ChatRow(Context context, boolean sentByMe) {
        super(context);
        this.context = context;
        this.sentByMe = sentByMe;
        inflater = LayoutInflater.from(context);
        init();
    }

    /**
     * The layout is inflated before the findViewById calls so the ids resolve inside it; ids
     * missing from a layout leave those fields null, which refreshHeader and bindClicks check.
     */
    public final void init() {
        isMine = sentByMe;
        inflateLayout();
        iconView = findViewById(R.id.id_icon);
        nameView = findViewById(R.id.id_name);
        timestampView = findViewById(R.id.timestamp);
        bubbleView = findViewById(R.id.bubble);
        onPostInit();
        // Created before initViews so subclasses can already post to the main thread there.
        mainHandler = new Handler(Looper.getMainLooper());
        initViews();
    }

    public abstract void inflateLayout();

    public abstract void initViews();

    public void onPostInit() {
    }

    public void hideProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(GONE);
        }
    }

    /**
     * Received rows: with defaultVoice and defaultVersion both 0 the header is "C" and "CHAT ",
     * with defaultVersion 4.0 it becomes "CHAT 4.0", and any non-zero defaultVoice gives "V" and
     * "Voice". Sent rows use the session display name.
     */
    public void updateHeader() {
        if (!isMine) {
            if (ChatActivity.defaultVoice==0.0) {
                iconView.setText("C");
                if (ChatActivity.defaultVersion==0.0) {
                    nameView.setText("CHAT ");
                }else {
                    nameView.setText("CHAT "+ChatActivity.defaultVersion);
                }
                } else {
                    iconView.setText("V");
                    nameView.setText("Voice");
                }

            } else {
                String displayName = UserSession.getInstance().getDisplayName();
                // A name must have at least two characters; "Ann" gives icon "A" and name "Ann",
                // while "A" or an empty name falls back to "M" and "MY".
                if (!TextUtils.isEmpty(displayName) && displayName.length() > 1) {
                    iconView.setText(displayName.substring(0, 1));
                    nameView.setText(displayName);
                } else {
                    iconView.setText("M");
                    nameView.setText("MY");
                }

            }
        }

	@Override
    public void onDetachedFromWindow() {
        // The holder hears about detachment before the view's own teardown runs.
        if (rowListener != null) {
            rowListener.onDetachedFromWindow();
        }
        super.onDetachedFromWindow();
    }

    public final void bindClicks() {
        // Each bind starts with a fresh ViewState.
        viewState = new ViewState();
        if (bubbleView != null) {
            // Re-set on every bind; each set replaces the previous handler, so a recycled row
            // keeps one handler per view.
            bubbleView.setOnClickListener( v -> dispatchBubbleClick(v));
            bubbleView.setOnLongClickListener(v -> dispatchBubbleLongClick(v));
        }

        if (iconView != null) {
            iconView.setOnClickListener(this::dispatchIconClick);
            iconView.setOnLongClickListener(this::dispatchIconLongClick);
        }

    }


    private void dispatchBubbleClick(View ignoredView) {
        // A true return from messageListener consumes the click; only otherwise does rowListener see
        // it.
        if (messageListener != null && messageListener.onBubbleClick(ignoredView, position)) {
            return;
        }
        if (rowListener != null) {
            rowListener.onBubbleClick(ignoredView, position);
        }
    }

    private boolean dispatchBubbleLongClick(View view) {
        if (messageListener != null) {
            // The return value tells the platform whether the long press was consumed. With no
            // messageListener it returns false.
            return messageListener.onBubbleLongClick(view, position);
        }
        return false;
    }

    /**
     * Sent messages pass a fixed non-empty label and received ones an empty string; message is
     * read at click time and was set by bind before this handler was attached.
     */
    private void dispatchIconClick(View ignoredView) {
        if (messageListener != null) {
            if (message.getDirect() == ChatHelper.SEND) {
                messageListener.onIconClick("\u7528\u6237");
            } else {
                messageListener.onIconClick("");
            }
        }
    }

    /**
     * Same as a click, but it also consumes the long press when messageListener is set.
     */
    private boolean dispatchIconLongClick(View ignoredView) {
        if (messageListener != null) {
            if (message.getDirect() == ChatHelper.SEND) {

                messageListener.onIconClick("\u7528\u6237");
            } else {
                messageListener.onIconClick("");
            }
            return true;
        }
        return false;
    }

    /**
     * These notify helpers forward to rowListener with the current position. They do nothing
     * before bind sets a listener.
     */
    public void notifyTextClick(View view, String plainText) {
        if (rowListener != null) {
            rowListener.onTextClick(view, position, plainText);
        }
    }

    public void notifyRowAction() {
        if (rowListener != null) {
            rowListener.onRowAction(position);
        }
    }

    public void notifyBubbleClick(View ignoredView) {
        if (rowListener != null) {
            rowListener.onBubbleClick(ignoredView, position);
        }
    }

    public void notifyBubbleLongClick(View v) {
        if (rowListener != null) {
            rowListener.onBubbleLongClick(v, position);
        }
    }

    public void notifyLargeImageClick(View ignoredView) {
        if (rowListener != null) {
            rowListener.onLargeImageClick(ignoredView, position);
        }
    }

    public void notifyLoadingCompleted(String path) {
        if (rowListener != null) {
            rowListener.onLoadingCompleted(path, position);
        }
    }

    public void notifyMp3Click(View ignoredView) {
        if (rowListener != null) {
            rowListener.onMp3Click(ignoredView, position);
        }
    }

    public void notifyResendClick(View ignoredView) {
        if (rowListener != null) {
            rowListener.onResendClick(ignoredView, position);
        }
    }

    /**
     * For position 5 this asks the adapter for item 4 and hides the time when both creation times
     * share a window; position 0 always shows it.
     */
    public void setTimestamp(TextView timestampView) {
        if (adapter == null) return;
        if (position == 0) {
            timestampView.setText(DateFormatter.format(getContext(), message.getCreationTime()));
            timestampView.setVisibility(View.VISIBLE);
            return;
        }
        ChatBean last = null;
        if (adapter != null) {
            if (adapter instanceof BaseAdapter) {
                last = (ChatBean) ((BaseAdapter) adapter).getItem(position - 1);
            }
        }
        // When no previous item could be read, last stays null and the time is shown.
        if (last != null && DateFormatter.isSameTimeWindow(message.getCreationTime().getTime(), last.getCreationTime().getTime())) {
            timestampView.setVisibility(View.GONE);
        } else {
            timestampView.setText(DateFormatter.format(getContext(), message.getCreationTime()));
            timestampView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The header is only updated when both the icon and name views exist in the inflated layout.
     */
    public final void refreshHeader() {
        if (timestampView != null) {
            setTimestamp(timestampView);
        }
        if (iconView != null && nameView != null) {
            updateHeader();
        }
    }

    /**
     * Fields are stored first because refreshHeader and setupContent read message and position;
     * clicks are wired last, once content is in place.
     */
    public void bind(ChatBean message, int position, MessageListener messageListener, RowListener rowListener) {
        this.message = message;
        this.position = position;
        this.messageListener = messageListener;
        this.rowListener = rowListener;
        refreshHeader();
        setupContent();
        bindClicks();
    }

    public abstract void setupContent();

    public void bindMessage(ChatBean message) {
    }

    /**
     * Creates ViewState if bindClicks has not run yet, then calls the subclass hook.
     */
    public void bindBubble(ChatBean chatBean) {
        if (viewState == null) {
            viewState = new ViewState();
        }
        bindMessage(chatBean);
    }


    public class ViewState {
    }

    /**
     * Overload that takes the previous message directly; a null previous message at a non-zero
     * position shows the time, as a differing window would.
     */
    public void setTimestamp( ChatBean chatBean) {
        if (timestampView == null) return;
        if (position == 0) {
            timestampView.setText(DateFormatter.format(getContext(), message.getCreationTime()));
            timestampView.setVisibility(View.VISIBLE);
        } else {
            if (chatBean != null && DateFormatter.isSameTimeWindow(message.getCreationTime().getTime(), chatBean.getCreationTime().getTime())) {
                timestampView.setVisibility(GONE);
            } else {
                timestampView.setText(DateFormatter.format(getContext(), message.getCreationTime()));
                timestampView.setVisibility(View.VISIBLE);
            }
        }
    }
}
