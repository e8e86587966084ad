/*
 * Shows a system prompt message through showSystemMessage, building the text from its title and
 * content; a null message is skipped, and any Throwable thrown while binding is swallowed.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder

import android.text.TextUtils
import android.view.View
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.message.SystemPromptMessageBean

class SystemPromptMessageHolder(val itemView: View) : MessageContentHolder<SystemPromptMessageBean>(itemView) {
    private val context = itemView.context
    override fun getVariableLayout(): Int = R.layout.dt_empty_message

    override fun layoutVariableViews(msg: SystemPromptMessageBean?, position: Int) {
        try {
            msg?.apply {
                // With an empty title only the content is shown; a title of "Notice" and content
                // of "Paid" give "Notice\nPaid" on two lines.
                showSystemMessage(
                    true,
                    if (TextUtils.isEmpty(messageTitle)) {
                        messageContent
                    } else {
                        "${messageTitle}\n${messageContent}"
                    }
                )
            }
        } catch (ignored: Throwable) {

        }
    }
}
