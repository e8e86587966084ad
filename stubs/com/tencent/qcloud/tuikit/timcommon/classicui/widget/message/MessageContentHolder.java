// Stand-in for the unavailable chat UI kit, written for this project: a chat row holder; subclasses fill the bubble with their own layout.
package com.tencent.qcloud.tuikit.timcommon.classicui.widget.message;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

/**
 * Builds each chat row in code from four tagged views (a system line, a spacer, the sender's name
 * and a bubble) and fills the bubble with the subclass's own layout. Unlike the kit's holder,
 * which shows the sender's avatar and a sending-status icon beside the bubble, this stub's rows
 * show neither.
 */
public abstract class MessageContentHolder<T extends TUIMessageBean> extends RecyclerView.ViewHolder {
    protected final TextView systemText, nameText;
    protected final View headTopEmptyView;
    protected final LinearLayout contentRow;
    protected final FrameLayout msgContentFrame;

    public MessageContentHolder(View itemView) {
        super(itemView);
        systemText = itemView.findViewWithTag("msg_system");
        nameText = itemView.findViewWithTag("msg_name");
        headTopEmptyView = itemView.findViewWithTag("msg_head_top");
        contentRow = itemView.findViewWithTag("msg_row");
        msgContentFrame = itemView.findViewWithTag("msg_bubble");
        int layout = getVariableLayout();
        if (msgContentFrame != null && layout != 0) LayoutInflater.from(itemView.getContext()).inflate(layout, msgContentFrame, true);
    }

    /** The row every holder starts from: a system line, a spacer, the sender's name and the bubble. */
    public static View createItemView(ViewGroup parent) {
        Context c = parent.getContext();
        int pad = dp(c, 8);
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad / 2, pad, pad / 2);
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView system = new TextView(c);
        system.setTag("msg_system");
        system.setGravity(Gravity.CENTER);
        system.setTextColor(Color.DKGRAY);
        root.addView(system, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View spacer = new View(c);
        spacer.setTag("msg_head_top");
        root.addView(spacer, new LinearLayout.LayoutParams(1, pad * 2));
        LinearLayout row = new LinearLayout(c);
        row.setTag("msg_row");
        row.setOrientation(LinearLayout.VERTICAL);
        TextView name = new TextView(c);
        name.setTag("msg_name");
        name.setTextColor(Color.GRAY);
        name.setTextSize(12);
        row.addView(name);
        FrameLayout bubble = new FrameLayout(c);
        bubble.setTag("msg_bubble");
        row.addView(bubble, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    static int dp(Context c, int v) { return Math.round(v * c.getResources().getDisplayMetrics().density); }

    /** Resets the row for this message, lines it up by sender, then lets the subclass fill the bubble. */
    public void layoutViews(T msg, int position) {
        Context c = itemView.getContext();
        boolean self = msg != null && msg.isSelf();
        if (systemText != null) systemText.setVisibility(View.GONE);
        if (headTopEmptyView != null) headTopEmptyView.setVisibility(View.GONE);
        if (contentRow != null) {
            contentRow.setVisibility(View.VISIBLE);
            contentRow.setGravity(self ? Gravity.END : Gravity.START);
        }
        if (nameText != null) nameText.setText(msg == null || self ? "" : msg.getUserDisplayName());
        if (msgContentFrame != null) {
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(dp(c, 10));
            bg.setColor(self ? Color.rgb(0xD9, 0xD2, 0xFF) : Color.WHITE);
            bg.setStroke(1, Color.LTGRAY);
            msgContentFrame.setBackground(bg);
            int p = dp(c, 10);
            msgContentFrame.setPadding(p, p, p, p);
        }
        layoutVariableViews(msg, position);
    }

    public abstract int getVariableLayout();

    public abstract void layoutVariableViews(T msg, int position);

    public void setMessageBubbleBackground(int resId) { if (msgContentFrame != null) msgContentFrame.setBackgroundResource(resId); }

    public void setMessageBubbleZeroPadding() { if (msgContentFrame != null) msgContentFrame.setPadding(0, 0, 0, 0); }

    /** Shows the message as a centred system line (HTML allowed, line breaks kept) in place of the bubble. */
    public void showSystemMessage(boolean show, String text) {
        if (systemText != null) {
            systemText.setVisibility(show ? View.VISIBLE : View.GONE);
            systemText.setText(text == null ? "" : Html.fromHtml(text.replace("\n", "<br>"), Html.FROM_HTML_MODE_LEGACY));
        }
        if (contentRow != null) contentRow.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /** Leaves room above a gift card for its picture to overhang. */
    public void showGiftMessageHeadTopEmptyView() { if (headTopEmptyView != null) headTopEmptyView.setVisibility(View.VISIBLE); }
}
