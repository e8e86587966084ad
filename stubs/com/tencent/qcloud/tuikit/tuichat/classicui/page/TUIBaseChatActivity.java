// Stand-in for the unavailable chat UI kit, written for this project: the chat page: the conversation's messages (custom ones through their
// registered holders), a text input, live updates from the IM SDK stand-in. Extras: "chatId", "chatType" (1 C2C, 2 group).
// The input's phrases button shows the app's common phrases (InCommonUseFragment) below it; a phrase's send button sends it.
// Built in code: the first commit's tuichat_chat_layout binding also holds the app's header widgets, which are not
// in the build yet.
package com.tencent.qcloud.tuikit.tuichat.classicui.page;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import com.tencent.imsdk.v2.*;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.component.TitleBarLayout;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.input.InputView;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.MessageRecyclerView;
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser;
import java.util.*;
import pw.z.imchat.ui.fragment.InCommonUseFragment;
import pw.z.imchat.util.AccountHelper;

public abstract class TUIBaseChatActivity extends AppCompatActivity {
    static final int PAGE = 100;
    protected TitleBarLayout titleBar;
    protected MessageRecyclerView messageList;
    protected InputView input;
    protected String chatId;

    private final V2TIMAdvancedMsgListener listener = new V2TIMAdvancedMsgListener() {
        @Override public void onRecvNewMessage(V2TIMMessage msg) { if (belongsHere(msg)) loadMessages(); }
        @Override public void onRecvMessageRevoked(String msgID, V2TIMUserFullInfo operateUser, String reason) { loadMessages(); }
    };

    protected abstract boolean isGroup();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        titleBar = new TitleBarLayout(this);
        messageList = new MessageRecyclerView(this);
        input = new InputView(this);
        root.addView(titleBar);
        root.addView(messageList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(input);
        FrameLayout phrases = new FrameLayout(this);
        phrases.setId(com.tencent.qcloud.tuikit.tuichat.R.id.more_groups);
        phrases.setVisibility(View.GONE);
        root.addView(phrases);
        setContentView(root);
        String me = AccountHelper.INSTANCE.getUserId();
        if (me != null && !me.isEmpty()) {
            InCommonUseFragment fragment = InCommonUseFragment.Companion.newInstance(me);
            fragment.setOnCommonUseItemClickListener(this::sendText);
            getSupportFragmentManager().beginTransaction().replace(phrases.getId(), fragment).commitNow();
            input.setOnMoreClickListener(v -> phrases.setVisibility(phrases.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        }
        chatId = getIntent().getStringExtra("chatId");
        titleBar.setTitle(chatId);
        titleBar.setOnLeftClickListener(v -> finish());
        input.setOnSendListener(this::sendText);
        V2TIMManager.getMessageManager().addAdvancedMsgListener(listener);
        loadMessages();
    }

    @Override
    protected void onDestroy() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(listener);
        super.onDestroy();
    }

    boolean belongsHere(V2TIMMessage msg) {
        return isGroup() ? chatId.equals(msg.getGroupID()) : msg.getGroupID() == null && chatId.equals(msg.getUserID());
    }

    String conversationID() { return (isGroup() ? "group_" : "c2c_") + chatId; }

    /** Shows the latest page of messages, oldest first, and marks them read. */
    protected void loadMessages() {
        V2TIMMessageListGetOption option = new V2TIMMessageListGetOption();
        option.setGetType(V2TIMMessageListGetOption.V2TIM_GET_CLOUD_OLDER_MSG);
        // Only this latest page is ever fetched, and older messages do not load on scroll as in
        // the kit; every new, revoked or sent message reloads the whole page.
        option.setCount(PAGE);
        if (isGroup()) option.setGroupID(chatId); else option.setUserID(chatId);
        V2TIMManager.getMessageManager().getHistoryMessageList(option, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override public void onSuccess(List<V2TIMMessage> messages) {
                List<V2TIMMessage> oldestFirst = new ArrayList<>(messages);
                Collections.reverse(oldestFirst);
                List<TUIMessageBean> beans = ChatMessageParser.parseMessageList(oldestFirst);
                messageList.setMessages(beans);
                V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(conversationID(), 0, 0, null);
            }
            @Override public void onError(int code, String desc) { toast(desc); }
        });
    }

    protected void sendText(String text) {
        V2TIMMessage message = V2TIMManager.getMessageManager().createTextMessage(text);
        V2TIMManager.getMessageManager().sendMessage(message, isGroup() ? null : chatId, isGroup() ? chatId : null,
                V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null, new V2TIMValueCallback<V2TIMMessage>() {
                    @Override public void onSuccess(V2TIMMessage sent) { loadMessages(); }
                    @Override public void onError(int code, String desc) { toast(desc); }
                });
    }

    void toast(String text) { Toast.makeText(this, text, Toast.LENGTH_SHORT).show(); }
}
