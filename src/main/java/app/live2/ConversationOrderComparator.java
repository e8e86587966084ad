/*
 * Supplies the ordering used to sort ConversationInfo values by their order key.
 */
package app.live2;

import io.trtc.tuikit.atomicxcore.api.ConversationInfo;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders conversations by descending order key.
 */
public final class ConversationOrderComparator implements Comparator {
    @Override
    public int compare(Object a, Object b) {
        ConversationInfo conversation1 = (ConversationInfo) a;
        ConversationInfo conversation2 = (ConversationInfo) b;
        // The arguments are swapped, so keys 9 and 5 give compareValues(5, 9) < 0 reversed,
        // placing 9 first; compareValues ranks a null key below any non-null one, so with the swap
        // a null key sorts last.
        return ComparisonsKt.compareValues(conversation2.getOrderKey(), conversation1.getOrderKey());
    }
}
