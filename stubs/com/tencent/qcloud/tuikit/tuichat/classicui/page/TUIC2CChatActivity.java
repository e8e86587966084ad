// Stand-in for the unavailable chat UI kit, written for this project: the one-to-one chat page, with the app's header widgets for the peer.
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.os.Bundle;
import android.view.View;
import com.tencent.imsdk.v2.*;
import java.util.*;
import pw.z.imchat.bean.PersonCategoryItem;
import pw.z.imchat.ui.dialog.PlaceOrderDialog;
import pw.z.imchat.view.ChatPlaymateHeadView;

public class TUIC2CChatActivity extends TUIBaseChatActivity {
    @Override protected boolean isGroup() { return false; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        V2TIMManager.getInstance().getUsersInfo(Collections.singletonList(chatId), new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override public void onSuccess(List<V2TIMUserFullInfo> infos) {
                V2TIMUserFullInfo info = infos.isEmpty() ? null : infos.get(0);
                if (info != null && info.getNickName() != null && !info.getNickName().isEmpty()) binding.chatTitleBar.setTitle(info.getNickName());
                binding.chatInRoomView.setChatInfo(chatId, info == null ? null : info.getFaceUrl());
            }
            @Override public void onError(int code, String desc) {}
        });
        binding.chatPlaymateHeadView.loadPlaymateInfo(chatId, new ChatPlaymateHeadView.PlaymateListener() {
            @Override public void onPlaceOrderClick(PersonCategoryItem item) { PlaceOrderDialog.Companion.show(getSupportFragmentManager(), chatId, item, null); }
            @Override public void show() { binding.chatPlaymateHeadView.setVisibility(View.VISIBLE); }
        });
    }
}
