package io.trtc.tuikit.atomicxcore.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MessageReaction(
    /// Reaction ID
    var reactionID: String,
    /// Reaction resource path
    var resourcePath: String = "",
    /// Whether the current user has reacted
    var reactedByMyself: Boolean = false,
    /// Number of users who reacted
    var totalUserCount: UInt = 0u
) : Parcelable
