/*
 * Builds, from one lazily created instance, an intent for the chat library's one-to-one chat page,
 * addressed to a fixed account.
 */
package support

import android.content.Context
import android.content.Intent

/**
 * Customer service: a one-to-one chat with the service account.
 */
class CustomerService private constructor() {

    companion object {
        private const val ACCOUNT = "@customer_service_account"
        private const val CHAT_PAGE = "com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity"
        private val shared by lazy { CustomerService() }

        fun getInstance(): CustomerService = shared
    }

    /**
     * The page is named by a string, so a missing class shows up only when the intent is started.
     */
    fun buildChatIntent(context: Context): Intent =
        Intent().setClassName(context, CHAT_PAGE)
            .putExtra("chatId", ACCOUNT)
            .putExtra("chatType", 1)
}
