// Stand-in for the unavailable chat UI kit, written for this project: the extras an offline push carries (read with Gson).
package com.tencent.qcloud.tuicore.push;

public class OfflinePushExtInfo {
    public BusinessInfo businessInfo = new BusinessInfo();
    public BusinessInfo getBusinessInfo() { return businessInfo; }

    public static class BusinessInfo {
        public int chatAction;
        public String senderId;
        public int getChatAction() { return chatAction; }
        public String getSenderId() { return senderId; }
    }
}
