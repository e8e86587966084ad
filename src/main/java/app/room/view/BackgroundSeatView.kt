/*
 * Shows a full-size placeholder layer for one seat and hides it when the seat has a user with the
 * camera on. Visibility is decided once, in the constructor, from the SeatInfo passed as region.
 * Every visibility change, including that first one, is logged with its readable name.
 */
package app.room.view

import android.content.Context
import android.text.TextUtils
import android.util.SparseArray
import android.widget.FrameLayout
import app.util.Logger
import io.trtc.tuikit.atomicxcore.api.DeviceStatus
import io.trtc.tuikit.atomicxcore.api.SeatInfo

class BackgroundSeatView(context: Context, roomId: String, region: SeatInfo) : FrameLayout(context) {
    /**
     * The hash code serves as the OID in each log line, so lines from different instances can be
     * told apart.
     */
    private val instanceId: Int = this.hashCode()
    private val logger: Logger = Logger("BackgroundSeatView")

    private var mSeatInfo: SeatInfo

    init {
        logger.log(0, "BackgroundView new OID:$instanceId,roomId:$roomId,region:$region")
        mSeatInfo = region
        updateVisibility()
    }

    private fun updateVisibility() {
        val info = mSeatInfo
        // TextUtils.isEmpty is true for null or empty, so a seat with no user shows the layer, as
        // does any seat whose camera is OFF.
        val visibility = if (DeviceStatus.OFF == info.userInfo.cameraStatus
            || TextUtils.isEmpty(info.userInfo.userId)) {
            VISIBLE
        } else {
            GONE
        }
        setVisibility(visibility)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        // SparseArray returns null for a key it does not hold, so a value other than the three
        // constants logs as null.
        logger.log(0, "setVisibility OID:$instanceId visibility:${VISIBILITY_NAMES[visibility]}")
    }

    companion object {
        private val VISIBILITY_NAMES = SparseArray<String>().apply {
            put(VISIBLE, "VISIBLE")
            put(INVISIBLE, "INVISIBLE")
            put(GONE, "GONE")
        }
    }
}
