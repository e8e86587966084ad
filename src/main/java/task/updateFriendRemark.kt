package task

import app.live.CodedException
import app.live2.C2CSettingStoreImpl
import io.trtc.tuikit.atomicxcore.api.CompletionHandler

internal suspend fun updateFriendRemark(contactStore: C2CSettingStoreImpl, value: String, callback: CompletionHandler?) {
    try {
        // Local state changes only if this call returns; a CodedException leaves it untouched
        // and goes to onFailure.
        contactStore.setFriendRemark(contactStore.userId, value)
        contactStore.remarkFlow.value = value
        callback?.onSuccess()
    } catch (exception: CodedException) {
        callback?.onFailure(exception.code, exception.errorMessage)
    }
}
