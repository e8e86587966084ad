// Stand-in for the unavailable native IM SDK, written for this project: a user's full profile (tracked).
package com.tencent.imsdk.v2;

import java.util.*;

public class V2TIMUserFullInfo extends V2TIMUserInfo {
    public static final int V2TIM_GENDER_UNKNOWN = 0;
    public static final int V2TIM_GENDER_MALE = 1;
    public static final int V2TIM_GENDER_FEMALE = 2;
    public static final int V2TIM_FRIEND_ALLOW_ANY = 0;
    public static final int V2TIM_FRIEND_NEED_CONFIRM = 1;
    public static final int V2TIM_FRIEND_DENY_ANY = 2;
    String selfSignature;
    int gender;
    int role;
    int level;
    long birthday;
    int allowType;
    HashMap<String, byte[]> customInfo = new HashMap<>();
    public String getSelfSignature() { return selfSignature; }
    public void setSelfSignature(String v) { selfSignature = v; modified.add("selfSignature"); }
    public int getGender() { return gender; }
    public void setGender(int v) { gender = v; modified.add("gender"); }
    public int getRole() { return role; }
    public void setRole(int v) { role = v; modified.add("role"); }
    public int getLevel() { return level; }
    public void setLevel(int v) { level = v; modified.add("level"); }
    public long getBirthday() { return birthday; }
    public void setBirthday(long v) { birthday = v; modified.add("birthday"); }
    public int getAllowType() { return allowType; }
    public void setAllowType(int v) { allowType = v; modified.add("allowType"); }
    public HashMap<String, byte[]> getCustomInfo() { return customInfo; }
    public void setCustomInfo(HashMap<String, byte[]> v) { customInfo = v; modified.add("customInfo"); }
}
