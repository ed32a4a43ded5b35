/*
 * An adapter delegate for chat image rows of one direction. It claims items whose type is IMAGE
 * and whose direction equals mode, and builds ImageViewHolders that carry the stored
 * MessageListener.
 */
package unnamed;

import android.view.ViewGroup;

import com.mc.session.bean.ChatHelper;
import com.mc.session.ui.act.chat.adapter.BaseRecyclerViewAdapter;
import com.mc.session.ui.act.chat.adapter.viewholder.ImageViewHolder;
import com.mc.session.ui.act.chat.chatrow.ChatRowImage;
import com.mp.common.db.bean.ChatBean;

/**
 * Image messages of one direction (mode SEND or RECEIVE).
 */
public class ImageDelegate extends AdapterDelegate<ChatBean> implements MessageListenerAware {
    public MessageListener listener;

    @Override
    public void setMessageListener(MessageListener listener) {
        this.listener = listener;
    }

    @Override
    public int getViewType() {
        // Distinct per direction, e.g. IMAGE*10+mode, so send and receive rows never share a type
        // while mode stays below 10.
        return ChatHelper.IMAGE * 10 + mode;
    }

    @Override
    public boolean isForViewType(ChatBean item, int position) {
        return item.getType() == ChatHelper.IMAGE && item.getDirect() == mode;
    }

    @Override
    public BaseRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The listener is handed over when the holder is created, so it must be set before rows
        // are bound.
        return new ImageViewHolder(new ChatRowImage(parent.getContext(), mode == ChatHelper.SEND), listener);
    }
}
