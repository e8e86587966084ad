// Stand-in for the live kit's barrage input bar (that UI library is not available), written for this project
// from its callers: a text field and a send button. c(roomId) binds it to the engine room; sending puts the
// text into the room through the room engine.
package com.trtc.uikit.livekit.component.barrage;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine;

public class BarrageInputView extends LinearLayout {
    private final EditText input;
    private String roomId;

    public BarrageInputView(Context context) { this(context, null); }

    public BarrageInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        input = new EditText(context);
        input.setId(pw.z.evnoren.R.id.et_input);
        input.setHint("说点什么吧");
        input.setSingleLine(true);
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        Button send = new Button(context);
        send.setId(pw.z.evnoren.R.id.btn_send_barrage);
        send.setText("发送");
        send.setOnClickListener(v -> send());
        addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(v -> input.requestFocus());
    }

    /** Binds the bar to the engine room that its messages go to. */
    public void c(String roomId) { this.roomId = roomId; }

    public String getRoomId() { return roomId; }

    /** Puts text in the field ahead of what the user types (for example "@name "). */
    public void setPreMessage(String message) {
        input.setText(message);
        input.setSelection(input.length());
    }

    private void send() {
        String text = input.getText().toString().trim();
        if (text.isEmpty() || roomId == null) return;
        TUIRoomEngine engine = TUIRoomEngine.sharedInstance();
        if (!roomId.equals(engine.getCurrentRoomId())) return;
        TUIRoomDefine.RoomTextMessage message = new TUIRoomDefine.RoomTextMessage();
        message.textContent = text;
        engine.sendTextMessage(message, new TUIRoomDefine.SendTextMessageCallback() {
            @Override public void onSuccess(TUIRoomDefine.RoomTextMessage sent) { input.setText(""); }
            @Override public void onError(TUICommonDefine.Error error, String msg) {}
        });
    }
}
