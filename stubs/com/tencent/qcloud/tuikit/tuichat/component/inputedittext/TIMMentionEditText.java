// Stand-in for the unavailable chat UI kit, written for this project: the message input field.
package com.tencent.qcloud.tuikit.tuichat.component.inputedittext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class TIMMentionEditText extends EditText {
    public TIMMentionEditText(Context context) { super(context); }
    public TIMMentionEditText(Context context, AttributeSet attrs) { super(context, attrs); }
}
