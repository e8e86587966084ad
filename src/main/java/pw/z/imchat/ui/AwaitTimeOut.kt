/*
 * Waits until the room end time, then lets a host whose room is still publishing republish it.
 */
package pw.z.imchat.ui

import android.view.View
import kotlinx.coroutines.delay
import pw.z.imchat.bean.DoRoomState

internal suspend fun awaitTimeOut(
    activity: DispatchOrderRoomActivity,
    mDoRoomEndTime: Long
) {
    // A past end time gives a non-positive delay, which returns at once.
    delay(mDoRoomEndTime - System.currentTimeMillis())
    // 超时后仍在发布中，房主可重新发布
    if (activity.mDoRoomStatus == DoRoomState.Publishing.code && activity.isHost) {
        activity.binding.apply {
            startAuditioning.visibility = View.GONE
            placeAnOrderRepublish.visibility = View.VISIBLE
        }
    }
}
