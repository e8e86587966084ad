/*
 * Runs messaging through the V2TIM SDK between users in one Robolectric process, switching the
 * logged-in user with login, and checks that the app's parsing and display code reads what
 * arrives. send and history wrap the SDK's callback calls and turn any error into an
 * AssertionError. history returns what its success callback stored, so it sees results only when
 * that callback runs before the call returns; otherwise it returns an empty list. The tests cover
 * a text message, a registered system-prompt custom message and its holder, and an order custom
 * message.
 */
package com.tencent.qcloud.tuikit.tuichat

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder
import com.tencent.qcloud.tuikit.tuichat.bean.message.OrderMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.SystemPromptMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.TextMessageBean
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder.SystemPromptMessageHolder
import com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import pw.evnoren.util.DtAppHelper

/** Two users in one process: what one sends reaches the other's listener, history and the app's beans and holders. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class ChatMessagesTest {

    /**
     * Each user's signature is derived from its name, so any name can log in.
     */
    private fun login(user: String) = V2TIMManager.getInstance().login(user, "sig-$user", object : V2TIMCallback {
        override fun onSuccess() {}
        override fun onError(code: Int, desc: String?) = throw AssertionError(desc)
    })

    private fun send(message: V2TIMMessage, to: String) {
        // The group ID is null, so this is a one-to-one send to the user named by to.
        V2TIMManager.getMessageManager().sendMessage(message, to, null, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null,
            object : V2TIMValueCallback<V2TIMMessage> {
                override fun onSuccess(t: V2TIMMessage?) {}
                override fun onError(code: Int, desc: String?) = throw AssertionError(desc)
            })
    }

    private fun history(peer: String): List<V2TIMMessage> {
        var page: List<V2TIMMessage> = emptyList()
        // Reads up to 20 of the older cloud messages exchanged with this one peer.
        val option = V2TIMMessageListGetOption().apply { userID = peer; count = 20; getType = V2TIMMessageListGetOption.V2TIM_GET_CLOUD_OLDER_MSG }
        V2TIMManager.getMessageManager().getHistoryMessageList(option, object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(t: List<V2TIMMessage>) { page = t }
            override fun onError(code: Int, desc: String?) = throw AssertionError(desc)
        })
        return page
    }

    @Test
    fun textFromOneUserReachesTheOthersListenerAndHistory() {
        val received = mutableListOf<V2TIMMessage>()
        login("bob")
        // The listener is added to the shared message manager and stays in place after the switch
        // to alice, so it sees the message that alice sends to bob.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(object : V2TIMAdvancedMsgListener() {
            override fun onRecvNewMessage(msg: V2TIMMessage) { received += msg }
        })
        login("alice")
        send(V2TIMManager.getMessageManager().createTextMessage("hello bob"), "bob")

        assertEquals(1, received.size)
        assertEquals("alice", received[0].sender)
        assertFalse(received[0].isSelf)
        // Logging back in as bob reads the conversation from the receiver's side.
        login("bob")
        val bean = ChatMessageParser.parseMessage(history("alice").single()) as TextMessageBean
        assertEquals("hello bob", bean.text)
        // A peer with no messages gives an empty page rather than an error.
        assertTrue(history("nobody").isEmpty())
    }

    @Test
    fun customSystemPromptIsParsedIntoTheAppsBeanAndShownByItsHolder() {
        // The registration must come before parsing, so that SYSTEM_PROMPT resolves to this bean
        // and holder.
        TUIChatConfigs.registerCustomMessage("SYSTEM_PROMPT", SystemPromptMessageBean::class.java, SystemPromptMessageHolder::class.java)
        login("carol")
        login("dave")
        val body = """{"type":"ORDER_DONE","title":"Order done","content":"Please rate it"}"""
        // The type tag goes in the data bytes and the title and content in the third argument,
        // which is where the parser reads them from.
        send(V2TIMManager.getMessageManager().createCustomMessage("""{"customType":"SYSTEM_PROMPT"}""".toByteArray(), null, body.toByteArray()), "carol")

        login("carol")
        val bean = ChatMessageParser.parseMessage(history("dave").single()) as SystemPromptMessageBean
        assertEquals("Order done", bean.messageTitle)
        assertEquals("Please rate it", bean.messageContent)
        // carol is the receiver, so the bean is not marked as sent by her.
        assertFalse(bean.isSender)

        // createItemView builds the standard row, and the holder finds its views inside it by tag.
        val row = MessageContentHolder.createItemView(FrameLayout(RuntimeEnvironment.getApplication()))
        SystemPromptMessageHolder(row).layoutViews(bean, 0)
        val line = row.findViewWithTag<TextView>("msg_system")
        assertEquals(View.VISIBLE, line.visibility)
        // The title and content share one line of text, joined by a newline.
        assertEquals("Order done\nPlease rate it", line.text.toString())
    }

    @Test
    fun customOrderMessageIsParsedIntoItsBean() {
        // Registers the app's custom types, including ORDER, before anything is parsed.
        DtAppHelper.registerCustomMessages()
        login("erin")
        login("frank")
        val body = """{"type":"ORDER_NEW","title":"New order","content":"Chess x2","bossUserId":"erin","companyUserId":"frank","gameName":"Chess"}"""
        // linkedUrl travels in the data bytes, not in the body, and still ends up in the bean's
        // linkUrl.
        send(V2TIMManager.getMessageManager().createCustomMessage("""{"customType":"ORDER","linkedUrl":"app://order/7"}""".toByteArray(), null, body.toByteArray()), "erin")

        login("erin")
        val bean = ChatMessageParser.parseMessage(history("frank").single()) as OrderMessageBean
        assertEquals(listOf("ORDER_NEW", "New order", "Chess x2", "app://order/7", "Chess"),
            listOf(bean.messageType, bean.messageTitle, bean.messageContent, bean.linkUrl, bean.gameName))
        // erin, who is logged in, matches bossUserId; companyUserId is frank; and erin received
        // the message rather than sending it.
        assertTrue(bean.isBoss)
        assertFalse(bean.isCompany || bean.isSender)
    }
}
