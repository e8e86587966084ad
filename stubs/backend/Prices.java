// Stand-in for the app's REST backend (unavailable here): what orders are priced from. The game catalogue's tag
// groups (Companions.tags) lead to its price tiers (Companions.tiers); the app's filter helper walks from a tag to
// the next group's items by nextSkuIds, so a last group "服务类型" lists the tiers themselves, and each price line's
// skuId is the path of ids (tag, tier) the helper matches. With a companion's userId, only the tiers they serve, at
// their own price. Compensation terms per companion type come from compensation.json.
package backend;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Prices {
    private Prices() {}

    private static final Map<Backend, JsonObject> TERMS = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());

    /** The tier with this id (a companion's own price for it when companionUserId is given); null when unknown or not served. */
    static Map<String, Object> price(Backend b, String shopSkuPriceId, String companionUserId) {
        Map<String, Object> t = Companions.tier(b, shopSkuPriceId);
        return t == null ? null : line(b, t, (String) t.get("id"), companionUserId);
    }

    /** A game's price lines (CalculateEstimatedUnitPriceResponse), or a companion's when userId is given. */
    static List<Map<String, Object>> prices(Backend b, String categoryId, String userId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> tag : lastGroup(b, categoryId))
            for (String tierId : next(tag)) {
                Map<String, Object> t = Companions.tier(b, tierId);
                Map<String, Object> m = t == null ? null : line(b, t, tag.get("id") + "," + tierId, userId);
                if (m != null) out.add(m);
            }
        return out;
    }

    /** A game's tag groups (GameCategoryFilterItem) and, last, its tiers as the group "accompanyType". */
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> tags(Backend b, String categoryId, String userId) {
        List<Map<String, Object>> groups = Companions.tags(b, categoryId);
        if (groups.isEmpty()) return groups;
        List<Map<String, Object>> tiers = new ArrayList<>();
        for (Map<String, Object> t : Companions.tiers(b, categoryId)) {
            if (userId != null && Companions.price(b, userId, (String) t.get("id")) == null) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", t.get("id"));
            m.put("skuName", t.get("showName"));
            m.put("code", t.get("accompanyStandard"));
            m.put("sort", String.valueOf(tiers.size() + 1));
            m.put("nextSkuIds", null);
            tiers.add(m);
        }
        for (Map<String, Object> tag : (List<Map<String, Object>>) groups.get(groups.size() - 1).get("dictList"))
            next(tag).removeIf(id -> tiers.stream().noneMatch(t -> t.get("id").equals(id)));
        ((List<Map<String, Object>>) groups.get(groups.size() - 1).get("dictList")).removeIf(tag -> next(tag).isEmpty());
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("parentCode", "accompanyType");
        g.put("parentName", "服务类型");
        g.put("parentSort", groups.size() + 1);
        g.put("dictList", tiers);
        groups.add(g);
        return groups;
    }

    static String categoryType(Backend b, String categoryId) {
        Map<String, Object> c = Companions.category(b, categoryId);
        return c == null ? null : (String) c.get("categoryType");
    }

    private static Map<String, Object> line(Backend b, Map<String, Object> t, String skuId, String companionUserId) {
        String price = companionUserId == null ? (String) t.get("minPrice") : Companions.price(b, companionUserId, (String) t.get("id"));
        if (price == null) return null;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", t.get("id"));
        m.put("shopId", t.get("categoryId"));
        m.put("categoryId", t.get("categoryId"));
        m.put("skuId", skuId);
        m.put("skuName", t.get("skuName"));
        m.put("showName", t.get("showName"));
        m.put("priceUnit", t.get("priceUnit"));
        m.put("price", new BigDecimal(price).stripTrailingZeros().toPlainString());
        m.put("minPrice", companionUserId == null ? t.get("minPrice") : m.get("price"));
        m.put("maxPrice", companionUserId == null ? t.get("maxPrice") : m.get("price"));
        JsonObject terms = TERMS.computeIfAbsent(b, k -> k.data("compensation.json").getAsJsonObject());
        m.put("compensationInfo", terms.has((String) t.get("accompanyStandard")) ? terms.get((String) t.get("accompanyStandard")).getAsString() : null);
        return m;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> lastGroup(Backend b, String categoryId) {
        List<Map<String, Object>> groups = Companions.tags(b, categoryId);
        return groups.isEmpty() ? List.of() : (List<Map<String, Object>>) groups.get(groups.size() - 1).get("dictList");
    }

    @SuppressWarnings("unchecked")
    private static List<String> next(Map<String, Object> tag) { return (List<String>) tag.get("nextSkuIds"); }
}
