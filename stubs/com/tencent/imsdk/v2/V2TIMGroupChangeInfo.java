// Stand-in for the unavailable native IM SDK, written for this project: one changed group field.
package com.tencent.imsdk.v2;

import java.util.*;

public class V2TIMGroupChangeInfo implements java.io.Serializable {
    public static final int V2TIM_GROUP_INFO_CHANGE_TYPE_NAME = 1;
    public static final int V2TIM_GROUP_INFO_CHANGE_TYPE_INTRODUCTION = 2;
    public static final int V2TIM_GROUP_INFO_CHANGE_TYPE_NOTIFICATION = 3;
    public static final int V2TIM_GROUP_INFO_CHANGE_TYPE_FACE_URL = 4;
    public static final int V2TIM_GROUP_INFO_CHANGE_TYPE_OWNER = 5;
    public static final int V2TIM_GROUP_INFO_CHANGE_TYPE_SHUT_UP_ALL = 8;
    int type;
    String key;
    String value;
    boolean boolValue;
    long intValue;
    public int getType() { return type; }
    public void setType(int v) { type = v; }
    public String getKey() { return key; }
    public void setKey(String v) { key = v; }
    public String getValue() { return value; }
    public void setValue(String v) { value = v; }
    public boolean isBoolValue() { return boolValue; }
    public void setBoolValue(boolean v) { boolValue = v; }
    public boolean getBoolValue() { return boolValue; }
    public long getIntValue() { return intValue; }
    public void setIntValue(long v) { intValue = v; }
}
