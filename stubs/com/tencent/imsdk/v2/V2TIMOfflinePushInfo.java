// Stand-in for the unavailable native IM SDK, written for this project: offline push options.
package com.tencent.imsdk.v2;

import java.util.*;

public class V2TIMOfflinePushInfo implements java.io.Serializable {
    String title;
    String desc;
    byte[] ext;
    public String getTitle() { return title; }
    public void setTitle(String v) { title = v; }
    public String getDesc() { return desc; }
    public void setDesc(String v) { desc = v; }
    public byte[] getExt() { return ext; }
    public void setExt(byte[] v) { ext = v; }
}
