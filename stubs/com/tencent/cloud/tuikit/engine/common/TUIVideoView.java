// Plain stand-in for the room engine's video view (the real engine renders natively and is not available).
// It is an empty view that remembers which user's stream it shows.
package com.tencent.cloud.tuikit.engine.common;

import android.content.Context;
import android.view.View;

public class TUIVideoView extends View {
    private String userId;

    public TUIVideoView(Context context) { super(context); }

    public String getUserId() { return userId; }

    public void setUserId(String userId) { this.userId = userId; }
}
