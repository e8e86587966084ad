/*
 * Value holder for a gift message, with count kept as a string.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.messageBody

data class GiftMessageBody(
    val image: String,
    val name: String,
    val count: String,
    val url: String
)
