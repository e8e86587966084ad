// Stand-in for Umeng analytics' MobclickAgent (not served on Maven Central): nothing is sent.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    /**
     * Empty here; Umeng saves unsent statistics before the process is killed.
     */
    public static void onKillProcess(Context context) {
    }
}
