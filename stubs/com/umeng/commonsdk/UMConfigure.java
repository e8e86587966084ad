// Stand-in for the Umeng common SDK's UMConfigure (analytics set-up, not served on Maven Central): records the set-up state only.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    private static boolean policyGranted;
    private static boolean initialized;

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void submitPolicyGrantResult(Context context, boolean granted) {
        policyGranted = granted;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        initialized = policyGranted;
    }

    public static boolean isInit() {
        return initialized;
    }
}
