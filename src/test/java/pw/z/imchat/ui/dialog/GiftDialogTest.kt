package pw.z.imchat.ui.dialog

import android.content.Intent
import android.view.View
import backend.Orders
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast
import pw.imchat.R
import pw.z.evnoren.ui.LoginActivity
import pw.z.evnoren.ui.ProfileActivity
import run.AppRunner

/** A user sends a gift from another user's profile: coins are taken, the gift is recorded; short of coins nothing is. */
@RunWith(AppRunner.Host::class)
class GiftDialogTest {
    @Test
    fun giftFromAProfileIsPaidInCoinsAndRecorded() {
        val server = AppRunner.Host.server
        MMKV.defaultMMKV().putBoolean("key_privacy_service_agree", true)
        AppRunner.logIn(Robolectric.buildActivity(LoginActivity::class.java).setup().get().window.decorView, "13800138101")
        val me = server.register("13800138101")
        val friend = server.register("13800138102")
        server.coins[me] = 3L

        val gift = openGiftDialog(friend)
        assertEquals(View.VISIBLE, gift.findViewById<View>(R.id.dialog_layout).visibility) // the real-name check let it open
        val sent = Orders.giftsSent().size
        gift.findViewById<View>(R.id.send_btn).performClick() // the first gift (1 coin) is selected
        AppRunner.settle()
        assertEquals("送礼成功", lastToast())
        val record = Orders.giftsSent().last()
        assertEquals(listOf(me, friend, "1"), listOf(record["buyUserId"], record["beneficiaryUserId"], record["giftId"]))
        assertEquals(2L, server.coins[me])

        server.coins[me] = 0L
        gift.findViewById<View>(R.id.send_btn).performClick()
        AppRunner.settle()
        assertEquals(sent + 1, Orders.giftsSent().size)
        assertEquals(0L, server.coins[me])
    }

    private fun lastToast(): String? = ShadowToast.getTextOfLatestToast()
        ?: (ShadowToast.getLatestToast().view as? android.view.ViewGroup)?.let { it.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString() }

    private fun openGiftDialog(userId: String): View {
        val intent = Intent().putExtra("argument_user_id", userId)
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
        AppRunner.settle()
        profile.findViewById<View>(pw.z.evnoren.R.id.btn_send_gift).performClick()
        AppRunner.settle()
        return profile.supportFragmentManager.fragments.filterIsInstance<GiftDialog>().single().binding.root
    }
}
