/*
 * Shows the user's VIP orders in a paged list with pull-to-refresh and load-more. initData and
 * onRefresh request page 1, and onLoadMore requests the next page. OrderPresenter answers each
 * request through showOrders or onFailure. The page counter and the orders list are shared state:
 * page 1 replaces the list, later pages append to it, and a failed load-more rolls the counter
 * back. The adapter is built over the same list, so it shows whatever showOrders leaves there.
 */
package com.mc.mine.ui.frag.order.vip;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.DataBindingHolder;
import com.mb.net.net.exception.ApiException;
import com.mc.mine.R;
import com.mc.mine.bean.OrderBean;
import com.mc.mine.databinding.FragOrderBinding;
import com.mc.mine.databinding.ItemPaymentBinding;
import com.mp.common.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class OrderFragment extends BaseFragment<FragOrderBinding, IOrderView, OrderPresenter> implements IOrderView, OnRefreshListener, OnLoadMoreListener {

    public BaseQuickAdapter adapter;
    /**
     * Last page requested, starting at 1; showOrders reads it to decide between replacing and
     * appending.
     */
    public int page = 1;
    /**
     * The adapter is constructed over this list, so rows change by mutating it in place and then
     * notifying the adapter.
     */
    public List<OrderBean.OrderBeanList> orders = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.frag_order;
    }

    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Pre-increment advances the counter before the request, e.g. from 1 to 2; onFailure steps
        // it back on failure.
        mPresenter.loadOrders(++page);
    }

    @Override
    public void showOrders(OrderBean bean) {
        // stop the refresh and load-more indicators
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        // A page-1 response comes from the first load or a refresh, so earlier rows are dropped
        // first.
        if (page == 1) {
            if (orders == null) {
                orders = new ArrayList<>();
            }
            orders.clear();
        }
        if (bean!=null&&bean.getList()!=null) {
            List<OrderBean.OrderBeanList> list = bean.getList();
            orders.addAll(list);
            // Only true when nothing has been loaded at all, e.g. page 1 comes back with an empty
            // list.
            if(orders.size()==0){
                adapter.setStateViewLayout(getContext(), com.mp.common.R.layout.base_empty);
                adapter.setStateViewEnable(true);
            }
            // a page shorter than 10 items is the last one
            if(list.size()<10){
                // E.g. a page of 7 items ends load-more, while exactly 10 leaves it on, so one
                // more request may return nothing.
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        // Runs even when bean or its list is null, so a page-1 response of that kind leaves the
        // cleared list on screen.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initEvent() {
        // The fragment itself handles both gestures through onRefresh and onLoadMore.
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void initView() {
        adapter = new BaseQuickAdapter<OrderBean.OrderBeanList, DataBindingHolder<ItemPaymentBinding>>(orders) {
            @Override
            public void onBindViewHolder(@NonNull DataBindingHolder<ItemPaymentBinding> holder, int position, @Nullable OrderBean.OrderBeanList order) {
                ItemPaymentBinding bind = holder.getBinding();
                // An early return leaves whatever text a recycled row showed before.
                if (bind == null) {
                    return;
                }
                if (order == null) {
                    return;
                }
                // Each row shows the VIP name, its start and end values and the content text, each
                // as returned by the item.
                bind.nameText.setText(order.getVipName());
                bind.startTimeText.setText(order.getVipStart());
                bind.endTimeText.setText(order.getVipEnd());
                bind.stateText.setText(order.getContent());
            }

            @NonNull
            @Override
            public DataBindingHolder<ItemPaymentBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new DataBindingHolder<ItemPaymentBinding>(R.layout.item_payment, parent);
            }
        };
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onFailure(ApiException exception) {
        super.onFailure(exception);
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        // A failed load-more gives its page back, so the next load-more asks for it again.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes showOrders clear the list when the response arrives.
        page = 1;
        mPresenter.loadOrders(page);
    }

    @Override
    public void initData() {
        mPresenter.loadOrders(page);
    }


    public static OrderFragment newInstance() {
        return new OrderFragment();
    }
}
