/*
 * Runs DispatchOrderRoomActivity end to end under AppRunner.Host. It signs in as the owner of the
 * official channel, reads that channel's room groups, and enters a named room the way the room
 * list does. Other users join through room engines created under their own ids and through backend
 * calls made with those ids, so the screen reacts to server-side changes such as seat
 * applications, the boss queue and orders. Every UI action is followed by AppRunner.settle so that
 * queued work finishes before the asserts run. Each activity controller a test starts is recorded
 * and torn down after the test.
 */
package pw.z.imchat.ui

import app.network.ApiProvider
import android.view.View
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import pw.imchat.R
import pw.z.baselibrary.bean.NetResult
import pw.z.evnoren.ui.MainActivity
import pw.z.evnoren.vm.channel.ChannelGroupViewModel
import pw.z.imchat.bean.response.ChannelRoomItem
import pw.z.imchat.feature.baseroom.messageRowsOnce
import pw.z.imchat.feature.baseroom.seats
import pw.z.imchat.feature.baseroom.sideBySide
import pw.z.imchat.util.DoRoomManager
import pw.z.imchat.ui.dialog.MicDownPlaymateListDialog
import pw.z.imchat.ui.dialog.PlaceOrderDialog
import pw.z.common.feature.wallet.ui.dialog.RechargeDialog
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pw.z.imchat.vm.RoomOrderDistributeViewModel
import pw.z.imchat.feature.baseroom.signInForRooms
import run.AppRunner

/** The official channel's dispatch rooms from the channel room list: its seats, the boss queue, the host and the order. */
@RunWith(AppRunner.Host::class)
class DispatchOrderRoomActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set only by signInToRoom, so a test must call that before anything reads main.
     */
    private lateinit var main: ActivityController<MainActivity>
    /**
     * Every controller a test starts, in start order, so closeScreens can tear them all down.
     */
    private val opened = mutableListOf<ActivityController<*>>()

    /**
     * Reverse order destroys the room screen before the main screen that led to it; runCatching
     * keeps one failing teardown from skipping the rest.
     */
    @After
    fun closeScreens() = opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }

    /** The official channel's owner (a room manager) signs in; their channel's room of that name. */
    private fun signInToRoom(name: String): ChannelRoomItem {
        main = signInForRooms("13800138000")
        opened += main
        // The test relies on register returning the signed-in user's id for a phone that is
        // already registered; the same call later stands for "my id" in the gift, queue and seat
        // checks.
        val me = AppRunner.Host.server.register("13800138000")
        // runBlocking makes the API call synchronous. The first channel returned is taken as the
        // official one, and data!! fails the test when the response has no data.
        val official = kotlinx.coroutines.runBlocking { ApiProvider.getApiService().getUserChannels(me) }.data!!.first()
        val groups = ChannelGroupViewModel()
        groups.getChannelGroup(official.id!!)
        // getChannelGroup publishes to liveChannelGroup asynchronously, so the test waits until a
        // value arrives before it reads one.
        AppRunner.settleUntil { groups.liveChannelGroup.value != null }
        // The cast fails if the group request ended in an error. Every group's room list is
        // flattened, and first throws if no room carries that name.
        return (groups.liveChannelGroup.value as NetResult.Success).data.flatMap { it.list!! }.first { it.roomName == name }
    }

    /** Another user in the room, on another device: a room engine of their own and a token for the backend. */
    private fun inRoom(phone: String, room: ChannelRoomItem): String {
        val id = AppRunner.otherUser(phone)
        // The backend records the user as present before the engine enters, which matches the
        // order a real client uses.
        call(id, "channelRoomLive/isInRoom/${room.id}", "")
        // The engine is created under this user's id and enters by roomNo as a LIVE room; the null
        // callback means the result of entering is not checked.
        TUIRoomEngine.createInstance(id).enterRoom(room.roomNo, TUIRoomDefine.RoomType.LIVE, null)
        return id
    }

    /**
     * Returns the raw response body, which the tests only probe with contains.
     */
    private fun call(userId: String, path: String, json: String) = AppRunner.call(userId, path, json)

    /** Opens the room as the channel's room list does. */
    private fun enter(room: ChannelRoomItem): DispatchOrderRoomActivity {
        // joinRoom launches the screen itself; the test captures that launch intent instead of
        // building its own.
        DoRoomManager.joinRoom(room.id!!)
        AppRunner.settle()
        val intent = shadowOf(app).nextStartedActivity
        // The last toast is the failure message, so a refused join shows its reason.
        assertEquals(AppRunner.toast(), DispatchOrderRoomActivity::class.java.name, intent?.component?.className)
        // setup runs the activity through create, start and resume with the intent that joinRoom
        // produced.
        val screen = Robolectric.buildActivity(DispatchOrderRoomActivity::class.java, intent).setup()
        opened += screen
        AppRunner.settle()
        return screen.get()
    }

    private fun click(screen: DispatchOrderRoomActivity, id: Int) {
        // The lookup goes through the window's decor view, so any view in the window can be
        // clicked by id.
        screen.window.decorView.findViewById<View>(id).performClick()
        AppRunner.settle()
    }

    @Test
    fun entersTheRoomQueuesBehindTheBossPresidesOrdersFromAnOffMicPlaymateAndLeaves() {
        val room = signInToRoom("新人接待室")
        val boss = inRoom("13800138401", room)
        // The boss takes the boss seat first, so the owner's later order request meets a taken
        // seat and is offered the queue.
        assertTrue(call(boss, "channelRoomLive/micApplyOrder", """{"channelRoomId":"${room.id}","userId":"$boss"}""").contains("\"data\":true"))
        val screen = enter(room)
        val b = screen.binding
        assertEquals("新人接待室" to "沟通中~", b.roomName.text.toString() to b.bossSeatStateTitle.text.toString())
        // The eight seat views are numbered 1 to 8 in order, seat0 showing "1".
        assertEquals((1..8).map { "$it" }, listOf(b.seat0, b.seat1, b.seat2, b.seat3, b.seat4, b.seat5, b.seat6, b.seat7)
            .map { it.findViewById<android.widget.TextView>(R.id.seat_number_tv).text.toString() })
        assertTrue(b.doroomChatMsgRv.adapter!!.itemCount >= 2) // the health reminder and the room's welcome message
        // Six coins are enough for the gift below; without this grant the payment call would have
        // no balance to draw on.
        AppRunner.Host.server.coins[boss] = 6L // the test's own grant: a gift in the room shows in its message list
        // The boss sends one gift to the signed-in owner, and the room must then show it as a chat
        // row.
        call(boss, "order/gift/batchCreateAndPay", """{"giftId":"2","giftCount":1,"beneficiaryUserIds":["${AppRunner.Host.server.register("13800138000")}"],"giftSource":10,"coinType":1,"roomId":"${room.id}"}""")
        // A gift row shows the sender's nickname, a newline, then the recipient and the gift name.
        assertTrue(messageRowsOnce(b.doroomChatMsgRv) { it.startsWith("用户8401\n送给 用户8000 棒棒糖") }.any { it.startsWith("用户8401\n送给 用户8000 棒棒糖") })

        click(screen, R.id.doroom_bottom_place_an_older) // the boss seat is taken: offered the queue
        // Confirms the queue prompt that the previous click opened.
        click(screen, R.id.confirm_btn)
        assertEquals("加入排队成功", AppRunner.toast())
        // The backend's boss queue now lists the signed-in owner's id.
        assertTrue(call(boss, "channelRoomLive/queryBossMicQueue/${room.id}", "").contains("\"id\":\"${AppRunner.Host.server.register("13800138000")}\""))
        // ViewModelProvider scoped to the screen returns the same activity-scoped instance the
        // screen uses, so cancelling here acts as the screen would.
        val queue = androidx.lifecycle.ViewModelProvider(screen)[pw.z.imchat.vm.BossMicQueueViewModel::class.java]
        queue.cancelQueue(room.id!!)
        AppRunner.settle()
        // After the cancel, the queue query returns an empty data array.
        assertTrue(call(boss, "channelRoomLive/queryBossMicQueue/${room.id}", "").contains("\"data\":[]"))

        click(screen, R.id.seat_host)
        // In seats(), index 9 is the host seat and index 8 the boss seat, as the second test also
        // checks.
        assertEquals(AppRunner.Host.server.register("13800138000"), seats()[9])
        // Taking the host seat reveals the host-only controls for ending service and placing
        // orders.
        assertTrue(b.endOfService.visibility == View.VISIBLE && b.placeAnOrder.visibility == View.VISIBLE)

        // 麦下搭子: a companion in the room and off the mic, and an order with them up to the balance check
        QuickOrderTest.companion("13800138402")
        // This user is in the room but holds no seat, which is what puts them in the off-mic list.
        inRoom("13800138402", room)
        click(screen, R.id.doroom_waiting_palyment_number)
        val offMic = screen.supportFragmentManager.fragments.filterIsInstance<MicDownPlaymateListDialog>().single()
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the !!
        // also checks that the first row has been bound.
        val row = offMic.dialog!!.findViewById<RecyclerView>(R.id.rv_list).findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("用户8402", row.findViewById<TextView>(R.id.tv_nickname).text.toString())
        row.findViewById<View>(R.id.tv_order_down).performClick()
        AppRunner.settle()
        // The order dialog is a child of the off-mic dialog, so it is found in that dialog's child
        // fragment manager.
        val order = offMic.childFragmentManager.fragments.filterIsInstance<PlaceOrderDialog>().single()
        val filters = order.dialog!!.findViewById<android.view.ViewGroup>(R.id.ll_list_filter) // each tag row: its name, then its choice
        val tags = (0 until filters.childCount).map { filters.getChildAt(it).run { findViewById<TextView>(R.id.tv_show_name) to findViewById<TextView>(R.id.tv_dict_select) } }
        // Each row reads as its label, a space, then its default choice.
        assertEquals(listOf("玩法 上分", "服务类型 星耀上分"), tags.map { (label, value) -> "${label.text} ${value.text}" })
        assertTrue(tags.all { (label, value) -> sideBySide(label, value) })
        order.dialog!!.findViewById<View>(R.id.tv_confirm).performClick() // no coins: the recharge sheet
        AppRunner.settle()
        assertTrue(order.childFragmentManager.fragments.any { it is RechargeDialog })
        // The child dialog is dismissed before its parent, then one settle lets both go.
        order.dismiss()
        offMic.dismiss()
        AppRunner.settle()

        // The exit icon opens a sheet; its close action finishes the screen.
        click(screen, R.id.room_exit_iv)
        click(screen, R.id.top_action_close)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theHostPublishesTheBossOrderAuditionsAndEndsTheServiceForTheNextBossInTheQueue() {
        val room = signInToRoom("派单大厅")
        // Both users enter before the screen opens, so the screen starts with them present and no
        // seat taken.
        val boss = inRoom("13800138411", room)
        val next = inRoom("13800138412", room)
        val screen = enter(room)
        val b = screen.binding
        // The title shown while the boss seat is empty.
        assertEquals("寻找你的专属搭子", b.bossSeatStateTitle.text.toString())
        click(screen, R.id.seat_host)
        assertTrue(call(boss, "channelRoomLive/micApplyOrder", """{"channelRoomId":"${room.id}","userId":"$boss"}""").contains("\"data\":true"))
        // The boss seat is already taken, so the second application returns false and that user
        // queues instead.
        assertTrue(call(next, "channelRoomLive/micApplyOrder", """{"channelRoomId":"${room.id}","userId":"$next"}""").contains("\"data\":false"))
        call(next, "channelRoomLive/bossQueueUp", """{"channelRoomId":"${room.id}"}""")
        AppRunner.settle()
        assertEquals(boss, seats()[8])
        assertEquals("沟通中~", b.bossSeatStateTitle.text.toString())

        // the order form sends no unit when the game's filters have no unit group: the order has its tier's
        RoomOrderDistributeViewModel().orderDistributeCreateForRoom(room.id, "1", "王者荣耀", null, emptyList(), "fun", "1101", "5", null, null, "带我上分")
        // The order is created from a fresh view model that is not bound to the screen, so the
        // title change below must reach the screen through the room rather than through shared
        // state.
        AppRunner.settle()
        assertEquals("信息发布中~", b.bossSeatStateTitle.text.toString())
        assertEquals(View.VISIBLE, b.postInfoRv.visibility)
        assertTrue(b.postInfoRv.adapter!!.itemCount >= 5) // game, sex, people, price, remark
        // The screen's own DoRoomViewModel holds the published order's fields and its deadline.
        val order = androidx.lifecycle.ViewModelProvider(screen)[pw.z.imchat.vm.DoRoomViewModel::class.java]
        // The unit price "5" with no unit is shown as "5钻石/局".
        assertEquals("5钻石/局", order.doRoomOrderData.value!!.single { it.key == "单价" }.value)
        // The value is an absolute time in epoch milliseconds, which is why it is compared against
        // System.currentTimeMillis.
        val timeout = order.doRoomOrderTimeOutTime.value!!
        assertTrue(timeout > System.currentTimeMillis() + 9 * 60_000) // the order stays open ten minutes
        assertEquals("等待试音", b.orderingOnTheMic.text.toString())

        // Starting the audition replaces the order-publishing state with the audition state.
        click(screen, R.id.start_auditioning)
        assertEquals("搭子试音中", b.bossSeatStateTitle.text.toString())
        assertEquals(View.VISIBLE, b.duringTheAudition.visibility)
        click(screen, R.id.end_of_service) // the boss leaves the seat, the next in the queue takes it
        assertEquals(next, seats()[8])
        assertEquals("沟通中~", b.bossSeatStateTitle.text.toString())
        // With the queue now empty, ending service again leaves the boss seat vacant.
        click(screen, R.id.end_of_service)
        assertEquals(null, seats()[8])
        // Both texts return to their empty-seat values, and the end-of-service control is hidden
        // again.
        assertEquals("寻找你的专属搭子" to "上麦点单", b.bossSeatStateTitle.text.toString() to b.orderingOnTheMic.text.toString())
        assertFalse(b.endOfService.visibility == View.VISIBLE)
    }
}
