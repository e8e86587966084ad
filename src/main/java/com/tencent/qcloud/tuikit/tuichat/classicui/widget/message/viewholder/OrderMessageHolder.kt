/*
 * Renders an order chat message by picking one of four sub-layouts from the bean's messageType and
 * filling it in. All four are hidden first. The matching branch then shows its layout, sets its
 * texts and wires its click handlers. The "view" actions open a web page in WebActivity on the
 * current top activity, built from H5Urls.homeUrl() plus a path from the bean. The V2 and evaluate
 * branches vary what they show by the isBoss and isCompany flags. Any Throwable during binding is
 * caught and dropped, so a failure leaves the views as far as they had been set.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.message.OrderMessageBean
import app.web.H5Urls
import pw.crash.baselibrary.util.ImageLoader
import pw.z.common.web.WebActivity

class OrderMessageHolder(val itemView: View) : MessageContentHolder<OrderMessageBean>(itemView) {
    /**
     * These values are compared with messageType in layoutVariableViews; a message whose type
     * matches none of them shows no order section.
     */
    companion object {
        /** 填购订单  */
        const val PLACE_AN_ORDER = "PLACE_AN_ORDER"

        /** 填购订单  - V2 版本，Boss,和接单公司区分展示*/
        const val PLACE_AN_ORDER_V2 = "PLACE_AN_ORDER_v2"

        /** 已接单  */
        const val ACCEPT_ORDER = "ACCEPT_ORDER"
        /** 订单完成 + 评价  */
        const val EVALUATE_ORDER = "EVALUATE_ORDER"
    }

    private val context = itemView.context
    override fun getVariableLayout(): Int = R.layout.dt_order_message
    override fun layoutVariableViews(msg: OrderMessageBean?, position: Int) {
        setMessageBubbleBackground(R.drawable.dt_shape_empty_message_bubble_bg)
        setMessageBubbleZeroPadding()
        msg?.apply {
            try {
                val orderItemRoot = itemView.findViewById<View>(R.id.order_item_root)
                // The background side follows the sender: the right-hand background for messages
                // this user sent, the left-hand one otherwise.
                if (isSender) {
                    orderItemRoot.setBackgroundResource(R.drawable.dt_right_order_message_bg)
                } else {
                    orderItemRoot.setBackgroundResource(R.drawable.dt_left_order_message_bg)
                }

                val placeAnOrderV2Layout =
                    itemView.findViewById<View>(R.id.place_an_order_v2_cl)
                val placeAnOrderLayout =
                    itemView.findViewById<View>(R.id.place_an_order_ll)
                val acceptOrderLayout = itemView.findViewById<View>(R.id.accept_order_ll)
                val evaluateOrderLayout = itemView.findViewById<View>(R.id.evaluate_order_ll)
                // Every section is hidden before the when, so that only the chosen one ends up
                // visible even when these views held an earlier binding.
                placeAnOrderV2Layout.visibility = View.GONE
                placeAnOrderLayout.visibility = View.GONE
                acceptOrderLayout.visibility = View.GONE
                evaluateOrderLayout.visibility = View.GONE

                when (messageType) {
                    PLACE_AN_ORDER -> {
                        placeAnOrderLayout.visibility = View.VISIBLE
                        val titleTv = itemView.findViewById<TextView>(R.id.place_an_order_title)
                        val contentTv = itemView.findViewById<TextView>(R.id.place_an_order_content)
                        val copyTv = itemView.findViewById<ImageView>(R.id.place_an_order_cope)
                        val lookTv = itemView.findViewById<TextView>(R.id.place_an_order_look)
                        titleTv.text = messageTitle
                        contentTv.text = messageContent

                        // The copy icon puts the raw messageContent on the clipboard, not the
                        // title.
                        copyTv.setOnClickListener {
                            ClipboardUtils.copyText(messageContent)
                        }

                        lookTv.setOnClickListener {
                            val activity = ActivityUtils.getTopActivity()
                            if (activity != null) {
                                // The URL is homeUrl followed directly by linkUrl, with nothing
                                // inserted between them; if no activity is on top, the tap is
                                // ignored.
                                val url = "${H5Urls.homeUrl()}$linkUrl"
                                WebActivity.start(activity, "订单详情", url)
                            }
                        }
                    }
                    PLACE_AN_ORDER_V2 -> {
                        placeAnOrderV2Layout.visibility = View.VISIBLE
                        val gameLogo =
                            itemView.findViewById<ImageView>(R.id.place_an_order_v2_game_logo)
                        val gameName =
                            itemView.findViewById<TextView>(R.id.place_an_order_v2_game_name)
                        val contentTv =
                            itemView.findViewById<TextView>(R.id.place_an_order_v2_content)
                        val lookTv = itemView.findViewById<TextView>(R.id.place_an_order_v2_look)

                        // this.gameLogo is the bean's URL string while the local gameLogo is the
                        // ImageView, so the this qualifier is what tells them apart; this load
                        // uses showUrl rather than the disk-cached call used for gift icons.
                        ImageLoader.showUrl(context, this.gameLogo, gameLogo)
                        gameName.text = this.gameName
                        // A user who is not the boss gets companyContent, even when isCompany is
                        // false.
                        contentTv.text = if (isBoss) bossContent else companyContent
                        lookTv.setOnClickListener {
                            // The tap opens nothing unless the user is boss or company; when both
                            // flags are set, the boss URL wins.
                            if (isBoss || isCompany) {
                                val openUrl = "${H5Urls.homeUrl()}${if (isBoss) bossOpenUrl else companyOpenUrl}"
                                val activity = ActivityUtils.getTopActivity()
                                if (activity != null) {
                                    WebActivity.start(activity, "订单详情", openUrl)
                                }
                            }
                        }
                    }
                    ACCEPT_ORDER -> {
                        acceptOrderLayout.visibility = View.VISIBLE
                        val titleTv = itemView.findViewById<TextView>(R.id.accept_order_title)
                        val contentTv = itemView.findViewById<TextView>(R.id.accept_order_content)
                        titleTv.text = messageTitle
                        contentTv.text = messageContent
                    }
                    EVALUATE_ORDER -> {
                        evaluateOrderLayout.visibility = View.VISIBLE
                        val titleTv = itemView.findViewById<TextView>(R.id.evaluate_order_title)
                        val contentTv = itemView.findViewById<TextView>(R.id.evaluate_order_content)
                        val line = itemView.findViewById<View>(R.id.evaluate_order_line)
                        val look = itemView.findViewById<View>(R.id.evaluate_order_look)
                        // The divider and the view link are shown only to the boss; other users
                        // see just the title and content.
                        if (isBoss) {
                            line.visibility = View.VISIBLE
                            look.visibility = View.VISIBLE
                        } else {
                            line.visibility = View.GONE
                            look.visibility = View.GONE
                        }

                        // An empty or null title hides the title view, so no blank line is left
                        // above the content.
                        if (!TextUtils.isEmpty(messageTitle)) {
                            titleTv.text = messageTitle
                            titleTv.visibility = View.VISIBLE
                        } else {
                            titleTv.visibility = View.GONE
                        }
                        contentTv.text = messageContent
                        // Here the whole section is the tap target, not only the view link, so
                        // non-boss users can also open linkUrl.
                        evaluateOrderLayout.setOnClickListener {
                            val activity = ActivityUtils.getTopActivity()
                            if (activity != null) {
                                val url = "${H5Urls.homeUrl()}$linkUrl"
                                WebActivity.start(activity, "订单详情", url)
                            }
                        }
                    }
                }

            } catch (ignored: Throwable) {

            }

        }
    }
}
