// Stand-in for VasDolly's channel reader: an APK built here carries no channel block, so no channel is read.
package com.tencent.vasdolly.helper;

import android.content.Context;

public class ChannelReaderUtil {
    public static String getChannel(Context context) {
        return null;
    }
}
