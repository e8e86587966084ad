/*
 * Checks the chat tab of the main screen. One account signs in and opens the chat tab. Two other
 * accounts, registered on the test server, each send it text messages through the IM SDK while the
 * SDK is logged in as them. The SDK is then logged back in as the first account. The conversation
 * list must show the senders' nicknames with their unread counts, and pinning the lower row must
 * move it to the top.
 */
package pw.z.evnoren.ui.fragment.chat

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pw.z.evnoren.R
import pw.z.evnoren.ui.LoginActivity
import pw.z.evnoren.ui.MainActivity
import pw.z.imchat.util.AccountHelper
import pw.z.imchat.util.setConversationPinnedById
import run.AppRunner

/** The chat tab lists the conversations other users start, with their unread counts, and a pinned one moves to the top. */
@RunWith(AppRunner.Host::class)
class ChatFragmentTest {
    @Test
    fun messagesFromOthersShowWithTheirUnreadCountsAndPinningMovesARowUp() {
        MMKV.defaultMMKV().putBoolean("key_privacy_service_agree", true)
        val root = Robolectric.buildActivity(LoginActivity::class.java).setup().get().window.decorView
        AppRunner.settle()
        AppRunner.logIn(root, "13800138104")
        // The main screen is built from the intent that login started.
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        AppRunner.settle()
        main.findViewById<View>(R.id.tab_chat).performClick()
        AppRunner.settle()

        val me = AccountHelper.getUserId()
        val others = listOf("13800138105", "13800138106").map { AppRunner.Host.server.register(it) }
        // The first other account sends 1 message and the second sends 2; the SDK is logged in as
        // each sender before its messages go out.
        others.forEachIndexed { i, other -> // each sends i + 1 messages, as themselves
            V2TIMManager.getInstance().login(other, "sig", null)
            repeat(i + 1) { V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage("你好$it"), me, null, 0, false, null, null) }
        }
        // The SDK is logged back in as the signed-in account, so the list reads its own
        // conversations.
        V2TIMManager.getInstance().login(me, "sig", null)
        AppRunner.settle()

        val list = main.findViewById<RecyclerView>(R.id.conversation_rv)
        // Before any pin, the second sender's row, with 2 unread, is above the first sender's.
        assertEquals(listOf("用户8106" to "2", "用户8105" to "1"), rows(list)) // rows read the senders' nicknames

        // The first sender's conversation is pinned by its c2c_ prefixed id, and its row moves to
        // the top though its counts are unchanged.
        setConversationPinnedById("c2c_" + others[0], true)
        AppRunner.settle()
        assertEquals(listOf("用户8105" to "1", "用户8106" to "2"), rows(list))
    }

    /**
     * Reads only the children laid out in the list that have a title view, sorted by their top
     * edge, as pairs of title and unread text.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }
        .filter { it.findViewById<View>(R.id.conversation_title) != null }.sortedBy { it.top }
        .map { it.findViewById<TextView>(R.id.conversation_title).text.toString() to it.findViewById<TextView>(R.id.conversation_unread).text.toString() }
}
