/*
 * Converts live data between the SDK's own types and the room engine's types through extension
 * functions. Live info goes to the engine's list info plus a nested room info that repeats part of
 * the same fields. The reverse mapping turns null strings and lists into empty ones. Seat info
 * becomes an engine seat record carrying its layout region, a battle user (or null) becomes a seat
 * user, and battle info is rebuilt as the SDK's battle type.
 */
package app.util

import com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.BattleConfig
import io.trtc.tuikit.atomicxcore.api.BattleInfo
import io.trtc.tuikit.atomicxcore.api.DeviceStatus
import io.trtc.tuikit.atomicxcore.api.LiveInfo
import io.trtc.tuikit.atomicxcore.api.LiveUserInfo
import io.trtc.tuikit.atomicxcore.api.Role
import io.trtc.tuikit.atomicxcore.api.SeatInfo
import io.trtc.tuikit.atomicxcore.api.SeatUserInfo
import io.trtc.tuikit.atomicxcore.api.TakeSeatMode

/**
 * Fills the list info and then a nested RoomInfo from the same source, so room id, owner, name and
 * seat settings are written twice and both places must stay in step when a field changes.
 */
fun LiveInfo.toTuiLiveListInfo(): TUILiveListManager.LiveInfo {
    val info = TUILiveListManager.LiveInfo()
    info.roomId = liveId
    info.name = liveName
    info.notice = notice
    info.isMessageDisableForAllUser = isMessageDisable
    info.isPublicVisible = isPublicVisible
    info.isSeatEnabled = isSeatEnabled
    info.keepOwnerOnSeat = keepOwnerOnSeat
    info.maxSeatCount = maxSeatCount
    // The when has no else branch, so adding a TakeSeatMode value stops this from compiling until
    // the new value is mapped.
    info.seatMode = when (seatMode) {
        TakeSeatMode.FREE -> TUIRoomDefine.SeatMode.FREE_TO_TAKE
        TakeSeatMode.APPLY -> TUIRoomDefine.SeatMode.APPLY_TO_TAKE
    }
    info.seatLayoutTemplateId = seatLayoutTemplateId
    info.coverUrl = coverURL
    info.backgroundUrl = backgroundURL
    info.categoryList = categoryList
    info.activityStatus = activityStatus
    info.ownerId = liveOwner.userId
    info.ownerName = liveOwner.userName
    info.ownerAvatarUrl = liveOwner.avatarURL
    info.createTime = createTime
    info.viewCount = totalViewerCount
    // Notice, visibility, cover, background, categories, activity status and view count are not
    // copied into the room info; only the fields set below are.
    val roomInfo = TUIRoomDefine.RoomInfo()
    roomInfo.roomId = liveId
    roomInfo.ownerId = liveOwner.userId
    roomInfo.ownerName = liveOwner.userName
    roomInfo.ownerAvatarUrl = liveOwner.avatarURL
    roomInfo.name = liveName
    roomInfo.isMessageDisableForAllUser = isMessageDisable
    roomInfo.isSeatEnabled = isSeatEnabled
    roomInfo.keepOwnerOnSeat = keepOwnerOnSeat
    roomInfo.maxSeatCount = maxSeatCount
    // Unlike the when above, every mode other than FREE lands on APPLY_TO_TAKE here, so a new mode
    // would map to apply without a compile error.
    roomInfo.seatMode = if (seatMode == TakeSeatMode.FREE) {
        TUIRoomDefine.SeatMode.FREE_TO_TAKE
    } else {
        TUIRoomDefine.SeatMode.APPLY_TO_TAKE
    }
    roomInfo.createTime = createTime
    info.roomInfo = roomInfo
    return info
}

/**
 * A null room id, name, notice, cover, background or owner field becomes an empty string and a
 * null category list an empty list. For example, a null ownerName gives a LiveUserInfo with an
 * empty userName.
 */
fun TUILiveListManager.LiveInfo.toLiveInfo(): LiveInfo {
    // The last two arguments are positional after named ones, so they bind to the constructor
    // parameters that follow totalViewerCount in declaration order.
    val info = LiveInfo(
        liveId = roomId ?: "",
        liveName = name ?: "",
        notice = notice ?: "",
        isMessageDisable = isMessageDisableForAllUser,
        isPublicVisible = isPublicVisible,
        isSeatEnabled = isSeatEnabled,
        keepOwnerOnSeat = keepOwnerOnSeat,
        maxSeatCount = maxSeatCount,
        seatMode = when (seatMode) {
            // Exhaustive over the engine's two seat modes with no else, so a new engine mode would
            // not compile here.
            TUIRoomDefine.SeatMode.FREE_TO_TAKE -> TakeSeatMode.FREE
            TUIRoomDefine.SeatMode.APPLY_TO_TAKE -> TakeSeatMode.APPLY
        },
        seatLayoutTemplateId = seatLayoutTemplateId,
        coverURL = coverUrl ?: "",
        backgroundURL = backgroundUrl ?: "",
        categoryList = categoryList ?: emptyList(),
        activityStatus = activityStatus,
        liveOwner = LiveUserInfo(userId = ownerId ?: "", userName = ownerName ?: "", avatarURL = ownerAvatarUrl ?: ""),
        createTime = createTime,
        totalViewerCount = viewCount,
        true,
        emptyMap(),
    )
    return info
}

/**
 * The room id comes from the seated user's liveId, not from the seat; position, size and z-order
 * are copied straight from the seat's region.
 */
fun SeatInfo.toTuiSeatFullInfo(): TUIRoomDefine.SeatFullInfo {
    val info = TUIRoomDefine.SeatFullInfo()
    info.roomId = userInfo.liveId
    info.seatIndex = index
    info.isSeatLocked = isLocked
    info.userId = userInfo.userId
    info.userName = userInfo.name
    info.userAvatar = userInfo.avatarURL
    // Only ON maps to OPENED; any other SDK status, OFF included, is reported as CLOSED_BY_SELF,
    // and the camera below follows the same rule.
    info.userMicrophoneStatus = if (userInfo.microphoneStatus == DeviceStatus.ON) {
        TUIRoomDefine.DeviceStatus.OPENED
    } else {
        TUIRoomDefine.DeviceStatus.CLOSED_BY_SELF
    }
    info.userCameraStatus = if (userInfo.cameraStatus == DeviceStatus.ON) {
        TUIRoomDefine.DeviceStatus.OPENED
    } else {
        TUIRoomDefine.DeviceStatus.CLOSED_BY_SELF
    }
    // Suspend status is fixed to NONE whatever the input holds.
    info.userSuspendStatus = TUIRoomDefine.SuspendStatus.NONE
    info.x = region.x
    info.y = region.y
    info.width = region.w
    info.height = region.h
    info.zorder = region.zorder
    return info
}

/**
 * The receiver is nullable so callers can map a missing battle user directly. Otherwise the id,
 * name, avatar and room id are copied, the role is GENERAL_USER, both device statuses are OFF, and
 * the two flags are true; these positional arguments depend on SeatUserInfo's constructor order.
 */
fun TUILiveBattleManager.BattleUser?.toSeatUserInfo(): SeatUserInfo {
    // A null battle user yields a default-constructed SeatUserInfo instead of throwing.
    if (this == null) {
        return SeatUserInfo()
    }
    return SeatUserInfo(
        this.userId,
        this.userName,
        this.avatarUrl,
        Role.GENERAL_USER,
        this.roomId,
        DeviceStatus.OFF,
        true,
        DeviceStatus.OFF,
        true,
    )
}

/**
 * Copies the engine's battle info field by field, as BattleEndedNotifier does.
 */
fun TUILiveBattleManager.BattleInfo.toBattleInfo(): BattleInfo {
    // Builds a fresh BattleConfig from the engine config's duration, response flag and extension
    // info; battle id and start and end times pass through unchanged.
    return BattleInfo(
        battleId = this.battleId,
        config = BattleConfig(
            duration = this.config.duration,
            needResponse = this.config.needResponse,
            extensionInfo = this.config.extensionInfo,
        ),
        startTime = this.startTime,
        endTime = this.endTime,
    )
}
