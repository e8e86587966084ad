package app.live2;

import ordering.OrderKeys;

import io.trtc.tuikit.atomicxcore.api.ConversationInfo;

import java.util.Comparator;

public final class DescendingConversationComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // The arguments are swapped, so conversations sort in reverse of OrderKeys.compare order.
        return OrderKeys.compare(((ConversationInfo) obj2).getOrderKey(), ((ConversationInfo) obj).getOrderKey());
    }
}
