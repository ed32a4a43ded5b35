/*
 * Generic RecyclerView adapter over a List<T> that always shows at least one row: when the list is
 * null or empty, getItemCount reports 1 and getItemViewType reports -1. onCreateViewHolder turns
 * type -1 into a placeholder holder and sends every other type to the subclass's
 * createItemViewHolder. Binding skips the placeholder. Click and long-click listeners are attached
 * once per created holder and forwarded to optional listeners. context is only captured in
 * onCreateViewHolder, so the inflation helpers depend on that call having happened first.
 */
package com.mc.session.ui.act.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mc.session.R;

import java.util.List;

import unnamed.OnItemClickListener;
import unnamed.OnItemLongClickListener;

public abstract class BaseRecyclerViewAdapter<T> extends BaseAdapter<BaseRecyclerViewAdapter.ViewHolder> {

    public View emptyView;
    public int customLayoutId;
    public boolean noDataShown;
    public Context context;
    public List<T> data;

    public OnItemClickListener onItemClickListener;
    public OnItemLongClickListener onItemLongClickListener;

    /**
     * The default empty layout is always inflated first, then later checks replace it, so the
     * winner is noDataShown, then customLayoutId, then emptyView, then getEmptyLayoutId.
     */
    public final ViewHolder createEmptyViewHolder(ViewGroup parent) {
        View view = inflateEmptyView(parent);
        if (emptyView != null) view = emptyView;
        if (customLayoutId > 0)
            view = LayoutInflater.from(context).inflate(customLayoutId, parent, false);
        if(noDataShown) view = LayoutInflater.from(context).inflate(R.layout.layout_no_data_show_nothing,parent,false);
        return new ViewHolder<T>(view) {
            @Override
            public void initView(View itemView) {

            }

            @Override
            public void bindData(T data, int position) {

            }
        };
    }


    public abstract ViewHolder createItemViewHolder(ViewGroup parent, int viewType);


    /**
     * Goes through getItemViewType, so a subclass override that returns -1 also counts as a
     * placeholder row.
     */
    public boolean isNoDataPosition(int position) {
        return getItemViewType(position) == -1;
    }

    public boolean isItemClickEnabled() {
        return true;
    }


    public boolean isLongClickEnabled() {
        return true;
    }

    public void dispatchItemClick(View view, int position) {
        if (onItemClickListener != null) onItemClickListener.onItemClick(view, position);
    }

    public boolean dispatchItemLongClick(View view, int position) {
        // With no listener it returns false, so the long press is not consumed and the view's
        // normal handling continues.
        return onItemLongClickListener != null && onItemLongClickListener.onItemLongClick(view, position);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Runs before the guards so placeholder holders also get their adapter reference.
        ViewHolder.bindAdapter(holder, this);
        if (isNoDataPosition(position)) return;
        if (data == null || data.isEmpty()) return;

        holder.bindData(getItem(position), position);
        holder.bindDataList(data,position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stored here because createEmptyViewHolder, inflateEmptyView and subclasses inflate with
        // this field.
        context = parent.getContext();
        if (viewType == -1) {
            return createEmptyViewHolder(parent);
        }
        ViewHolder holder = createItemViewHolder(parent, viewType);
        if (isItemClickEnabled())
            holder.itemView.setOnClickListener(v -> dispatchItemClick(v, holder.getBindingAdapterPosition()));
        if (isLongClickEnabled())
            holder.itemView.setOnLongClickListener(v -> dispatchItemLongClick(v, holder.getBindingAdapterPosition()));
        return holder;
    }

    public synchronized void setData(List<T> data) {
        // Keeps the caller's list reference, so later changes to that list show up only after
        // another notify call.
        this.data = data;
        notifyDataSetChanged();
    }

    public synchronized T getItem(int position) {
        // Out-of-range or missing data gives null instead of throwing; with 3 items, position 3
        // returns null.
        return data != null && data.size() > position ? data.get(position) : null;
    }

    @Override
    public int getItemCount() {
        // An empty or null list still reports one row for the placeholder; 0 items gives 1 and 5
        // items gives 5.
        return data != null && !data.isEmpty() ? data.size() : 1;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id changes whenever it moves in the list.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return data != null && !data.isEmpty() ? 0 : -1;
    }

    public final View inflateEmptyView(ViewGroup parent) {
        return LayoutInflater.from(context).inflate(getEmptyLayoutId(), parent, false);
    }

    /**
     * Subclasses override this to choose the placeholder layout without replacing
     * createEmptyViewHolder.
     */
    public int getEmptyLayoutId() {
        return R.layout.layout_default_no_data;
    }

    /**
     * initView is called from this constructor, which runs before the subclass's field
     * initializers, so initView cannot rely on values those initializers set.
     */
    public abstract static class ViewHolder<T> extends RecyclerView.ViewHolder {
        public BaseAdapter adapter;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            initView(itemView);
        }

        public static void bindAdapter(ViewHolder holder, BaseRecyclerViewAdapter adapter) {
            holder.setAdapter(adapter);
        }

        public BaseAdapter getAdapter() {
            return adapter;
        }

        /***
         * 在构造函数中调用，用于初始化控件
         * @param itemView View
         */
        public abstract void initView(View itemView);

        public final void setAdapter(BaseRecyclerViewAdapter adapter) {
            this.adapter = adapter;
        }

        /***
         * 为控件绑定数据
         * @param data T
         * @param position int
         */
        public abstract void bindData(T data, int position);

        /***
         * 提供整个数据列表，默认不处理
         * @param list List<T>
         * @param position int
         */
        public void bindDataList(List<T> list, int position) {

        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }
}
