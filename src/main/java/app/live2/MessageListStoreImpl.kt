/*
 * Holds one conversation's message list in state flows and loads it in pages through the V2TIM
 * message manager's history call. fetchMessageList stores the fetch option and loads the first
 * page. fetchMoreMessageList needs that stored option, and for OLDER or NEWER it uses the oldest
 * or newest shown message as marker. Both route through fetchMessagesInternal, which replaces
 * messageList with the fetched page alone and sets the has-more flags; their callbacks then merge,
 * sort and set the change reason. downloadMessageResource stores media locally and writes the path
 * into the listed message via transformMessageBody, while listeners built in init take SDK and
 * conversation events.
 */
package app.live2

import com.tencent.imsdk.v2.V2TIMDownloadCallback
import com.tencent.imsdk.v2.V2TIMElem
import com.tencent.imsdk.v2.V2TIMImageElem
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.MessageBody
import io.trtc.tuikit.atomicxcore.api.MessageFetchDirection
import io.trtc.tuikit.atomicxcore.api.MessageFetchOption
import io.trtc.tuikit.atomicxcore.api.MessageFilterType
import io.trtc.tuikit.atomicxcore.api.MessageInfo
import io.trtc.tuikit.atomicxcore.api.MessageListChangeReason
import io.trtc.tuikit.atomicxcore.api.MessageListState
import io.trtc.tuikit.atomicxcore.api.MessageListStore
import io.trtc.tuikit.atomicxcore.api.MessageListType
import io.trtc.tuikit.atomicxcore.api.MessageMediaFileType
import io.trtc.tuikit.atomicxcore.api.MessageType
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MessageListStoreImpl(
    val conversationId: String,
    val listType: MessageListType
) : MessageListStore(conversationId, listType) {

    /**
     * Set by fetchMessageList and read by fetchMoreMessageList, which fails while it is still
     * null. Later pages copy it and replace only its direction and marker message.
     */
    private var fetchOption: MessageFetchOption? = null

    /**
     * After each completed fetch this holds the list sorted ascending by timestamp, then sequence,
     * then msgID. Every write in this class assigns a new list instead of mutating the old one,
     * since a StateFlow emits only when the new value differs from the current one.
     */
    val messageList = MutableStateFlow<List<MessageInfo>>(emptyList())
    /**
     * The fetch paths set this just before messageList. notifyChangeReason sets it for one second
     * only.
     */
    val changeReasonFlow = MutableStateFlow(MessageListChangeReason.UNKNOWN)
    /**
     * Both has-more flags start false. fetchMessageList sets them true for HISTORY lists, and
     * fetchMoreMessageList refuses a direction whose flag is false.
     */
    val hasOlderFlow = MutableStateFlow(false)
    val hasNewerFlow = MutableStateFlow(false)

    /**
     * Outside code gets read-only views of the four flows here, while this class writes the
     * mutable flows behind them.
     */
    override val messageListState: MessageListState = MessageListState(
        messageList = messageList.asStateFlow(),
        messageListChangeReason = changeReasonFlow.asStateFlow(),
        hasMoreOlderMessage = hasOlderFlow.asStateFlow(),
        hasMoreNewerMessage = hasNewerFlow.asStateFlow()
    )

    /**
     * Writes status into the progress field of the listed message with this msgID; the download
     * error handlers pass 102. A null id, or an id not in the list, leaves the flow untouched.
     */
    fun updateStatusById(id: String?, status: Int) {
        if (id == null) return
        val list = messageList.value.toMutableList()
        val index = list.indexOfFirst { it.msgID == id }
        if (index != -1) {
            list[index] = list[index].copy(progress = status)
            messageList.value = list
        }
    }

    /**
     * Loads one page and, on success, replaces messageList with that page in the order the SDK
     * returned, so callers must keep what was shown beforehand. The fetched direction's has-more
     * flag is true only for a full page: with pageCount 20, 20 results give true and 7 give false.
     * Any direction other than OLDER or NEWER sets both flags this way. On error no flow changes,
     * and a null description is passed on as an empty string.
     */
    fun fetchMessagesInternal(option: MessageFetchOption, internalCallback: CompletionHandler?) {
        val timOption = V2TIMMessageListGetOption()
        // The conversation ID picks the target: "c2c_abc" sets userID "abc" and no groupID, and
        // "group_xyz" sets groupID "xyz". An ID with neither prefix leaves both null.
        timOption.userID = if (conversationId.startsWith("c2c_")) {
            conversationId.replace("c2c_", "")
        } else {
            null
        }
        timOption.groupID = if (conversationId.startsWith("group_")) {
            conversationId.replace("group_", "")
        } else {
            null
        }
        // A null marker message gives a null lastMsg. The page count is passed unchanged.
        timOption.lastMsg = option.message?.rawMessage
        timOption.count = option.pageCount
        // The Image filter adds 3 and the Video filter adds 5; with neither filter the type list
        // stays empty.
        val types = mutableListOf<Int>()
        if (option.filterType.contains(MessageFilterType.Image)) {
            types.add(3)
        }
        if (option.filterType.contains(MessageFilterType.Video)) {
            types.add(5)
        }
        timOption.messageTypeList = types
        // The choice depends on the direction and on whether a type filter is set: NEWER gives 4
        // with types or 2 without, and every other direction gives 3 or 1.
        timOption.getType = when (option.direction) {
            MessageFetchDirection.NEWER -> if (types.isNotEmpty()) 4 else 2
            else -> if (types.isNotEmpty()) 3 else 1
        }
        V2TIMManager.getMessageManager().getHistoryMessageList(timOption, object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(value: List<V2TIMMessage>?) {
                // A null result counts as an empty page, which makes the flags false for any
                // positive pageCount.
                val dataList = value ?: emptyList()
                val infos = dataList.map { it.toMessageInfo() }
                
                when (option.direction) {
                    MessageFetchDirection.OLDER -> {
                        hasOlderFlow.value = option.pageCount == dataList.size
                    }
                    MessageFetchDirection.NEWER -> {
                        hasNewerFlow.value = option.pageCount == dataList.size
                    }
                    else -> {
                        hasOlderFlow.value = option.pageCount == dataList.size
                        hasNewerFlow.value = option.pageCount == dataList.size
                    }
                }
                
                // Only a NEWER page is reported as FETCH_MORE_MESSAGES. Callers may overwrite this reason
                // afterwards.
                changeReasonFlow.value = if (option.direction == MessageFetchDirection.NEWER) {
                    MessageListChangeReason.FETCH_MORE_MESSAGES
                } else {
                    MessageListChangeReason.UNKNOWN
                }
                
                messageList.value = infos
                // internalCallback runs only after the flows are written, so it reads messageList
                // as the fetched page.
                internalCallback?.onSuccess()
            }

            override fun onError(code: Int, desc: String?) {
                internalCallback?.onFailure(code, desc ?: "")
            }
        })
    }

    /**
     * Rewrites the body of the listed message with the same msgID. Progress is set to 100 on every
     * match. A null body stays null, because transform is not called for it. A message with no
     * msgID, or one not in the list, changes nothing.
     */
    fun transformMessageBody(message: MessageInfo, transform: (MessageBody) -> MessageBody) {
        // Works on a copy of the list and reassigns it, so collectors get one emission per change.
        val id = message.msgID ?: return
        val list = messageList.value.toMutableList()
        val index = list.indexOfFirst { it.msgID == id }
        if (index != -1) {
            val info = list[index]
            val currentBody = info.messageBody
            list[index] = info.copy(
                progress = 100,
                messageBody = currentBody?.let { transform(it) }
            )
            messageList.value = list
        }
    }

    /**
     * For each media kind, the method resolves a local path and then either reuses an existing
     * file or downloads to that path. In both cases the path is written into the listed message's
     * body through transformMessageBody, which also sets progress to 100. A message without
     * rawMessage fails at once with 6017. Download errors set the message's progress to 102
     * through updateStatusById and pass the SDK error code to the caller.
     */
    override fun downloadMessageResource(
        message: MessageInfo,
        resourceType: MessageMediaFileType,
        completionHandler: CompletionHandler?
    ) {
        val rawMsg = message.rawMessage ?: run {
            completionHandler?.onFailure(6017, "Message not found for operation")
            return
        }

        when (resourceType) {
            // Picks the image list entry of thumbnail type.
            MessageMediaFileType.THUMB_IMAGE -> {
                val imageElem = rawMsg.imageElem
                val thumbImage = imageElem?.imageList?.find {
                    it.type == V2TIMImageElem.V2TIM_IMAGE_TYPE_THUMB
                } ?: return
                
                // getLocalFilePath reports through the lambda whether the file already exists.
                // isExist is read right after the call, so only a report made before the call
                // returns counts; otherwise the flag stays false and a download starts.
                val isExist = Ref.BooleanRef()
                // The inputs are the path already in the message body, which may be null, the
                // entry's UUID, and the entry's image type as text for the suffix.
                val expectedPath = getLocalFilePath(
                    messageType = MessageType.IMAGE,
                    path = message.messageBody?.thumbImagePath,
                    uuid = thumbImage.getUuid(),
                    suffix = thumbImage.type.toString()
                ) {
                    isExist.element = it
                }
                
                // An existing file skips the download but still writes the path and reports
                // success.
                if (isExist.element) {
                    transformMessageBody(message) { it.copy(thumbImagePath = expectedPath) }
                    completionHandler?.onSuccess()
                    return
                }
                
                // Progress events are ignored. The body is updated only when the download
                // succeeds.
                thumbImage.downloadImage(expectedPath, object : V2TIMDownloadCallback {
                    override fun onProgress(progressInfo: V2TIMElem.V2ProgressInfo?) {}
                    override fun onSuccess() {
                        transformMessageBody(message) { it.copy(thumbImagePath = expectedPath) }
                        completionHandler?.onSuccess()
                    }
                    override fun onError(errCode: Int, desc: String?) {
                        updateStatusById(message.msgID, 102)
                        completionHandler?.onFailure(errCode, desc ?: "")
                    }
                })
            }
            // Same flow as THUMB_IMAGE, for the large image entry and largeImagePath.
            MessageMediaFileType.LARGE_IMAGE -> {
                val imageElem = rawMsg.imageElem
                val largeImage = imageElem?.imageList?.find {
                    it.type == V2TIMImageElem.V2TIM_IMAGE_TYPE_LARGE
                } ?: return
                
                val isExist = Ref.BooleanRef()
                val expectedPath = getLocalFilePath(
                    messageType = MessageType.IMAGE,
                    path = message.messageBody?.largeImagePath,
                    uuid = largeImage.getUuid(),
                    suffix = largeImage.type.toString()
                ) {
                    isExist.element = it
                }
                
                if (isExist.element) {
                    transformMessageBody(message) { it.copy(largeImagePath = expectedPath) }
                    completionHandler?.onSuccess()
                    return
                }
                
                largeImage.downloadImage(expectedPath, object : V2TIMDownloadCallback {
                    override fun onProgress(progressInfo: V2TIMElem.V2ProgressInfo?) {}
                    override fun onSuccess() {
                        transformMessageBody(message) { it.copy(largeImagePath = expectedPath) }
                        completionHandler?.onSuccess()
                    }
                    override fun onError(errCode: Int, desc: String?) {
                        updateStatusById(message.msgID, 102)
                        completionHandler?.onFailure(errCode, desc ?: "")
                    }
                })
            }
            // Same flow for the original image entry and originalImagePath.
            MessageMediaFileType.ORIGINAL_IMAGE -> {
                val imageElem = rawMsg.imageElem
                val originalImage = imageElem?.imageList?.find {
                    it.type == V2TIMImageElem.V2TIM_IMAGE_TYPE_ORIGIN
                } ?: return
                
                val isExist = Ref.BooleanRef()
                val expectedPath = getLocalFilePath(
                    messageType = MessageType.IMAGE,
                    path = message.messageBody?.originalImagePath,
                    uuid = originalImage.getUuid(),
                    suffix = originalImage.type.toString()
                ) {
                    isExist.element = it
                }
                
                if (isExist.element) {
                    transformMessageBody(message) { it.copy(originalImagePath = expectedPath) }
                    completionHandler?.onSuccess()
                    return
                }
                
                originalImage.downloadImage(expectedPath, object : V2TIMDownloadCallback {
                    override fun onProgress(progressInfo: V2TIMElem.V2ProgressInfo?) {}
                    override fun onSuccess() {
                        transformMessageBody(message) { it.copy(originalImagePath = expectedPath) }
                        completionHandler?.onSuccess()
                    }
                    override fun onError(errCode: Int, desc: String?) {
                        updateStatusById(message.msgID, 102)
                        completionHandler?.onFailure(errCode, desc ?: "")
                    }
                })
            }
            // The snapshot path is keyed by the video element's snapshot UUID with a null suffix.
            // A null videoElem still reaches getLocalFilePath, with a null UUID.
            MessageMediaFileType.VIDEO_SNAPSHOT -> {
                val isExist = Ref.BooleanRef()
                val expectedPath = getLocalFilePath(
                    messageType = MessageType.VIDEO,
                    path = message.messageBody?.videoSnapshotPath,
                    uuid = rawMsg.videoElem?.snapshotUUID,
                    suffix = null
                ) {
                    isExist.element = it
                }
                
                if (isExist.element) {
                    transformMessageBody(message) { it.copy(videoSnapshotPath = expectedPath) }
                    completionHandler?.onSuccess()
                    return
                }
                
                rawMsg.videoElem?.downloadSnapshot(expectedPath, object : V2TIMDownloadCallback {
                    override fun onProgress(progressInfo: V2TIMElem.V2ProgressInfo?) {}
                    override fun onSuccess() {
                        transformMessageBody(message) { it.copy(videoSnapshotPath = expectedPath) }
                        completionHandler?.onSuccess()
                    }
                    // This handler leaves the progress field as it was and only passes the error
                    // on.
                    override fun onError(errCode: Int, desc: String?) {
                        completionHandler?.onFailure(errCode, desc ?: "")
                    }
                })
            }
            // Same flow for the video file, keyed by the video element's video UUID.
            MessageMediaFileType.VIDEO -> {
                val isExist = Ref.BooleanRef()
                val expectedPath = getLocalFilePath(
                    messageType = MessageType.VIDEO,
                    path = message.messageBody?.videoPath,
                    uuid = rawMsg.videoElem?.videoUUID,
                    suffix = ""
                ) {
                    isExist.element = it
                }
                
                if (isExist.element) {
                    transformMessageBody(message) { it.copy(videoPath = expectedPath) }
                    completionHandler?.onSuccess()
                    return
                }
                
                rawMsg.videoElem?.downloadVideo(expectedPath, object : V2TIMDownloadCallback {
                    override fun onProgress(progressInfo: V2TIMElem.V2ProgressInfo?) {}
                    override fun onSuccess() {
                        transformMessageBody(message) { it.copy(videoPath = expectedPath) }
                        completionHandler?.onSuccess()
                    }
                    override fun onError(errCode: Int, desc: String?) {
                        updateStatusById(message.msgID, 102)
                        completionHandler?.onFailure(errCode, desc ?: "")
                    }
                })
            }
            // Sound files are keyed by the sound element's UUID, with amr as the suffix.
            MessageMediaFileType.SOUND -> {
                val isExist = Ref.BooleanRef()
                val expectedPath = getLocalFilePath(
                    messageType = MessageType.SOUND,
                    path = message.messageBody?.soundPath,
                    uuid = rawMsg.soundElem?.getUuid(),
                    suffix = "amr"
                ) {
                    isExist.element = it
                }
                
                if (isExist.element) {
                    transformMessageBody(message) { it.copy(soundPath = expectedPath) }
                    completionHandler?.onSuccess()
                    return
                }
                
                rawMsg.soundElem?.downloadSound(expectedPath, object : V2TIMDownloadCallback {
                    override fun onProgress(progressInfo: V2TIMElem.V2ProgressInfo?) {}
                    override fun onSuccess() {
                        transformMessageBody(message) { it.copy(soundPath = expectedPath) }
                        completionHandler?.onSuccess()
                    }
                    override fun onError(errCode: Int, desc: String?) {
                        updateStatusById(message.msgID, 102)
                        completionHandler?.onFailure(errCode, desc ?: "")
                    }
                })
            }
            // Files pass the element's file name, which may be null, as the suffix.
            MessageMediaFileType.FILE -> {
                val isExist = Ref.BooleanRef()
                val expectedPath = getLocalFilePath(
                    messageType = MessageType.FILE,
                    path = message.messageBody?.filePath,
                    uuid = rawMsg.fileElem?.getUuid(),
                    suffix = rawMsg.fileElem?.fileName
                ) {
                    isExist.element = it
                }
                
                if (isExist.element) {
                    transformMessageBody(message) { it.copy(filePath = expectedPath) }
                    completionHandler?.onSuccess()
                    return
                }
                
                rawMsg.fileElem?.downloadFile(expectedPath, object : V2TIMDownloadCallback {
                    override fun onProgress(progressInfo: V2TIMElem.V2ProgressInfo?) {}
                    override fun onSuccess() {
                        transformMessageBody(message) { it.copy(filePath = expectedPath) }
                        completionHandler?.onSuccess()
                    }
                    override fun onError(errCode: Int, desc: String?) {
                        updateStatusById(message.msgID, 102)
                        completionHandler?.onFailure(errCode, desc ?: "")
                    }
                })
            }
        }
    }

    /**
     * Created in init with this store. Only the WeakAdvancedMsgListener built from it is
     * registered with the message manager.
     */
    @Volatile
    private var messageListener: HistoryMessageListener

    /**
     * Subscribed in init to each ConversationEventEmitter event named there.
     */
    @Volatile
    private var messageEventListener: MessageListEventHandler

    /**
     * Kotlin runs property initializers and init blocks in class-body order. The flow properties
     * above therefore exist before this block hands `this` to the listeners.
     */
    init {
        messageListener = HistoryMessageListener(this)
        val advancedMsgListener = WeakAdvancedMsgListener(messageListener)
        messageEventListener = MessageListEventHandler(this)
        // Subscribe to send, delete, recall and history-clear events for this list
        ConversationEventEmitter.subscribe("onMessageSendBegin", messageEventListener)
        ConversationEventEmitter.subscribe("onMessageSendProgress", messageEventListener)
        ConversationEventEmitter.subscribe("onMessageSendSuccess", messageEventListener)
        ConversationEventEmitter.subscribe("onMessageSendFailed", messageEventListener)
        ConversationEventEmitter.subscribe("onMessageDeleted", messageEventListener)
        ConversationEventEmitter.subscribe("onMessageRecalled", messageEventListener)
        ConversationEventEmitter.subscribe("onChatHistoryMessageCleared", messageEventListener)
        ConversationEventEmitter.subscribe("onConversationHistoryMessageCleared", messageEventListener)
        V2TIMManager.getMessageManager().addAdvancedMsgListener(advancedMsgListener)
    }

    /**
     * Sets a reason that lasts one second: a coroutine on the main dispatcher puts it back to
     * UNKNOWN afterwards. Each call launches its own reset.
     */
    fun notifyChangeReason(reason: MessageListChangeReason) {
        changeReasonFlow.value = reason
        CoroutineScope(Dispatchers.Main).launch {
            kotlinx.coroutines.delay(1000)
            changeReasonFlow.value = MessageListChangeReason.UNKNOWN
        }
    }

    /**
     * Starts a fresh load by storing the option for later pages and clearing the list at once. For
     * HISTORY lists it sets both has-more flags true before fetching. OLDER and NEWER load one
     * page, and any other direction loads pages on both sides of option.message. internalCallback
     * then sorts the result and sets FETCH_MESSAGES. Other list types stop after clearing the
     * list.
     */
    override fun fetchMessageList(option: MessageFetchOption, fetchCallback: CompletionHandler?) {
        this.fetchOption = option
        messageList.value = emptyList()
        
        val internalCallback = object : CompletionHandler {
            override fun onSuccess() {
                val list = messageList.value.toMutableList()
                // Order: timestamp, then the message's sequence, then msgID. Missing values count
                // as 0 or "", so they sort first.
                val sorted = list.sortedWith(compareBy(
                    { it.timestamp ?: 0L },
                    { it.rawMessage?.seq ?: 0L },
                    { it.msgID ?: "" }
                ))
                // FETCH_MESSAGES replaces the reason that fetchMessagesInternal set.
                changeReasonFlow.value = MessageListChangeReason.FETCH_MESSAGES
                messageList.value = sorted
                fetchCallback?.onSuccess()
            }

            override fun onFailure(code: Int, desc: String) {
                fetchCallback?.onFailure(code, desc)
            }
        }

        when (listType) {
            MessageListType.HISTORY -> {
                hasOlderFlow.value = true
                hasNewerFlow.value = true
                
                if (option.direction == MessageFetchDirection.OLDER || option.direction == MessageFetchDirection.NEWER) {
                    fetchMessagesInternal(option, internalCallback)
                } else {
                    // The two-sided load runs on the main dispatcher. The newer page is requested
                    // only after the older page has succeeded.
                    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
                    scope.launch {
                        val marker = MessageFetchOption(
                            filterType = option.filterType,
                            direction = MessageFetchDirection.OLDER,
                            message = option.message,
                            pageCount = option.pageCount
                        )
                        fetchMessagesInternal(marker, object : CompletionHandler {
                            override fun onSuccess() {
                                // Saved now because the newer fetch replaces messageList with its
                                // own page.
                                val olderPage = messageList.value
                                val subMarker = MessageFetchOption(
                                    filterType = option.filterType,
                                    direction = MessageFetchDirection.NEWER,
                                    message = option.message,
                                    pageCount = option.pageCount
                                )
                                fetchMessagesInternal(subMarker, object : CompletionHandler {
                                    override fun onSuccess() {
                                        // Both flags are forced true here, overriding what the
                                        // page sizes set, so the first fetchMoreMessageList in
                                        // either direction is allowed.
                                        hasOlderFlow.value = true
                                        hasNewerFlow.value = true
                                        // The older page goes before the newer page.
                                        // internalCallback sorts the joined list anyway.
                                        messageList.value = olderPage + messageList.value
                                        internalCallback.onSuccess()
                                    }
                                    // A failed fetch changes no flow, so messageList keeps the
                                    // older page alone.
                                    override fun onFailure(code: Int, desc: String) {
                                        internalCallback.onFailure(code, desc)
                                    }
                                })
                            }
                            override fun onFailure(code: Int, desc: String) {
                                internalCallback.onFailure(code, desc)
                            }
                        })
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Loads one more page next to what is shown and merges it in. It fails with 6017 when no
     * option is stored or when the requested direction's has-more flag is false. For OLDER or
     * NEWER it also fails when no listed message has a rawMessage to serve as marker.
     */
    override fun fetchMoreMessageList(direction: MessageFetchDirection, fetchCallback: CompletionHandler?) {
        val currentOption = fetchOption
        if (currentOption == null) {
            fetchCallback?.onFailure(6017, "Please call fetchMessagesInternal first")
            return
        }
        
        val newOption = when (direction) {
            MessageFetchDirection.OLDER -> {
                if (!hasOlderFlow.value) {
                    fetchCallback?.onFailure(6017, "No more older message")
                    return
                }
                currentOption.copy(direction = MessageFetchDirection.OLDER)
            }
            MessageFetchDirection.NEWER -> {
                if (!hasNewerFlow.value) {
                    fetchCallback?.onFailure(6017, "No more newer message")
                    return
                }
                currentOption.copy(direction = MessageFetchDirection.NEWER)
            }
            else -> currentOption.copy(direction = direction)
        }
        
        // The list is sorted ascending, so the first message with a raw SDK message is the oldest
        // usable marker and the last is the newest. Other directions keep the option's own
        // message.
        val markerMsg = when (direction) {
            MessageFetchDirection.OLDER -> {
                messageList.value.firstOrNull { it.rawMessage != null } ?: run {
                    fetchCallback?.onFailure(6017, "No more older message")
                    return
                }
            }
            MessageFetchDirection.NEWER -> {
                messageList.value.lastOrNull { it.rawMessage != null } ?: run {
                    fetchCallback?.onFailure(6017, "No more newer message")
                    return
                }
            }
            else -> newOption.message
        }
        
        val optionWithMarker = newOption.copy(message = markerMsg)
        val shown = messageList.value // the page fetched replaces the list; it is joined to what was shown

        val wrappedCallback = object : CompletionHandler {
            override fun onSuccess() {
                // The shown list and the fetched page are joined and sorted with the same key that
                // fetchMessageList uses.
                val list = (shown + messageList.value).toMutableList()
                val sorted = list.sortedWith(compareBy(
                    { it.timestamp ?: 0L },
                    { it.rawMessage?.seq ?: 0L },
                    { it.msgID ?: "" }
                ))
                
                // A direction counts as used up when its end did not move. For example, shown [A
                // t=50, B t=60] and an OLDER page with nothing older gives sorted first A, equal
                // to shown's first, so hasOlderFlow becomes false. Every direction except NEWER
                // checks the oldest end. This step only clears a flag that fetchMessagesInternal
                // has already set from the page size.
                when (direction) {
                    MessageFetchDirection.NEWER -> {
                        if (list.isEmpty() || shown.last().msgID == sorted.last().msgID) {
                            hasNewerFlow.value = false
                        }
                    }
                    else -> {
                        if (list.isEmpty() || shown.first().msgID == sorted.first().msgID) {
                            hasOlderFlow.value = false
                        }
                    }
                }
                
                // Set before the list, so collectors that read the reason on a list change see
                // FETCH_MORE_MESSAGES.
                changeReasonFlow.value = MessageListChangeReason.FETCH_MORE_MESSAGES
                messageList.value = sorted
                fetchCallback?.onSuccess()
            }

            // A failed fetch changes no flow, so the shown list stays as it was.
            override fun onFailure(code: Int, desc: String) {
                fetchCallback?.onFailure(code, desc)
            }
        }
        
        fetchMessagesInternal(optionWithMarker, wrappedCallback)
    }
}
