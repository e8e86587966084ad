// Stand-in for the app's REST backend (unavailable here): orders. Gifts (the catalogue in gifts.json, each user's
// package of gifts, gift orders paid in coins and the record of gifts sent, read by the gift wall and rankings),
// coupons (coupons.json: the coupons each user is given), props, the real-name checks, consume orders, and the
// dispatch orders that companions grab. Coins are taken through Backend.spend (14012 when they fall short).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Orders {
    private Orders() {}

    /** Every gift sent: id, orderNo, buyUserId, beneficiaryUserId, giftId, giftName, giftCount, unitAmount, saleAmount, coinType, roomId, orderTime. */
    private static final List<Map<String, Object>> GIFTS_SENT = Collections.synchronizedList(new ArrayList<>());
    /** Each user's package: giftId to count. */
    private static final Map<String, Map<String, Integer>> PACKAGES = new ConcurrentHashMap<>();

    /** Consume orders by id: placed with a companion, paid in coins through payment/unifiedOrder. */
    private static final Map<String, Map<String, Object>> CONSUME_ORDERS = new ConcurrentHashMap<>();

    /** How many consume orders with this companion were paid today (the companion centre's count). */
    static int paidToday(String companion) {
        long start = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        int n = 0;
        for (Map<String, Object> o : CONSUME_ORDERS.values())
            if (companion.equals(o.get("accompanyUserId")) && o.get("paymentTime") != null && Long.parseLong((String) o.get("paymentTime")) >= start) n++;
        return n;
    }

    /** The record of gifts sent, oldest first (a copy). */
    public static List<Map<String, Object>> giftsSent() {
        synchronized (GIFTS_SENT) { return new ArrayList<>(GIFTS_SENT); }
    }

    /** Puts gifts into a user's package (gift/userPackageGift): the first-recharge package's gifts (Wallet). */
    public static void givePackageGift(String userId, String giftId, int count) {
        PACKAGES.computeIfAbsent(userId, k -> new ConcurrentHashMap<>()).merge(giftId, count, Integer::sum);
    }

    private static final com.google.gson.Gson GSON = new com.google.gson.GsonBuilder().setObjectToNumberStrategy(com.google.gson.ToNumberPolicy.LONG_OR_DOUBLE).create();

    static void register(Backend b) {
        List<Map<String, Object>> gifts = list(b.data("gifts.json"));
        List<Map<String, Object>> couponKinds = list(b.data("coupons.json"));
        Map<String, List<Map<String, Object>>> coupons = new ConcurrentHashMap<>();
        Map<String, Map<String, Object>> consumeOrders = CONSUME_ORDERS;

        b.get("gift/showGifts", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> g : gifts)
                if (num(g.get("rechargeType")) == r.num("rechargeType", 1) && num(g.get("giftType")) == r.num("giftType", 1)) out.add(gift(g));
            return out;
        });
        b.get("gift/userPackageGift", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            PACKAGES.getOrDefault(r.userId, Map.of()).forEach((giftId, count) -> {
                Map<String, Object> g = find(gifts, "id", giftId);
                if (g == null || count <= 0 || num(g.get("rechargeType")) != r.num("rechargeType", 1)) return;
                Map<String, Object> m = gift(g);
                m.put("id", r.userId + "-" + giftId);
                m.put("giftId", giftId);
                m.put("userId", r.userId);
                m.put("canUseCount", count);
                m.put("giftCount", count);
                out.add(m);
            });
            return out;
        });
        b.post("order/gift/createAndPay", r -> sendGift(b, r, gifts, r.need("beneficiaryUserId", "请选择收礼人"), 1, null).get(0));
        b.post("order/gift/batchCreateAndPay", r -> {
            List<String> ids = new ArrayList<>();
            if (r.body.has("beneficiaryUserIds")) r.body.getAsJsonArray("beneficiaryUserIds").forEach(e -> ids.add(e.getAsString()));
            if (ids.isEmpty()) throw new Backend.Fail(400, "请选择收礼人");
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> o : sendGift(b, r, gifts, String.join(",", ids), r.num("coinType", 1), r.str("roomId"))) {
                Map<String, Object> m = new LinkedHashMap<>();
                o.forEach((k, v) -> m.put(k, v instanceof Number ? String.valueOf(v) : v));
                out.add(m);
            }
            return out;
        });
        b.post("user/realAuthQuery", r -> {
            // The ids that are not the sender under another account (self, or the same real-name identity).
            List<String> out = new ArrayList<>();
            Object mine = r.user().get("idCard");
            if (r.body.has("userIds")) for (JsonElement e : r.body.getAsJsonArray("userIds")) {
                Map<String, Object> u = b.users.get(e.getAsString());
                if (u == null || u.get("id").equals(r.userId)) continue;
                if (mine != null && !"".equals(mine) && mine.equals(u.get("idCard"))) continue;
                out.add(e.getAsString());
            }
            return Map.of("userIds", out);
        });
        b.post("user/fraudCheck", r -> {
            Map<String, Object> u = b.users.get(r.need("userId", "用户id不能为空"));
            if (u == null) throw new Backend.Fail(10010, "用户不存在");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userId", u.get("id"));
            m.put("isFraud", num(u.getOrDefault("isFraud", 0)));
            m.put("realName", u.get("name"));
            m.put("identityNumber", u.get("idCard"));
            return m;
        });
        b.post("userProp/userPropList", r -> new ArrayList<>()); // no prop is sold or given here, so none is in use

        // Coupons: each user holds the kinds of coupons.json from the first time they look; an order uses one up.
        java.util.function.Function<String, List<Map<String, Object>>> held = userId -> coupons.computeIfAbsent(userId, k -> {
            List<Map<String, Object>> mine = Collections.synchronizedList(new ArrayList<>());
            long now = System.currentTimeMillis();
            for (Map<String, Object> kind : couponKinds) {
                Map<String, Object> c = new LinkedHashMap<>(kind);
                c.remove("validDays");
                c.put("id", b.newId());
                c.put("status", 10);
                c.put("validateStartTime", String.valueOf(now));
                c.put("validateEndTime", String.valueOf(now + num(kind.get("validDays")) * 86_400_000L));
                mine.add(c);
            }
            return mine;
        });
        b.post("coupon/matchList", r -> {
            BigDecimal total = money(r.str("totalAmount"));
            List<Map<String, Object>> out = new ArrayList<>();
            Map<String, Object> best = null;
            BigDecimal bestCut = BigDecimal.ZERO;
            for (Map<String, Object> c : held.apply(r.userId)) {
                if (num(c.get("status")) != 10) continue;
                Map<String, Object> m = new LinkedHashMap<>(c);
                BigDecimal cut = discount(c, total, r.str("categoryId"));
                m.put("canUseFlag", cut != null);
                if (cut == null) m.put("unUseType", total.compareTo(money((String) c.get("minAmount"))) < 0 ? "未达到使用门槛" : "不适用该品类");
                if (cut != null && cut.compareTo(bestCut) > 0) { best = m; bestCut = cut; }
                m.put("maxDiscountFlag", false);
                out.add(m);
            }
            if (best != null) best.put("maxDiscountFlag", true);
            return out;
        });
        b.post("coupon/discountAmountCalc", r -> {
            Map<String, Object> c = find(held.apply(r.userId), "id", r.need("id", "优惠券不存在"));
            if (c == null) throw new Backend.Fail(10050, "优惠券不存在");
            BigDecimal cut = num(c.get("status")) == 10 ? discount(c, money(r.str("totalAmount")), r.str("categoryId")) : null;
            return Map.of("available", cut != null, "discountAmount", plain(cut == null ? BigDecimal.ZERO : cut));
        });

        // Consume orders: placed with a companion, paid in coins through payment/unifiedOrder.
        b.post("order/consume/create", r -> {
            String companion = r.need("accompanyUserId", "请选择陪玩师");
            if (companion.equals(r.userId)) throw new Backend.Fail(10051, "不能给自己下单");
            if (!b.users.containsKey(companion)) throw new Backend.Fail(10010, "用户不存在");
            int count = r.num("goodsCount", 0);
            if (count < 1) throw new Backend.Fail(400, "请选择数量");
            Map<String, Object> price = Prices.price(b, r.need("goodsSkuId", "请选择价格"), companion);
            if (price == null) throw new Backend.Fail(10052, "该报价不存在");
            BigDecimal sale = money((String) price.get("price")).multiply(BigDecimal.valueOf(count)), cut = BigDecimal.ZERO;
            String couponId = r.str("userCouponId");
            if (couponId != null && !couponId.isEmpty()) {
                Map<String, Object> c = find(held.apply(r.userId), "id", couponId);
                cut = c == null || num(c.get("status")) != 10 ? null : discount(c, sale, r.str("goodsId"));
                if (cut == null) throw new Backend.Fail(10053, "优惠券不可用");
                c.put("status", 20);
            }
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("id", b.newId());
            o.put("orderNo", "C" + o.get("id"));
            o.put("userId", r.userId);
            o.put("accompanyUserId", companion);
            o.put("goodsId", r.str("goodsId"));
            o.put("goodsName", r.str("goodsName"));
            o.put("goodsSkuId", r.str("goodsSkuId"));
            o.put("goodsCount", count);
            o.put("userCouponId", couponId);
            o.put("saleAmount", plain(sale));
            o.put("discountAmount", plain(cut));
            o.put("payAmount", plain(sale.subtract(cut).max(BigDecimal.ZERO)));
            o.put("status", 10);
            o.put("createTime", String.valueOf(System.currentTimeMillis()));
            consumeOrders.put((String) o.get("id"), o);
            return o;
        });
        Payments.coinPay(b, "consume", (userId, orderId) -> {
            Map<String, Object> o = consumeOrders.get(orderId);
            if (o == null || !userId.equals(o.get("userId"))) throw new Backend.Fail(10040, "订单不存在");
            if (num(o.get("status")) != 10) throw new Backend.Fail(10041, "订单已支付");
            b.spend(userId, money((String) o.get("payAmount")).setScale(0, RoundingMode.CEILING).longValueExact());
            o.put("status", 20);
            o.put("paymentTime", String.valueOf(System.currentTimeMillis()));
        });
        // The companion completes a paid order with pictures (or a video) of the service.
        b.post("order/consume/confirmCompletion", r -> {
            Map<String, Object> o = consumeOrders.get(r.need("id", "订单不存在"));
            if (o == null || !r.userId.equals(o.get("accompanyUserId"))) throw new Backend.Fail(10040, "订单不存在");
            if (num(o.get("status")) != 20) throw new Backend.Fail(10042, "订单未支付或已完成");
            List<String> files = new ArrayList<>();
            if (r.body.has("fileUrls") && r.body.get("fileUrls").isJsonArray()) r.body.getAsJsonArray("fileUrls").forEach(e -> files.add(e.getAsString()));
            if (files.isEmpty() && r.str("video") == null) throw new Backend.Fail(400, "请上传服务截图");
            o.put("serviceFiles", files);
            o.put("serviceVideo", r.str("video"));
            o.put("status", 30);
            o.put("completedTime", String.valueOf(System.currentTimeMillis()));
            return true;
        });
        // The buyer asks for after-sales on a paid or completed order, once.
        b.post("order/consume/pending", r -> {
            Map<String, Object> o = consumeOrders.get(r.need("orderId", "订单不存在"));
            if (o == null || !r.userId.equals(o.get("userId"))) throw new Backend.Fail(10040, "订单不存在");
            int status = num(o.get("status"));
            if (status == 40) throw new Backend.Fail(10043, "已申请售后，请等待处理");
            if (status != 20 && status != 30) throw new Backend.Fail(10044, "订单未支付");
            o.put("pendingReason", r.need("reason", "请填写售后原因"));
            List<String> files = new ArrayList<>();
            if (r.body.has("files") && r.body.get("files").isJsonArray())
                for (JsonElement e : r.body.getAsJsonArray("files")) files.add(e.getAsJsonObject().get("fileUrl").getAsString());
            o.put("pendingFiles", files);
            o.put("status", 40);
            return true;
        });

        Distribute.register(b, held);
    }

    /** Sends one gift order per receiver (ids comma-separated): checks all, takes the coins or package gifts, records each. */
    private static List<Map<String, Object>> sendGift(Backend b, Backend.Req r, List<Map<String, Object>> gifts, String to, int coinType, String roomId) {
        String giftId = r.need("giftId", "请选择礼物");
        int count = r.num("giftCount", 0), source = r.num("giftSource", 10);
        if (count < 1) throw new Backend.Fail(400, "请输入正确的数字");
        Map<String, Object> g = find(gifts, "id", giftId);
        if (g == null) throw new Backend.Fail(10060, "礼物不存在");
        String[] receivers = to.split(",");
        for (String id : receivers) {
            if (!b.users.containsKey(id)) throw new Backend.Fail(10010, "用户不存在");
            if (id.equals(r.userId)) throw new Backend.Fail(10061, "不能给自己送礼");
        }
        int total = count * receivers.length;
        BigDecimal unit = money((String) g.get("price"));
        if (source == 20) {
            Map<String, Integer> pack = PACKAGES.getOrDefault(r.userId, new ConcurrentHashMap<>());
            if (pack.getOrDefault(giftId, 0) < total) throw new Backend.Fail(10062, "背包礼物数量不足");
            pack.merge(giftId, -total, Integer::sum);
        } else {
            b.spend(r.userId, unit.multiply(BigDecimal.valueOf(total)).setScale(0, RoundingMode.CEILING).longValueExact(), coinType);
        }
        Map<String, Object> buyer = r.user();
        List<Map<String, Object>> out = new ArrayList<>();
        for (String id : receivers) {
            Map<String, Object> to1 = b.users.get(id), o = new LinkedHashMap<>();
            String now = String.valueOf(System.currentTimeMillis());
            o.put("id", b.newId());
            o.put("orderNo", "G" + o.get("id"));
            o.put("buyUserId", r.userId);
            o.put("buyUserName", buyer.get("nickName"));
            o.put("buyUserNo", buyer.get("userNo"));
            o.put("buyUserAvatar", buyer.get("avatar"));
            o.put("payUserId", r.userId);
            o.put("beneficiaryUserId", id);
            o.put("beneficiaryUserName", to1.get("nickName"));
            o.put("beneficiaryUserNo", to1.get("userNo"));
            o.put("beneficiaryUserAvatar", to1.get("avatar"));
            o.put("beneficiaryUserType", 1);
            o.put("giftId", giftId);
            o.put("giftName", g.get("giftName"));
            o.put("giftImageId", g.getOrDefault("showImage", ""));
            o.put("giftSource", source);
            o.put("giftCount", count);
            o.put("coinType", coinType);
            o.put("roomId", roomId);
            o.put("unitAmount", unit.doubleValue());
            o.put("saleAmount", unit.multiply(BigDecimal.valueOf(count)).doubleValue());
            o.put("settleAmount", unit.multiply(BigDecimal.valueOf(count)).doubleValue());
            for (String k : new String[]{"accompanyRate", "platformRate", "refundAmount"}) o.put(k, 0.0);
            o.put("commissionFlag", 0);
            o.put("status", 30);
            o.put("orderTime", now);
            o.put("paymentTime", now);
            o.put("completedTime", now);
            GIFTS_SENT.add(o);
            out.add(o);
            if (roomId != null && !roomId.isEmpty()) Rooms.publishGift(b, roomId, o, g);
        }
        return out;
    }

    /** A catalogue gift in the app's GiftInfo form (not from a package). */
    private static Map<String, Object> gift(Map<String, Object> g) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[]{"id", "giftName", "price", "showImage", "staticEffect", "dynamicEffect"}) m.put(k, g.getOrDefault(k, ""));
        m.put("giftId", g.get("id"));
        m.put("userId", "");
        m.put("rechargeType", num(g.get("rechargeType")));
        m.put("canUseCount", 0);
        m.put("giftCount", 0);
        m.put("useCount", 0);
        m.put("createTime", "");
        return m;
    }

    /** The amount a coupon takes off this total, or null when it can't be used on it. */
    static BigDecimal discount(Map<String, Object> c, BigDecimal total, String categoryId) {
        if (total.compareTo(money((String) c.get("minAmount"))) < 0 || total.signum() <= 0) return null;
        Object scope = c.get("couponScopeIds");
        if (num(c.get("couponScope")) != 0 && (scope == null || !String.valueOf(scope).contains("\"" + categoryId + "\""))) return null;
        BigDecimal cut = num(c.get("couponType")) == 20
                ? total.subtract(total.multiply(money((String) c.get("discountValue")))).setScale(2, RoundingMode.HALF_UP)
                : money((String) c.get("discountValue"));
        if (c.get("maxDiscountAmount") != null) cut = cut.min(money((String) c.get("maxDiscountAmount")));
        return cut.min(total);
    }

    static BigDecimal money(String s) {
        try { return s == null || s.isBlank() ? BigDecimal.ZERO : new BigDecimal(s.trim()); } catch (NumberFormatException e) { return BigDecimal.ZERO; }
    }

    static String plain(BigDecimal v) { return v.stripTrailingZeros().toPlainString(); }

    static int num(Object o) {
        if (o instanceof Number) return ((Number) o).intValue();
        try { return o == null ? 0 : (int) Double.parseDouble(String.valueOf(o)); } catch (NumberFormatException e) { return 0; }
    }

    static Map<String, Object> find(List<Map<String, Object>> list, String key, String value) {
        synchronized (list) {
            for (Map<String, Object> m : list) if (value != null && value.equals(String.valueOf(m.get(key)))) return m;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(JsonElement e) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement x : e.getAsJsonArray()) out.add(GSON.fromJson(x, LinkedHashMap.class));
        return out;
    }
}
