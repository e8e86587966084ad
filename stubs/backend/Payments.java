// Stand-in for the app's REST backend (unavailable here): payment orders. No payment channel can be reached
// from here, so every payment is recorded and stays unpaid (status 1, pending; a WeChat or Alipay one 2, handed to
// the channel with its trade parameters); only a test's own call (paid) marks one paid, as the channel's notice would,
// and a coin payment (COINPAY) of an order type whose area registered coinPay is paid at once from the purse (status
// 3; 14012 when coins fall short).
package backend;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Payments {
    private Payments() {}

    static final int PENDING = 1, IN_TRADE = 2, PAID = 3;

    interface CoinPay { void pay(String userId, String orderId); }

    private static final Map<Backend, Map<String, CoinPay>> COIN_PAY = new ConcurrentHashMap<>();

    /** Pays orders of this type in coins: the handler takes the coins for the order or fails. */
    static void coinPay(Backend b, String orderType, CoinPay pay) {
        COIN_PAY.computeIfAbsent(b, k -> new ConcurrentHashMap<>()).put(orderType, pay);
    }

    private static final Map<Backend, Map<String, Map<String, Object>>> PAYMENTS = new ConcurrentHashMap<>();

    /** A test's own call, standing for the channel's notice: the payment is paid, and a recharge order with it. */
    public static void paid(Backend b, String paymentId) {
        Map<String, Object> p = PAYMENTS.get(b).get(paymentId);
        p.put("status", PAID);
        p.put("paymentTime", System.currentTimeMillis());
        if ("recharge".equals(p.get("orderType"))) Wallet.rechargePaid(b, (String) p.get("orderId"));
    }

    static void register(Backend b) {
        Map<String, Map<String, Object>> payments = PAYMENTS.computeIfAbsent(b, k -> new ConcurrentHashMap<>());
        b.post("payment/unifiedOrder", r -> {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("id", b.newId());
            p.put("orderId", r.need("orderId", "订单不存在"));
            p.put("orderNo", "P" + p.get("id"));
            p.put("orderType", r.str("orderType"));
            p.put("paymentChannel", r.str("paymentChannel"));
            p.put("paymentWay", r.str("paymentWay"));
            CoinPay coin = "COINPAY".equals(r.str("paymentChannel")) ? COIN_PAY.getOrDefault(b, Map.of()).get(r.str("orderType")) : null;
            if (coin != null) coin.pay(r.userId, (String) p.get("orderId"));
            p.put("status", coin != null ? PAID : PENDING);
            if ("WXPAY".equals(r.str("paymentChannel")) || "BAOFUPAY".equals(r.str("paymentChannel"))) {
                p.put("status", IN_TRADE);
                p.put("tradeResponse", b.gson.toJson("WXPAY".equals(r.str("paymentChannel"))
                        ? Map.of("appid", "wx-standin", "partnerid", "standin", "prepayid", "prepay" + p.get("id"), "noncestr",
                                Long.toHexString(b.random.nextLong()), "package", "Sign=WXPay", "timestamp",
                                String.valueOf(System.currentTimeMillis() / 1000), "sign", Long.toHexString(b.random.nextLong()))
                        : Map.of("qr_code", b.url() + "static/alipay/" + p.get("orderNo"))));
            }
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
