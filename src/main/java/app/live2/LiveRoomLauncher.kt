package app.live2

import app.util.toLiveInfo
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager
import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.LiveListStore
import io.trtc.tuikit.atomicxcore.api.deprecated.LiveCoreViewDeprecated

/**
 * 创建直播间。
 */
fun LiveCoreViewDeprecated.createLive(
    liveInfo: TUILiveListManager.LiveInfo,
    callback: TUILiveListManager.LiveInfoCallback?
) {
    // liveId is set first because the store setup, the API lookup, the callback attach and the
    // later onSuccess all read it.
    liveId = liveInfo.roomId
    coreStateProvider.initStoreAsync(liveId)

    val liveListStore = AppScopes.instance.getStore<LiveListStore>(liveId)
    callbackHandler.subscribe(liveId)
    liveListStore
        .createLive(liveInfo.toLiveInfo(), object : CompletionHandler {
            override fun onSuccess() {
                // This reads liveId when the callback runs, not when createLive was called, so a
                // later createLive or joinLive on the same view changes which room is written
                // here.
                val liveId1 = liveId
                // Requires a logged-in user; the !! throws if the user info is null.
                val ownerId = LoginStore.shared.loginState.loginUserInfo.value!!.userID
                val tuiLiveInfo = StoreCache.getTUILiveInfo(liveId1)
                tuiLiveInfo!!.liveID = liveId1
                tuiLiveInfo.ownerId = ownerId
                tuiLiveInfo.name = StoreCache.getLiveName(liveId1)
                tuiLiveInfo.coverUrl = StoreCache.getCoverURL(liveId1)
                tuiLiveInfo.backgroundUrl = StoreCache.getBackgroundURL(liveId1)
                // A room created here is always reported as publicly visible and seat-enabled,
                // whatever the passed liveInfo held.
                tuiLiveInfo.isPublicVisible = true
                tuiLiveInfo.isSeatEnabled = true
                StoreCache.setTUILiveInfo(liveId1, tuiLiveInfo)
                // callback must be non-null; it is dereferenced on both success and failure.
                callback!!.onSuccess(tuiLiveInfo)
            }

            override fun onFailure(code: Int, desc: String?) {
                callback!!.onError(code, desc)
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
        .joinLive(roomId, object : CompletionHandler {
            override fun onSuccess() {
                val liveId1 = this@joinLive.liveId
                val liveInfo = StoreCache.getLiveInfo(liveId1)
                // A successful join with no cached room info is reported as error -1.
                if (liveInfo == null) {
                    callback!!.onError(-1, "live info is empty")
                    return
                }
                val tuiLiveInfo = StoreCache.getTUILiveInfo(liveId1)
                tuiLiveInfo!!.liveID = liveId1
                // The room must have an owner; liveOwner is dereferenced with !!.
                val ownerId = liveInfo.liveOwner!!.userID
                tuiLiveInfo.ownerId = ownerId
                tuiLiveInfo.ownerName = liveInfo.liveOwner!!.userName
                tuiLiveInfo.ownerAvatar = liveInfo.liveOwner!!.avatarURL
                tuiLiveInfo.backgroundUrl = liveInfo.backgroundURL
                tuiLiveInfo.name = liveInfo.name
                tuiLiveInfo.coverUrl = liveInfo.coverURL
                tuiLiveInfo.isPublicVisible = true
                // Unlike createLive, the seat flag comes from the room's stored info.
                tuiLiveInfo.isSeatEnabled = liveInfo.isSeatEnabled
                StoreCache.setTUILiveInfo(liveId1, tuiLiveInfo)
                callback!!.onSuccess(tuiLiveInfo)
            }

            override fun onFailure(code: Int, desc: String?) {
                callback!!.onError(code, desc)
            }
        })
}
