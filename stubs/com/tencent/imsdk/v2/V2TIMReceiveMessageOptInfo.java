// Stand-in for the unavailable native IM SDK, written for this project: a user's receive option.
package com.tencent.imsdk.v2;

import java.util.*;

public class V2TIMReceiveMessageOptInfo implements java.io.Serializable {
    String userID;
    int c2CReceiveMessageOpt;
    int startHour;
    int startMinute;
    int startSecond;
    long startTimeStamp;
    long duration;
    public String getUserID() { return userID; }
    public void setUserID(String v) { userID = v; }
    public int getC2CReceiveMessageOpt() { return c2CReceiveMessageOpt; }
    public void setC2CReceiveMessageOpt(int v) { c2CReceiveMessageOpt = v; }
    public int getStartHour() { return startHour; }
    public void setStartHour(int v) { startHour = v; }
    public int getStartMinute() { return startMinute; }
    public void setStartMinute(int v) { startMinute = v; }
    public int getStartSecond() { return startSecond; }
    public void setStartSecond(int v) { startSecond = v; }
    public long getStartTimeStamp() { return startTimeStamp; }
    public void setStartTimeStamp(long v) { startTimeStamp = v; }
    public long getDuration() { return duration; }
    public void setDuration(long v) { duration = v; }
}
