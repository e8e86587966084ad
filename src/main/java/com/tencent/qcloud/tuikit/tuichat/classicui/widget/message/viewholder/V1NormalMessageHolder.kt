/*
 * Displays a V1 text message whose content is HTML. Color spans are rewritten into font tags that
 * HtmlCompat can render, and the result is set on one TextView. A tap routes by routeTarget to an
 * order detail or order comment web page for the bean's orderID. Binding errors are caught and
 * dropped.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder

import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.blankj.utilcode.util.ActivityUtils
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.message.V1NormalMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.V1NormalMessageBean.RouteTarget
import app.web.H5Urls
import pw.z.common.web.WebActivity

class V1NormalMessageHolder(val itemView: View) : MessageContentHolder<V1NormalMessageBean>(itemView) {
    private val context = itemView.context
    override fun getVariableLayout(): Int = R.layout.dt_v1_custom_message
    /**
     * Rewrites each inline span styled exactly as color: rgb(r, g, b); into a font color tag and
     * leaves all other markup as is. Span text that runs over a line break is not matched, since
     * the pattern's dot excludes newlines. A number too large for Int makes the whole call return
     * the input unchanged.
     */
    fun convertSpanToFont(html: String): String {
        try {
            // 定义正则表达式模式
            val spanPattern = """<span style="color: rgb\((\d+),\s*(\d+),\s*(\d+);?\);">(.*?)</span>""".toRegex()

            // 替换所有匹配的span为font标签
            return spanPattern.replace(html) { matchResult ->
                // 提取RGB值并转换为十六进制
                val (r, g, b) = matchResult.groupValues.drop(1).take(3).map { it.toInt() }
                // rgb(255, 0, 16) becomes #FF0010; a component above 255 prints more than two hex
                // digits.
                val hexColor = String.format("#%02X%02X%02X", r, g, b)
                // 提取文本内容
                val content = matchResult.groupValues[4]
                // 构建font标签
                """<font color="$hexColor">$content</font>"""
            }
        } catch (t: Throwable) {
            return html
        }
    }
    override fun layoutVariableViews(msg: V1NormalMessageBean?, position: Int) {
        try {
            msg?.apply {
                val textView = itemView.findViewById<TextView>(R.id.custom_message_tv)
                // Legacy mode separates block-level elements with blank lines, as the older
                // fromHtml did.
                textView.setText(HtmlCompat.fromHtml(convertSpanToFont(messageContent), HtmlCompat.FROM_HTML_MODE_LEGACY))
                textView.setOnClickListener {
                    val activity = ActivityUtils.getTopActivity()
                    if (activity != null) {
                        when(routeTarget) {
                            RouteTarget.PAGES_ORDER_DETAIL -> {
                                // A null orderID makes the tap do nothing even when a route is
                                // set, as does a null routeTarget below.
                                orderID?.let {
                                    val url = H5Urls.orderDetailUrl(it)
                                    WebActivity.start(activity, "订单详情", url)
                                }
                            }

                            RouteTarget.PAGES_ORDER_COMMENT -> {
                                orderID?.let {
                                    val url = H5Urls.orderCommentUrl(it)
                                    WebActivity.start(activity, "订单详情", url)
                                }
                            }
                            null -> {

                            }
                        }
                    }
                }
            }
        } catch (ignored: Throwable) {

        }
    }
}
