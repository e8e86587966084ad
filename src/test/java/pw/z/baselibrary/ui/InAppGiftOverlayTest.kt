/*
 * Runs the whole app. It logs in through LoginActivity and opens the MainActivity that the login
 * started. It then logs the IM SDK in as another user and sends the signed-in user a GIFT custom
 * message. The overlay in MainActivity's sendGiftBinding is checked three times: before the
 * message, after the main looper runs the overlay's tasks, and after the clock moves on. Together
 * these cover the full show-and-hide cycle.
 */
package pw.z.baselibrary.ui

import android.os.Looper
import android.view.View
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pw.z.evnoren.ui.LoginActivity
import pw.z.evnoren.ui.MainActivity
import pw.z.imchat.util.AccountHelper
import run.AppRunner
import java.time.Duration

/** The in-app gift overlay stays hidden until a gift message reaches the signed-in user, then shows it and goes away. */
@RunWith(AppRunner.Host::class)
class InAppGiftOverlayTest {
    @Test
    fun aGiftMessageShowsTheOverlayWithSenderAndGiftUntilItsAnimationEnds() {
        MMKV.defaultMMKV().putBoolean("key_privacy_service_agree", true)
        AppRunner.logIn(Robolectric.buildActivity(LoginActivity::class.java).setup().get().window.decorView, "13800138077")
        // MainActivity is built from the intent that the login flow started, so it opens with the
        // extras it would have after a real login.
        val main = Robolectric.buildActivity(MainActivity::class.java,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()
        AppRunner.settle()
        val overlay = main.sendGiftBinding
        assertEquals(View.GONE, overlay.giftAnimFl.visibility)

        // another user sends the app's GIFT custom message through the IM stand-in
        val me = AccountHelper.getUserId()
        V2TIMManager.getInstance().login("gift-peer", "sig", null)
        V2TIMManager.getInstance().setSelfInfo(V2TIMUserFullInfo().apply { nickName = "Peer"; faceUrl = "peer.png" }, null)
        val messages = V2TIMManager.getMessageManager()
        val gift = messages.createCustomMessage("""{"customType":"GIFT"}""".toByteArray(), null,
            """{"image":"rose.png","name":"Rose","count":"3","url":""}""".toByteArray())
        messages.sendMessage(gift, me, null, V2TIMMessage.V2TIM_PRIORITY_DEFAULT, false, null, null)
        // the overlay's own post; the animation's frames run on the clock below
        repeat(50) { if (overlay.giftAnimFl.visibility != View.VISIBLE) shadowOf(Looper.getMainLooper()).runOneTask() }

        assertEquals(View.VISIBLE, overlay.giftAnimFl.visibility)
        assertEquals("Peer", overlay.sendGiftUserNickTv.text.toString())
        // The gift text joins the name and the count with "*", and the string count "3" comes out
        // as 3.
        assertEquals("Rose*3", overlay.giftNumberTv.text.toString())
        // Moving the clock 3100 ms lets the animation run to its end, after which the overlay is
        // GONE again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100))
        assertEquals(View.GONE, overlay.giftAnimFl.visibility)
    }
}
