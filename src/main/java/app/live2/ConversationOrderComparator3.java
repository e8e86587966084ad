package app.live2;

import kotlin.comparisons.ComparisonsKt;

import io.trtc.tuikit.atomicxcore.api.ConversationInfo;

import java.util.Comparator;

public final class ConversationOrderComparator3 implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // The arguments are swapped, so conversations sort in reverse of compareValues order.
        return ComparisonsKt.compareValues(((ConversationInfo) obj2).getOrderKey(), ((ConversationInfo) obj).getOrderKey());
    }
}
