/*
 * Exercises a voice room end to end. The app's user signs in to MainActivity, other users create
 * and fill rooms through their own TUIRoomEngine instances and backend calls, and RoomActivity is
 * built from the intent that RoomManager.joinRoom starts. The top-level helpers read state back
 * for assertions: seats() and messageDisabled() take results from engine callbacks, messageRows()
 * rebinds every message row, and sideBySide() checks layout positions. enter() and close() move
 * MainActivity through pause, stop and restart in Android's order. Each opened controller is kept
 * in opened for teardown, so the next test starts from its own main screen.
 */
package pw.z.imchat.feature.baseroom

import android.Manifest
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.petterp.floatingx.FloatingX
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import com.tencent.cloud.tuikit.engine.room.TUIRoomObserver
import androidx.lifecycle.ViewModelProvider
import pw.z.baselibrary.bean.NetResult
import pw.z.imchat.vm.BossMicQueueViewModel
import pw.z.imchat.vm.DoRoomProhibitViewModel
import pw.z.imchat.vm.MicBanListViewModel
import pw.z.imchat.ui.MicMuteListActivity
import pw.z.imchat.feature.baseroom.dialog.RoomRankingDialog
import pw.z.imchat.feature.baseroom.fragment.RoomRankingFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import pw.imchat.Resources2
import pw.z.evnoren.ui.MainActivity
import pw.z.imchat.feature.baseroom.vm.RoomApplyMicViewModel
import pw.z.imchat.util.RoomManager
import pw.z.imchat.ui.dialog.DoRoomInfoDialog
import pw.z.imchat.ui.dialog.DoRoomProhibitDialog
import run.AppRunner

/** The users on the seats of the room the app's user is in, by index (null: free). */
internal fun seats(): List<String?> {
    // out is filled inside the callback, so the returned list is the seat list only if getSeatList
    // answers before it returns. An error leaves it empty.
    var out: List<String?> = emptyList()
    TUIRoomEngine.sharedInstance().getSeatList(object : TUIRoomDefine.GetSeatListCallback {
        // list!! fails if the engine answers with no list.
        override fun onSuccess(list: MutableList<TUIRoomDefine.SeatInfo>?) { out = list!!.map { it.userId } }
        override fun onError(e: com.tencent.cloud.tuikit.engine.common.TUICommonDefine.Error?, m: String?) {}
    })
    return out
}

/** The rows of a room's message list as they read, each row bound as the list binds it. */
internal fun messageRows(list: RecyclerView): List<String> {
    // The unchecked cast lets createViewHolder and bindViewHolder be called for whatever holder
    // type the adapter uses.
    @Suppress("UNCHECKED_CAST") val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    // Text is gathered depth first with no separator, so a row reads as all its TextViews joined
    // in child order.
    fun text(v: View): String = if (v is TextView) v.text.toString() else if (v is ViewGroup) (0 until v.childCount).joinToString("") { text(v.getChildAt(it)) } else ""
    // A fresh holder is created and bound for every position instead of reading the laid-out
    // children, so rows scrolled off screen are read too.
    return (0 until adapter.itemCount).map { i ->
        text(adapter.createViewHolder(list, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }.itemView)
    }
}

/** The message rows once one of them matches (a gift's row waits for its picture's load), or as they are after a while. */
internal fun messageRowsOnce(list: RecyclerView, found: (String) -> Boolean): List<String> {
    // There are at most twenty checks with a settle between them, and return leaves as soon as a
    // row matches. The fallback after the loop returns whatever rows exist, so the caller's
    // assertion can report them.
    repeat(20) { if (messageRows(list).any(found)) return messageRows(list) else AppRunner.settle() }
    return messageRows(list)
}

/** Whether the views, as laid out, sit left to right on one line (each one's middle within the previous one's height). */
internal fun sideBySide(vararg views: View): Boolean = views.toList().zipWithNext().all { (a, b) ->
    val (pa, pb) = IntArray(2).also { a.getLocationInWindow(it) } to IntArray(2).also { b.getLocationInWindow(it) }
    // Worked case: a at x 0, y 10, width 40, height 20 and b at x 50, y 15, height 10 give 0+40 <=
    // 50, and b's middle at 15+5 = 20 lies within 10..30, so the pair passes. A zero width on
    // either view fails it.
    a.width > 0 && b.width > 0 && pa[0] + a.width <= pb[0] && pb[1] + b.height / 2 in pa[1]..pa[1] + a.height
}

/** Signs the app's user in for a room (the main screen on top, the microphone allowed); the main screen. */
internal fun signInForRooms(phone: String): ActivityController<MainActivity> {
    com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication()) // this test's app tracks its activities (the room opens over the top one)
    // The microphone permission is granted on the shadow application right after sign-in, before
    // any room screen is built.
    return AppRunner.signInToMain(phone).also { shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO) }
}

/** A voice room from the start: entering, folding into the floating mini-room and back, and its mic applications. */
@RunWith(AppRunner.Host::class)
class RoomActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var main: ActivityController<MainActivity>
    /**
     * Every controller a test builds is added here so closeScreens can tear it down.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    /** The screens a test opened are destroyed, so the next test's room opens over its own main screen. */
    @After
    fun closeScreens() = opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }

    /** Signs the app's user in (the main screen on top) and gives their user id. */
    private fun signIn(phone: String): String {
        main = signInForRooms(phone)
        opened += main
        // Registering the phone that just signed in is how this helper gets the app user's id.
        return AppRunner.Host.server.register(phone)
    }

    /** Another user, on another device: a room engine of their own and a token for the backend. */
    private fun other(phone: String): Pair<String, TUIRoomEngine> =
        AppRunner.otherUser(phone).let { it to TUIRoomEngine.createInstance(it) }

    private fun call(userId: String, path: String, json: String) = AppRunner.call(userId, path, json)

    private fun createRoom(owner: TUIRoomEngine, roomId: String) =
        owner.createRoom(TUIRoomDefine.RoomInfo().apply { this.roomId = roomId; name = "Room $roomId" }, null)

    /** Joins the room as a room list does; the room screen the app opens, started. */
    private fun enter(roomId: String): ActivityController<RoomActivity> {
        // Nothing is clicked here: the room is joined the way a list joins it, and the activity it
        // starts is taken from the shadow application.
        RoomManager.joinRoom(roomId)
        AppRunner.settle()
        val intent = shadowOf(app).nextStartedActivity
        // Whatever AppRunner.toast() returns becomes the failure message if no RoomActivity was
        // started.
        assertEquals(AppRunner.toast(), RoomActivity::class.java.name, intent?.component?.className)
        // Main pauses before the room screen is set up and stops only afterwards, the order
        // Android uses when a new activity covers an old one.
        main.pause()
        val room = Robolectric.buildActivity(RoomActivity::class.java, intent).setup()
        opened += room
        main.stop()
        AppRunner.settle()
        return room
    }

    /** A finished screen is destroyed and the main screen comes back, as Android does. */
    private fun close(screen: ActivityController<RoomActivity>) {
        // Only a screen that finished itself may be closed this way, so an exit flow that doesn't
        // finish the activity fails here.
        assertTrue(screen.get().isFinishing)
        screen.pause()
        // The main screen resumes before the closed screen stops and is destroyed, the same order
        // as going back on a device.
        main.restart().start().resume()
        screen.stop().destroy()
        AppRunner.settle()
    }

    @Test
    fun entersFoldsIntoTheMiniRoomComesBackAndLeaves() {
        val me = signIn("13800138301")
        val (_, owner) = other("13800138302")
        createRoom(owner, "r301")
        val screen = enter("r301")
        val room = screen.get()
        assertEquals("Room r301", room.binding.roomName.text.toString())
        // getRoomMembers lists the engines in the room, and each engine's localUser tells whose
        // device it is.
        assertTrue(TUIRoomEngine.getRoomMembers("r301").any { it.localUser.userId == me })

        room.binding.roomExitIv.performClick()
        AppRunner.settle()
        // The exit button opens a menu, and its fold-up action is looked up from the window's
        // decor view.
        clickInPopup(room, Resources2.Id.top_action_foldup)
        close(screen)
        // Folding up keeps the user in the room and shows the floating mini-room under the
        // fold_up_room_info tag.
        assertTrue(FloatingX.control("fold_up_room_info")!!.isShow())
        assertTrue(TUIRoomEngine.getRoomMembers("r301").any { it.localUser.userId == me })

        RoomManager.joinRoom("r301") // the same room: the mini-room opens it again
        AppRunner.settle()
        val again = shadowOf(app).nextStartedActivity
        // is_re_enter marks the intent as a return to the folded room rather than a fresh entry.
        assertTrue(again.getBooleanExtra("is_re_enter", false))
        main.pause()
        val backScreen = Robolectric.buildActivity(RoomActivity::class.java, again).setup()
        main.stop()
        val back = backScreen.get()
        AppRunner.settle()
        // The check passes whether the floating control is missing or just hidden.
        assertFalse(FloatingX.control("fold_up_room_info")?.isShow() == true)

        back.binding.roomExitIv.performClick()
        AppRunner.settle()
        clickInPopup(back, Resources2.Id.top_action_close)
        close(backScreen)
        // Closing, unlike folding up, leaves the room, so none of the app user's engines is a
        // member any more.
        assertFalse(TUIRoomEngine.getRoomMembers("r301").any { it.localUser.userId == me })
    }

    private fun clickInPopup(activity: RoomActivity, id: Int) {
        activity.window.decorView.findViewById<View>(id).performClick()
        AppRunner.settle()
    }

    @Test
    fun inTheRoomApplicationsSeatsMicFollowMessagesAndAGift() {
        val me = signIn("13800138303")
        createRoom(TUIRoomEngine.createInstance(me), "r303") // my room, made on another device
        val screen = enter("r303")
        val room = screen.get()
        val (u2, e2) = other("13800138304")
        val (u3, e3) = other("13800138305")
        val heard = mutableListOf<String>()
        // The observer is added before e2 enters, so it catches the message sent later.
        e2.addObserver(object : TUIRoomObserver() {
            override fun onReceiveTextMessage(message: TUIRoomDefine.RoomTextMessage) { heard += message.textContent }
        })
        e2.enterRoom("r303", TUIRoomDefine.RoomType.LIVE, null)
        e3.enterRoom("r303", TUIRoomDefine.RoomType.LIVE, null)
        assertEquals("Room r303", room.binding.roomName.text.toString())
        assertEquals(View.VISIBLE, room.binding.applyMicNumber.visibility) // the owner sees the applications

        // applications: rejecting seats nobody, agreeing takes the boss seat, type 2 the first free seat
        call(u2, "roomLive/micApply", """{"roomId":"r303","micPlace":8}""")
        AppRunner.settle()
        // The label counts pending applications: one after u2 applies, and zero after the
        // rejection below.
        assertEquals("申请列表(1)", room.binding.applyMicNumber.text.toString())
        // Taken through the room's ViewModelProvider, so this is the same instance the room screen
        // holds.
        val applications = ViewModelProvider(room)[RoomApplyMicViewModel::class.java] // the application list's
        applications.rejectApply("r303", u2) {}
        AppRunner.settle()
        assertFalse(seats().contains(u2))
        assertEquals("申请列表(0)", room.binding.applyMicNumber.text.toString())
        call(u2, "roomLive/micApply", """{"roomId":"r303","micPlace":8}""")
        // Type 1 seats u2 on the seat applied for, index 8. Type 2 in the next step puts u3 on
        // index 0 even though micPlace 8 is asked for.
        applications.agreeApply("r303", 1, u2) {}
        AppRunner.settle()
        assertEquals(u2, seats()[8])
        call(u3, "roomLive/micApply", """{"roomId":"r303","micPlace":8}""")
        applications.agreeApply("r303", 2, u3) {}
        AppRunner.settle()
        assertEquals(u3, seats()[0])

        // my own application, withdrawn; then a seat, the microphone, and off the seat
        room.binding.roomBottomUpMic.performClick()
        AppRunner.settle()
        assertEquals(View.VISIBLE, room.binding.roomBottomCancelUpMic.visibility)
        room.binding.roomBottomCancelUpMic.performClick()
        AppRunner.settle()
        assertEquals(View.VISIBLE, room.binding.roomBottomUpMic.visibility)
        // Seat views count from 1 and seat indexes from 0, so roomSeat3 is index 2.
        room.binding.roomSeat3.performClick()
        AppRunner.settle()
        assertEquals(me, seats()[2])
        room.binding.roomBottomMic.performClick()
        AppRunner.settle()
        // Each click on the mic button flips the engine's microphone state, which is read back
        // after each click.
        assertTrue(TUIRoomEngine.sharedInstance().isMicrophoneOpened)
        room.binding.roomBottomMic.performClick()
        AppRunner.settle()
        assertFalse(TUIRoomEngine.sharedInstance().isMicrophoneOpened)
        room.binding.roomBottomDownMic.performClick()
        AppRunner.settle()
        assertFalse(seats().contains(me))

        // follow and unfollow
        room.binding.roomFollowStateView.performClick()
        AppRunner.settle()
        assertEquals("已关注", room.binding.roomFollowStateView.text.toString())
        room.binding.roomFollowStateView.performClick()
        AppRunner.settle()
        assertEquals("关注", room.binding.roomFollowStateView.text.toString())

        // a text message the other user receives
        room.findViewById<TextView>(pw.z.evnoren.R.id.et_input).text = "大家好"
        room.findViewById<View>(pw.z.evnoren.R.id.btn_send_barrage).performClick()
        AppRunner.settle()
        // Exactly one message must be heard, so a send that goes out twice also fails.
        assertEquals(listOf("大家好"), heard)

        // a gift sent in the room: a row in everyone's message list
        AppRunner.Host.server.coins[u2] = 6L // the test's own grant
        call(u2, "order/gift/batchCreateAndPay", """{"giftId":"2","giftCount":1,"beneficiaryUserIds":["$me"],"giftSource":10,"coinType":1,"roomId":"r303"}""")
        // The expected names end in the last four digits of the phone each user signed up with:
        // 8304 sends and 8303 receives.
        val rows = messageRowsOnce(room.binding.roomChatMsgRv) { it.startsWith("用户8304\n送给 用户8303 棒棒糖") }
        // rows.toString() is the failure message, so a failure lists every row that was read.
        assertTrue(rows.toString(), rows.any { it.startsWith("用户8304\n送给 用户8303 棒棒糖") && it.endsWith(" x 1") })
    }

    /** My room with two more users in it, the second on seat 1; the room screen, entered from the start. */
    private fun myRoomWithTwo(roomId: String, phones: Array<String>): Triple<RoomActivity, String, String> {
        val me = signIn(phones[0])
        createRoom(TUIRoomEngine.createInstance(me), roomId)
        val room = enter(roomId).get()
        val (u2, e2) = other(phones[1])
        val (u3, e3) = other(phones[2])
        e2.enterRoom(roomId, TUIRoomDefine.RoomType.LIVE, null)
        e3.enterRoom(roomId, TUIRoomDefine.RoomType.LIVE, null)
        // applyStreamerMic seats u2 with no owner approval, at index 1, which roomSeat2 shows.
        call(u2, "roomLive/applyStreamerMic", """{"roomId":"$roomId","micPlace":1}""")
        AppRunner.settle()
        assertEquals(u2, seats()[1])
        return Triple(room, u2, u3)
    }

    /**
     * Finds the user's own engine among the room's members and asks it for that user's info. Like
     * seats(), the flag is read only if the callback answers before getUserInfo returns, and
     * first() throws if the user has no engine in the room.
     */
    private fun messageDisabled(roomId: String, userId: String) =
        TUIRoomEngine.getRoomMembers(roomId).first { it.localUser.userId == userId }.let { e ->
            var off = false
            e.getUserInfo(userId, object : TUIRoomDefine.GetUserInfoCallback {
                override fun onSuccess(u: TUIRoomDefine.UserInfo?) { off = u!!.isMessageDisabled }
                override fun onError(e: com.tencent.cloud.tuikit.engine.common.TUICommonDefine.Error?, m: String?) {}
            })
            off
        }

    /** Presses a button on the dialog of that class shown last (a user's card, its moderation sheet). */
    private fun <T : androidx.fragment.app.DialogFragment> press(room: RoomActivity, dialog: Class<T>, id: Int) {
        // last() takes the newest dialog of that class, because an earlier card can still be in
        // the fragment manager.
        room.supportFragmentManager.fragments.filterIsInstance(dialog).last().dialog!!.findViewById<View>(id).performClick()
        AppRunner.settle()
    }

    /** The admin's card actions on a seated user: the moderation sheet the card's more button opens. */
    private fun moderate(room: RoomActivity, seat: View, id: Int) {
        // Clicking the seat opens the user's card, and the card's more button opens the moderation
        // sheet, where the given action is pressed.
        seat.performClick()
        AppRunner.settle()
        press(room, DoRoomInfoDialog::class.java, pw.imchat.R.id.uinfo_more)
        press(room, DoRoomProhibitDialog::class.java, id)
    }

    @Test
    fun moderationFromTheUserCardWithTheKickOutShownToTheAdmin() {
        val (room, u2, _) = myRoomWithTwo("r306", arrayOf("13800138306", "13800138307", "13800138308"))
        val vm = ViewModelProvider(room)[DoRoomProhibitViewModel::class.java]
        // Chat mute and unmute go through the room's view model and are read back from the
        // engine's user info.
        vm.prohibitChat("r306", u2) {}
        AppRunner.settle()
        assertTrue(messageDisabled("r306", u2))
        vm.unProhibitChat("r306", u2) {}
        AppRunner.settle()
        assertFalse(messageDisabled("r306", u2))
        // u2's card: its actions in one row; following them words the button 已关注
        room.binding.roomSeat2.performClick()
        AppRunner.settle()
        val card = room.supportFragmentManager.fragments.filterIsInstance<DoRoomInfoDialog>().last()
        val actions = listOf(pw.imchat.R.id.action_at, pw.imchat.R.id.action_chat, pw.imchat.R.id.action_follow, pw.imchat.R.id.action_send_gift)
            .map { card.dialog!!.findViewById<TextView>(it) }
        // The four card actions must sit on one line, left to right, in this order.
        assertTrue(sideBySide(*actions.toTypedArray()))
        actions[2].performClick()
        AppRunner.settle()
        assertEquals("已关注", actions[2].text.toString())
        // The card is dismissed so that moderate() opens a fresh one, which last() then finds.
        card.dismiss()
        moderate(room, room.binding.roomSeat2, pw.imchat.R.id.play_room_down_mic)
        assertFalse(seats().contains(u2))
        vm.prohibitRoom("r306", u2) {} // banned from the mic: no seat
        AppRunner.settle()
        // call returns the backend's raw response, which is checked for text rather than parsed.
        assertTrue(call(u2, "roomLive/applyStreamerMic", """{"roomId":"r306","micPlace":2}""").contains("你已被禁麦"))
        vm.unProhibitRoom("r306", u2) {}
        AppRunner.settle()
        // This successful apply puts u2 back on index 2, so the kick below goes through roomSeat3
        // and names u2's display name.
        assertTrue(call(u2, "roomLive/applyStreamerMic", """{"roomId":"r306","micPlace":2}""").contains("\"data\":true"))
        AppRunner.settle()

        // kicked out from the card: out of the room until unbanned, and a row in the admin's message list
        moderate(room, room.binding.roomSeat3, pw.imchat.R.id.play_room_kick_out)
        assertFalse(TUIRoomEngine.getRoomMembers("r306").any { it.localUser.userId == u2 })
        assertTrue(call(u2, "roomInfo/get/r306", "").contains("100006"))
        val list = room.binding.roomChatMsgRv
        // indexOf gives -1 when no row reads exactly this, and the next assertion rejects that.
        val row = messageRows(list).indexOf("用户8307 被 用户8306 踢出房间")
        assertTrue(row >= 0)
        @Suppress("UNCHECKED_CAST") val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // The row is rebound to reach the message TextView whose text carries the clickable name
        // spans.
        val text = adapter.createViewHolder(list, adapter.getItemViewType(row)).also { adapter.bindViewHolder(it, row) }
            .itemView.findViewById<TextView>(pw.imchat.R.id.msg_content_tv)
        (text.text as android.text.Spanned).getSpans(0, 1, android.text.style.ClickableSpan::class.java)[0].onClick(text) // the user's name: their card
        AppRunner.settle()
        press(room, DoRoomInfoDialog::class.java, pw.imchat.R.id.uinfo_more)
        press(room, DoRoomProhibitDialog::class.java, pw.imchat.R.id.play_room_kick_out) // now the unban
        assertFalse(call(u2, "roomInfo/get/r306", "").contains("100006"))
    }

    @Test
    fun micBanAndMuteListsAndTheBossQueue() {
        val (room, u2, u3) = myRoomWithTwo("r309", arrayOf("13800138309", "13800138310", "13800138311"))
        val prohibit = ViewModelProvider(room)[DoRoomProhibitViewModel::class.java]
        prohibit.prohibitRoom("r309", u2) {}
        prohibit.prohibitChat("r309", u3) {}
        AppRunner.settle()
        val bans = ViewModelProvider(room)[MicBanListViewModel::class.java]
        bans.refreshData("r309")
        AppRunner.settle()
        // Only the mic ban is listed here; u3's chat mute shows on the mute list instead.
        assertEquals(listOf(u2), (bans.liveMicBanList.value as NetResult.Success).data.map { it.id })
        bans.micUnban("r309", u2, 0)
        AppRunner.settle()
        bans.refreshData("r309")
        AppRunner.settle()
        assertTrue((bans.liveMicBanList.value as NetResult.Success).data.isEmpty())
        // the mute list's screen: u3's row (avatar, name, 解禁 side by side), and 解禁 unmutes them
        MicMuteListActivity.start(room, "r309")
        // MicMuteListActivity.start only records an intent here, so the screen is built from that
        // intent and added to opened for teardown.
        val mutes = Robolectric.buildActivity(MicMuteListActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        opened += mutes
        AppRunner.settle()
        // Position 0 is u3, the only user muted in this room.
        val row = mutes.get().findViewById<RecyclerView>(pw.imchat.R.id.rv_list).findViewHolderForAdapterPosition(0)!!.itemView
        val (avatar, name, unmute) = listOf(pw.imchat.R.id.iv_avatar, pw.imchat.R.id.tv_nickname, pw.imchat.R.id.tv_cancel_queue).map { row.findViewById<View>(it) }
        // The name and the button text are joined with one space so both are compared at once.
        assertEquals("用户8311 解禁", "${(name as TextView).text} ${(unmute as TextView).text}")
        assertTrue(sideBySide(avatar, name, unmute))
        unmute.performClick()
        AppRunner.settle()
        assertFalse(messageDisabled("r309", u3))

        // u3 queues for the boss seat through the backend, and the view model then reads the
        // queue.
        call(u3, "channelRoomLive/bossQueueUp", """{"channelRoomId":"r309"}""")
        val queue = ViewModelProvider(room)[BossMicQueueViewModel::class.java]
        queue.queryBossMicQueue("r309")
        AppRunner.settle()
        assertEquals(listOf(u3), (queue.liveBossMicQueueUserList.value as NetResult.Success).data.map { it.id })
        // u3 cancels, and the empty queue read after that shows the cancel took effect.
        assertTrue(call(u3, "channelRoomLive/cancelQueue/r309", "").contains("\"data\":true"))
        queue.queryBossMicQueue("r309")
        AppRunner.settle()
        assertTrue((queue.liveBossMicQueueUserList.value as NetResult.Success).data.isEmpty())
    }

    @Test
    fun weeklyRankingsSumTheGiftsSentInTheRoom() {
        val (room, u2, u3) = myRoomWithTwo("r312", arrayOf("13800138312", "13800138313", "13800138314"))
        AppRunner.Host.server.coins[u2] = 100L // the test's own grant
        // Each call sends giftId 2 from u2 to one recipient, count times, in this room, paid from
        // u2's granted coins.
        fun gift(count: Int, to: String) = call(u2, "order/gift/batchCreateAndPay",
            """{"giftId":"2","giftCount":$count,"beneficiaryUserIds":["$to"],"giftSource":10,"coinType":1,"roomId":"r312"}""")
        gift(2, u3)
        // The second gift goes to the app's user, the room's owner. So two users gain glamour,
        // while u2 is the only one who has contributed.
        gift(1, TUIRoomEngine.getSelfInfo().userId)
        val ranks = ViewModelProvider(room)[pw.z.imchat.feature.baseroom.vm.BaseRoomViewModel::class.java]
        // Both ranks are requested before a single settle, and each lands in its own live data.
        ranks.getContributeWeekRank("r312")
        ranks.getGlamourWeekRank("r312")
        AppRunner.settle()
        val contribute = (ranks.contributeWeekRank.value as NetResult.Success).data!!.userRankingInfo!!
        assertEquals(listOf(u2), contribute.map { it.userId })
        val glamour = (ranks.glamourWeekRank.value as NetResult.Success).data!!.userRankingInfo!!
        assertEquals(u3, glamour.first().userId) // two gifts before one
        assertEquals(2, glamour.size)

        // the ranking page a user opens: the podium's places side by side (2, 1, 3), and their own bar in one line
        room.binding.roomPhb.performClick()
        AppRunner.settle()
        val page = room.supportFragmentManager.fragments.filterIsInstance<RoomRankingDialog>().single()
            .childFragmentManager.fragments.filterIsInstance<RoomRankingFragment>().first().requireView()
        fun v(id: Int) = page.findViewById<View>(id)
        // u3 received the most, so u3's display name sits in first place.
        assertEquals("用户8313", (v(pw.imchat.R.id.tv_ranking_one) as TextView).text.toString())
        // Left to right, the podium reads second, first, third.
        assertTrue(sideBySide(v(pw.imchat.R.id.ll_ranking_two), v(pw.imchat.R.id.ll_ranking_one), v(pw.imchat.R.id.ll_ranking_three)))
        // The user's own bar keeps number, avatar, name and score on one line.
        assertTrue(sideBySide(v(pw.imchat.R.id.tv_own_ranking_num), v(pw.imchat.R.id.iv_ranking_avatar),
            v(pw.imchat.R.id.tv_own_ranking_name), v(pw.imchat.R.id.tv_own_ranking_score)))
    }
}
