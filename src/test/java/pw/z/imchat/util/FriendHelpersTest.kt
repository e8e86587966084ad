/*
 * Tests FollowHelper and BlackStateHelper against the IM SDK under a plain Robolectric
 * application, without AppRunner's backend. Users log in one after another, and each call acts as
 * whoever logged in last. Follow changes are watched on EventBus through Events. Blacklist results
 * go through a RequestCallback that appends each success value or failure code to a list.
 */
package pw.z.imchat.util

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import callback.RequestCallback
import com.blankj.utilcode.util.Utils
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import pw.imchat.Resources2
import pw.z.baselibrary.bean.BusEvent
import pw.z.baselibrary.bean.BusEventType
import java.time.Duration

/** The follow button and blacklist helpers over the IM stand-in's friendship service. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FriendHelpersTest {
    /**
     * Collects every BusEvent posted while it is registered, in order.
     */
    class Events {
        val got = mutableListOf<BusEvent>()
        @Subscribe fun on(event: BusEvent) { got += event }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Initialises blankj Utils with the test application before each test.
     */
    @Before
    fun setUp() { Utils.init(app) }

    private fun login(user: String) = V2TIMManager.getInstance().login(user, "sig-$user", object : V2TIMCallback {
        override fun onSuccess() {}
        // Any failed login fails the test at once.
        override fun onError(code: Int, desc: String?) = throw AssertionError(desc)
    })

    @Test
    fun followAndUnfollowRestyleTheButtonAndPostTheChange() {
        val events = Events().also { EventBus.getDefault().register(it) }
        login("fol-b")
        login("fol-a")
        val helper = FollowHelper()
        // The button starts GONE so that the VISIBLE check below shows that follow makes it
        // visible.
        val button = TextView(app).apply { visibility = View.GONE }

        helper.follow(button, "fol-b")
        assertEquals(1, helper.followState)
        assertTrue(helper.isFollowing)
        assertEquals(app.getString(Resources2.String.dt_follow_state_followed), button.text.toString())
        assertEquals(View.VISIBLE, button.visibility)
        // 300 ms of main-looper time run before the events are read, so a post queued on the
        // looper has landed; exactly one change event for fol-b is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(listOf(BusEvent(BusEventType.EVENT_FOLLOW_CHANGE, "fol-b")), events.got)

        // fol-b follows fol-a back in its own session, then fol-a's session refreshes and reads
        // the mutual state.
        login("fol-b")
        FollowHelper().follow(TextView(app), "fol-a")
        login("fol-a")
        helper.refreshFollowState(button, "fol-b")
        assertEquals(app.getString(Resources2.String.dt_follow_state_each_other), button.text.toString())

        helper.unfollow(button, "fol-b")
        assertEquals(2, helper.followState)
        assertFalse(helper.isFollowing)
        assertEquals(app.getString(Resources2.String.flow_it), button.text.toString())

        // Logged out, the check fails: the button hides and the last state stays.
        V2TIMManager.getInstance().logout(null)
        helper.refreshFollowState(button, "fol-b")
        assertEquals(View.INVISIBLE, button.visibility)
        assertEquals(2, helper.followState)
        EventBus.getDefault().unregister(events)
    }

    @Test
    fun blacklistAddCheckAndRemove() {
        val answers = mutableListOf<Any>()
        val callback = object : RequestCallback<Boolean> {
            // Each result is appended: the Boolean on success, the error code on failure.
            override fun onSuccess(data: Boolean) { answers += data }
            override fun onFailed(code: Int, errorMessage: String) { answers += code }
        }
        login("blk-a")
        val helper = BlackStateHelper()
        helper.addToBlackList("blk-b", callback)
        assertTrue(helper.isBlack())

        // A second helper starts with no state, and only its checkBlackList makes it read the
        // list.
        val other = BlackStateHelper()
        other.checkBlackList("blk-b", callback)
        assertTrue(other.isBlack())
        other.removeFromBlackList("blk-b", callback)
        assertFalse(other.isBlack())
        helper.checkBlackList("blk-b", callback)
        assertFalse(helper.isBlack())
        // Add, check and remove each answer true; the final check answers false.
        assertEquals(listOf<Any>(true, true, true, false), answers)

        // A failed lookup reports the error and reads as not blocked.
        helper.addToBlackList("blk-b")
        V2TIMManager.getInstance().logout(null)
        helper.checkBlackList("blk-b", callback)
        assertFalse(helper.isBlack())
        assertTrue(answers.last() is Int)
    }
}
