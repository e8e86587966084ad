// Stand-in for the unavailable chat UI kit, written for this project: contact module constants.
package com.tencent.qcloud.tuikit.tuicontact;

public class TUIContactConstants {
    /** Version written into the kit's custom message bodies. */
    public static final int version = 4;
}
