/*
 * Forwards the result of a room metadata query to the caller's handler and logs both outcomes; the
 * error's numeric value and message are passed on unchanged.
 */
package app.live2

import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import io.trtc.tuikit.atomicxcore.api.MetaDataCompletionHandler

/**
 * 查询房间元数据的回调实现。
 */
class RoomMetadataCallback(
    private val liveStore: LiveListStoreImpl, private val metaDataHandler: MetaDataCompletionHandler?,
) : TUIRoomDefine.GetRoomMetadataCallback {
    override fun onError(error: TUICommonDefine.Error, message: String) {
        liveStore.logger.log(2, "queryMetaData onError: $error, $message")
        metaDataHandler?.onFailure(error.value, message)
    }

    override fun onSuccess(metadata: HashMap<String, String>?) {
        liveStore.logger.log(0, "queryMetaData onSuccess,metadata:$metadata")
        // A null metadata map is replaced by an empty one, so the handler never receives null.
        metaDataHandler?.onSuccess(metadata ?: HashMap())
    }
}
