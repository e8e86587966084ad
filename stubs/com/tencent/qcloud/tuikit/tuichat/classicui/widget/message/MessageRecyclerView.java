// Stand-in for the unavailable chat UI kit, written for this project: the message list; registered custom messages use their own holders.
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs;
import java.util.*;

public class MessageRecyclerView extends RecyclerView {
    private final List<TUIMessageBean> messages = new ArrayList<>();
    private final List<Class<?>> holderTypes = new ArrayList<>();

    public MessageRecyclerView(Context context) { this(context, null); }
    public MessageRecyclerView(Context context, AttributeSet attrs) { this(context, attrs, 0); }
    public MessageRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Adapter<MessageContentHolder<TUIMessageBean>>() {
            @Override public int getItemCount() { return messages.size(); }

            @Override public int getItemViewType(int position) {
                Class<?> holder = TUIChatConfigs.getCustomMessageHolderClass(messages.get(position).getClass());
                if (holder == null || messages.get(position).isRevoked()) holder = TextHolder.class;
                if (!holderTypes.contains(holder)) holderTypes.add(holder);
                return holderTypes.indexOf(holder);
            }

            @SuppressWarnings("unchecked")
            @Override public MessageContentHolder<TUIMessageBean> onCreateViewHolder(ViewGroup parent, int viewType) {
                try {
                    return (MessageContentHolder<TUIMessageBean>) holderTypes.get(viewType).getConstructor(android.view.View.class).newInstance(MessageContentHolder.createItemView(parent));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }

            @Override public void onBindViewHolder(MessageContentHolder<TUIMessageBean> holder, int position) { holder.layoutViews(messages.get(position), position); }
        });
    }

    /** Shows these messages, oldest first, and scrolls to the newest. */
    public void setMessages(List<TUIMessageBean> list) {
        messages.clear();
        messages.addAll(list);
        getAdapter().notifyDataSetChanged();
        if (!messages.isEmpty()) scrollToPosition(messages.size() - 1);
    }

    public List<TUIMessageBean> getMessages() { return Collections.unmodifiableList(messages); }

    /** Built-in messages (text, face, sound, video, image) and revoked ones: their one-line text. */
    public static class TextHolder extends MessageContentHolder<TUIMessageBean> {
        public TextHolder(android.view.View itemView) { super(itemView); }
        @Override public int getVariableLayout() { return 0; }
        @Override public void layoutVariableViews(TUIMessageBean msg, int position) {
            if (msg.isRevoked()) { showSystemMessage(true, "消息已撤回"); return; }
            TextView text = msgContentFrame.findViewWithTag("msg_text");
            if (text == null) {
                text = new TextView(itemView.getContext());
                text.setTag("msg_text");
                text.setTextColor(0xFF222222);
                msgContentFrame.addView(text);
            }
            text.setText(msg.onGetDisplayString());
        }
    }
}
