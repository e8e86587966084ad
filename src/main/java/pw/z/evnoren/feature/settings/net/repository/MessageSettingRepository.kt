/*
 * Sends message-setting reads and updates to the remote service, each inside safeApiCall, whose
 * result the view model reads as a NetResult. The update packs the id and five notification flags
 * into one JSON request body before calling the service.
 */
package pw.z.evnoren.feature.settings.net.repository

import api.MessageService
import app.network2.NetworkClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import pw.crash.baselibrary.util.safeApiCall

class MessageSettingRepository {

    /**
     * Built on the first call of either method, then shared by both for the life of this
     * repository.
     */
    private val service: MessageService by lazy { NetworkClient.createService(MessageService::class.java) }

    // 获取消息设置
    suspend fun getMessageSetting() = safeApiCall { service.getMessageSetting() }

    // 修改消息设置
    suspend fun modifyMessageSetting(
        id: String,
        systemNotificationEnabled: Boolean,
        privateChatNotificationEnabled: Boolean,
        groupInteractionNotificationEnabled: Boolean,
        orderNotificationEnabled: Boolean,
        orderStatusChangeNotificationEnabled: Boolean
    ) =
        safeApiCall {
            // Flags go in as JSON booleans, not strings, so id "7" with every flag off gives
            // {"id":"7","systemNotificationEnabled":false,...}.
            val jsonObject: JSONObject = JSONObject()
            jsonObject.put("id", id)
            jsonObject.put("systemNotificationEnabled", systemNotificationEnabled)
            jsonObject.put("privateChatNotificationEnabled", privateChatNotificationEnabled)
            jsonObject.put("groupInteractionNotificationEnabled", groupInteractionNotificationEnabled)
            jsonObject.put("orderNotificationEnabled", orderNotificationEnabled)
            jsonObject.put("orderStatusChangeNotificationEnabled", orderStatusChangeNotificationEnabled)
            // The body is labelled as UTF-8 JSON so the service call sends it as a raw JSON
            // payload.
            val toRequestBody = jsonObject.toString().toRequestBody("application/json; charset=utf-8".toMediaType())
            service.modifyMessageSetting(toRequestBody)
        }

}
