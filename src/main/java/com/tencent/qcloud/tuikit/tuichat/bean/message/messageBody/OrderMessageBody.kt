/*
 * Value holder for an order message. Type and content are required, and the boss and company
 * fields default to null and can be reassigned after construction.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.messageBody

data class OrderMessageBody(
    val type: String,
    val title: String?,
    val content: String,
    var bossUserId: String? = null,
    var companyUserId: String? = null,
    var gameName: String? = null,
    var gameLog: String? = null,
    var bossOpenUrl: String? = null,
    var companyOpenUrl: String? = null,
    var bossContent: String? = null,
    var companyContent: String? = null
)
