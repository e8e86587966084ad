// Stand-in for the unavailable native IM SDK, written for this project: a custom element.
package com.tencent.imsdk.v2;

import java.util.*;

public class V2TIMCustomElem extends V2TIMElem {
    byte[] data;
    String description;
    byte[] extension;
    public byte[] getData() { return data; }
    public void setData(byte[] v) { data = v; }
    public String getDescription() { return description; }
    public void setDescription(String v) { description = v; }
    public byte[] getExtension() { return extension; }
    public void setExtension(byte[] v) { extension = v; }
}
