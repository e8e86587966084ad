/*
 * Completes a conversation setting change. On success, it applies the new state through
 * ConversationListStoreImpl.applyMuteState, using the setting type, store, value and flag captured
 * at construction, and then notifies the optional handler. On error, only the handler hears of it,
 * with "Unknown error" when no description is given.
 */
package app.live2;

import com.tencent.imsdk.v2.V2TIMCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;

public final class ChangeSettingCallback implements V2TIMCallback {
    public final CompletionHandler handler;
    public final int settingType;
    public final ConversationListStoreImpl store;
    public final String value;
    public final boolean enabled;

    public ChangeSettingCallback(CompletionHandler completionHandler, int settingType, ConversationListStoreImpl conversationListStore, String value, boolean enabled) {
        this.handler = completionHandler;
        this.settingType = settingType;
        this.store = conversationListStore;
        this.value = value;
        this.enabled = enabled;
    }

    @Override
    public void onError(int code, String desc) {
        CompletionHandler completionHandler = this.handler;
        if (completionHandler != null) {
            if (desc == null) {
                desc = "Unknown error";
            }
            completionHandler.onFailure(code, desc);
        }
    }

    @Override
    public void onSuccess() {
        // Local state changes only after the SDK confirms, so a failed call leaves the store as it
        // was.
        ConversationListStoreImpl.applyMuteState(this.settingType, this.store, this.value, this.enabled);
        CompletionHandler completionHandler = this.handler;
        if (completionHandler != null) {
            completionHandler.onSuccess();
        }
    }
}
