/*
 * Adds create and join operations to LiveCoreViewDeprecated that run through the atomic
 * LiveListStore and report back in TUILiveListManager types. Both set the view's liveId, start
 * store initialisation, look up the store for that ID in AppScopes and subscribe the callback
 * handler, all before sending the request.
 */
package app.live2

import app.util.toLiveInfo
import app.util.toTuiLiveListInfo
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager
import io.trtc.tuikit.atomicxcore.api.LiveInfo
import io.trtc.tuikit.atomicxcore.api.LiveInfoCompletionHandler
import io.trtc.tuikit.atomicxcore.api.LiveListStore
import io.trtc.tuikit.atomicxcore.api.LoginStore
import io.trtc.tuikit.atomicxcore.api.deprecated.LiveCoreViewDeprecated

/**
 * 创建直播间。
 */
fun LiveCoreViewDeprecated.createLive(
    liveInfo: TUILiveListManager.LiveInfo,
    callback: TUILiveListManager.LiveInfoCallback?
) {
    liveId = liveInfo.roomId
    coreStateProvider.initStoreAsync(liveId)

    val liveListStore = AppScopes.instance.getStore<LiveListStore>(liveId)
    callbackHandler.subscribe(liveId)
    liveListStore
        .createLive(liveInfo.toLiveInfo(), object : LiveInfoCompletionHandler {
            // The result's room ID and owner are overwritten with the view's liveId and the
            // logged-in user, and public visibility and seating are forced on whatever the store
            // returned.
            override fun onSuccess(liveInfo: LiveInfo) {
                val liveId1 = liveId
                val ownerId = LoginStore.shared.loginState.loginUserInfo.value.userID
                val tuiLiveInfo = liveInfo.toTuiLiveListInfo()
                tuiLiveInfo.roomId = liveId1
                tuiLiveInfo.ownerId = ownerId
                tuiLiveInfo.isPublicVisible = true
                tuiLiveInfo.isSeatEnabled = true
                callback?.onSuccess(tuiLiveInfo)
            }

            // SDK codes are mapped to TUICommonDefine.Error with fromInt; when callback is null,
            // both outcomes are dropped.
            override fun onFailure(code: Int, desc: String) {
                callback?.onError(TUICommonDefine.Error.fromInt(code), desc)
            }
        })
}

/**
 * 加入直播间。
 */
fun LiveCoreViewDeprecated.joinLive(
    roomId: String,
    callback: TUILiveListManager.LiveInfoCallback?
) {
    this.liveId = roomId
    coreStateProvider.initStoreAsync(this.liveId)

    val liveListStore = AppScopes.instance.getStore<LiveListStore>(this.liveId)
    callbackHandler.subscribe(this.liveId)
    liveListStore
        .joinLive(roomId, object : LiveInfoCompletionHandler {
            // Unlike createLive, the owner details, name, URLs and seat flag are copied from the
            // joined room, and only public visibility is forced on.
            override fun onSuccess(liveInfo: LiveInfo) {
                val liveId1 = this@joinLive.liveId
                val tuiLiveInfo = liveInfo.toTuiLiveListInfo()
                tuiLiveInfo.roomId = liveId1
                val ownerId = liveInfo.liveOwner.userId
                tuiLiveInfo.ownerId = ownerId
                tuiLiveInfo.ownerName = liveInfo.liveOwner.userName
                tuiLiveInfo.ownerAvatarUrl = liveInfo.liveOwner.avatarURL
                tuiLiveInfo.backgroundUrl = liveInfo.backgroundURL
                tuiLiveInfo.name = liveInfo.liveName
                tuiLiveInfo.coverUrl = liveInfo.coverURL
                tuiLiveInfo.isPublicVisible = true
                tuiLiveInfo.isSeatEnabled = liveInfo.isSeatEnabled
                callback?.onSuccess(tuiLiveInfo)
            }

            override fun onFailure(code: Int, desc: String) {
                callback?.onError(TUICommonDefine.Error.fromInt(code), desc)
            }
        })
}
