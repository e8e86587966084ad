// Stand-in for the unavailable chat UI kit, written for this project: the JSON body of the kit's own custom messages (group created...).
package com.tencent.qcloud.tuikit.tuichat.bean;

import java.io.Serializable;

public class MessageCustom implements Serializable {
    public int version;
    public String businessID;
    public String opUser;
    public String content;
    public int cmd;
}
