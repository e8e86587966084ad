/*
 * Shows a V1 system message as a system line after converting its inline rgb color spans into font
 * tags; a null message is skipped, and any Throwable from binding is swallowed.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder

import android.view.View
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.message.V1SystemMessageBean

class V1SystemMessageHolder(val itemView: View) : MessageContentHolder<V1SystemMessageBean>(itemView) {
    private val context = itemView.context
    override fun getVariableLayout(): Int = R.layout.dt_empty_message
    /**
     * This is the same conversion as in V1NormalMessageHolder: only spans styled exactly as color:
     * rgb(r, g, b); are rewritten, and a parse failure returns the original string.
     */
    fun convertSpanToFont(html: String): String {
        try {
            // 定义正则表达式模式
            val spanPattern = """<span style="color: rgb\((\d+),\s*(\d+),\s*(\d+);?\);">(.*?)</span>""".toRegex()

            // 替换所有匹配的span为font标签
            return spanPattern.replace(html) { matchResult ->
                // 提取RGB值并转换为十六进制
                val (r, g, b) = matchResult.groupValues.drop(1).take(3).map { it.toInt() }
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

    override fun layoutVariableViews(msg: V1SystemMessageBean?, position: Int) {
        try {
            msg?.apply {
                // The converted text goes to showSystemMessage as is, without passing through
                // HtmlCompat here.
                showSystemMessage(true, convertSpanToFont(messageContent))
            }
        } catch (t: Throwable) {

        }
    }
}
