/*
 * Shows the user's payment orders in a paged list with pull-to-refresh and load-more. initData and
 * onRefresh request page 1, and onLoadMore requests the next page. PaymentPresenter answers each
 * request through showOrders or onFailure. The page counter and the orders list are shared state:
 * page 1 replaces the list, later pages append to it, and a failed load-more rolls the counter
 * back. The adapter is built over the same orders list, so it renders whatever showOrders leaves
 * there.
 */
package com.mc.mine.ui.frag.order.buy;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter4.BaseQuickAdapter;
import com.chad.library.adapter4.viewholder.DataBindingHolder;
import com.mb.net.net.exception.ApiException;
import com.mc.mine.R;
import com.mc.mine.bean.OrderBean;
import com.mc.mine.databinding.FragPaymentBinding;
import com.mc.mine.databinding.ItemOrderBinding;
import com.mp.common.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class PaymentFragment extends BaseFragment<FragPaymentBinding, IPaymentView, PaymentPresenter> implements IPaymentView, OnRefreshListener, OnLoadMoreListener {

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
        return R.layout.frag_payment;
    }

    @Override
    public PaymentPresenter createPresenter() {
        return new PaymentPresenter();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Pre-increment advances the counter before the request, e.g. from 1 to 2; onFailure steps
        // it back if the request fails.
        mPresenter.loadOrders(++page);
    }

    @Override
    public void showOrders(OrderBean bean) {
        // stop the refresh and load-more indicators
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
        // A page-1 response comes from the first load or a refresh, so earlier rows are dropped
        // before the new ones are added.
        if (page == 1) {
            if (orders == null) {
                orders = new ArrayList<>();
            }
            orders.clear();
        }
        if (bean!=null&&bean.getList()!=null) {
            List<OrderBean.OrderBeanList> list = bean.getList();
            orders.addAll(list);
            // Only true when nothing at all has been loaded, e.g. page 1 comes back with an empty
            // list.
            if(orders.size()==0){
                adapter.setStateViewLayout(getContext(), com.mp.common.R.layout.base_empty);
                adapter.setStateViewEnable(true);
            }
            // a page shorter than 10 items is the last one
            if(list.size()<10){
                // E.g. a page of 7 items ends load-more, while exactly 10 leaves it on, so one
                // more request may come back empty.
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
        // Runs even when bean or its list is null, so after a page-1 response of that kind the
        // cleared list is shown.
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
        adapter = new BaseQuickAdapter<OrderBean.OrderBeanList, DataBindingHolder<ItemOrderBinding>>(orders) {
            @Override
            public void onBindViewHolder(@NonNull DataBindingHolder<ItemOrderBinding> holder, int position, @Nullable OrderBean.OrderBeanList order) {
                ItemOrderBinding bind = holder.getBinding();
                // An early return leaves whatever text a recycled row showed before.
                if (bind == null) {
                    return;
                }
                if (order == null) {
                    return;
                }
                bind.timeText.setText(order.getPayTime());
                bind.numberText.setText(order.getOrderNo());
                // Pay type 1, and any value other than 2, shows the first label; 2 shows the
                // second.
                String type = "微信";
                if(order.getPayType()==1){
                    type = "微信";
                }else if(order.getPayType()==2){
                    type = "支付宝";
                }
                bind.typeText.setText(type);
                // The price is shown after the currency sign, exactly as getOrderPrice returns it.
                bind.moneyText.setText("￥"+order.getOrderPrice());
            }

            @NonNull
            @Override
            public DataBindingHolder<ItemOrderBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
                return new DataBindingHolder<ItemOrderBinding>(R.layout.item_order, parent);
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



    public static PaymentFragment newInstance() {
        return new PaymentFragment();
    }
}
