package io.trtc.tuikit.atomicxcore.api

import com.tencent.imsdk.v2.V2TIMGroupApplication

/**
 * One group application as ContactListStore lists it; rawData is the SDK's application, which
 * accepting or refusing it hands back to the SDK.
 */
data class GroupApplicationInfo(
    val requestId: String,
    val groupId: String,
    val fromUser: String? = null,
    val fromUserNickName: String? = null,
    val fromUserFaceUrl: String? = null,
    val toUser: String? = null,
    val addTime: Long = 0,
    val requestMsg: String? = null,
    val handledMsg: String? = null,
    val handleStatus: GroupApplicationHandledStatus = GroupApplicationHandledStatus.UNHANDLED,
    val handleResult: GroupApplicationHandledResult,
    val type: GroupApplicationType,
    internal val rawData: V2TIMGroupApplication,
)
