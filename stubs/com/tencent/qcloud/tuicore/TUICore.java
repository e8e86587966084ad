// Stand-in for the unavailable chat UI kit, written for this project: page starting and event notices.
package com.tencent.qcloud.tuicore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class TUICore {
    private static final AtomicInteger keys = new AtomicInteger();

    /** Starts the page with the extras and hands its result to the callback once. */
    public static void startActivityForResult(ActivityResultCaller caller, Class<? extends Activity> activityClass, Bundle param, ActivityResultCallback<ActivityResult> callback) {
        ComponentActivity activity = caller instanceof ComponentActivity ? (ComponentActivity) caller
                : caller instanceof Fragment ? ((Fragment) caller).requireActivity() : null;
        if (activity == null) return;
        ActivityResultRegistry registry = activity.getActivityResultRegistry();
        ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = registry.register("tuicore_result_" + keys.incrementAndGet(), new ActivityResultContracts.StartActivityForResult(), result -> {
            launcher[0].unregister();
            if (callback != null) callback.onActivityResult(result);
        });
        Intent intent = new Intent(activity, activityClass);
        if (param != null) intent.putExtras(param);
        launcher[0].launch(intent);
    }

    /** No page of this app subscribes to kit events, so a notice reaches no one. */
    public static void notifyEvent(String key, String subKey, Map<String, Object> param) {}
}
