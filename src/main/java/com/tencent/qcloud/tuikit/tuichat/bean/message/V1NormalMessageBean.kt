/*
 * Turns a custom IM message into order-card fields: onProcessMessage reads the sender flag, parses
 * the custom data JSON for a linkedUrl, derives the route target and order ID from that URL, and
 * takes the extension bytes as the text. Until onProcessMessage runs, the fields keep their
 * defaults.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.StringUtils
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.R

class V1NormalMessageBean : TUIMessageBean() {

    var routeTarget: RouteTarget? = null
    var orderID: String? = null
    var messageContent: String = ""
    var isSender: Boolean = false


    /**
     * 跳转指令枚举，表示当前消息支持的路由目标
     */
    enum class RouteTarget {
        PAGES_ORDER_COMMENT,  // 跳转到订单评论页
        PAGES_ORDER_DETAIL,   // 跳转到订单详情页
    }

    /**
     * 从 URL 中提取 "id=" 之后的部分作为 ID
     */
    fun extractIdFromUrl(url: String): String? {
        // substringAfter never gives null here. "…/detail?id=42" gives "42", "…?id=42&x=1" gives
        // "42&x=1", and a URL without "id=" comes back whole.
        return url.substringAfter("id=")
    }

    override fun onGetDisplayString(): String? {
        return StringUtils.getString(R.string.dt_message_summary_order_v1)
    }

    /**
     * 处理消息，解析 customElem 中的 linkedUrl 和其他信息
     */
    override fun onProcessMessage(message: V2TIMMessage?) {
        message?.let {
            // Any failure, such as a missing customElem, bad JSON or a non-string linkedUrl, is
            // swallowed. Fields assigned before the failure keep their new values.
            runCatching {
                this.isSender = it.isSelf
                val jsonString = String(it.customElem.data)
                val customData = GsonUtils.fromJson(jsonString, HashMap::class.java)!!
                // With no linkedUrl, routeTarget and orderID stay null, but messageContent is
                // still read.
                if (customData.containsKey("linkedUrl")) {
                    val linkedUrl: String = customData["linkedUrl"] as String
                    // 根据 linkedUrl 的路径与参数，确定路由目标
                    routeTarget = getRouteTarget(linkedUrl)
                    orderID = extractIdFromUrl(linkedUrl)
                }
                messageContent = String(it.customElem.extension)
            }
        }
    }

    /**
     * 根据 URL 的路径部分推断路由目标
     */
    private fun getRouteTarget(url: String): RouteTarget? {
        return when {
            // The detail path is tested first, so a URL containing both paths maps to
            // PAGES_ORDER_DETAIL.
            url.contains("/pagesOrder/detail")  -> RouteTarget.PAGES_ORDER_DETAIL
            url.contains("/pagesOrder/comment") -> RouteTarget.PAGES_ORDER_COMMENT
            else -> null
        }
    }
}
