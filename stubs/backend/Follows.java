// Stand-in for the app's REST backend (unavailable here): the follows that the IM service reports, as the backend
// would read them from the IM server. The IM stand-in (com.tencent.imsdk) records each follow here; the class lives in
// the backend package so that the app's IM stand-in and the backend share it under the Robolectric host.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class Follows {
    private Follows() {}

    private static final Map<String, Set<String>> following = new ConcurrentHashMap<>();

    public static synchronized void record(String userId, String targetId, boolean follow) {
        Set<String> set = following.computeIfAbsent(userId, k -> new LinkedHashSet<>());
        if (follow) set.add(targetId); else set.remove(targetId);
    }

    /** The users a user follows, in the order followed. */
    static synchronized List<String> followingOf(String userId) {
        return new ArrayList<>(following.getOrDefault(userId, Set.of()));
    }

    /** The users who follow a user. */
    static synchronized List<String> followersOf(String userId) {
        List<String> out = new ArrayList<>();
        following.forEach((id, set) -> { if (set.contains(userId)) out.add(id); });
        return out;
    }
}
