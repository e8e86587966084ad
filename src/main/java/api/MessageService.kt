/*
 * Reads the user's notification settings and writes them back; the write takes a raw RequestBody,
 * so the caller builds the JSON and the server reports success as a Boolean.
 */
package api

import okhttp3.RequestBody
import pw.z.baselibrary.bean.BaseResponse
import pw.z.evnoren.bean.response.MessageSettingResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * 消息通知设置API
 */
interface MessageService {

    @GET("user/messageSetting")
    suspend fun getMessageSetting(): BaseResponse<MessageSettingResponse>

    /** body: id 与五个 *NotificationEnabled 开关 */
    @POST("user/messageSettingModify")
    suspend fun modifyMessageSetting(@Body body: RequestBody): BaseResponse<Boolean>
}
