// Stand-in for the app's REST backend (unavailable here): dispatch orders (order/distribute/*). A boss creates one
// (quick, or from a dispatch room) for a game with its tags and price tier; companions see the open ones on their
// dispatch page and grab those of a tier they serve, while taking orders for it; the boss puts grabbers in the cart
// and pays for the cart in coins. Games, tags and price tiers come from the game catalogue (Prices).
package backend;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

final class Distribute {
    private Distribute() {}

    static final int MATCHING = 10, PAID = 20, CANCELLED = 30;
    /** How long an order stays open for grabbing. */
    static final long OPEN_MS = 10 * 60_000L;

    static void register(Backend b, Function<String, List<Map<String, Object>>> coupons) {
        Map<String, Map<String, Object>> orders = new ConcurrentHashMap<>();

        Backend.Handler create = r -> {
            String categoryId = r.need("categoryId", "请选择游戏");
            Map<String, Object> price = Prices.price(b, r.need("shopSkuPriceId", "请选择游戏和单价"), null);
            if (price == null || !categoryId.equals(String.valueOf(price.get("categoryId")))) throw new Backend.Fail(10052, "该报价不存在");
            long now = System.currentTimeMillis();
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("id", b.newId());
            o.put("userId", r.userId);
            o.put("matchType", r.path.endsWith("Room") ? "room_match" : "quick_match");
            o.put("roomId", r.path.endsWith("Room") ? r.need("roomId", "房间不存在") : null);
            o.put("categoryId", categoryId);
            o.put("categoryName", r.str("categoryName"));
            for (String k : new String[]{"priceUnit", "accompanyStandard", "shopSkuPriceId", "peopleAmount", "sex", "remark"}) o.put(k, r.str(k));
            if (o.get("priceUnit") == null) o.put("priceUnit", price.get("priceUnit")); // the tier's unit when the form has no unit group
            o.put("estimatedUnitPrice", r.str("estimatedUnitPrice") != null ? r.str("estimatedUnitPrice") : price.get("minPrice"));
            o.put("tagsJsonArray", r.body.get("tagsJsonArray"));
            o.put("createTime", String.valueOf(now));
            o.put("endTime", String.valueOf(now + OPEN_MS));
            o.put("status", MATCHING);
            o.put("grabbers", new ArrayList<String>());
            o.put("cart", new LinkedHashMap<String, Integer>());
            orders.put((String) o.get("id"), o);
            return view(o);
        };
        b.post("order/distribute/createForQuick", create);
        b.post("order/distribute/createForRoom", r -> { Object o = create.handle(r); Rooms.publishOrder(b, r.str("roomId"), o); return o; });
        b.post("order/distribute/get", r -> {
            Map<String, Object> last = null;
            for (Map<String, Object> o : orders.values())
                if (o.get("userId").equals(r.userId) && open(o) && (r.str("matchType") == null || r.str("matchType").equals(o.get("matchType")))
                        && (last == null || Long.parseLong((String) o.get("id")) > Long.parseLong((String) last.get("id")))) last = o;
            if (last == null) throw new Backend.Fail(10070, "暂无进行中的派单");
            return view(last);
        });
        b.post("order/distribute/cancel", r -> {
            Map<String, Object> o = mine(orders, r);
            if (Orders.num(o.get("status")) != MATCHING) throw new Backend.Fail(10071, "订单已结束");
            o.put("status", CANCELLED);
            return true;
        });
        b.post("order/distribute/getGameTags", r -> Prices.tags(b, r.need("categoryId", "请选择游戏"), r.str("userId")));
        b.post("order/distribute/calculateEstimatedUnitPrice", r -> Prices.prices(b, r.need("categoryId", "请选择游戏"), r.str("userId")));
        b.post("order/distribute/getSnatchingOrderUserList", r -> {
            Map<String, Object> o = mine(orders, r);
            List<Map<String, Object>> out = new ArrayList<>();
            for (String id : grabbers(o)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("isSelected", cart(o).containsKey(id) ? 1 : 0);
                m.put("shopSkuPriceId", o.get("shopSkuPriceId"));
                m.put("userInfo", userInfo(b, id));
                m.put("userPropListDto", new ArrayList<>());
                out.add(m);
            }
            return out;
        });
        b.post("order/distribute/removeSnatchingPlayer", r -> {
            Map<String, Object> o = mine(orders, r);
            String id = r.need("userId", "用户不存在");
            if (!grabbers(o).remove(id)) throw new Backend.Fail(10072, "该陪玩师未抢单");
            cart(o).remove(id);
            return true;
        });
        b.post("order/distribute/cart/add", r -> {
            Map<String, Object> o = mine(orders, r);
            String id = r.need("userId", "用户不存在");
            if (Orders.num(o.get("status")) != MATCHING) throw new Backend.Fail(10071, "订单已结束");
            if (!grabbers(o).contains(id)) throw new Backend.Fail(10072, "该陪玩师未抢单");
            cart(o).merge(id, Math.max(1, r.num("quantity", 1)), Integer::sum); // the details page's plus adds one more
            return true;
        });
        b.post("order/distribute/cart/delete", r -> {
            Map<String, Object> o = mine(orders, r);
            String id = r.str("accompanyUserId") != null ? r.str("accompanyUserId") : r.need("userId", "用户不存在");
            Integer had = cart(o).get(id);
            if (had == null) throw new Backend.Fail(10073, "购物车中没有该陪玩师");
            int left = r.str("quantity") == null ? 0 : had - Math.max(1, r.num("quantity", 1)); // the details page's minus takes one off; the picker's delete (no quantity) takes the companion out
            if (left > 0) cart(o).put(id, left); else cart(o).remove(id);
            return true;
        });
        b.get("order/distribute/orderList", r -> bill(b, mine(orders, r), null, coupons));
        b.post("order/distribute/pay", r -> {
            Map<String, Object> o = mine(orders, r);
            if (Orders.num(o.get("status")) != MATCHING) throw new Backend.Fail(13057, "订单已结束"); // the details page closes on 13057
            if (cart(o).isEmpty()) throw new Backend.Fail(10074, "请先选择陪玩师");
            Map<String, Object> bill = bill(b, o, r.str("userCouponId"), coupons);
            b.spend(r.userId, new BigDecimal((String) bill.get("settleAmount")).setScale(0, RoundingMode.CEILING).longValueExact());
            Map<String, Object> c = Orders.find(coupons.apply(r.userId), "id", r.str("userCouponId"));
            if (c != null) c.put("status", 20);
            o.put("status", PAID);
            o.put("paidAmount", bill.get("settleAmount"));
            return true;
        });
        b.post("order/distribute/pendingPayPage", r -> {
            List<Map<String, Object>> records = new ArrayList<>();
            for (Map<String, Object> o : orders.values()) {
                if (!o.get("userId").equals(r.userId) || !open(o) || cart(o).isEmpty()) continue;
                if (r.str("id") != null && !r.str("id").isEmpty() && !r.str("id").equals(o.get("id"))) continue; // the list sends id ""
                Map<String, Object> bill = bill(b, o, null, coupons), m = new LinkedHashMap<>();
                for (String k : new String[]{"id", "createTime", "endTime", "matchType", "userId"}) m.put(k, o.get(k));
                m.put("estimatedUnitPrice", Orders.money((String) o.get("estimatedUnitPrice")).intValue());
                m.put("discountAmount", 0);
                m.put("playCount", cart(o).size());
                m.put("remark", o.get("remark") == null ? "" : o.get("remark"));
                m.put("saleAmount", bill.get("saleAmount"));
                m.put("settleAmount", bill.get("settleAmount"));
                records.add(m);
            }
            return page(records, r.num("pageNo", 1), r.num("pageSize", 10));
        });
        // The companions' side (the shell's dispatch page): open orders of others, and grabbing them.
        b.post("order/distribute/page", r -> {
            List<Map<String, Object>> records = new ArrayList<>();
            for (Map<String, Object> o : orders.values()) {
                if (o.get("userId").equals(r.userId) || !open(o)) continue;
                if (r.str("categoryId") != null && !r.str("categoryId").isEmpty() && !r.str("categoryId").equals(o.get("categoryId"))) continue;
                Map<String, Object> m = view(o);
                m.put("categoryType", Prices.categoryType(b, (String) o.get("categoryId")));
                m.put("isGrab", grabbers(o).contains(r.userId) ? 1 : 0);
                records.add(m);
            }
            records.sort((x, y) -> Long.compare(Long.parseLong((String) y.get("id")), Long.parseLong((String) x.get("id"))));
            return page(records, r.num("pageNo", 1), r.num("pageSize", 10));
        });
        b.post("order/distribute/snatchingDispatchOrder", r -> {
            Map<String, Object> o = orders.get(r.need("distributeOrderId", "订单不存在"));
            if (o == null || !open(o)) throw new Backend.Fail(10071, "订单已结束");
            if (o.get("userId").equals(r.userId)) throw new Backend.Fail(10075, "不能抢自己的派单");
            if (grabbers(o).contains(r.userId)) throw new Backend.Fail(10076, "您已抢过该单");
            String tierId = (String) o.get("shopSkuPriceId");
            if (Prices.price(b, tierId, r.userId) == null) throw new Backend.Fail(10105, "未入驻该陪玩类型");
            // 13042: the app offers to turn the game's order-taking on, then grabs again
            if (!Companions.receiving(b, r.userId, (String) o.get("categoryId"), (String) Companions.tier(b, tierId).get("accompanyStandard")))
                throw new Backend.Fail(13042, "您未开启该游戏的接单");
            grabbers(o).add(r.userId);
            return true;
        });
        b.post("order/distribute/cancelSnatchingDispatchOrder", r -> {
            Map<String, Object> o = orders.get(r.need("distributeOrderId", "订单不存在"));
            if (o == null || !grabbers(o).remove(r.userId)) throw new Backend.Fail(10072, "您未抢该单");
            cart(o).remove(r.userId);
            return true;
        });
    }

    /** The cart's bill: each companion's price for the order's tier times the quantity, less the coupon. */
    private static Map<String, Object> bill(Backend b, Map<String, Object> o, String couponId, Function<String, List<Map<String, Object>>> coupons) {
        BigDecimal sum = BigDecimal.ZERO;
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map.Entry<String, Integer> e : cart(o).entrySet()) {
            Map<String, Object> p = Prices.price(b, (String) o.get("shopSkuPriceId"), e.getKey());
            if (p == null) continue;
            Map<String, Object> m = new LinkedHashMap<>(p);
            m.put("id", o.get("id") + "-" + e.getKey());
            m.put("shopSkuPriceId", o.get("shopSkuPriceId"));
            m.put("quantity", e.getValue());
            m.put("userCustomPrice", p.get("price"));
            m.put("userId", e.getKey());
            m.put("userInfo", userInfo(b, e.getKey()));
            m.put("userPropListDto", new ArrayList<>());
            items.add(m);
            sum = sum.add(Orders.money((String) p.get("price")).multiply(BigDecimal.valueOf(e.getValue())));
        }
        BigDecimal cut = BigDecimal.ZERO;
        Map<String, Object> c = couponId == null ? null : Orders.find(coupons.apply((String) o.get("userId")), "id", couponId);
        if (couponId != null && !couponId.isEmpty()) {
            cut = c == null || Orders.num(c.get("status")) != 10 ? null : Orders.discount(c, sum, (String) o.get("categoryId"));
            if (cut == null) throw new Backend.Fail(10053, "优惠券不可用");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("sumPrice", sum.setScale(0, RoundingMode.CEILING).intValue());
        m.put("discountAmount", Orders.plain(cut));
        m.put("endTime", o.get("endTime"));
        m.put("saleAmount", Orders.plain(sum));
        m.put("settleAmount", Orders.plain(sum.subtract(cut).max(BigDecimal.ZERO)));
        m.put("userCouponId", couponId);
        m.put("userSkuPriceOrderDtoList", items);
        return m;
    }

    /** The order as the app reads it (OrderDistributeCreateForQuickResponse / the dispatch page's record). */
    private static Map<String, Object> view(Map<String, Object> o) {
        Map<String, Object> m = new LinkedHashMap<>(o);
        m.remove("grabbers");
        m.remove("cart");
        return m;
    }

    private static boolean open(Map<String, Object> o) {
        return Orders.num(o.get("status")) == MATCHING && Long.parseLong((String) o.get("endTime")) > System.currentTimeMillis();
    }

    private static Map<String, Object> mine(Map<String, Map<String, Object>> orders, Backend.Req r) {
        Map<String, Object> o = orders.get(r.need("distributeOrderId", "订单不存在"));
        if (o == null || !o.get("userId").equals(r.userId)) throw new Backend.Fail(10040, "订单不存在");
        return o;
    }

    @SuppressWarnings("unchecked")
    private static List<String> grabbers(Map<String, Object> o) { return (List<String>) o.get("grabbers"); }

    @SuppressWarnings("unchecked")
    private static Map<String, Integer> cart(Map<String, Object> o) { return (Map<String, Integer>) o.get("cart"); }

    /** A user in the app's PersonCategoryItem.UserInfo form. */
    static Map<String, Object> userInfo(Backend b, String id) {
        Map<String, Object> u = b.users.getOrDefault(id, Map.of()), m = new LinkedHashMap<>();
        for (String k : new String[]{"id", "userNo", "sex", "birthday", "nickName", "avatar", "coverImage", "onlineFlag", "introduced", "level"}) m.put(k, u.get(k));
        return m;
    }

    private static Map<String, Object> page(List<Map<String, Object>> records, int pageNo, int pageSize) {
        int size = Math.max(1, pageSize), from = Math.min(records.size(), (Math.max(1, pageNo) - 1) * size);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("pageNo", pageNo);
        m.put("pageSize", size);
        m.put("total", records.size());
        m.put("pages", (records.size() + size - 1) / size);
        m.put("records", records.subList(from, Math.min(records.size(), from + size)));
        return m;
    }
}
