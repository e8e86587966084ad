// Stand-in for the unavailable chat UI kit, written for this project: the one-to-one chat page, titled with the peer's nickname.
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.os.Bundle;
import com.tencent.imsdk.v2.*;
import java.util.*;

public class TUIC2CChatActivity extends TUIBaseChatActivity {
    @Override protected boolean isGroup() { return false; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        V2TIMManager.getInstance().getUsersInfo(Collections.singletonList(chatId), new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override public void onSuccess(List<V2TIMUserFullInfo> infos) {
                V2TIMUserFullInfo info = infos.isEmpty() ? null : infos.get(0);
                if (info != null && info.getNickName() != null && !info.getNickName().isEmpty()) titleBar.setTitle(info.getNickName());
            }
            @Override public void onError(int code, String desc) {}
        });
    }
}
