// Stand-in for the unavailable native IM SDK, written for this project: keeps the application context the SDK was started with.
package com.tencent.imsdk.common;

import android.content.Context;

public class IMContext {
    private static final IMContext INSTANCE = new IMContext();
    private Context context;
    public static IMContext getInstance() { return INSTANCE; }
    public void init(Context context) { this.context = context == null ? null : context.getApplicationContext() != null ? context.getApplicationContext() : context; }
    public Context getApplicationContext() { return context; }
}
