// Stand-in for the unavailable native IM SDK, written for this project: init options.
package com.tencent.imsdk.v2;

import java.util.*;

public class V2TIMSDKConfig implements java.io.Serializable {
    public static final int V2TIM_LOG_NONE = 0;
    public static final int V2TIM_LOG_DEBUG = 3;
    public static final int V2TIM_LOG_INFO = 4;
    public static final int V2TIM_LOG_WARN = 5;
    public static final int V2TIM_LOG_ERROR = 6;
    int logLevel;
    public int getLogLevel() { return logLevel; }
    public void setLogLevel(int v) { logLevel = v; }
}
