package io.trtc.tuikit.atomicxcore.api

import kotlinx.coroutines.flow.a0_2

/**
 * audienceCount is a separate field and is not derived from audienceList's size.
 */
data class LiveAudienceState(
    val audienceList: a0_2<List<LiveUserInfo>>,
    val audienceCount: a0_2<Int>
)
