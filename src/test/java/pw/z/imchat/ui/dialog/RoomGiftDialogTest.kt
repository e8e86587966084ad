/*
 * Sends a room gift to everyone seated in voice room 100003, then checks the orders, the balance
 * and the room's message list. The main user joins through RoomManager, and RoomActivity is built
 * from the intent that the join queued. Two other users take seats 1 and 2 by calling the backend
 * and entering the room on TUIRoomEngine instances of their own. The room's messages are read by
 * binding every row of the list whose adapter is DoRoomMessageAdapter and joining the texts in
 * each row.
 */
package pw.z.imchat.ui.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Orders
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pw.imchat.R
import pw.z.imchat.adapter.DoRoomMessageAdapter
import pw.z.imchat.feature.baseroom.RoomActivity
import pw.z.imchat.util.RoomManager
import pw.z.imchat.feature.baseroom.signInForRooms
import run.AppRunner

/** In a voice room, a gift to every seated user: one order each, the coins taken, and the gift shown in the room's messages. */
@RunWith(AppRunner.Host::class)
class RoomGiftDialogTest {
    @Test
    fun aGiftToTwoSeatedUsersMakesTwoOrdersAndShowsInTheRoom() {
        val app = RuntimeEnvironment.getApplication()
        val main = signInForRooms("13800138401")
        val me = AppRunner.Host.server.register("13800138401")
        RoomManager.joinRoom("100003")
        AppRunner.settle()
        // The main screen is paused before the room activity is built from the intent that
        // joinRoom started, as the room coming on top would do.
        main.pause()
        val room = Robolectric.buildActivity(RoomActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        AppRunner.settle()
        // Each seated user first loads the room info, then enters on an engine of their own, then
        // applies for their seat; the list keeps their ids.
        val seated = listOf("13800138402" to 1, "13800138403" to 2).map { (phone, seat) -> // on their own devices
            val id = AppRunner.otherUser(phone)
            AppRunner.call(id, "roomInfo/get/100003", "")
            TUIRoomEngine.createInstance(id).enterRoom("100003", TUIRoomDefine.RoomType.LIVE, null)
            AppRunner.call(id, "roomLive/applyStreamerMic", """{"roomId":"100003","micPlace":$seat}""")
            id
        }
        AppRunner.Host.server.stars[me] = 5L // the test's own grant: star diamonds, the room gifts' coin

        room.findViewById<View>(R.id.room_bottom_gift).performClick()
        AppRunner.settle()
        val dialog = room.supportFragmentManager.fragments.filterIsInstance<RoomGiftDialog>().single().binding
        assertEquals(2, dialog.giftRecipientRv.adapter!!.itemCount) // the two seated users
        // Sending with no recipient chosen only shows the pick-a-recipient toast.
        dialog.sendBtn.performClick()
        assertEquals("请选择收礼人", AppRunner.toast())
        dialog.selectAllRecipient.performClick()
        val sent = Orders.giftsSent().size
        dialog.sendBtn.performClick() // 星星, 1 each
        // Three settles, 6 s of main-looper time, before the orders, balance and messages are
        // checked.
        repeat(3) { AppRunner.settle() }

        assertEquals("送礼成功", AppRunner.toast())
        val orders = Orders.giftsSent().drop(sent)
        assertEquals(seated.toSet(), orders.map { it["beneficiaryUserId"] }.toSet())
        assertTrue(orders.all { it["buyUserId"] == me && it["roomId"] == "100003" && it["giftName"] == "星星" })
        // 5 star diamonds minus two gifts of 1 leave 3, and the dialog's balance label must show
        // the same.
        assertEquals(3L, AppRunner.Host.server.stars[me])
        assertEquals("3", dialog.giftCoinNumber.text.toString())
        // Every position of the message list is bound into a new holder, so rows off the screen
        // are read too; each row becomes its texts joined by spaces.
        val shown = messages(room.window.decorView.messageList()!!)
        assertTrue(shown.toString(), shown.any { it.startsWith("用户8401") && it.contains("送给") && it.contains("星星") })
    }

    /** The room's message list. */
    private fun View.messageList(): RecyclerView? = if (this is RecyclerView && adapter is DoRoomMessageAdapter) this
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).messageList() } }

    /** Each row of a list as its adapter binds it. */
    private fun messages(list: RecyclerView): List<String> = list.adapter!!.let { a ->
        (0 until a.itemCount).map { i -> a.createViewHolder(list, a.getItemViewType(i)).also { a.bindViewHolder(it, i) }.itemView }.map { texts(it).joinToString(" ") }
    }

    /**
     * Collects the texts of all TextViews under v in child order; other leaf views add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
