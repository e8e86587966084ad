/*
 * Fills a C2CSettingStoreImpl with a chat partner's profile when run as a suspend callable, then
 * reports to an optional CompletionHandler. It suspends on the user-info lookup and starts the
 * receive-option and conversation requests, whose callbacks are given the store. It then copies
 * the profile into the store's flows and suspends again on the friendship lookup. A CodedException
 * thrown in the try block clears the friend state and is forwarded to the handler.
 */
package app.live

import app.live2.C2CSettingStoreImpl
import app.live2.FriendInfoContinuation
import app.live2.PinnedStateCallback
import app.live2.ReceiveOptCallback
import app.live2.UserFullInfoCallback
import com.tencent.imsdk.v2.V2TIMFriendInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

class UserProfileLoader(
    private val store: C2CSettingStoreImpl,
    private val handler: CompletionHandler?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Suspends until UserFullInfoCallback resumes; if the result is null, the nickname,
            // avatar and signature flows are left unchanged.
            val userInfo = suspendCancellableCoroutine<V2TIMUserFullInfo?> { continuation ->
                V2TIMManager.getInstance().getUsersInfo(
                    listOf(store.userId),
                    UserFullInfoCallback(continuation)
                )
            }
            val messageManager = V2TIMManager.getMessageManager()
            val settingsList = listOf(store.userId)
            val receiveOptCallback = ReceiveOptCallback(store)
            // This request is not awaited; the callback, which holds the store, handles its
            // result.
            messageManager.getC2CReceiveMessageOpt(settingsList, receiveOptCallback)
            val conversationManager = V2TIMManager.getConversationManager()
            // The conversation id is the user id prefixed with c2c_, so user 42 gives c2c_42.
            val defaultName = "c2c_" + store.userId
            val pinnedStateCallback = PinnedStateCallback(store)
            conversationManager.getConversation(defaultName, pinnedStateCallback)
            userInfo?.let { info ->
                store.nicknameFlow.value = info.nickName ?: ""
                store.avatarFlow.value = info.faceUrl ?: ""
                store.signatureFlow.value = info.selfSignature ?: ""
            }
            val friendsResult = suspendCancellableCoroutine<V2TIMFriendInfoResult?> { continuation ->
                val uids = listOf(store.userId)
                V2TIMManager.getFriendshipManager().getFriendsInfo(
                    uids,
                    FriendInfoContinuation(continuation)
                )
            }
            // A null result or a nonzero resultCode leads to the same cleared state as a
            // non-friend.
            if (friendsResult != null && friendsResult.resultCode == 0) {
                val friend = friendsResult.friendInfo
                val relation = friendsResult.relation
                // relation 3 means both sides are friends
                if (friend == null || relation != 3) {
                    store.friendFlow.value = false
                    store.remarkFlow.value = ""
                } else {
                    // The remark is stored only for a mutual friend, and a null remark becomes an
                    // empty string.
                    store.friendFlow.value = true
                    store.remarkFlow.value = friend.friendRemark ?: ""
                }
            } else {
                store.friendFlow.value = false
                store.remarkFlow.value = ""
            }
            // Called only after both suspensions have resumed without throwing.
            handler?.onSuccess()
        } catch (e: CodedException) {
            // The friend state is reset here too, so a failure never leaves a stale friend flag or
            // remark.
            store.friendFlow.value = false
            store.remarkFlow.value = ""
            handler?.onFailure(e.code, e.errorMessage)
        }
    }
}
