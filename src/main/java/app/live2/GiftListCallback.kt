/*
 * Converts the gift-category list returned by the live gift manager into the app's GiftCategory
 * and Gift models, publishes it on the store's gift flow, and then signals completion; errors go
 * straight to the handler with the numeric error value.
 */
package app.live2

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUILiveGiftManager

import io.trtc.tuikit.atomicxcore.api.CompletionHandler
import io.trtc.tuikit.atomicxcore.api.Gift
import io.trtc.tuikit.atomicxcore.api.GiftCategory

internal class GiftListCallback(
    private val store: GiftStoreImpl,
    private val completion: CompletionHandler?
) : TUILiveGiftManager.GetGiftListCallback {
    override fun onSuccess(giftCategoryList: MutableList<TUILiveGiftManager.GiftCategory?>?) {
        // Null categories are filtered out, and a null list publishes an empty list, so the flow
        // never holds null after a success.
        store.giftFlow.value = giftCategoryList?.filterNotNull()?.map {
            GiftCategory(
                categoryId = it.categoryId,
                name = it.name,
                desc = it.desc,
                extensionInfo = it.extensionInfo,
                giftList = it.giftList.map { gift ->
                    Gift(
                        giftId = gift.giftId,
                        name = gift.name,
                        desc = gift.desc,
                        iconURL = gift.iconUrl,
                        resourceURL = gift.resourceUrl,
                        level = gift.level,
                        coins = gift.coins,
                        extensionInfo = gift.extensionInfo
                    )
                }
            )
        } ?: emptyList()
        completion?.onSuccess()
    }

    override fun onError(error: TUICommonDefine.Error, message: String) {
        // The error enum is reduced to its integer value, since CompletionHandler only takes a
        // code and a message.
        completion?.onFailure(error.value, message)
    }
}
