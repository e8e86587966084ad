/*
 * Parcelable group member record whose mute status is derived on each read by comparing the stored
 * mute deadline with the IM SDK's server time.
 */
package io.trtc.tuikit.atomicxcore.api

import android.os.Parcelable
import com.tencent.imsdk.v2.V2TIMManager
import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupMember(
    var userID: String,
    var nickname: String? = null,
    var avatarURL: String? = null,
    var nameCard: String? = null,
    var role: GroupMemberRole = GroupMemberRole.MEMBER,
    var muteUntil: Long = 0 
) : Parcelable {

    val isMuted: Boolean
        get() {
            // A muteUntil of 0 means not muted, and the server clock is never queried.
            if (muteUntil == 0L) return false
            val serverTime = V2TIMManager.getInstance().serverTime
            return muteUntil > serverTime
        }
}
