// Stand-in for a TIMPush message.
package com.tencent.qcloud.tim.push;

public class TIMPushMessage {
    public String title;
    public String desc;
    public String ext;
    public String messageID;

    @Override
    public String toString() {
        return "TIMPushMessage{title=" + title + ", desc=" + desc + ", ext=" + ext + ", messageID=" + messageID + "}";
    }
}
