/*
 * Chooses and builds the row for text messages whose direction equals this delegate's mode,
 * handing each new holder the current message listener.
 */
package unnamed;

import android.view.ViewGroup;

import com.mc.session.bean.ChatHelper;
import com.mc.session.ui.act.chat.adapter.BaseRecyclerViewAdapter;
import com.mc.session.ui.act.chat.adapter.viewholder.TextViewHolder;
import com.mc.session.ui.act.chat.chatrow.ChatRowText;
import com.mp.common.db.bean.ChatBean;

/**
 * Text messages of one direction (mode SEND or RECEIVE).
 */
public class TextDelegate extends AdapterDelegate<ChatBean> implements MessageListenerAware {
    public MessageListener listener;

    @Override
    public void setMessageListener(MessageListener listener) {
        this.listener = listener;
    }

    @Override
    public int getViewType() {
        // Text type times ten plus the direction gives each direction its own view type.
        return ChatHelper.TXT * 10 + mode;
    }

    @Override
    public boolean isForViewType(ChatBean item, int position) {
        return item.getType() == ChatHelper.TXT && item.getDirect() == mode;
    }

    @Override
    public BaseRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The listener is read when a holder is made, so setMessageListener must come first; the
        // row gets true only for the send direction.
        return new TextViewHolder(new ChatRowText(parent.getContext(), mode == ChatHelper.SEND), listener);
    }
}
