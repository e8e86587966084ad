/*
 * Binds a gift chat message into the gift layout: the bubble is made empty with no padding, a
 * title is picked by whether the current user sent the message, the gift image is loaded from its
 * URL with disk caching, and the name and count are shown together. A null message leaves only the
 * bubble styling applied.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.message.GiftMessageBean
import pw.crash.baselibrary.util.ImageLoader

class GiftMessageHolder(val itemView: View) : MessageContentHolder<GiftMessageBean>(itemView) {
    private val context = itemView.context
    override fun getVariableLayout(): Int = R.layout.dt_custom_message_gift
    override fun layoutVariableViews(msg: GiftMessageBean?, position: Int) {
        showGiftMessageHeadTopEmptyView()
        setMessageBubbleBackground(R.drawable.dt_shape_empty_message_bubble_bg)
        setMessageBubbleZeroPadding()
        msg?.apply {
            val giftTitle = itemView.findViewById<TextView>(R.id.gift_title)
            val giftNameCount = itemView.findViewById<TextView>(R.id.gift_name_count)
            val giftIcon = itemView.findViewById<ImageView>(R.id.gift_icon)
            // The sender and the receiver see different title strings for the same gift.
            giftTitle.text = if (isSender) {
                StringUtils.getString(R.string.dt_custom_message_send_gift_title)
            } else {
                StringUtils.getString(R.string.dt_custom_message_received_gift_title)
            }
            context?.let {
                ImageLoader.showUrlDiskCached(it, giftShowUrl, giftIcon)
            }
            // For giftName "Rose" and giftNumber 3 this shows "Rose x3".
            giftNameCount.text = "${giftName} x${giftNumber}"
        }
    }
}
