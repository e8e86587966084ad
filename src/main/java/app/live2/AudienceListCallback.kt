/*
 * Handles the result of an audience-list query by appending new non-owner users to the store's
 * audience flow and then signalling the optional handler.
 */
package app.live2

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.LiveUserInfo

/**
 * 观众列表回调适配器
 *
 * 适配逻辑：
 * 1. 接收底层 TUIRoomEngine 的观众列表查询回调
 * 2. 解析 UserListResult，转换为上层 LiveUserInfo 格式
 * 3. 过滤重复用户和房主，避免数据冗余
 * 4. 合并到现有观众列表中
 * 5. 更新 audienceListFlow
 * 6. 回调上层完成状态
 */
internal class AudienceListCallback(
    private val store: LiveAudienceStoreImpl,
    private val handler: CompletionHandler?
) : TUIRoomDefine.GetUserListCallback {
    override fun onError(error: TUICommonDefine.Error?, message: String?) {
        store.logger.log(0, "fetchAudienceList onError error: $error ,message: $message")

        // A null error becomes code -1 and a null message an empty string, so the handler is never
        // given nulls.
        handler?.onFailure(error?.value ?: -1, message ?: "")
    }

    override fun onSuccess(userListResult: TUIRoomDefine.UserListResult?) {
        store.logger.log(0, "fetchAudienceList onSuccess")

        // Works on a copy of the current list and assigns it back; with a null result or null user
        // list the unchanged copy is still written and onSuccess still fires.
        val newAudienceList = store.audienceListFlow.value.toMutableList()
        if (userListResult != null && userListResult.userInfoList != null) {
            // Duplicates are judged by userId against the list held before this batch; e.g.
            // existing [a] and incoming [a, b as owner, c] adds only c.
            val audienceList = userListResult.userInfoList.filter { audience ->
                newAudienceList.none { it.userId == audience.userId }
            }.filter { it.userRole != TUIRoomDefine.Role.ROOM_OWNER }.map {
                LiveUserInfo(it.userId, it.userName, it.avatarUrl)
            }
            newAudienceList.addAll(audienceList)
        }
        store.audienceListFlow.value = newAudienceList

        handler?.onSuccess()
    }
}
