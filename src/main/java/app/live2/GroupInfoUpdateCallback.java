/*
 * Completes a group profile update and mirrors the submitted changes into GroupSettingStoreImpl
 * before resuming a coroutine. Three nullable strings captured at construction are only checked
 * for null. When groupId is non-null the group name is copied, when nameUpdate is non-null the
 * notification is copied, and when faceUrlUpdate is non-null the face URL is copied, each from the
 * submitted V2TIMGroupInfo. An error resumes with a CodedException and copies nothing.
 */
package app.live2;

import app.live.CodedException;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMGroupInfo;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class GroupInfoUpdateCallback implements V2TIMCallback {
    public final String groupId;
    public final GroupSettingStoreImpl store;
    public final V2TIMGroupInfo groupInfo;
    public final String nameUpdate;
    public final String faceUrlUpdate;
    public final CancellableContinuation continuation;

    public GroupInfoUpdateCallback(String str, GroupSettingStoreImpl groupSettingStore, V2TIMGroupInfo v2TIMGroupInfo, String str2, String str3, CancellableContinuation cancellableContinuation) {
        this.groupId = str;
        this.store = groupSettingStore;
        this.groupInfo = v2TIMGroupInfo;
        this.nameUpdate = str2;
        this.faceUrlUpdate = str3;
        this.continuation = cancellableContinuation;
    }

    @Override
    public void onError(int code, String str) {
        CancellableContinuation cancellableContinuation = this.continuation;
        ResultResumer.resumeWithError(new CodedException(code, str), cancellableContinuation);
    }

    @Override
    public void onSuccess() {
        String groupName = this.groupId;
        if (groupName != null) {
            MutableStateFlow _groupName = this.store.groupName;
            String groupName2 = this.groupInfo.getGroupName();
            if (groupName2 == null) {
                // With no name, the flow shows the group ID instead, and an empty string if that
                // is null too. For example, a null name and ID "g1" put "g1" in groupName, while
                // the cached info still receives the null name.
                groupName2 = this.groupInfo.getGroupID();
            }
            _groupName.setValue(groupName2 == null ? "" : groupName2);
            V2TIMGroupInfo v2TIMGroupInfo = this.store.groupInfo;
            if (v2TIMGroupInfo != null) {
                v2TIMGroupInfo.setGroupName(this.groupInfo.getGroupName());
            }
        }
        if (this.nameUpdate != null) {
            MutableStateFlow _notification = this.store.notification;
            String notification = this.groupInfo.getNotification();
            // A null notification becomes "" in the flow, but the cached group info keeps the
            // null.
            _notification.setValue(notification == null ? "" : notification);
            V2TIMGroupInfo v2TIMGroupInfo2 = this.store.groupInfo;
            if (v2TIMGroupInfo2 != null) {
                v2TIMGroupInfo2.setNotification(this.groupInfo.getNotification());
            }
        }
        if (this.faceUrlUpdate != null) {
            MutableStateFlow _faceUrl = this.store.faceUrl;
            String faceUrl = this.groupInfo.getFaceUrl();
            _faceUrl.setValue(faceUrl == null ? "" : faceUrl);
            V2TIMGroupInfo v2TIMGroupInfo3 = this.store.groupInfo;
            if (v2TIMGroupInfo3 != null) {
                v2TIMGroupInfo3.setFaceUrl(this.groupInfo.getFaceUrl());
            }
        }
        CancellableContinuation cancellableContinuation = this.continuation;
        // Resumes only after every selected field is copied, so code following the await sees the
        // updated store.
        cancellableContinuation.resumeWith(Unit.INSTANCE);
    }
}
