// Stand-in for the unavailable native IM SDK, written for this project: a text element.
package com.tencent.imsdk.v2;

import java.util.*;

public class V2TIMTextElem extends V2TIMElem {
    String text;
    public String getText() { return text; }
    public void setText(String v) { text = v; }
}
