package unnamed;

import androidx.fragment.app.Fragment;

import com.mc.mine.ui.frag.order.buy.PaymentFragment;
import com.mc.mine.ui.frag.order.vip.OrderFragment;

/**
 * The tabs of my orders, in order: purchase records, then membership records.
 */
public enum OrderTab {
    PAYMENT("购买记录"),
    VIP("会员记录");

    private final String title;

    OrderTab(String title) {
        this.title = title;
    }

    public Fragment createFragment() {
        return this == PAYMENT ? PaymentFragment.newInstance() : OrderFragment.newInstance();
    }

    public CharSequence getTitle() {
        return title;
    }
}
