// Stand-in for the unavailable chat UI kit, written for this project: the text input with a send button, and a button that
// shows or hides the page's panel of common phrases (the kit's "more" button).
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.*;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.component.inputedittext.TIMMentionEditText;

public class InputView extends LinearLayout {
    public interface OnSendListener { void onSend(String text); }

    private final TIMMentionEditText input;
    private final Button send, more;
    private OnSendListener listener;

    public InputView(Context context) { this(context, null); }
    public InputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        input = new TIMMentionEditText(context);
        input.setId(R.id.chat_message_input);
        input.setHint("说点什么");
        addView(input, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        more = new Button(context);
        more.setId(R.id.more_btn);
        more.setText("常用语");
        more.setVisibility(GONE);
        addView(more);
        send = new Button(context);
        send.setId(R.id.send_btn);
        send.setText("发送");
        addView(send);
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (text.isEmpty() || listener == null) return;
            listener.onSend(text);
            input.setText("");
        });
    }

    public void setOnSendListener(OnSendListener listener) { this.listener = listener; }
    /** Shows the phrases button, which runs the given action. */
    public void setOnMoreClickListener(OnClickListener l) { more.setVisibility(VISIBLE); more.setOnClickListener(l); }
    public EditText getInputText() { return input; }
    public Button getSendButton() { return send; }
}
