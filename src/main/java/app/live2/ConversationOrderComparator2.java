/*
 * Sorts ConversationInfo items by their order key, largest first.
 */
package app.live2;

import io.trtc.tuikit.atomicxcore.api.ConversationInfo;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ConversationOrderComparator2 implements Comparator {
    // Descending by order key
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        ConversationInfo conversationInfo = (ConversationInfo) first;
        ConversationInfo conversationInfo2 = (ConversationInfo) second;
        // Swapping the arguments reverses compareValues. For keys 9 and 5 the call is
        // compareValues(5, 9) < 0, so 9 sorts first, and null keys, which compareValues ranks
        // lowest, end up last.
        return ComparisonsKt.compareValues(conversationInfo2.getOrderKey(), conversationInfo.getOrderKey());
    }
}
