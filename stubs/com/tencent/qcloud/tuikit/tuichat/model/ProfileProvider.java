// Stand-in for the unavailable chat UI kit, written for this project: profile actions (blacklist).
package com.tencent.qcloud.tuikit.tuichat.model;

import com.tencent.imsdk.v2.*;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import java.util.List;

public class ProfileProvider {
    public void deleteFromBlackList(List<String> userIDs, TUICallback callback) {
        V2TIMManager.getFriendshipManager().deleteFromBlackList(userIDs, new V2TIMValueCallback<List<V2TIMFriendOperationResult>>() {
            @Override public void onSuccess(List<V2TIMFriendOperationResult> results) { if (callback != null) callback.onSuccess(); }
            @Override public void onError(int code, String desc) { if (callback != null) callback.onError(code, desc); }
        });
    }
}
