/*
 * Handles the SDK's reply to a blacklist fetch. On success, each V2TIMFriendInfo is mapped through
 * ContactListStoreImpl.toContactInfo, and the resulting list replaces the store's blackList value
 * before the optional handler succeeds. On error, the handler, if any, gets the code, with a
 * fallback message when the description is null.
 */
package app.live2;

import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Converts the SDK blacklist to contact infos and publishes them as blackList.
 */
public final class BlacklistCallback implements V2TIMValueCallback {
    public final ContactListStoreImpl manager;
    public final CompletionHandler handler;

    public BlacklistCallback(ContactListStoreImpl manager, CompletionHandler completionHandler) {
        this.manager = manager;
        this.handler = completionHandler;
    }

    @Override
    public void onError(int code, String desc) {
        // Without a handler, the error is dropped and the store is left unchanged.
        CompletionHandler completionHandler = this.handler;
        if (completionHandler != null) {
            if (desc == null) {
                desc = "Get blacklist failed";
            }
            completionHandler.onFailure(code, desc);
        }
    }

    @Override
    public void onSuccess(Object value) {
        Iterable iterable = (List) value;
        // With a null list, neither blackList nor the handler is touched.
        if (iterable != null) {
            ContactListStoreImpl contactListStore = this.manager;
            CompletionHandler completionHandler = this.handler;
            // Presizes the list to the source's size, or to 10 when the iterable is not a
            // Collection.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                arrayList.add(ContactListStoreImpl.toContactInfo((V2TIMFriendInfo) it.next()));
            }
            // The store is updated before the handler runs, so a handler reading blackList sees
            // the new list.
            contactListStore.blackList.setValue(arrayList);
            if (completionHandler != null) {
                completionHandler.onSuccess();
            }
        }
    }
}
