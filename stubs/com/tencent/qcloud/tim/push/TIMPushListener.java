// Stand-in for TIMPush's listener of push events.
package com.tencent.qcloud.tim.push;

public abstract class TIMPushListener {
    public void onRecvPushMessage(TIMPushMessage message) {
    }

    public void onRevokePushMessage(String msgId) {
    }

    public void onNotificationClicked(String ext) {
    }
}
