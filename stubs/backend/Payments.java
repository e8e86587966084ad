// Stand-in for the app's REST backend (unavailable here): payment orders. No payment channel can be reached
// from here, so every payment is recorded and stays unpaid (status 1, pending); nothing ever marks one paid.
package backend;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class Payments {
    private Payments() {}

    static final int PENDING = 1;

    static void register(Backend b) {
        Map<String, Map<String, Object>> payments = new ConcurrentHashMap<>();
        b.post("payment/unifiedOrder", r -> {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("id", b.newId());
            p.put("orderId", r.need("orderId", "订单不存在"));
            p.put("orderNo", "P" + p.get("id"));
            p.put("orderType", r.str("orderType"));
            p.put("paymentChannel", r.str("paymentChannel"));
            p.put("paymentWay", r.str("paymentWay"));
            p.put("status", PENDING);
            p.put("userId", r.userId);
            payments.put((String) p.get("id"), p);
            return p;
        });
        b.get("payment/getPaymentStatus/{}", r -> {
            Map<String, Object> p = payments.get(r.args.get(0));
            if (p == null || !r.userId.equals(p.get("userId"))) throw new Backend.Fail(10040, "支付单不存在");
            return p;
        });
    }
}
