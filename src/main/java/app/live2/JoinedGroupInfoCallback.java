/*
 * Handles the group info reply in a two-step lookup. A usable first result hands its
 * V2TIMGroupInfo, the store, the handler and the group ID to a JoinedGroupListCallback, which
 * fetches the joined-group list and finishes the request. Every failure path clears the store's
 * groupInfo to null before reporting to the optional handler. SDK errors pass their own code. A
 * missing or non-zero result uses its own code, or 10015. A result without group info reports 6017
 * "group not exist".
 */
package app.live2;

import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.trtc.tuikit.atomicxcore.api.CompletionHandler;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class JoinedGroupInfoCallback implements V2TIMValueCallback {
    public final ContactListStoreImpl manager;
    public final CompletionHandler handler;
    public final String groupId;

    public JoinedGroupInfoCallback(ContactListStoreImpl manager, CompletionHandler completionHandler, String str) {
        this.manager = manager;
        this.handler = completionHandler;
        this.groupId = str;
    }

    @Override
    public void onError(int code, String desc) {
        // The store is cleared before the handler runs, so observers never keep the previous
        // group's info after a failed lookup.
        this.manager.groupInfo.setValue(null);
        CompletionHandler completionHandler = this.handler;
        if (completionHandler != null) {
            if (desc == null) {
                desc = "Get group info failed";
            }
            completionHandler.onFailure(code, desc);
        }
    }

    @Override
    public void onSuccess(Object value) {
        List list = (List) value;
        V2TIMGroupInfoResult v2TIMGroupInfoResult = list != null ? (V2TIMGroupInfoResult) CollectionsKt.first(list) : null;
        if (v2TIMGroupInfoResult == null || v2TIMGroupInfoResult.getResultCode() != 0) {
            this.manager.groupInfo.setValue(null);
            CompletionHandler completionHandler = this.handler;
            if (completionHandler != null) {
                // A null result has no code of its own, so 10015 is reported; a non-zero result
                // reports its own code, so a result code of 10007 is passed on as 10007.
                int code = v2TIMGroupInfoResult != null ? v2TIMGroupInfoResult.getResultCode() : 10015;
                String desc = v2TIMGroupInfoResult != null ? v2TIMGroupInfoResult.getResultMessage() : null;
                completionHandler.onFailure(code, desc == null ? "Get group info failed" : desc);
                return;
            }
            return;
        }
        V2TIMGroupInfo groupInfo2 = v2TIMGroupInfoResult.getGroupInfo();
        if (groupInfo2 != null) {
            // Completion is handed to JoinedGroupListCallback, so the handler is not called here on
            // this path.
            V2TIMManager.getGroupManager().getJoinedGroupList(new JoinedGroupListCallback(this.manager, groupInfo2, this.handler, this.groupId));
            return;
        }
        // The result exists with code 0 but carries no group info, which is treated as a missing
        // group.
        this.manager.groupInfo.setValue(null);
        CompletionHandler completionHandler2 = this.handler;
        if (completionHandler2 != null) {
            completionHandler2.onFailure(6017, "group not exist");
        }
    }
}
