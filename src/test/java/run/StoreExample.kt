/*
 * Runs one Robolectric test method that walks the store singletons through a live session and a
 * chat session, printing state as it goes. Every step follows one pattern: call a store with a
 * handler from done, let settle drain the main looper, then read the store's state value. Reading
 * before settle would show the state from before the call. A second room-engine instance's
 * observers print what user B sees, and each login switches which IM user the chat stores act for.
 */
package run

import android.app.Application
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUILiveGiftManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import com.tencent.cloud.tuikit.engine.room.TUIRoomObserver
import io.trtc.tuikit.atomicxcore.api.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * An example of a caller's use of the live and chat store layer (run by the README's command, not part of the
 * test run): user A logs in and starts a live through the stores; user B, a second login on the same engine and
 * IM stand-ins, joins it, takes a seat, sends a barrage and a gift, and both see them; then A and B exchange a
 * C2C message through the chat stores. Each state read is printed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class StoreExample {
    /**
     * The handler only prints the outcome, so a failed step never fails the test and the run
     * passes whatever the stores answer.
     */
    private fun done(what: String) = object : CompletionHandler {
        override fun onSuccess() = println("  $what: ok")
        override fun onFailure(code: Int, desc: String) = println("  $what: failed $code $desc")
    }

    private fun settle() {
        // Five rounds of draining the main looper and sleeping 50 ms, about 250 ms in all, so work
        // posted from other threads during one sleep runs in a later round.
        repeat(5) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
    }

    @Test
    fun run() {
        val context = RuntimeEnvironment.getApplication()
        val login = LoginStore.shared
        // Every login below uses this same app id, so both users are on one app.
        login.login(context, 1400000001, "alice", "sig-alice", done("A logs in"))
        settle()
        println("A loginStatus=${login.loginState.loginStatus.value} loginUserInfo=${login.loginState.loginUserInfo.value}")

        val lives = LiveListStore.shared()
        // live_alice becomes the key for the seat, barrage and gift stores below and for the room
        // bob enters.
        lives.createLive(LiveInfo(liveId = "live_alice", liveName = "Alice live", seatMode = TakeSeatMode.FREE, maxSeatCount = 8),
            object : LiveInfoCompletionHandler {
                override fun onSuccess(liveInfo: LiveInfo) = println("  A starts a live: ok ${liveInfo.liveId}")
                override fun onFailure(code: Int, desc: String) = println("  A starts a live: failed $code $desc")
            })
        settle()
        println("A currentLive=${lives.liveState.currentLive.value}")
        lives.fetchLiveList("", 10, done("A lists lives"))
        settle()
        println("A liveList=${lives.liveState.liveList.value.map { it.liveId }}")

        val seats = LiveSeatStore.create("live_alice")
        val barrage = BarrageStore.create("live_alice")
        val gifts = GiftStore.create("live_alice")
        // The listener is added before any gift is sent, so both gifts below can reach it.
        gifts.addGiftListener(object : GiftListener() {
            override fun onReceiveGift(liveId: String, gift: Gift, count: Int, sender: LiveUserInfo) =
                println("A onReceiveGift $liveId ${gift.giftId} ${gift.name} (${gift.coins} coins) x$count from ${sender.userId}")
        })
        gifts.refreshUsableGifts(done("A refreshes the usable gifts"))
        settle()
        println("A usableGifts=${gifts.giftState.usableGifts.value.map { c -> c.categoryId + ":" + c.giftList.map { "${it.giftId} ${it.name} ${it.coins}" } }}")

        // B: a second device on the same stand-ins
        val bob = TUIRoomEngine.createInstance("bob")
        // Observers go on before enterRoom, so bob sees seat changes from his own take-seat
        // onward.
        bob.addObserver(object : TUIRoomObserver() {
            override fun onReceiveTextMessage(m: TUIRoomDefine.RoomTextMessage) = println("B sees barrage '${m.textContent}' from ${m.sender.userId}")
            override fun onSeatListChanged(all: List<TUIRoomDefine.SeatInfo>, seated: List<TUIRoomDefine.SeatInfo>, left: List<TUIRoomDefine.SeatInfo>) =
                println("B sees seated ${seated.map { "${it.index}:${it.userId}" }}")
        })
        (bob.getExtension(TUICommonDefine.ExtensionType.LIVE_GIFT_MANAGER) as TUILiveGiftManager).addObserver(object : TUILiveGiftManager.Observer() {
            override fun onReceiveGiftMessage(roomId: String, giftInfo: TUILiveGiftManager.GiftInfo, giftCount: Long, sender: TUIRoomDefine.UserInfo) =
                println("B sees gift ${giftInfo.giftId} ${giftInfo.name} x$giftCount from ${sender.userId}")
        })
        bob.enterRoom("live_alice", TUIRoomDefine.RoomType.LIVE, null)
        // The seat request uses index 1 and is issued right after enterRoom with no settle
        // between. With null callbacks, its outcome shows only through the observers and the seat
        // list.
        bob.takeSeat(1, 10, null)
        settle()
        // Only seats with a user id are printed, as index:user.
        println("A seatList=${seats.liveSeatState.seatList.value.filter { it.userInfo.userId.isNotEmpty() }.map { "${it.index}:${it.userInfo.userId}" }}")
        val text = TUIRoomDefine.RoomTextMessage(); text.textContent = "hi from bob"
        bob.sendTextMessage(text, null)
        barrage.sendTextMessage("welcome bob", null, done("A sends a barrage"))
        settle()
        println("A barrage messageList=${barrage.barrageState.messageList.value.map { "${it.sender.userId}: ${it.textContent}" }}")
        (bob.getExtension(TUICommonDefine.ExtensionType.LIVE_GIFT_MANAGER) as TUILiveGiftManager).sendGift("live_alice", "1", 2, null)
        // A sends gift 4 once, after bob's gift 1 with count 2; A's listener above prints each
        // gift it receives.
        gifts.sendGift("4", 1, done("A sends a gift"))
        settle()
        lives.endLive(null)
        settle()
        // An empty live id prints as (none).
        println("A currentLive after endLive=${lives.liveState.currentLive.value.liveId.ifEmpty { "(none)" }}")
        // Bob's engine is released before the chat part, which goes through the stores only.
        TUIRoomEngine.destroyInstance(bob)

        // a C2C message, both users through the chat stores (each acts for the IM user who logged in last)
        MessageInputStore.create("c2c_bob").sendMessage(text("hello bob"), done("A sends 'hello bob'"))
        settle()
        // From here on, the chat stores act for bob, so A's message above had to be sent first.
        login.login(context, 1400000001, "bob", "sig-bob", done("B logs in"))
        settle()
        // Bob's view of the conversation is keyed by his peer, c2c_alice.
        val bobsView = MessageListStore.create("c2c_alice", MessageListType.HISTORY)
        bobsView.fetchMessageList(MessageFetchOption(), done("B fetches the C2C history"))
        settle()
        println("B messageList=${bobsView.messageListState.messageList.value.map { "${it.sender}: ${it.messageBody?.text} ${it.status}" }}")
        MessageInputStore.create("c2c_alice").sendMessage(text("hi alice"), done("B replies 'hi alice'"))
        settle()
        // Printed again after the reply, to show whether the list store picked up bob's own send.
        println("B messageList=${bobsView.messageListState.messageList.value.map { "${it.sender}: ${it.messageBody?.text} ${it.status}" }}")
        // Logging back in as alice makes the two stores below fetch her side.
        login.login(context, 1400000001, "alice", "sig-alice", done("A logs in again"))
        settle()
        val alicesView = MessageListStore.create("c2c_bob", MessageListType.HISTORY)
        alicesView.fetchMessageList(MessageFetchOption(), done("A fetches the C2C history"))
        val conversations = ConversationListStore.create()
        conversations.fetchConversationList(ConversationFetchOption(), done("A fetches conversations"))
        settle()
        println("A messageList=${alicesView.messageListState.messageList.value.map { "${it.sender}: ${it.messageBody?.text} ${it.status}" }}")
        println("A conversationList=${conversations.conversationListState.conversationList.value.map { it.conversationID }}")
    }

    /**
     * Builds a text message with only its body text set; the other MessageInfo fields keep their
     * defaults.
     */
    private fun text(words: String) = MessageInfo(messageType = MessageType.TEXT, messageBody = MessageBody(text = words))
}
