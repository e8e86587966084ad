/*
 * Value holder for a system prompt; only title may be null.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.messageBody

data class SystemPromptMessageBody(
    val type: String,
    val title: String?,
    val content: String
)
