// Stand-in for the unavailable chat UI kit, written for this project: login options (log level and listener).
package com.tencent.qcloud.tuicore.interfaces;

public class TUILoginConfig {
    private int logLevel;
    private TUILogListener logListener;
    public int getLogLevel() { return logLevel; }
    public void setLogLevel(int logLevel) { this.logLevel = logLevel; }
    public TUILogListener getLogListener() { return logListener; }
    public void setLogListener(TUILogListener logListener) { this.logListener = logListener; }
}
