// The payment provider's callback, which only the tests make: the server stand-in's billing never sets an
// order paid.
package stubserver;

import stubserver.StubServer.Account;
import stubserver.StubServer.Order;

import static stubserver.StubServer.extend;
import static stubserver.StubServer.gpt4Active;
import static stubserver.StubServer.now;
import static stubserver.StubServer.vipActive;

public class Payments {
    /** Marks an order paid (as the payment provider's callback would) and grants what it bought. */
    public static boolean payOrder(StubServer server, String orderNo) {
        synchronized (server) {
            Order o = server.orders.get(orderNo);
            Account a = o == null ? null : server.users.get(o.uid);
            if (a == null || o.paid) return false;
            o.paid = true;
            o.payTime = now();
            if (o.kind == 1 || o.kind == 4) {
                o.vipStart = now();
                o.vipEnd = extend(vipActive(a) ? a.vipEnd : "", o.days);
                a.vipLevel = o.level;
                a.vipName = o.name;
                if (a.vipStart.isEmpty() || !vipActive(a)) a.vipStart = o.vipStart;
                a.vipEnd = o.vipEnd;
            } else if (o.kind == 2) {
                o.vipStart = now();
                o.vipEnd = extend(gpt4Active(a) ? a.gpt4End : "", o.days);
                a.gpt4Level = o.level;
                a.gpt4Start = o.vipStart;
                a.gpt4End = o.vipEnd;
            } else {
                a.moduleAuth = true;
            }
            return true;
        }
    }
}
