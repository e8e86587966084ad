/*
 * Turns a custom IM message into a gift chat item. onProcessMessage records whether the current
 * user sent it and parses the custom element's extension bytes as JSON into the gift's name, count
 * and image URL. Replies that quote it use GiftReplyQuoteBean, and the conversation summary is a
 * fixed string resource.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.message.messageBody.GiftMessageBody
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.GiftReplyQuoteBean

class GiftMessageBean : TUIMessageBean() {
    var giftName = ""
    var isSender = false
    var giftShowUrl = ""
    var giftNumber = 0

    override fun getReplyQuoteBeanClass(): Class<out TUIReplyQuoteBean<*>> {
        return GiftReplyQuoteBean::class.java
    }

    override fun onGetDisplayString(): String? {
        return StringUtils.getString(R.string.dt_message_summary_gift)
    }

    override fun onProcessMessage(v2TIMMessage: V2TIMMessage?) {
        v2TIMMessage ?: return
        isSender = v2TIMMessage.isSelf
        val data = v2TIMMessage.customElem.extension
        val jsonString = String(data)
        // Any failure is swallowed. The count is parsed before the name and URL are copied, so a
        // non-numeric count leaves both at their empty defaults.
        runCatching {
            val gift = GsonUtils.fromJson(jsonString, GiftMessageBody::class.java)
            giftNumber = Integer.parseInt(gift.count)
            giftName = gift.name
            giftShowUrl = gift.image
        }
    }

}
