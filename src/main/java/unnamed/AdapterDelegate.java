package unnamed;

import android.view.ViewGroup;

import com.mc.session.ui.act.chat.adapter.BaseRecyclerViewAdapter;

/**
 * One kind of row of a delegate adapter. The mode (the message direction for chat rows) is part
 * of the view type, so a clone set to another mode registers as a row kind of its own.
 */
public abstract class AdapterDelegate<T> implements Cloneable {
    public int mode;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public abstract int getViewType();

    public abstract boolean isForViewType(T item, int position);

    public abstract BaseRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent);

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
