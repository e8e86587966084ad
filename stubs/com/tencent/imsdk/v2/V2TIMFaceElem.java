// Stand-in for the unavailable native IM SDK, written for this project: a face element.
package com.tencent.imsdk.v2;

import java.util.*;

public class V2TIMFaceElem extends V2TIMElem {
    int index;
    byte[] data;
    public int getIndex() { return index; }
    public void setIndex(int v) { index = v; }
    public byte[] getData() { return data; }
    public void setData(byte[] v) { data = v; }
}
