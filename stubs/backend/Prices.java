// Stand-in for the app's REST backend (unavailable here): the price tiers that orders are priced from, read from
// the game catalogue (categories, their tags and tiers) and the companions' own prices.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Prices {
    private Prices() {}

    /** The tier with this id (a companion's own price for it when companionUserId is given); null when unknown. */
    static Map<String, Object> price(Backend b, String shopSkuPriceId, String companionUserId) { return null; }

    /** A game's price tiers (CalculateEstimatedUnitPriceResponse), or a companion's when userId is given. */
    static List<Map<String, Object>> prices(Backend b, String categoryId, String userId) { return new ArrayList<>(); }

    /** A game's tag groups (GameCategoryFilterItem). */
    static List<Map<String, Object>> tags(Backend b, String categoryId, String userId) { return new ArrayList<>(); }

    static String categoryType(Backend b, String categoryId) { return null; }
}
