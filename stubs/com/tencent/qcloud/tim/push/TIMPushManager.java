// Stand-in for TIMPush (Tencent's push service): there is no push server here; registration is kept
// locally with a local registration id, and listeners are held.
package com.tencent.qcloud.tim.push;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class TIMPushManager {
    private static final TIMPushManager INSTANCE = new TIMPushManager();
    private final List<TIMPushListener> listeners = new ArrayList<>();
    private String registrationId;
    private boolean foregroundNotificationDisabled;

    public static TIMPushManager getInstance() {
        return INSTANCE;
    }

    public void registerPush(Context context, int sdkAppId, String appKey, TIMPushCallback<String> callback) {
        if (registrationId == null) registrationId = UUID.randomUUID().toString();
        if (callback != null) callback.onSuccess(registrationId);
    }

    public void unRegisterPush(TIMPushCallback<String> callback) {
        registrationId = null;
        if (callback != null) callback.onSuccess(null);
    }

    public void getRegistrationID(TIMPushCallback<String> callback) {
        if (callback == null) return;
        if (registrationId != null) callback.onSuccess(registrationId);
        else callback.onError(-1, "not registered", null);
    }

    /**
     * Nothing in this stub ever calls the held listeners, since no push message can arrive.
     */
    public synchronized void addPushListener(TIMPushListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public synchronized void removePushListener(TIMPushListener listener) {
        listeners.remove(listener);
    }

    public void disablePostNotificationInForeground(boolean disabled) {
        foregroundNotificationDisabled = disabled;
    }

    /**
     * Any API name succeeds with null here, the name and param ignored, unlike TIMPush, which acts
     * on the named API.
     */
    @SuppressWarnings("unchecked")
    public void callExperimentalAPI(String api, Object param, TIMPushCallback callback) {
        if (callback != null) callback.onSuccess(null);
    }
}
