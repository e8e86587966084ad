/*
 * Turns a custom IM message into a system prompt chat item. onProcessMessage records whether the
 * current user sent it and parses the custom element's extension JSON into a type, title and
 * content. The conversation summary is a fixed string resource.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.message.messageBody.SystemPromptMessageBody

class SystemPromptMessageBean : TUIMessageBean() {
    /**
     * 上面的消息body数据
     */
    var messageType = ""

    var messageTitle: String? = ""

    var messageContent = ""

    var isSender: Boolean = false


    override fun onGetDisplayString(): String? {
        return StringUtils.getString(R.string.dt_message_system)
    }


    override fun onProcessMessage(v2TIMMessage: V2TIMMessage?) {
        v2TIMMessage ?: return
        // Malformed JSON or any other exception is swallowed, leaving any fields not yet assigned
        // at their defaults.
        runCatching {
            isSender = v2TIMMessage.isSelf
            val data = v2TIMMessage.customElem.extension
            val jsonString = String(data)
            val bean = GsonUtils.fromJson(jsonString, SystemPromptMessageBody::class.java)
            messageType = bean.type
            messageTitle = bean.title
            messageContent = bean.content
        }
    }

}
