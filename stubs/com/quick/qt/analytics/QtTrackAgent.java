// Stand-in for the QuickTracking analytics agent (vendor SDK, not served on Maven Central): nothing is sent.
package com.quick.qt.analytics;

import android.content.Context;
import java.util.Map;

public class QtTrackAgent {
    public static void onKillProcess(Context context) {
    }

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> params, String pageName) {
    }

    public static void onProfileSignIn(String userId) {
    }

    public static void onProfileSignOff() {
    }
}
