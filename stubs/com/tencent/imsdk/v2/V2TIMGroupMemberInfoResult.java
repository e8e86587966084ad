// Stand-in for the unavailable native IM SDK, written for this project: a page of group members.
package com.tencent.imsdk.v2;

import java.util.*;

public class V2TIMGroupMemberInfoResult implements java.io.Serializable {
    long nextSeq;
    List<V2TIMGroupMemberFullInfo> memberInfoList = new ArrayList<>();
    public long getNextSeq() { return nextSeq; }
    public void setNextSeq(long v) { nextSeq = v; }
    public List<V2TIMGroupMemberFullInfo> getMemberInfoList() { return memberInfoList; }
    public void setMemberInfoList(List<V2TIMGroupMemberFullInfo> v) { memberInfoList = v; }
}
