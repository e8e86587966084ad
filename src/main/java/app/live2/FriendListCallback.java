/*
 * Replaces ContactListStoreImpl.friendList with the fetched friends, each converted to a
 * ContactInfo and flagged as a contact, then signals the optional CompletionHandler. Errors go
 * only to the handler, with a fixed message when the description is null.
 */
package app.live2;

import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.ContactInfo;

import java.util.ArrayList;
import java.util.List;


public final class FriendListCallback implements V2TIMValueCallback<List<V2TIMFriendInfo>> {
    public final CompletionHandler handler;
    public final ContactListStoreImpl repository;

    public FriendListCallback(ContactListStoreImpl contactListStoreImpl, CompletionHandler completionHandler) {
        this.repository = contactListStoreImpl;
        this.handler = completionHandler;
    }

    @Override // com.tencent.imsdk.v2.V2TIMValueCallback
    public void onError(int code, String desc) {
        CompletionHandler completionHandler = this.handler;
        if (completionHandler != null) {
            if (desc == null) {
                desc = "Get friend list failed";
            }
            completionHandler.onFailure(code, desc);
        }
    }

    @Override // com.tencent.imsdk.v2.V2TIMValueCallback
    public void onSuccess(List<V2TIMFriendInfo> list) {
        // A null list stores nothing and does not call the handler at all, so a caller waiting on
        // it gets neither success nor failure.
        if (list != null) {
            ContactListStoreImpl contactListStoreImpl = this.repository;
            CompletionHandler completionHandler = this.handler;
            ArrayList<ContactInfo> arrayList = new ArrayList<>(list.size());
            for (V2TIMFriendInfo it : list) {
                arrayList.add(ContactListStoreImpl.toContactInfo(it));
            }
            // Every entry is marked as a contact after conversion, so a list of three friends
            // yields three ContactInfo items with setContact(true).
            for (ContactInfo it2 : arrayList) {
                it2.setContact(true);
            }
            contactListStoreImpl.friendList.setValue(arrayList);
            if (completionHandler != null) {
                completionHandler.onSuccess();
            }
        }
    }
}
