// Stand-in for the unavailable native IM SDK, written for this project: a group member with role and mute time (tracked).
package com.tencent.imsdk.v2;

import java.util.*;

public class V2TIMGroupMemberFullInfo extends V2TIMGroupMemberInfo {
    int role;
    long muteUntil;
    long joinTime;
    HashMap<String, byte[]> customInfo = new HashMap<>();
    public int getRole() { return role; }
    public void setRole(int v) { role = v; modified.add("role"); }
    public long getMuteUntil() { return muteUntil; }
    public void setMuteUntil(long v) { muteUntil = v; modified.add("muteUntil"); }
    public long getJoinTime() { return joinTime; }
    public void setJoinTime(long v) { joinTime = v; modified.add("joinTime"); }
    public HashMap<String, byte[]> getCustomInfo() { return customInfo; }
    public void setCustomInfo(HashMap<String, byte[]> v) { customInfo = v; modified.add("customInfo"); }
}
