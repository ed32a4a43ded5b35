package unnamed;

import androidx.lifecycle.LifecycleOwner;

import com.mb.net.net.response.ICallback;
import com.mc.mine.bean.OrderBean;

/**
 * One page of the membership records (orderType 1).
 */
public interface OrderApi {
    void fetchVipOrders(int page, LifecycleOwner owner, ICallback<OrderBean> callback);
}
