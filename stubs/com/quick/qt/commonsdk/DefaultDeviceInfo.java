// Stand-in for QuickTracking's device-info provider: this host gives no OAID.
package com.quick.qt.commonsdk;

import android.content.Context;

public class DefaultDeviceInfo {
    public String getOaid(Context context) {
        return null;
    }
}
