/*
 * Publishes a looked-up user's profile into ContactListStoreImpl.userInfo once a friend-relation
 * check returns, and marks it as a contact only for a both-way friendship. The profile fields come
 * from the V2TIMUserFullInfo given at construction, and the check result decides only the contact
 * flag. The error and success paths both publish a ContactInfo built the same way and then call
 * the handler's onSuccess, so a failed check still shows the user, just not as a contact.
 */
package app.live2;

import com.tencent.imsdk.v2.V2TIMFriendCheckResult;
import com.tencent.imsdk.v2.V2TIMFriendInfoResult;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;
import io.trtc.tuikit.atomicxcore.api.ContactInfo;
import io.trtc.tuikit.atomicxcore.api.ContactOnlineStatus;
import io.trtc.tuikit.atomicxcore.api.ContactType;

import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class FriendCheckCallback implements V2TIMValueCallback<List<V2TIMFriendCheckResult>> {
    public final V2TIMUserFullInfo info;
    public final CompletionHandler handler;
    public final ContactListStoreImpl repository;

    public FriendCheckCallback(ContactListStoreImpl contactListStoreImpl, V2TIMUserFullInfo v2TIMUserFullInfo, CompletionHandler completionHandler) {
        this.repository = contactListStoreImpl;
        this.info = v2TIMUserFullInfo;
        this.handler = completionHandler;
    }

    @Override // com.tencent.imsdk.v2.V2TIMValueCallback
    public void onError(int code, String desc) {
        MutableStateFlow<ContactInfo> userInfo = this.repository.userInfo;
        V2TIMUserFullInfo v2TIMUserFullInfo = this.info;
        // A null user ID becomes the empty string, while a null nickname falls back to the user
        // ID, which may itself be null.
        String userID = v2TIMUserFullInfo.getUserID();
        if (userID == null) {
            userID = "";
        }
        ContactType contactType = ContactType.USER;
        String faceUrl = v2TIMUserFullInfo.getFaceUrl();
        String nickName = v2TIMUserFullInfo.getNickName();
        if (nickName == null) {
            nickName = v2TIMUserFullInfo.getUserID();
        }
        userInfo.setValue(new ContactInfo(userID, contactType, faceUrl, nickName, null, null, ContactOnlineStatus.UNKNOWN));
        CompletionHandler completionHandler = this.handler;
        if (completionHandler != null) {
            completionHandler.onSuccess();
        }
    }

    @Override // com.tencent.imsdk.v2.V2TIMValueCallback
    public void onSuccess(List<V2TIMFriendCheckResult> list) {
        // Only the first check result is read. A null or empty list, or any relation type other
        // than both-way, leaves isBothWayFriend false.
        V2TIMFriendCheckResult v2TIMFriendCheckResult = list != null ? kotlin.collections.CollectionsKt.firstOrNull(list) : null;
        boolean isBothWayFriend = v2TIMFriendCheckResult != null && v2TIMFriendCheckResult.getResultType() == V2TIMFriendInfoResult.V2TIM_FRIEND_RELATION_TYPE_BOTH_WAY;
        MutableStateFlow<ContactInfo> userInfo = this.repository.userInfo;
        V2TIMUserFullInfo v2TIMUserFullInfo = this.info;
        String userID = v2TIMUserFullInfo.getUserID();
        if (userID == null) {
            userID = "";
        }
        ContactType contactType = ContactType.USER;
        String faceUrl = v2TIMUserFullInfo.getFaceUrl();
        String nickName = v2TIMUserFullInfo.getNickName();
        if (nickName == null) {
            nickName = v2TIMUserFullInfo.getUserID();
        }
        ContactInfo contactInfo = new ContactInfo(userID, contactType, faceUrl, nickName, null, null, ContactOnlineStatus.UNKNOWN);
        // The contact flag is set after construction: a both-way first result gives
        // setContact(true), while an empty list gives setContact(false).
        contactInfo.setContact(isBothWayFriend);
        userInfo.setValue(contactInfo);
        CompletionHandler completionHandler = this.handler;
        if (completionHandler != null) {
            completionHandler.onSuccess();
        }
    }
}
