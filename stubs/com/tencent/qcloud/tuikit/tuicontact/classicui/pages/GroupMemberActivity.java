// Stand-in for the unavailable chat UI kit, written for this project: a group's member list; in select mode it returns the picked
// user IDs as the "list" extra. Extras: "groupId", "isSelectMode", "limit", "excludeList", "title".
package com.tencent.qcloud.tuikit.tuicontact.classicui.pages;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.*;
import androidx.appcompat.app.AppCompatActivity;
import com.tencent.imsdk.v2.*;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import java.util.*;

public class GroupMemberActivity extends AppCompatActivity {
    private final ArrayList<String> selected = new ArrayList<>();
    private LinearLayout rows;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        String groupId = in.getStringExtra("groupId");
        boolean selectMode = in.getBooleanExtra("isSelectMode", false);
        int limit = in.getIntExtra("limit", Integer.MAX_VALUE);
        List<String> exclude = in.getStringArrayListExtra("excludeList");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TitleBarLayout title = new TitleBarLayout(this);
        title.setTitle(in.getStringExtra("title") != null ? in.getStringExtra("title") : "群成员");
        root.addView(title);
        rows = new LinearLayout(this);
        rows.setOrientation(LinearLayout.VERTICAL);
        rows.setId(com.tencent.qcloud.tuikit.tuicontact.R.id.group_member_list);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(rows);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        if (selectMode) {
            title.setRightText("确定");
            title.getRightTitle().setId(com.tencent.qcloud.tuikit.tuicontact.R.id.more);
            title.setOnRightClickListener(v -> { setResult(RESULT_OK, new Intent().putStringArrayListExtra("list", selected)); finish(); });
        }
        loadPage(groupId, 0, selectMode, limit, exclude == null ? Collections.emptyList() : exclude);
    }

    private void loadPage(String groupId, long seq, boolean selectMode, int limit, List<String> exclude) {
        V2TIMManager.getGroupManager().getGroupMemberList(groupId, 0, seq, new V2TIMValueCallback<V2TIMGroupMemberInfoResult>() {
            @Override public void onSuccess(V2TIMGroupMemberInfoResult result) {
                for (V2TIMGroupMemberFullInfo m : result.getMemberInfoList()) {
                    if (exclude.contains(m.getUserID())) continue;
                    String name = m.getNameCard() != null && !m.getNameCard().isEmpty() ? m.getNameCard() : m.getNickName() != null && !m.getNickName().isEmpty() ? m.getNickName() : m.getUserID();
                    if (!selectMode) { TextView t = new TextView(GroupMemberActivity.this); t.setText(name); t.setPadding(32, 24, 32, 24); rows.addView(t); continue; }
                    CheckBox box = new CheckBox(GroupMemberActivity.this);
                    box.setText(name);
                    box.setOnCheckedChangeListener((b, checked) -> {
                        if (checked && selected.size() >= limit) { b.setChecked(false); return; }
                        if (checked) selected.add(m.getUserID()); else selected.remove(m.getUserID());
                    });
                    rows.addView(box);
                }
                if (result.getNextSeq() != 0) loadPage(groupId, result.getNextSeq(), selectMode, limit, exclude);
            }
            @Override public void onError(int code, String desc) { Toast.makeText(GroupMemberActivity.this, desc, Toast.LENGTH_SHORT).show(); }
        });
    }
}
