/*
 * Chooses a view type for each item and creates its holder from the delegate registered under that
 * type. `getItemViewType` asks each delegate in ascending type order and returns the first one
 * that accepts the item. `onCreateViewHolder` then looks that type up again. The bind and
 * lifecycle hooks here do nothing, and `onFailedToRecycle` returns false.
 */
package com.mc.session.ui.act.chat.adapter;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.AdapterDelegate;

/**
 * Keeps the delegates of a BaseDelegateAdapter by view type. Holders bind their own data
 * (BaseRecyclerViewAdapter calls bindData), so the bind and lifecycle calls need nothing more
 * here.
 */
public class DelegateManager<T> {
    /**
     * `SparseArray` keeps its keys sorted, so the lowest view type wins when several delegates
     * accept the same item.
     */
    public final SparseArray<AdapterDelegate<T>> delegates = new SparseArray<>();
    /**
     * When set, an item no delegate takes gets the placeholder type -1 instead of an exception.
     */
    public final boolean lenient;

    public DelegateManager(boolean lenient) {
        this.lenient = lenient;
    }

    public void add(AdapterDelegate<T> delegate, int viewType) {
        // Registering a second delegate under the same view type replaces the first.
        delegates.put(viewType, delegate);
    }

    public Collection<AdapterDelegate<T>> getDelegates() {
        // Builds a new list on each call, in ascending view-type order; changing the list does not
        // change the registrations.
        List<AdapterDelegate<T>> list = new ArrayList<>();
        for (int i = 0; i < delegates.size(); i++) {
            list.add(delegates.valueAt(i));
        }
        return list;
    }

    public AdapterDelegate<T> getDelegate(int viewType) {
        return delegates.get(viewType);
    }

    public int getItemViewType(T item, int position) {
        for (int i = 0; i < delegates.size(); i++) {
            // A null item matches no delegate, so it falls through to -1 or to the exception
            // below.
            if (item != null && delegates.valueAt(i).isForViewType(item, position)) {
                return delegates.keyAt(i);
            }
        }
        // For example, an item that no delegate accepts gets -1 when lenient is true, and throws
        // otherwise.
        if (lenient) {
            return -1;
        }
        throw new IllegalStateException("No delegate for the item at position " + position);
    }

    public BaseRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type -1 finds a delegate only if one was registered under -1; otherwise it throws here
        // like any unknown type.
        AdapterDelegate<T> delegate = delegates.get(viewType);
        if (delegate == null) {
            throw new IllegalStateException("No delegate for view type " + viewType);
        }
        return delegate.onCreateViewHolder(parent);
    }

    public void onBindViewHolder(BaseRecyclerViewAdapter.ViewHolder holder, int position, T item) {
    }

    public void onBindViewHolder(BaseRecyclerViewAdapter.ViewHolder holder, int position, List<Object> payloads, T item) {
    }

    public void attachTo(RecyclerView recyclerView) {
    }

    public void detachFrom(RecyclerView recyclerView) {
    }

    public boolean onFailedToRecycle(BaseRecyclerViewAdapter.ViewHolder holder) {
        // Under the `RecyclerView` contract, returning false means a holder that failed to recycle
        // is not reused.
        return false;
    }

    public void onViewAttached(BaseRecyclerViewAdapter.ViewHolder holder) {
    }

    public void onViewDetached(BaseRecyclerViewAdapter.ViewHolder holder) {
    }

    public void onViewRecycled(BaseRecyclerViewAdapter.ViewHolder holder) {
    }
}
