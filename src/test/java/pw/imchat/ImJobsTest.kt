/*
 * Exercises the app's IM layer under Robolectric. Before each test, appLogin registers a new user
 * and token with the server from AppRunner.Host, saves the account, and waits until the IM SDK
 * reports that user as logged in and both phrase lists are cached. A test then plays a peer, by
 * logging the SDK in under another id and sending messages, or changes the server's token map. It
 * checks the callbacks, EventBus events, sounds and cached lists that follow. Work lands both on
 * the main looper and on background threads, so waits go through until, which idles the looper
 * while polling a condition.
 */
package pw.imchat

import android.app.Application
import android.media.SoundPool
import android.os.Looper
import android.os.Vibrator
import app.config.ResourceIds
import app.network.NetworkJobsTest
import com.blankj.utilcode.util.Utils
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import run.AppRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowVibrator
import pw.crash.baselibrary.util.InAppGiftMessageQueueManager
import pw.crash.baselibrary.util.setLogOutCallback
import pw.z.baselibrary.bean.BusEvent
import pw.z.baselibrary.bean.BusEventType
import pw.z.baselibrary.bean.InAppMessageGiftBean
import pw.z.imchat.bean.PaymentOrderInfo
import pw.z.imchat.util.AccountHelper
import pw.z.imchat.util.AreaListManager
import pw.z.imchat.util.DictAllListManager
import pw.z.imchat.util.setMessageFilter
import pw.z.imchat.util.setPaymentOrderListener
import java.util.concurrent.atomic.AtomicBoolean

/** The app's IM core after an app login against the backend stand-in, over the IM SDK stand-in. */
@RunWith(AppRunner.Host::class)
@Config(application = Application::class)
class ImJobsTest {
    /**
     * Collects every BusEvent posted while registered, in order, so a test can compare the whole
     * sequence.
     */
    class Events {
        val got = mutableListOf<BusEvent>()
        @Subscribe fun on(event: BusEvent) { got += event }
    }

    private val backend get() = AppRunner.Host.server
    private lateinit var me: String
    private lateinit var token: String
    /**
     * Set by the saveAccount callback in appLogin and part of the login wait there.
     */
    private var loggedIn = false

    /** Lets the main looper and the IO work run until the condition holds. */
    private fun until(what: String, condition: () -> Boolean) {
        // At most 300 rounds of idling plus a 10 ms sleep, about three seconds in all. After that
        // the test fails and names what it was waiting for.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out: $what")
    }

    @Before
    fun appLogin() {
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        MMKV.initialize(app)
        MMKV.defaultMMKV().putBoolean("key_privacy_service_agree", true)
        // A new id for each test keeps the tokens and the per-user MMKV keys of different tests
        // apart.
        me = backend.newId()
        token = "token-$me"
        // The server grants a sig only for tokens in this map, so tests revoke a token by removing
        // its entry.
        backend.tokens[token] = me
        // A login an earlier test started is dropped with that test's main looper and would hold the flag.
        TimManager.isLoggingIn = false
        AccountHelper.saveAccount(me, token) { loggedIn = true }
        // The login's phrase requests are let finish: one still out when a test drops the token would log out a later test.
        until("IM login") { loggedIn && V2TIMManager.getInstance().loginUser == me && (1..2).all { phrases(it) != null } }
    }

    /**
     * Phrase lists are cached per user and per type; null means the fetch for that type has not
     * landed yet.
     */
    private fun phrases(type: Int) = MMKV.defaultMMKV().getString("common_phrases_${me}_$type", null)

    /** A peer logs in to the IM stand-in and sends the app user a custom message. */
    private fun fromPeer(customType: String?, body: String = "{}") {
        val peer = "peer-$me"
        V2TIMManager.getInstance().login(peer, "sig-$peer", null)
        // The nickname and face URL set here come back as the sender name and avatar in the gift
        // bean.
        V2TIMManager.getInstance().setSelfInfo(V2TIMUserFullInfo().apply { nickName = "Peer"; faceUrl = "peer.png" }, null)
        val manager = V2TIMManager.getMessageManager()
        // A null customType sends a plain text message, which the notice test uses. Otherwise the
        // customType JSON goes in the message data and the body in its extension bytes.
        val message = if (customType == null) manager.createTextMessage(body)
        else manager.createCustomMessage("""{"customType":"$customType"}""".toByteArray(), null, body.toByteArray())
        manager.sendMessage(message, me, null, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null, null)
    }

    @Test
    fun appLoginLogsIntoImWithTheBackendsSigAndLoadsPhrases() {
        // appLogin already waited for this list, and a new user's type-1 list is the empty array.
        assertEquals("[]", phrases(1))

        // A token the backend no longer knows gets no sig: the error action runs and IM stays logged out.
        V2TIMManager.getInstance().logout(null)
        backend.tokens.remove(token)
        var error: String? = "none"
        // The success action throws, so a login that succeeds here fails the test. error starts as
        // "none", so even a null message counts as proof that the error action ran.
        TimManager.login(me, { throw AssertionError("logged in") }, { error = it })
        until("sig refused") { error != "none" }
        assertNull(V2TIMManager.getInstance().loginUser)
    }

    @Test
    fun expiredSigLogsTheAccountOut() {
        var reason: String? = null
        setLogOutCallback { reason = it }
        @Suppress("UNCHECKED_CAST")
        val listeners = V2TIMManager::class.java.getDeclaredField("sdkListeners").apply { isAccessible = true }.get(null) as List<V2TIMSDKListener>
        listeners.toList().forEach { it.onUserSigExpired() }

        assertFalse(AccountHelper.isLoggedIn)
        assertEquals(V2TIMManager.V2TIM_STATUS_LOGOUT, V2TIMManager.getInstance().loginStatus)
        assertEquals(RuntimeEnvironment.getApplication().getString(ResourceIds.Strings.token_expired), reason)
    }

    @Test
    fun customMessagesTriggerTheirActions() {
        val gifts = mutableListOf<InAppMessageGiftBean>()
        // The queue is emptied and its display action replaced, so only this test's gift reaches
        // the list.
        InAppGiftMessageQueueManager.clear()
        InAppGiftMessageQueueManager.displayAction = { gifts += it }
        var order: PaymentOrderInfo? = null
        setPaymentOrderListener { order = it }
        val events = Events().also { EventBus.getDefault().register(it) }

        // The count is sent as the string "3" and appears in the bean as the number 3.
        fromPeer("GIFT", """{"image":"rose.png","name":"Rose","count":"3","url":""}""")
        fromPeer("DISTRIBUTE_CS", """{"id":"o7","categoryName":"Chess","status":1,"saleAmount":"30"}""")
        fromPeer("DISTRIBUTE_QUICK_GRAB")
        fromPeer("DISTRIBUTE_QUICK_GRAB_EMPTY")
        fromPeer("POST_COMMENT", """{"unread":5}""")
        // An unknown type is sent last and must add neither an event nor a gift.
        fromPeer("NO_SUCH_TYPE")
        EventBus.getDefault().unregister(events)

        assertEquals(listOf(InAppMessageGiftBean("Peer", "peer-$me", "rose.png", "Rose", 3, "peer.png")), gifts)
        assertEquals("o7", order!!.id)
        assertEquals("30", order!!.saleAmount)
        // DISTRIBUTE_CS goes to the payment order listener rather than the bus, so only three
        // events are expected. The two quick-grab types map to grab and cancel, and POST_COMMENT
        // carries its unread count as a Long.
        assertEquals(listOf(BusEvent(BusEventType.EVENT_DISTRIBUTE_QUICK_GRAB), BusEvent(BusEventType.EVENT_DISTRIBUTE_QUICK_GRAB_CANCEL),
            BusEvent(BusEventType.EVENT_CIRCLE_INTERACTIVE_MESSAGE, 5L)), events.got)
    }

    @Test
    fun authMessageChecksTheTokenAndARevokedOneLogsOut() {
        val loggedOut = AtomicBoolean()
        setLogOutCallback { loggedOut.set(true) }
        fromPeer("AUTH")
        // A fixed wait rather than until, because the check is that nothing happens while the
        // token is still valid.
        Thread.sleep(300)
        assertFalse(loggedOut.get())

        backend.tokens.remove(token)
        fromPeer("AUTH")
        // The second AUTH finds the token gone on the server and leads to the logout callback. The
        // AtomicBoolean lets that callback set the flag from whichever thread runs it.
        until("logout") { loggedOut.get() }
    }

    @Test
    fun noticesFollowTheSoundAndVibrationSwitches() {
        // Every message passes the filter here; the filter is reset to null at the end of the
        // test.
        setMessageFilter { true }
        TimNoticeHelper.init()
        // The SoundPool is private to TimNoticeHelper, so it is read by reflection. The notice
        // sound is marked as loaded so that play requests are recorded.
        val pool = TimNoticeHelper::class.java.getDeclaredField("soundPool").apply { isAccessible = true }.get(TimNoticeHelper) as SoundPool
        shadowOf(pool).notifyResourceLoaded(Resources2.Raw.im_notice_sound, true)
        val vibrator = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Vibrator::class.java))
        // The vibrator shadow is reset so that only this test's vibrations count; one incoming
        // message vibrates for 100 ms.
        ShadowVibrator.reset()

        fromPeer(null, "hi")
        assertTrue(shadowOf(pool).wasResourcePlayed(Resources2.Raw.im_notice_sound))
        assertEquals(100L, vibrator.milliseconds)

        // No notice for the chat that is open, nor once both switches are off.
        shadowOf(pool).clearPlayed()
        ShadowVibrator.reset()
        // While the peer's chat is open its messages raise no notice. outChat closes it before the
        // switches are tested on their own.
        TimNoticeHelper.intoChat("peer-$me", false)
        fromPeer(null, "in the chat")
        TimNoticeHelper.outChat()
        TimNoticeHelper.setSoundSwitch(false)
        TimNoticeHelper.setVibrationSwitch(false)
        fromPeer(null, "switched off")
        assertFalse(shadowOf(pool).wasResourcePlayed(Resources2.Raw.im_notice_sound))
        assertEquals(0L, vibrator.milliseconds)

        // The switches are kept: init reads them back.
        TimNoticeHelper.init()
        assertFalse(TimNoticeHelper.getSoundSwitch() || TimNoticeHelper.getVibrationSwitch())
        // Both switches are turned back on and the filter removed, because init shows the switches
        // persist and would carry into later tests.
        TimNoticeHelper.setSoundSwitch(true)
        TimNoticeHelper.setVibrationSwitch(true)
        setMessageFilter(null)
    }

    @Test
    fun dictAndAreaListsAreFetchedOnceLoggedInAndCached() {
        val dict = DictAllListManager.instance
        val areas = AreaListManager.instance
        // Logged out, nothing is fetched.
        AccountHelper.clearAccount()
        dict.fetchDictAllList2()
        areas.fetchAreaList()
        assertFalse(dict.isFetched() || areas.alreadyFetched)

        AccountHelper.saveAccount(me, token)
        dict.fetchDictAllList2()
        areas.fetchAreaList()
        // A throw from the suspend getters before the caches fill counts as not ready yet, so the
        // poll carries on.
        until("lists cached") { runCatching { runBlocking { dict.getDictAllList() != null && areas.getAreaListCacheBean() != null } }.getOrDefault(false) }
        assertTrue(dict.isFetched() && areas.alreadyFetched)
        runBlocking {
            assertEquals(listOf("男", "女"), dict.getDictAllList()!!.sex!!.map { it.value })
            // A hometown is looked up from a province and city code pair. An unknown city code
            // yields an empty string, not null.
            assertEquals("宁波市", areas.getHometownValue("[330000, 330200]"))
            assertEquals("", areas.getHometownValue("[330000, 1]"))
        }
    }
}
