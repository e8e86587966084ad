// Stand-in for QuickTracking's set-up entry (vendor SDK, not served on Maven Central): records the set-up state only.
package com.quick.qt.commonsdk;

import android.content.Context;

public class QtConfigure {
    private static DefaultDeviceInfo deviceInfo;
    private static boolean initialized;

    public static void setCustomDevice(DefaultDeviceInfo info) {
        deviceInfo = info;
    }

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel) {
        initialized = true;
    }
}
