/*
 * The live stores are driven under Robolectric, with alice logged in before every test and bob
 * acting through a second engine instance that calls engine APIs directly. A typical test has
 * alice start a live through LiveListStore.shared(), has bob enter that room or start his own,
 * queues store calls, then idles the main looper and reads the stores' state values. Completion
 * handlers from done() append labels to heard, and the final assertion checks both the outcomes
 * and the order of the callbacks. After every test alice's live is ended if one is still current
 * and bob's engine is destroyed, so the next test starts without leftover rooms.
 */
package io.trtc.tuikit.atomicxcore.api

import android.app.Activity
import android.app.Application
import android.view.ViewGroup
import com.tencent.cloud.tuikit.engine.common.TUICommonDefine
import com.tencent.cloud.tuikit.engine.extension.TUILiveBattleManager
import com.tencent.cloud.tuikit.engine.extension.TUILiveConnectionManager
import com.tencent.cloud.tuikit.engine.extension.TUILiveGiftManager
import com.tencent.cloud.tuikit.engine.extension.TUILiveListManager
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine
import com.tencent.cloud.tuikit.engine.room.TUIRoomEngine
import com.tencent.cloud.tuikit.engine.room.TUIRoomObserver
import io.trtc.tuikit.atomicxcore.api.deprecated.LiveCoreViewDefine
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The live store layer's jobs as a caller uses them (LoginStore.shared, LiveListStore.shared(), X.create(liveId)):
 * alice acts through the stores; bob, the second user, is a second login on the same engine stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class LiveStoresTest {
    /**
     * Labels in callback arrival order; each test instance starts with an empty list.
     */
    private val heard = mutableListOf<String>()
    /**
     * A getter, so every access asks LiveListStore.shared() again instead of keeping a reference.
     */
    private val lives get() = LiveListStore.shared()
    /**
     * bob's engine belongs to this test instance and is destroyed in endAll.
     */
    private val bob: TUIRoomEngine = TUIRoomEngine.createInstance("bob")

    /**
     * Success records the label; failure records the label followed by the error code.
     */
    private fun done(what: String) = object : CompletionHandler {
        override fun onSuccess() { heard += what }
        override fun onFailure(code: Int, desc: String) { heard += "$what $code" }
    }

    /**
     * Three idle passes, so callbacks posted by earlier callbacks have also run before state is
     * read.
     */
    private fun settle() = repeat(3) { ShadowLooper.idleMainLooper() }

    @Before
    fun aliceLogsIn() {
        LoginStore.shared.login(RuntimeEnvironment.getApplication(), 1, "alice", "sig", null)
        settle()
    }

    @After
    fun endAll() {
        // endLive is only called while a live is still current, that is, while its liveId is not
        // empty; tests that already ended or left skip it.
        if (lives.liveState.currentLive.value.liveId.isNotEmpty()) lives.endLive(null)
        TUIRoomEngine.destroyInstance(bob)
        settle()
    }

    /**
     * Creates a six-seat live owned by alice with no handler, then settles so currentLive holds it
     * before the caller continues.
     */
    private fun aliceStarts(liveId: String, mode: TakeSeatMode = TakeSeatMode.FREE) {
        lives.createLive(LiveInfo(liveId = liveId, liveName = "live of alice", seatMode = mode, maxSeatCount = 6), null)
        settle()
    }

    /**
     * Starts bob's live through his engine's live list manager, not through the stores, and does
     * not settle; callers settle later together with other calls.
     */
    private fun bobStarts(liveId: String) {
        val info = TUILiveListManager.LiveInfo()
        info.roomId = liveId
        info.name = "live of bob"
        info.maxSeatCount = 6
        (bob.getExtension(TUICommonDefine.ExtensionType.LIVE_LIST_MANAGER) as TUILiveListManager).startLive(info, null)
    }

    /**
     * Builds a fresh seat store on each call and keeps only seats with a user, formatted as
     * "index:userId", for example "3:bob".
     */
    private fun seated(liveId: String) =
        LiveSeatStore.create(liveId).liveSeatState.seatList.value.filter { it.userInfo.userId.isNotEmpty() }.map { "${it.index}:${it.userInfo.userId}" }

    @Test
    fun loginProfileLiveListStartEditEndAndJoin() {
        // Login already finished in aliceLogsIn, so the status is LOGINED without further steps.
        assertEquals(LoginStatus.LOGINED, LoginStore.shared.loginState.loginStatus.value)
        LoginStore.shared.setSelfInfo(UserProfile("alice", nickname = "Alice"), done("profile"))
        settle()
        assertEquals("Alice", LoginStore.shared.loginState.loginUserInfo.value.nickname)

        aliceStarts("job1")
        assertEquals("job1", lives.liveState.currentLive.value.liveId)
        assertEquals("alice", lives.liveState.currentLive.value.liveOwner.userId)
        // An empty cursor with a count of 20 asks for the first page.
        lives.fetchLiveList("", 20, done("list"))
        // The flag list names LIVE_NAME; the assertion below only checks the name.
        lives.updateLiveInfo(LiveInfo(liveId = "job1", liveName = "renamed"), listOf(LiveInfo.ModifyFlag.LIVE_NAME), done("rename"))
        lives.updateLiveMetaData(hashMapOf("topic" to "music"), done("metadata"))
        var metadata: Map<String, String>? = null
        // The query result is kept in a local so it can be compared after the settle.
        lives.queryMetaData(listOf("topic"), object : MetaDataCompletionHandler {
            override fun onSuccess(data: HashMap<String, String>) { metadata = data }
            override fun onFailure(code: Int, desc: String) { heard += "query $code" }
        })
        settle()
        assertTrue(lives.liveState.liveList.value.any { it.liveId == "job1" })
        assertEquals("renamed", lives.liveState.currentLive.value.liveName)
        assertEquals(mapOf("topic" to "music"), metadata)
        lives.endLive(null)
        settle()
        // Ending the live resets the current liveId to the empty string.
        assertEquals("", lives.liveState.currentLive.value.liveId)

        bobStarts("job1b")
        // alice joins bob's live as a viewer, so the current live's owner becomes bob.
        lives.joinLive("job1b", null)
        settle()
        assertEquals("bob", lives.liveState.currentLive.value.liveOwner.userId)
        lives.leaveLive(done("leave"))
        settle()
        assertEquals("", lives.liveState.currentLive.value.liveId)
        // createLive, endLive and joinLive had null handlers, so only these five labels appear.
        assertEquals(listOf("profile", "list", "rename", "metadata", "leave"), heard)

        LoginStore.shared.logout(null)
        settle()
        assertEquals(LoginStatus.UNLOGIN, LoginStore.shared.loginState.loginStatus.value)
    }

    @Test
    fun seatsTakeMoveLockKickAndMicrophone() {
        aliceStarts("job2")
        val seats = LiveSeatStore.create("job2")
        seats.takeSeat(0, done("alice takes 0"))
        bob.enterRoom("job2", TUIRoomDefine.RoomType.LIVE, null)
        // In the default FREE mode bob's take-seat request on seat 1 succeeds without approval; 10
        // is the request timeout.
        bob.takeSeat(1, 10, null)
        settle()
        assertEquals(listOf("0:alice", "1:bob"), seated("job2"))
        // Seat 3 is empty, so ABORT_WHEN_OCCUPIED does not stop the move.
        seats.moveUserToSeat("bob", 3, MoveSeatPolicy.ABORT_WHEN_OCCUPIED, done("move bob"))
        // A locked seat has no user, so it does not appear in seated().
        seats.lockSeat(4, done("lock 4"))
        // No handler: muting the microphone leaves no label in heard.
        seats.muteMicrophone()
        settle()
        assertEquals(listOf("0:alice", "3:bob"), seated("job2"))
        seats.kickUserOutOfSeat("bob", done("kick bob"))
        seats.leaveSeat(done("alice leaves"))
        settle()
        // After the kick and alice's own leave, no seat holds a user.
        assertEquals(emptyList<String>(), seated("job2"))
        assertEquals(listOf("alice takes 0", "move bob", "lock 4", "kick bob", "alice leaves"), heard)
    }

    @Test
    fun coGuestApplicationAndInvitationWithHostListener() {
        // In APPLY mode a guest's take-seat request waits for the host instead of seating the
        // guest at once.
        aliceStarts("job2b", TakeSeatMode.APPLY)
        val coGuest = CoGuestStore.create("job2b")
        coGuest.addHostListener(object : HostListener() {
            override fun onGuestApplicationReceived(guestUser: LiveUserInfo) { heard += "applied ${guestUser.userId}" }
            override fun onHostInvitationResponded(agree: Boolean, guestUser: LiveUserInfo) { heard += "invitation $agree ${guestUser.userId}" }
        })
        bob.enterRoom("job2b", TUIRoomDefine.RoomType.LIVE, null)
        // bob asks for seat 2 with a 30-second timeout; this becomes an application that alice's
        // listener hears.
        bob.takeSeat(2, 30, null)
        settle()
        assertEquals(listOf("bob"), coGuest.coGuestState.applicants.value.map { it.userId })
        coGuest.acceptApplication("bob", done("accept"))
        settle()
        // Accepting the application seats bob on the seat he asked for.
        assertEquals(listOf("2:bob"), seated("job2b"))
        assertTrue(coGuest.coGuestState.connected.value.any { it.userId == "bob" })
        bob.leaveSeat(null)
        // From here bob rejects every request he receives, so alice's invitation below is turned
        // down.
        val bobHeard = object : TUIRoomObserver() {
            override fun onRequestReceived(request: TUIRoomDefine.Request) { bob.responseRemoteRequest(request.requestId, false, null) }
        }
        bob.addObserver(bobHeard)
        // Invites bob to seat 3 with a 30-second timeout; the handler still records "invite" even
        // though bob declines.
        coGuest.inviteToSeat("bob", 3, 30, null, done("invite"))
        settle()
        // The listener's refusal comes before the invite handler's label.
        assertEquals(listOf("applied bob", "accept", "invitation false bob", "invite"), heard)
    }

    @Test
    fun coHostBetweenTwoLivesThenBattle() {
        aliceStarts("job2c")
        bobStarts("job2c-bob")
        val bobConnections = bob.liveConnectionManager
        // bob's observers accept any connection or battle request at once, so alice's requests
        // below succeed within one settle.
        bobConnections.addObserver(object : TUILiveConnectionManager.Observer() {
            override fun onConnectionRequestReceived(inviter: TUILiveConnectionManager.ConnectionUser, invitees: List<TUILiveConnectionManager.ConnectionUser>, extensionInfo: String) {
                bobConnections.acceptConnection(inviter.roomId, null)
            }
        })
        bob.liveBattleManager.addObserver(object : TUILiveBattleManager.Observer() {
            override fun onBattleRequestReceived(battleInfo: TUILiveBattleManager.BattleInfo, inviter: TUILiveBattleManager.BattleUser, invitee: TUILiveBattleManager.BattleUser) {
                bob.liveBattleManager.acceptBattle(battleInfo.battleId, null)
            }
        })
        val coHost = CoHostStore.create("job2c")
        coHost.addCoHostListener(object : CoHostListener() {
            override fun onCoHostRequestAccepted(invitee: SeatUserInfo) { heard += "co-host accepted by ${invitee.userId}" }
        })
        // Uses the first layout template, a 10-second timeout and no extra information.
        coHost.requestHostConnection("job2c-bob", CoHostLayoutTemplate.entries.first(), 10, "", done("co-host request"))
        settle()
        assertEquals(CoHostStatus.CONNECTED, coHost.coHostState.coHostStatus.value)
        assertTrue(coHost.coHostState.connected.value.any { it.userId == "bob" })

        val battle = BattleStore.create("job2c")
        battle.addBattleListener(object : BattleListener() {
            override fun onBattleStarted(battleInfo: BattleInfo, inviter: SeatUserInfo, invitees: List<SeatUserInfo>) { heard += "battle started" }
        })
        // needResponse is set, so the battle waits for bob's acceptance, which his observer gives
        // at once.
        battle.requestBattle(BattleConfig(duration = 60, needResponse = true), listOf("bob"), 10, object : BattleRequestCallback {
            override fun onSuccess(battleInfo: BattleInfo, missingBattleUsers: Map<String, Int>) { heard += "battle requested" }
            override fun onError(code: Int, message: String) { heard += "battle $code" }
        })
        settle()
        // The message carries heard, so a failure shows which callbacks did arrive.
        assertTrue(heard.toString(), battle.battleState.currentBattleInfo.value!!.battleId.isNotEmpty())
        // Exits with the battle id taken from the state that the request filled in.
        battle.exitBattle(battle.battleState.currentBattleInfo.value!!.battleId, done("exit battle"))
        coHost.exitHostConnection(done("exit co-host"))
        settle()
        assertTrue(coHost.coHostState.connected.value.none { it.userId == "bob" })
        // Each listener event arrives before the handler label of the request that caused it.
        assertEquals(listOf("co-host accepted by bob", "co-host request", "battle requested", "battle started", "exit battle", "exit co-host"), heard)
    }

    @Test
    fun audienceModerationGiftsLikesAndBarrage() {
        aliceStarts("job3")
        val bobSaw = mutableListOf<String>()
        // Records the texts bob receives and his kick, to check from his side what alice did.
        bob.addObserver(object : TUIRoomObserver() {
            override fun onReceiveTextMessage(message: TUIRoomDefine.RoomTextMessage) { bobSaw += message.textContent }
            override fun onKickedOutOfRoom(roomId: String, reason: TUIRoomDefine.KickedOutOfRoomReason, message: String) { bobSaw += "kicked" }
        })
        bob.enterRoom("job3", TUIRoomDefine.RoomType.LIVE, null)
        val audience = LiveAudienceStore.create("job3")
        audience.fetchAudienceList(done("audience"))
        settle()
        // Only bob is listed; alice, who owns the live, is not counted as audience.
        assertEquals(listOf("bob"), audience.liveAudienceState.audienceList.value.map { it.userId })

        val gifts = GiftStore.create("job3")
        gifts.addGiftListener(object : GiftListener() {
            override fun onReceiveGift(liveId: String, gift: Gift, count: Int, sender: LiveUserInfo) { heard += "gift ${gift.name} x$count from ${sender.userId}" }
        })
        gifts.refreshUsableGifts(done("gifts"))
        (bob.getExtension(TUICommonDefine.ExtensionType.LIVE_GIFT_MANAGER) as TUILiveGiftManager).sendGift("job3", "1", 3, null)
        // alice sends gift "4"; by the asserted labels it carries the catalogue's fourth name.
        gifts.sendGift("4", 1, done("send"))
        val likes = LikeStore.create("job3")
        likes.sendLike(2, done("like"))
        (bob.getExtension(TUICommonDefine.ExtensionType.LIVE_GIFT_MANAGER) as TUILiveGiftManager).sendLike("job3", 5, null)
        settle()
        // The gift groups are flattened into one list of seven names, kept in catalogue order.
        assertEquals(listOf("玫瑰", "棒棒糖", "爱心", "皇冠", "跑车", "星星", "流星雨"), gifts.giftState.usableGifts.value.flatMap { it.giftList }.map { it.name })
        // Total likes add both senders: 2 from alice plus 5 from bob gives 7.
        assertEquals(7L, likes.likeState.totalLikeCount.value)

        val barrage = BarrageStore.create("job3")
        barrage.sendTextMessage("hello", null, done("text"))
        barrage.sendCustomMessage("poll", "{}", done("custom"))
        bob.sendTextMessage(TUIRoomDefine.RoomTextMessage().apply { textContent = "hi alice" }, null)
        barrage.appendLocalTip(Barrage(liveId = "job3", textContent = "bob joined"))
        settle()
        // The list holds bob's text and the local tip; alice's own text and custom message do not
        // appear in it.
        assertEquals(listOf("hi alice", "bob joined"), barrage.barrageState.messageList.value.map { it.textContent })

        audience.setAdministrator("bob", done("admin"))
        audience.disableSendMessage("bob", true, done("mute bob"))
        audience.kickUserOutOfRoom("bob", done("kick"))
        settle()
        // After the kick bob's engine has no current room.
        assertNull(bob.currentRoomId)
        // bob received alice's "hello" before the kick; her custom message is not a text, so his
        // observer never records it.
        assertEquals(listOf("hello", "kicked"), bobSaw)
        // The kicked user leaves the audience list, which becomes empty.
        assertEquals(emptyList<LiveUserInfo>(), audience.liveAudienceState.audienceList.value)
        assertEquals(listOf("audience", "gifts", "gift 玫瑰 x3 from bob", "gift 皇冠 x1 from alice", "send", "like", "text", "custom", "admin", "mute bob", "kick"), heard)
    }

    @Test
    fun localDevicesVoiceEffectsAndBeautyKeepTheirState() {
        val devices = DeviceStore.shared()
        // Opens the front camera; the switch below turns isFrontCamera to false.
        devices.openLocalCamera(true, done("camera"))
        devices.openLocalMicrophone(done("microphone"))
        devices.switchCamera(false)
        // Uses the last mirror constant, whatever it is, and checks that the state holds it.
        devices.switchMirror(MirrorType.entries.last())
        settle()
        assertEquals(DeviceStatus.ON, devices.deviceState.cameraStatus.value)
        assertEquals(DeviceStatus.ON, devices.deviceState.microphoneStatus.value)
        assertEquals(false, devices.deviceState.isFrontCamera.value)
        assertEquals(MirrorType.entries.last(), devices.deviceState.localMirrorType.value)
        devices.closeLocalCamera()
        settle()
        assertEquals(DeviceStatus.OFF, devices.deviceState.cameraStatus.value)

        val effects = AudioEffectStore.shared()
        // The audio effect and beauty setters are checked with no settle, so their state is set
        // before they return.
        effects.setAudioChangerType(AudioChangerType.entries.last())
        effects.setAudioReverbType(AudioReverbType.entries.last())
        effects.setVoiceEarMonitorEnable(true)
        effects.setVoiceEarMonitorVolume(60)
        assertEquals(AudioChangerType.entries.last(), effects.audioEffectState.audioChangerType.value)
        assertEquals(AudioReverbType.entries.last(), effects.audioEffectState.audioReverbType.value)
        assertEquals(true, effects.audioEffectState.isEarMonitorOpened.value)
        assertEquals(60, effects.audioEffectState.earMonitorVolume.value)

        val beauty = BaseBeautyStore.shared()
        beauty.setSmoothLevel(5f)
        beauty.setWhitenessLevel(3f)
        beauty.setRuddyLevel(1f)
        assertEquals(listOf(5f, 3f, 1f), with(beauty.baseBeautyState) { listOf(smoothLevel.value, whitenessLevel.value, ruddyLevel.value) })
        // Only the camera and microphone opens took handlers; the rest leave no labels.
        assertEquals(listOf("camera", "microphone"), heard)
    }

    @Test
    fun aTakenOrLockedSeatABattleWithNoInviteesAndAGiftNotInTheCatalogueAnswerWithTheirErrors() {
        aliceStarts("rules")
        bob.enterRoom("rules", TUIRoomDefine.RoomType.LIVE, null)
        val seats = LiveSeatStore.create("rules")
        // Locked with no handler, before bob's request, so his take-seat on seat 2 fails with
        // SEAT_LOCKED.
        seats.lockSeat(2, null)
        bob.takeSeat(2, 10, object : TUIRoomDefine.RequestCallback {
            override fun onAccepted(requestId: String, userId: String) { heard += "bob took 2" }
            override fun onRejected(requestId: String, userId: String, message: String) {}
            override fun onCancelled(requestId: String, userId: String) {}
            override fun onTimeout(requestId: String, userId: String) {}
            override fun onError(requestId: String, userId: String, error: TUICommonDefine.Error, message: String) { heard += "locked ${error.value}" }
        })
        // bob takes seat 1 first, so alice's take-seat on the same seat below fails with
        // SEAT_OCCUPIED.
        bob.takeSeat(1, 10, null)
        seats.takeSeat(1, done("taken"))
        // An empty invitee list is refused with INVALID_PARAMETER.
        BattleStore.create("rules").requestBattle(BattleConfig(), emptyList(), 10, object : BattleRequestCallback {
            override fun onSuccess(battleInfo: BattleInfo, missingBattleUsers: Map<String, Int>) { heard += "battle" }
            override fun onError(code: Int, message: String) { heard += "no invitees $code" }
        })
        // "rose" is not one of the catalogue's gift ids, so sending it fails with
        // INVALID_PARAMETER.
        GiftStore.create("rules").sendGift("rose", 1, done("no such gift"))
        settle()
        // All four calls were queued before one settle, and their errors arrive in the order they
        // were issued.
        assertEquals(listOf("locked ${TUICommonDefine.Error.SEAT_LOCKED.value}", "taken ${TUICommonDefine.Error.SEAT_OCCUPIED.value}",
            "no invitees ${TUICommonDefine.Error.INVALID_PARAMETER.value}", "no such gift ${TUICommonDefine.Error.INVALID_PARAMETER.value}"), heard)
    }

    @Test
    fun anUnansweredApplicationTimesOutForTheHost() {
        aliceStarts("timeout", TakeSeatMode.APPLY)
        val coGuest = CoGuestStore.create("timeout")
        bob.enterRoom("timeout", TUIRoomDefine.RoomType.LIVE, null)
        // bob's 30-second application is now waiting for alice.
        bob.takeSeat(2, 30, null)
        settle()
        assertEquals(1, coGuest.coGuestState.applicants.value.size)
        // Moves the main looper's clock 31 seconds forward, past the 30-second request timeout.
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS)
        // The accept comes after the application timed out; its label is not checked, only that
        // bob stays unseated.
        coGuest.acceptApplication("bob", done("late accept"))
        settle()
        assertEquals(0, coGuest.coGuestState.applicants.value.size)
        assertEquals(emptyList<String>(), seated("timeout"))
    }

    @Test
    fun liveCoreViewLaysOutAVideoViewPerSeatedUser() {
        // The view needs a real activity, so one is built and taken through setup before the view
        // is attached.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = LiveCoreView(activity)
        activity.setContentView(view)
        val info = TUILiveListManager.LiveInfo().apply { roomId = "job5"; name = "core view"; maxSeatCount = 6 }
        @Suppress("DEPRECATION")
        view.startLiveStream(info, object : TUILiveListManager.LiveInfoCallback {
            override fun onSuccess(liveInfo: TUILiveListManager.LiveInfo) { heard += "started ${liveInfo.roomId}" }
            override fun onError(error: TUICommonDefine.Error, message: String) { heard += "start ${error.value}" }
        })
        // alice takes seat 0 through the store on the same live the view started, so the view
        // follows store seat changes.
        LiveSeatStore.create("job5").takeSeat(0, null)
        bob.enterRoom("job5", TUIRoomDefine.RoomType.LIVE, null)
        bob.takeSeat(1, 10, null)
        settle()
        // Index 2 is the layer that holds the video views; the root view has five children in all.
        val videoLayer = view.getChildAt(2) as ViewGroup
        assertEquals(5, view.childCount)
        // One video view per seated user: alice and bob give 2; after bob leaves there is 1.
        assertEquals(2, videoLayer.childCount)
        bob.leaveSeat(null)
        settle()
        assertEquals(1, videoLayer.childCount)
        assertEquals(listOf("started job5"), heard)
    }

    @Test
    @Suppress("DEPRECATION")
    fun liveCoreViewFollowsABattleWithACoHost() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = LiveCoreView(activity)
        activity.setContentView(view)
        view.startLiveStream(TUILiveListManager.LiveInfo().apply { roomId = "job5b"; name = "battle view"; maxSeatCount = 6 },
            object : TUILiveListManager.LiveInfoCallback {
                override fun onSuccess(liveInfo: TUILiveListManager.LiveInfo) { heard += "live" }
                override fun onError(error: TUICommonDefine.Error, message: String) { heard += "live ${error.value}" }
            })
        bobStarts("job5b-bob")
        bob.liveConnectionManager.addObserver(object : TUILiveConnectionManager.Observer() {
            override fun onConnectionRequestReceived(inviter: TUILiveConnectionManager.ConnectionUser, invitees: List<TUILiveConnectionManager.ConnectionUser>, extensionInfo: String) {
                bob.liveConnectionManager.acceptConnection(inviter.roomId, null)
            }
        })
        bob.liveBattleManager.addObserver(object : TUILiveBattleManager.Observer() {
            override fun onBattleRequestReceived(battleInfo: TUILiveBattleManager.BattleInfo, inviter: TUILiveBattleManager.BattleUser, invitee: TUILiveBattleManager.BattleUser) {
                bob.liveBattleManager.acceptBattle(battleInfo.battleId, null)
            }
        })
        // Records the start and end of the battle as the view reports them to registered
        // observers.
        val battleObserver = object : LiveCoreViewDefine.BattleObserver {
            override fun onBattleStarted(battleInfo: TUILiveBattleManager.BattleInfo?) { heard += "started" }
            override fun onBattleEnded(battleInfo: TUILiveBattleManager.BattleInfo?) { heard += "ended" }
        }
        view.registerBattleObserver(battleObserver)
        // Connects to bob's room with a 10-second timeout and no callback; bob's observer accepts.
        view.requestCrossRoomConnection("job5b-bob", 10, null)
        settle()
        view.requestBattle(TUILiveBattleManager.BattleConfig().apply { duration = 60 }, listOf("bob"), 10, null)
        settle()
        // The view keeps its own state objects; the battle state is read from the view instead of
        // from the stores.
        val battle = view.coreState!!.battleState
        // The connected list puts alice, the requester, before bob; the battling list is sorted
        // because its order is not checked.
        assertEquals(listOf("alice", "bob"), view.coreState!!.coHostState.connectedUserList.value!!.map { it.userId })
        assertEquals(listOf("alice", "bob"), battle.battlingUserList.value!!.map { it.userId }.sorted())
        view.terminateBattle(battle.battleId.value!!, null)
        settle()
        // Ending the battle clears the battle id to the empty string.
        assertEquals("", battle.battleId.value)
        assertEquals(listOf("live", "started", "ended"), heard)
    }

    @Test
    @Suppress("DEPRECATION")
    fun liveCoreViewStartsAndJoinsWithoutACallback() {
        val view = LiveCoreView(Robolectric.buildActivity(Activity::class.java).setup().get())
        // The cast to the nullable callback type chooses the startLiveStream overload that takes a
        // LiveInfoCallback.
        view.startLiveStream(TUILiveListManager.LiveInfo().apply { roomId = "job6"; name = "no callback"; maxSeatCount = 6 }, null as TUILiveListManager.LiveInfoCallback?)
        settle()
        // A live started through the view becomes the current live in LiveListStore, so the view
        // and the store share that state.
        assertEquals("job6", lives.liveState.currentLive.value.liveId)
        lives.endLive(null)
        bobStarts("job6-bob")
        // The same cast chooses the join overload; afterwards the store's current live belongs to
        // bob.
        view.joinLiveStream("job6-bob", null as TUILiveListManager.LiveInfoCallback?)
        settle()
        assertEquals("bob", lives.liveState.currentLive.value.liveOwner.userId)
    }
}
