/*
 * Wraps QtConfigure in three calls: prepare installs a CustomDeviceInfo, and preInit and init pass
 * the context, the key below and the channel to the SDK.
 */
package sdk

import android.content.Context
import app.device.CustomDeviceInfo
import com.quick.qt.commonsdk.QtConfigure

/**
 * QuickTracking set-up: prepare and preInit run before the privacy policy is agreed (no data is
 * collected then), init only after.
 */
object SdkInitManager {

    private const val APP_KEY = "YOUR_QUICK_TRACKING_APP_KEY"

    fun prepare() {
        QtConfigure.setCustomDevice(CustomDeviceInfo())
    }

    fun preInit(context: Context, channel: String) {
        QtConfigure.preInit(context, APP_KEY, channel)
    }

    fun init(context: Context, channel: String) {
        QtConfigure.init(context, APP_KEY, channel)
    }
}
