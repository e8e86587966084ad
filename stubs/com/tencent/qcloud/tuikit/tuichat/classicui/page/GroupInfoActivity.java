// Stand-in for the unavailable chat UI kit, written for this project: a group's info page: name, ID, member count (opens the
// member list), invite and (admins) remove members, group name, my nickname in the group, pin switch, the app's group
// management for owners and admins, and leave/dismiss. Extra: "groupId".
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import com.tencent.imsdk.v2.*;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.databinding.GroupInfoLayoutBinding;
import com.tencent.qcloud.tuikit.tuicontact.classicui.pages.GroupMemberActivity;
import java.util.*;
import pw.z.imchat.ui.ChangeGroupNameActivity;
import pw.z.imchat.ui.ChangeInGroupNickActivity;
import pw.z.imchat.ui.SelectGroupMemberActivity;

public class GroupInfoActivity extends AppCompatActivity {
    /** The app's group management page, named so this page builds before it does. */
    static final String MANAGER_PAGE = "com.tencent.qcloud.tuikit.tuichat.dt.GroupManagerActivity";
    private GroupInfoLayoutBinding binding;
    private String groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GroupInfoLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        groupId = getIntent().getStringExtra("groupId");
        binding.groupInfoTitleBar.setOnLeftClickListener(v -> finish());
        binding.groupAccount.setText(groupId);
        binding.groupMemberBar.setOnClickListener(v -> startActivity(new Intent(this, GroupMemberActivity.class).putExtra("groupId", groupId)));
        V2TIMManager.getConversationManager().getConversation("group_" + groupId, new V2TIMValueCallback<V2TIMConversation>() {
            @Override public void onSuccess(V2TIMConversation c) { binding.chatToTopSwitch.setChecked(c.isPinned()); }
            @Override public void onError(int code, String desc) {}
        });
        binding.chatToTopSwitch.setCheckListener((b, pinned) -> V2TIMManager.getConversationManager().pinConversation("group_" + groupId, pinned, null));
    }

    @Override
    protected void onResume() {
        super.onResume();
        V2TIMManager.getGroupManager().getGroupsInfo(Collections.singletonList(groupId), new V2TIMValueCallback<List<V2TIMGroupInfoResult>>() {
            @Override public void onSuccess(List<V2TIMGroupInfoResult> results) {
                V2TIMGroupInfoResult r = results.get(0);
                if (r.getResultCode() != 0) { toast(r.getResultMessage()); finish(); return; }
                show(r.getGroupInfo());
            }
            @Override public void onError(int code, String desc) { toast(desc); }
        });
    }

    private void show(V2TIMGroupInfo info) {
        binding.groupInfoTitleBar.setTitle(info.getGroupName());
        binding.groupName.setText(info.getGroupName());
        binding.groupMemberBar.setContent(String.valueOf(info.getMemberCount()));
        boolean owner = info.getRole() == V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_OWNER;
        boolean admin = owner || info.getRole() == V2TIMGroupMemberInfo.V2TIM_GROUP_MEMBER_ROLE_ADMIN;
        binding.groupNameBar.setContent(info.getGroupName());
        binding.groupNameBar.setCanNav(true);
        binding.groupNameBar.setOnClickListener(v -> ChangeGroupNameActivity.Companion.start(this, groupId, info.getGroupName()));
        findViewById(R.id.group_invite_member).setOnClickListener(v -> SelectGroupMemberActivity.Companion.launch(this, groupId, SelectGroupMemberActivity.LAUNCH_TYPE_ADD_MEMBER, owner));
        View remove = findViewById(R.id.group_remove_member);
        remove.setVisibility(admin ? View.VISIBLE : View.GONE);
        remove.setOnClickListener(v -> SelectGroupMemberActivity.Companion.launch(this, groupId, SelectGroupMemberActivity.LAUNCH_TYPE_REMOVE_MEMBER, owner));
        String me = V2TIMManager.getInstance().getLoginUser();
        V2TIMManager.getGroupManager().getGroupMembersInfo(groupId, Collections.singletonList(me), new V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>>() {
            @Override public void onSuccess(List<V2TIMGroupMemberFullInfo> list) {
                V2TIMGroupMemberFullInfo m = list.isEmpty() ? null : list.get(0);
                String card = m == null || m.getNameCard() == null ? "" : m.getNameCard();
                binding.selfNicknameBar.setContent(card);
                binding.selfNicknameBar.setCanNav(true);
                binding.selfNicknameBar.setOnClickListener(v -> ChangeInGroupNickActivity.Companion.start(GroupInfoActivity.this, groupId,
                        card.isEmpty() && m != null && m.getNickName() != null ? m.getNickName() : card, m == null || m.getFaceUrl() == null ? "" : m.getFaceUrl()));
            }
            @Override public void onError(int code, String desc) {}
        });
        binding.groupManagerBar.setVisibility(admin ? View.VISIBLE : View.GONE);
        binding.groupManagerBar.setOnClickListener(v -> startActivity(new Intent().setClassName(this, MANAGER_PAGE).putExtra("groupID", groupId).putExtra("isOwner", owner)));
        binding.groupDissolveButton.setText(owner ? "解散群聊" : "退出群聊");
        binding.groupDissolveButton.setOnClickListener(v -> {
            V2TIMCallback done = new V2TIMCallback() {
                @Override public void onSuccess() { finish(); }
                @Override public void onError(int code, String desc) { toast(desc); }
            };
            if (owner) V2TIMManager.getInstance().dismissGroup(groupId, done); else V2TIMManager.getInstance().quitGroup(groupId, done);
        });
    }

    private void toast(String text) { Toast.makeText(this, text, Toast.LENGTH_SHORT).show(); }
}
