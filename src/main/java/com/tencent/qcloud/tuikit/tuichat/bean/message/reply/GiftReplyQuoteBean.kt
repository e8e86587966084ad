/*
 * Fills the quote of a reply to a gift message with a short label built from the gift.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply

import com.tencent.qcloud.tuikit.timcommon.bean.TUIReplyQuoteBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.GiftMessageBean

/**
 * The quote of a replied-to gift message: the gift's name and count, as
 * chat_reply_quote_gift_layout shows them.
 */
class GiftReplyQuoteBean : TUIReplyQuoteBean<GiftMessageBean>() {
    var giftText = ""

    override fun onProcessReplyQuoteBean(messageBean: GiftMessageBean) {
        super.onProcessReplyQuoteBean(messageBean)
        // A gift named Rose with count 3 gives "Rose x3"; before this runs, giftText is empty.
        giftText = "${messageBean.giftName} x${messageBean.giftNumber}"
    }
}
