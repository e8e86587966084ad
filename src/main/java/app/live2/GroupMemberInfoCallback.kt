/*
 * Bridges an IM group-member query callback to a coroutine: on success it converts the members
 * through the store, records the next page sequence and resumes the continuation; on error it
 * resumes it with a CodedException.
 */
package app.live2

import app.live.CodedException
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult
import com.tencent.imsdk.v2.V2TIMValueCallback
import io.trtc.tuikit.atomicxcore.api.GroupMember
import kotlin.Result
import kotlin.coroutines.Continuation

class GroupMemberInfoCallback(
    private val store: GroupSettingStoreImpl,
    private val continuation: Continuation<List<GroupMember>>
) : V2TIMValueCallback<kotlin.Any?> {

    override fun onSuccess(data: kotlin.Any?) {
        val v2Result = data as V2TIMGroupMemberInfoResult?
        val groupMembers = v2Result?.memberInfoList?.map { store.toGroupMember(it) } ?: emptyList()

        // A null result resets lastSeq to 0.
        store.lastSeq = v2Result?.nextSeq ?: 0L
        continuation.resumeWith(Result.success(groupMembers))
    }

    override fun onError(code: Int, desc: String?) {
        ResultResumer.resumeWithError(CodedException(code, desc), continuation)
    }
}
