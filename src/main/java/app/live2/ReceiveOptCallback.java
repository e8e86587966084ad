/*
 * Reads the first entry of a C2C receive-option reply and sets the store's muted flow from it; a
 * null list leaves the store untouched.
 */
package app.live2;

import com.tencent.imsdk.v2.V2TIMReceiveMessageOptInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ReceiveOptCallback implements V2TIMValueCallback {
    public final C2CSettingStoreImpl store;

    public ReceiveOptCallback(C2CSettingStoreImpl c2CSettingStore) {
        this.store = c2CSettingStore;
    }

    @Override
    public void onError(int errorCode, String message) {
        // Errors are ignored.
    }

    @Override
    public void onSuccess(Object value) {
        List list = (List) value;
        V2TIMReceiveMessageOptInfo v2TIMReceiveMessageOptInfo = list != null ? (V2TIMReceiveMessageOptInfo) CollectionsKt.first(list) : null;
        if (v2TIMReceiveMessageOptInfo != null) {
            // Only an option value of 2 counts as muted; any other value, such as 0, sets the flow
            // to false.
            this.store.getMutedFlow().setValue(v2TIMReceiveMessageOptInfo.getC2CReceiveMessageOpt() == 2);
        }
    }
}
