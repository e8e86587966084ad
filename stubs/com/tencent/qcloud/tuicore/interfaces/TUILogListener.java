// Stand-in for the unavailable chat UI kit, written for this project: receives the kit's log lines.
package com.tencent.qcloud.tuicore.interfaces;

public abstract class TUILogListener {
    public void onLog(int logLevel, String logContent) {}
}
