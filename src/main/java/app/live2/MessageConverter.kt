/*
 * Converts IM SDK messages into the app's MessageInfo model, deriving a status, a message type and
 * a type-specific MessageBody from each message. toMessageInfo does the mapping. Recalled messages
 * and group tips both become SYSTEM messages whose body holds a list of SystemMessageInfo entries,
 * built with buildRecallMessage and getMemberDisplayName. For media elements, getLocalFilePath
 * first checks the SDK's own path and then a cache file under the app's files directory. It
 * reports through a callback whether that file exists, and the converter stores a path in the body
 * only when it does. The logged-in user ID is read from LoginStore at conversion time for the self
 * checks.
 */
package app.live2

import android.content.Context
import com.tencent.imsdk.common.IMContext
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMGroupTipsElem
import com.tencent.imsdk.v2.V2TIMImageElem
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import io.trtc.tuikit.atomicxcore.api.CustomMessageInfo
import io.trtc.tuikit.atomicxcore.api.GroupJoinOption
import io.trtc.tuikit.atomicxcore.api.LoginStore
import io.trtc.tuikit.atomicxcore.api.MessageBody
import io.trtc.tuikit.atomicxcore.api.MessageInfo
import io.trtc.tuikit.atomicxcore.api.MessageStatus
import io.trtc.tuikit.atomicxcore.api.MessageType
import io.trtc.tuikit.atomicxcore.api.SystemMessageInfo
import java.io.File

/**
 * Builds one MessageInfo from this message in a single pass with no caching, so calling it again
 * re-reads the file system and the login state.
 */
internal fun V2TIMMessage.toMessageInfo(): MessageInfo {
    // Risk content takes precedence over the send status, so a flagged message reports VIOLATION
    // whatever its status value is.
    val messageStatus = 
        if (hasRiskContent()) {
            MessageStatus.VIOLATION
        } else {
            // Any status not listed here, including values added to the SDK later, falls through
            // to INIT.
            when (status) {
                V2TIMMessage.V2TIM_MSG_STATUS_SENDING -> MessageStatus.SENDING
                V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC -> MessageStatus.SEND_SUCCESS
                V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL -> MessageStatus.SEND_FAIL
                V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED -> MessageStatus.DELETED
                V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_IMPORTED -> MessageStatus.LOCAL_IMPORTED
                V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED -> MessageStatus.RECALLED
                else -> MessageStatus.INIT
            }
        }

    val sender = this.sender
    // The comparison uses whoever is logged in when this runs, so the same message can convert
    // differently before and after a login change.
    val isSelf = this.sender == LoginStore.shared.loginState.loginUserInfo.value?.userID
    val messageId = this.msgID
    // Passed on as the receiver; for group messages the group is carried separately in groupID.
    val userId = this.userID
    val groupID = this.groupID
    val timestamp = this.timestamp

    // A locally revoked message is typed SYSTEM whatever its element type, which keeps the type
    // consistent with the recall body built below.
    val messageType: MessageType =
        if (status == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED) {
            MessageType.SYSTEM
        } else {
            when (elemType) {
                V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> MessageType.TEXT
                V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> MessageType.IMAGE
                V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> MessageType.SOUND
                V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> MessageType.CUSTOM
                V2TIMMessage.V2TIM_ELEM_TYPE_FILE -> MessageType.FILE
                V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO -> MessageType.VIDEO
                V2TIMMessage.V2TIM_ELEM_TYPE_FACE -> MessageType.FACE
                // Group tips share the SYSTEM type with recalls; in both cases the body carries
                // only a systemMessage list.
                V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS -> MessageType.SYSTEM
                else -> MessageType.UNKNOWN
            }
        }

    // The body is null for unlisted element types and whenever the matching element getter returns
    // null. A text message with a null textElem still gets a body, with null text.
    val messageBody: MessageBody? =
        if (status == V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED) {
            val recallMessage = buildRecallMessage(
                message = this
            )
            val systemMessageInfo = listOf(recallMessage)
            MessageBody(systemMessage = systemMessageInfo)
        } else {
            when (elemType) {
                V2TIMMessage.V2TIM_ELEM_TYPE_TEXT ->
                    MessageBody(text = textElem?.text)

                // When customElem is null, the let is skipped and the body is null.
                V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> customElem?.let {
                    val customInfo = CustomMessageInfo(
                        data = it.data,
                        description = it.description,
                        extensionInfo = it.extension
                    )
                    MessageBody(customMessage = customInfo)
                }
                
                V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE -> imageElem?.let {
                    val imageMessage = MessageBody()
                    // Each entry in imageList is resolved separately, and each one checks the
                    // element-level it.path first. The cache name combines the image uuid with its
                    // type number, so a uuid u and type t give the file u_t in the image
                    // directory.
                    for (image in it.imageList) {
                        // The flag is reset for every variant; getLocalFilePath calls the lambda
                        // before returning, so the flag is set by the time the when reads it.
                        var isImageExist = false
                        val imagePath = getLocalFilePath(
                            MessageType.IMAGE, it.path,
                            image.getUuid(), image.type.toString()
                        ) { exists -> isImageExist = exists }
                        when (image.type) {
                            V2TIMImageElem.V2TIM_IMAGE_TYPE_ORIGIN -> {
                                if (isImageExist) {
                                    imageMessage.originalImagePath = imagePath
                                }
                                // Size and dimensions are recorded only for the original variant;
                                // thumb and large variants contribute only their paths, and only
                                // when the file exists.
                                imageMessage.originalImageSize = image.size
                                imageMessage.originalImageWidth = image.width
                                imageMessage.originalImageHeight = image.height
                            }

                            V2TIMImageElem.V2TIM_IMAGE_TYPE_THUMB -> {
                                if (isImageExist) {
                                    imageMessage.thumbImagePath = imagePath
                                }
                            }

                            V2TIMImageElem.V2TIM_IMAGE_TYPE_LARGE -> {
                                if (isImageExist) {
                                    imageMessage.largeImagePath = imagePath
                                }
                            }

                            else -> {}
                        }
                    }
                    imageMessage
                }

                V2TIMMessage.V2TIM_ELEM_TYPE_SOUND -> soundElem?.let {
                    // Duration and size are set even when no local audio file exists. The fixed
                    // "amr" suffix makes the cache name uuid.amr in the voice directory.
                    val soundMessage = MessageBody(soundDuration = it.duration, soundSize = it.dataSize)
                    var isSoundExist = false
                    val path = getLocalFilePath(
                        MessageType.SOUND, it.path, it.getUuid(),
                        "amr"
                    ) { isExist -> isSoundExist = isExist }
                    if (isSoundExist) {
                        soundMessage.soundPath = path
                    }
                    soundMessage
                }

                V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO -> videoElem?.let {
                    val videoMessage = MessageBody(
                        videoDuration = it.duration,
                        videoSize = it.videoSize,
                        videoSnapshotWidth = it.snapshotWidth,
                        videoSnapshotHeight = it.snapshotHeight,
                        videoSnapshotSize = it.snapshotSize
                    )
                    var isSnapshotExist = false
                    // The snapshot and the video share the video directory and pass no suffix, so
                    // each cache name is just its UUID; the two differ only by snapshotUUID and
                    // videoUUID.
                    val snapshotFile = getLocalFilePath(MessageType.VIDEO, it.snapshotPath, it.snapshotUUID) { isExist -> isSnapshotExist = isExist }
                    if (isSnapshotExist) {
                        videoMessage.videoSnapshotPath = snapshotFile
                    }
                    var isVideoExist = false
                    val videoFile = getLocalFilePath(MessageType.VIDEO, it.videoPath, it.videoUUID) { isExist -> isVideoExist = isExist }
                    if (isVideoExist) {
                        videoMessage.videoPath = videoFile
                    }
                    videoMessage
                }

                V2TIMMessage.V2TIM_ELEM_TYPE_FILE -> fileElem?.let {
                    // The file name is appended directly after the uuid with no separator, so uuid
                    // u and name report.pdf look for u report.pdf written together as one name.
                    val fileMessage = MessageBody(fileName = it.fileName, fileSize = it.fileSize)
                    var isFileExist = false
                    val filePath = getLocalFilePath(
                        MessageType.FILE, it.path, it.getUuid(),
                        it.fileName
                    ) { isExist -> isFileExist = isExist }
                    if (isFileExist) {
                        fileMessage.filePath = filePath
                    }
                    fileMessage
                }

                V2TIMMessage.V2TIM_ELEM_TYPE_FACE -> faceElem?.let {
                    // The face data bytes are decoded with the platform default charset; null data
                    // leaves faceName null while faceIndex is still set.
                    MessageBody(faceIndex = it.index, faceName = it.data?.let { data -> String(data) })
                }

                V2TIMMessage.V2TIM_ELEM_TYPE_GROUP_TIPS -> {
                    val tipsElem = groupTipsElem
                    // run returns null when there is no tips element, which leaves the body null
                    // while messageType is still SYSTEM.
                    tipsElem?.run {
                        val supportedTypes = listOf(
                            V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_JOIN,
                            V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_INVITE,
                            V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_QUIT,
                            V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_KICKED,
                            V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_SET_ADMIN,
                            V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_CANCEL_ADMIN,
                            V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_GROUP_INFO_CHANGE,
                            V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_MEMBER_INFO_CHANGE,
                            10, // message pinned
                            11 // message unpinned
                        )
                        // Unsupported tip types also yield a null body rather than an empty system
                        // list.
                        if (type !in supportedTypes) return@run null

                        // A tip without a group ID gets an empty string, so every
                        // SystemMessageInfo below receives a non-null group.
                        val groupId: String = this@toMessageInfo.groupID ?: ""
                        val operatorName = getMemberDisplayName(opMember)
                        // A null memberList becomes empty, so the joins below produce "" instead
                        // of failing.
                        val memberNames = memberList?.map { getMemberDisplayName(it) } ?: emptyList()

                        val systemMessages: List<SystemMessageInfo> =
                            when (type) {
                                V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_JOIN -> {
                                    // For a join, the listed members take priority; with no listed
                                    // members, the operator is treated as the one who joined.
                                    val joinedName =
                                        if (memberNames.isNotEmpty()) memberNames.joinToString(", ")
                                        else operatorName
                                    listOf(SystemMessageInfo.JoinGroup(groupId, joinedName))
                                }
                                V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_INVITE -> {
                                    // Invite, kick and admin changes join names with "、"; an empty
                                    // member list yields an empty string, not null.
                                    val invitees = memberNames.joinToString("、")
                                    listOf(SystemMessageInfo.InviteToGroup(groupId, operatorName, invitees))
                                }
                                V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_QUIT ->
                                    listOf(SystemMessageInfo.QuitGroup(groupId, operatorName))
                                V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_KICKED -> {
                                    val kicked = memberNames.joinToString("、")
                                    listOf(SystemMessageInfo.KickedFromGroup(groupId, operatorName, kicked))
                                }
                                V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_SET_ADMIN -> {
                                    val newAdmins = memberNames.joinToString("、")
                                    listOf(SystemMessageInfo.SetGroupAdmin(groupId, operatorName, newAdmins))
                                }
                                V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_CANCEL_ADMIN -> {
                                    val removedAdmins = memberNames.joinToString("、")
                                    listOf(SystemMessageInfo.CancelGroupAdmin(groupId, operatorName, removedAdmins))
                                }
                                V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_MEMBER_INFO_CHANGE -> {
                                    // Only the first entry of memberChangeInfoList is turned into
                                    // a message; any further entries are dropped, and a null or
                                    // empty list gives an empty system list.
                                    if (memberChangeInfoList.isNullOrEmpty()) emptyList()
                                    else {
                                        val firstTarget = memberChangeInfoList.first()
                                        // This local isSelf shadows the outer one and refers to
                                        // the changed member being the logged-in user, not to the
                                        // message sender.
                                        val isSelf =
                                            firstTarget.userID ==
                                                    LoginStore.shared.loginState.loginUserInfo.value?.userID
                                        // The target's name is looked up in memberList by user ID;
                                        // a null ID or no matching member gives "".
                                        val muterName =
                                            firstTarget.userID
                                                ?.let { uid ->
                                                    memberList?.firstOrNull { it.userID == uid }
                                                        ?.let { getMemberDisplayName(it) }
                                                }
                                                .orEmpty()
                                        listOf(
                                            SystemMessageInfo.MuteGroupMember(
                                                groupId,
                                                operatorName,
                                                isSelf,
                                                muterName,
                                                firstTarget.muteTime
                                            )
                                        )
                                    }
                                }
                                V2TIMGroupTipsElem.V2TIM_GROUP_TIPS_TYPE_GROUP_INFO_CHANGE -> {
                                    // One GROUP_INFO_CHANGE tip can carry several changes, and
                                    // each recognised info.type adds one entry in list order.
                                    // Unrecognised types add nothing, so the result can be empty.
                                    buildList {
                                        groupChangeInfoList?.forEach { info ->
                                            when (info.type) {
                                                1 -> { // group name
                                                    val value = info.value
                                                    // Empty names and introductions are skipped, whereas
                                                    // notification and avatar changes below are kept
                                                    // with "" as their value.
                                                    if (!value.isNullOrEmpty())
                                                        add(
                                                            SystemMessageInfo.ChangeGroupName(
                                                                groupId,
                                                                operatorName,
                                                                info.value
                                                            )
                                                        )
                                                }
                                                2 -> { // introduction
                                                    val value = info.value
                                                    if (!value.isNullOrEmpty())
                                                        add(
                                                            SystemMessageInfo.ChangeGroupIntroduction(
                                                                groupId,
                                                                operatorName,
                                                                info.value
                                                            )
                                                        )
                                                }
                                                3 -> { // notification
                                                    add(
                                                        SystemMessageInfo.ChangeGroupNotification(
                                                            groupId,
                                                            operatorName,
                                                            info.value ?: ""
                                                        )
                                                    )
                                                }
                                                4 -> { // avatar url
                                                    add(
                                                        SystemMessageInfo.ChangeGroupAvatar(
                                                            groupId,
                                                            operatorName,
                                                            info.value ?: ""
                                                        )
                                                    )
                                                }
                                                5 -> { // owner
                                                    // The new owner is taken from the first member name
                                                    // when members are listed, otherwise from the raw
                                                    // change value, and "" if both are missing.
                                                    val newOwner =
                                                        if (memberNames.isNotEmpty()) memberNames.first()
                                                        else info.value ?: ""
                                                    add(
                                                        SystemMessageInfo.ChangeGroupOwner(
                                                            groupId,
                                                            operatorName,
                                                            newOwner
                                                        )
                                                    )
                                                }
                                                8 -> { // mute all
                                                    add(
                                                        SystemMessageInfo.ChangeGroupMuteAll(
                                                            groupId,
                                                            operatorName,
                                                            info.boolValue
                                                        )
                                                    )
                                                }
                                                11 -> { // join option
                                                    // Only 0 and 1 map to specific options; every other
                                                    // value, including unexpected ones, maps to ANY.
                                                    val joinOption =
                                                        when (info.intValue) {
                                                            0L -> GroupJoinOption.FORBID
                                                            1L -> GroupJoinOption.AUTH
                                                            else -> GroupJoinOption.ANY
                                                        }
                                                    add(
                                                        SystemMessageInfo.ChangeJoinGroupApproval(
                                                            groupId,
                                                            operatorName,
                                                            joinOption
                                                        )
                                                    )
                                                }
                                                12 -> { // invite option
                                                    // Uses the same 0/1/other mapping as the join option
                                                    // above.
                                                    val inviteOption =
                                                        when (info.intValue) {
                                                            0L -> GroupJoinOption.FORBID
                                                            1L -> GroupJoinOption.AUTH
                                                            else -> GroupJoinOption.ANY
                                                        }
                                                    add(
                                                        SystemMessageInfo.ChangeInviteToGroupApproval(
                                                            groupId,
                                                            operatorName,
                                                            inviteOption
                                                        )
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                                // These two tip types are matched by raw number and must also
                                // appear in supportedTypes, or the check above would return null
                                // before this point.
                                10 ->
                                    listOf(SystemMessageInfo.PinGroupMessage(groupId, operatorName))
                                11 ->
                                    listOf(SystemMessageInfo.UnpinGroupMessage(groupId, operatorName))
                                else -> emptyList()
                            }

                        // A body is built even when systemMessages is empty, for example when a
                        // member change carries no entries.
                        MessageBody(systemMessage = systemMessages)
                    }
                }
                else -> null
            }
        }

    // The original SDK message is kept as rawMessage alongside the converted fields.
    return MessageInfo(
        msgID = messageId,
        sender = sender,
        isSelf = isSelf,
        receiver = userId,
        groupID = groupID,
        timestamp = timestamp,
        status = messageStatus,
        messageType = messageType,
        messageBody = messageBody,
        rawMessage = this
    )
}

/**
 * Builds the system entry for a recalled message. toMessageInfo passes only the message, so there
 * both fullUserInfo and groupId are null and the last constructor argument becomes "".
 */
internal fun buildRecallMessage(
    message: V2TIMMessage,
    fullUserInfo: V2TIMUserFullInfo? = null,
    groupId: String? = null
): SystemMessageInfo.RecallMessage {
    // The revoker info attached to the message is used only if it has a non-empty user ID;
    // otherwise the caller's fullUserInfo is used, and it may also be null.
    val effectiveRevokerInfo: V2TIMUserFullInfo? = if (!message.revokerInfo?.userID.isNullOrEmpty()) {
        message.revokerInfo
    } else {
        fullUserInfo
    }

    val sender = message.sender ?: ""

    // The name comes from the first non-empty value in this order: revoker nick name, revoker user
    // ID, the message's nick name, the message sender, and finally "".
    val displayName =
        effectiveRevokerInfo
            ?.let {
                // Returning null here, rather than an empty string, is what lets the chain fall
                // through to the message's own names.
                when {
                    !it.nickName.isNullOrEmpty() -> it.nickName
                    !it.userID.isNullOrEmpty() -> it.userID
                    else -> null
                }
            }
            ?: run {
                when {
                    !message.nickName.isNullOrEmpty() -> message.nickName
                    else -> message.sender
                }
            }
            ?: ""

    // Whether the recall happened in a group depends only on the message's own group ID, not on
    // the groupId parameter.
    val isGroup = !message.groupID.isNullOrEmpty()

    // With a known revoker, the recall counts as self only if the revoker sent the message and the
    // message is marked self. For example, revoker b, sender a and isSelf true gives false.
    // Without a revoker, message.isSelf alone decides.
    val selfRecall =
        if (!effectiveRevokerInfo?.userID.isNullOrEmpty()) {
            effectiveRevokerInfo?.userID == sender && message.isSelf
        } else {
            message.isSelf
        }

    // The message's group ID goes first and the groupId parameter goes last; these are two
    // separate slots.
    return SystemMessageInfo.RecallMessage(
        message.groupID ?: "",
        displayName,
        selfRecall,
        isGroup,
        groupId.orEmpty()
    )
}

/**
 * Returns the group name card first, then the nick name, then the user ID; a null member gives "".
 */
internal fun getMemberDisplayName(memberInfo: V2TIMGroupMemberInfo?): String {
    return when {
        memberInfo == null -> ""
        !memberInfo.nameCard.isNullOrEmpty() -> memberInfo.nameCard
        !memberInfo.nickName.isNullOrEmpty() -> memberInfo.nickName
        else -> memberInfo.userID
    }
}

/**
 * Returns the given path if it points to an existing file; otherwise returns the
 * path under the app's local cache directory for this message type. The callback
 * reports whether the returned path exists as a file.
 */
internal fun getLocalFilePath(
    messageType: MessageType,
    path: String?,
    uuid: String?,
    suffix: String? = null,
    isLocalExistRef: (Boolean) -> Unit
): String {
    // The cache root sits under the app's files directory in the atomicx_core_data folder.
    val applicationContext: Context? = IMContext.getInstance().applicationContext
    val rootDir = "${applicationContext?.filesDir?.absolutePath}/atomicx_core_data"
    // Other message types fall back to the file directory, but the cache-path switch below still
    // gives them an empty path.
    val typeDir = when (messageType) {
        MessageType.IMAGE -> "$rootDir/image/"
        MessageType.VIDEO -> "$rootDir/video/"
        MessageType.SOUND -> "$rootDir/voice/"
        MessageType.FILE -> "$rootDir/file/"
        else -> "$rootDir/file/"
    }

    // The caller's path is returned unchanged only when it names an existing file; otherwise it is
    // replaced by the cache path.
    var localPath = path ?: ""
    var isLocalExist = false
    if (!path.isNullOrEmpty()) {
        val file = File(path)
        // A directory at the given path does not count as existing, so the lookup falls through to
        // the cache.
        isLocalExist = file.exists() && file.isFile
    }
    if (!isLocalExist) {
        val cachePath = when (messageType) {
            // Cache names differ by type: images use uuid_suffix, video and sound use uuid.suffix
            // or a bare uuid when the suffix is null, and files use uuid followed directly by the
            // suffix.
            MessageType.IMAGE -> "$typeDir${uuid ?: ""}_${suffix ?: ""}"
            MessageType.VIDEO, MessageType.SOUND -> {
                var cacheName = "$typeDir${uuid ?: ""}"
                if (suffix != null) {
                    cacheName = "$cacheName.$suffix"
                }
                cacheName
            }
            MessageType.FILE -> "$typeDir${uuid ?: ""}${suffix ?: ""}"
            else -> ""
        }
        val cacheFile = File(cachePath)
        isLocalExist = cacheFile.exists() && cacheFile.isFile
        localPath = cachePath
    }
    // The callback runs exactly once and synchronously before the return, which is why callers can
    // read their flag right after this call.
    isLocalExistRef(isLocalExist)
    return localPath
}
