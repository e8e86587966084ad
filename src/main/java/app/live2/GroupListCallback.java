/*
 * Replaces ContactListStoreImpl.joinedGroupList with the user's fetched groups, each converted by
 * groupToContactInfo and flagged as joined, then signals the optional CompletionHandler. Errors go
 * only to the handler, with a fixed message when the description is null.
 */
package app.live2;

import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.ContactInfo;

import java.util.ArrayList;
import java.util.List;

public final class GroupListCallback implements V2TIMValueCallback<List<V2TIMGroupInfo>> {
    public final CompletionHandler handler;
    public final ContactListStoreImpl repository;

    public GroupListCallback(ContactListStoreImpl contactListStoreImpl, CompletionHandler completionHandler) {
        this.repository = contactListStoreImpl;
        this.handler = completionHandler;
    }

    @Override // com.tencent.imsdk.v2.V2TIMValueCallback
    public void onError(int code, String desc) {
        CompletionHandler completionHandler = this.handler;
        if (completionHandler != null) {
            if (desc == null) {
                desc = "Get group list failed";
            }
            completionHandler.onFailure(code, desc);
        }
    }

    @Override // com.tencent.imsdk.v2.V2TIMValueCallback
    public void onSuccess(List<V2TIMGroupInfo> list) {
        // When the SDK passes a null list, joinedGroupList keeps its old value and the handler is
        // never called.
        if (list != null) {
            ContactListStoreImpl contactListStoreImpl = this.repository;
            CompletionHandler completionHandler = this.handler;
            ArrayList<ContactInfo> arrayList = new ArrayList<>();
            for (V2TIMGroupInfo it : list) {
                arrayList.add(ContactListStoreImpl.groupToContactInfo(it));
            }
            // Each converted entry gets setInGroup(true) before the list is published. An empty
            // list publishes an empty joinedGroupList and still reports success.
            for (ContactInfo it2 : arrayList) {
                it2.setInGroup(true);
            }
            contactListStoreImpl.joinedGroupList.setValue(arrayList);
            if (completionHandler != null) {
                completionHandler.onSuccess();
            }
        }
    }
}
