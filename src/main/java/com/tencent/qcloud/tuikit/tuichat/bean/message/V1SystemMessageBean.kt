/*
 * Reads only the sender flag and the extension bytes, as text, from a custom message. The summary
 * is always the fixed system string.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message

import com.blankj.utilcode.util.StringUtils
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.R

/**
 * V1System消息解析Bean
 */
class V1SystemMessageBean : TUIMessageBean() {

    var messageContent: String = ""
    var isSender: Boolean = false

    /**
     * 从 URL 中提取 "id=" 之后的部分作为 ID
     */
    fun extractIdFromUrl(url: String): String? {
        // Returns the part after the first "id=", or the whole URL when "id=" is absent.
        return url.substringAfter("id=")
    }

    override fun onGetDisplayString(): String? {
        return StringUtils.getString(R.string.dt_message_system)
    }

    /**
     * 处理消息，读取 customElem 的 extension 作为消息内容
     */
    override fun onProcessMessage(message: V2TIMMessage?) {
        message?.let {
            // Errors are swallowed, and then messageContent stays "" unless it was already set.
            runCatching {
                this.isSender = it.isSelf
                messageContent = String(it.customElem.extension)
            }
        }
    }
}
