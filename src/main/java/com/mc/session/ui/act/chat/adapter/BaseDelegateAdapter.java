/*
 * Adapter that hands view-type lookup, binding, holder creation and view lifecycle callbacks for
 * each row to a DelegateManager holding registered AdapterDelegates, keyed by each delegate's view
 * type. The base class still owns the data list and the single placeholder row shown when the list
 * is null or empty. For that row the binding steps stop early so no delegate is asked to bind a
 * missing item. Delegates must be added with addDelegate before rows can be created for their
 * types.
 */
package com.mc.session.ui.act.chat.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import unnamed.AdapterDelegate;

public abstract class BaseDelegateAdapter<T> extends BaseRecyclerViewAdapter<T> {

    public final DelegateManager delegateManager = new DelegateManager(false);

    @Override
    public int getItemViewType(int position) {
        // If the manager throws for any reason, the base rule applies instead: 0 when there is
        // data, -1 for the placeholder row.
        try {
            return delegateManager.getItemViewType(getItem(position), position);
        } catch (Exception e) {
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The base bind attaches this adapter to the holder and runs the holder's own bindData
        // before the delegate gets its turn below.
        super.onBindViewHolder(holder, position);
        if (isNoDataPosition(position)) {
            return;
        }

        if (data == null || data.isEmpty()) {
            return;
        }

        // With no delegates registered there is nothing to bind to, so the row keeps only what the
        // base bind did.
        if (delegateManager.getDelegates().isEmpty()) {
            return;
        }
        delegateManager.onBindViewHolder(holder, position, getItem(position));
    }

    public BaseDelegateAdapter addDelegate(AdapterDelegate adapterDelegate) {
        delegateManager.add(adapterDelegate, adapterDelegate.getViewType());
        // A full refresh is needed because rows already laid out may now map to the new delegate's
        // view type.
        notifyDataSetChanged();
        return this;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // RecyclerView.Adapter's default payload bind calls the two-argument onBindViewHolder, so
        // the full bind above runs before the manager receives the payloads.
        super.onBindViewHolder(holder, position, payloads);
        if (isNoDataPosition(position))
            return;
        if (data == null || data.isEmpty()) {
            return;
        }
        if (delegateManager.getDelegates().isEmpty()) {
            return;
        }
        delegateManager.onBindViewHolder(holder, position, payloads, getItem(position));
    }

    @Override
    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // Only real item types reach here; type -1 is turned into the placeholder holder by the
        // base onCreateViewHolder first.
        return delegateManager.onCreateViewHolder(parent, viewType);
    }

    public AdapterDelegate getDelegate(int viewType) {
        return delegateManager.getDelegate(viewType);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        delegateManager.attachTo(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        delegateManager.detachFrom(recyclerView);
    }

    @Override
    public boolean onFailedToRecycleView(@NonNull ViewHolder holder) {
        // The returned flag goes back to RecyclerView, which uses it to decide whether a holder
        // with transient state is still recycled.
        return delegateManager.onFailedToRecycle(holder);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
        delegateManager.onViewAttached(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
        delegateManager.onViewDetached(holder);
    }

    @Override
    public void onViewRecycled(@NonNull ViewHolder holder) {
        delegateManager.onViewRecycled(holder);
    }
}
