// Plain stand-in for the room engine's video view (the real engine renders natively and is not available):
// an empty view where the video would be drawn.
package com.tencent.cloud.tuikit.engine.common;

import android.content.Context;
import android.view.View;

public class TUIVideoView extends View {
    public TUIVideoView(Context context) { super(context); }
}
