// Stand-in for the unavailable chat UI kit, written for this project: the group chat page; the title bar's right text opens the group's info page.
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.content.Intent;
import android.os.Bundle;
import com.tencent.imsdk.v2.*;
import java.util.*;

public class TUIGroupChatActivity extends TUIBaseChatActivity {
    @Override protected boolean isGroup() { return true; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setRightText("···");
        titleBar.getRightTitle().setId(com.tencent.qcloud.tuikit.tuichat.R.id.more);
        titleBar.setOnRightClickListener(v -> startActivity(new Intent(this, GroupInfoActivity.class).putExtra("groupId", chatId)));
        V2TIMManager.getGroupManager().getGroupsInfo(Collections.singletonList(chatId), new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override public void onSuccess(List<V2TIMGroupInfoResult> results) {
                V2TIMGroupInfo info = results.isEmpty() ? null : results.get(0).getGroupInfo();
                if (info != null && info.getGroupName() != null) titleBar.setTitle(info.getGroupName());
            }
            @Override public void onError(int code, String desc) {}
        });
    }
}
