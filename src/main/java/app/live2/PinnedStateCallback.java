/*
 * Sets the pinned flow of C2CSettingStoreImpl from a fetched conversation: true only when a
 * conversation came back and is pinned.
 */
package app.live2;

import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMValueCallback;

public final class PinnedStateCallback implements V2TIMValueCallback<V2TIMConversation> {
    public final C2CSettingStoreImpl store;

    public PinnedStateCallback(C2CSettingStoreImpl c2CSettingStoreImpl) {
        this.store = c2CSettingStoreImpl;
    }

    /**
     * Errors are ignored, leaving the pinned flow at its previous value.
     */
    @Override // com.tencent.imsdk.v2.V2TIMValueCallback
    public void onError(int code, String desc) {
    }

    @Override // com.tencent.imsdk.v2.V2TIMValueCallback
    public void onSuccess(V2TIMConversation v2TIMConversation) {
        this.store.getPinnedFlow().setValue(Boolean.valueOf(v2TIMConversation != null && v2TIMConversation.isPinned()));
    }
}
