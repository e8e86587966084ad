/*
 * Exercises the gift dialog opened from another user's profile. openGiftDialog builds
 * ProfileActivity for the recipient, taps its send-gift button and returns the GiftDialog's root
 * view. Balances are set directly in the backend's coin map. Each send is checked against
 * Orders.giftsSent(), the recorded gift orders, and against the balance left. Every click is
 * followed by AppRunner.settle() so that the dialog's requests and toasts have finished before the
 * assertions.
 */
package pw.z.imchat.ui.dialog

import android.content.Intent
import android.view.View
import android.widget.TextView
import backend.Orders
import backend.Payments
import com.google.gson.JsonParser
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

/** A user sends a gift from another user's profile: coins are taken, the gift is recorded; short of coins nothing is. A package gift is taken from the package. A count is chosen on the quantity picker. */
@RunWith(AppRunner.Host::class)
class GiftDialogTest {
    @Test
    fun giftFromAProfileIsPaidInCoinsAndRecorded() {
        val server = AppRunner.Host.server
        signIn("13800138101")
        val me = server.register("13800138101")
        val friend = server.register("13800138102")
        // The balance is 3 coins and the first gift costs 1 coin, so one send leaves 2.
        server.coins[me] = 3L

        val gift = openGiftDialog(friend)
        assertEquals(View.VISIBLE, gift.findViewById<View>(R.id.dialog_layout).visibility) // the real-name check let it open
        // The count taken before sending lets the short-of-coins send below show that it recorded
        // nothing.
        val sent = Orders.giftsSent().size
        gift.findViewById<View>(R.id.send_btn).performClick() // the first gift (1 coin) is selected
        AppRunner.settle()
        assertEquals("送礼成功", lastToast())
        val record = Orders.giftsSent().last()
        assertEquals(listOf(me, friend, "1"), listOf(record["buyUserId"], record["beneficiaryUserId"], record["giftId"]))
        assertEquals(2L, server.coins[me])

        // With 0 coins the second send must leave the record count one above the start and the
        // balance at 0.
        server.coins[me] = 0L
        gift.findViewById<View>(R.id.send_btn).performClick()
        AppRunner.settle()
        assertEquals(sent + 1, Orders.giftsSent().size)
        assertEquals(0L, server.coins[me])
    }

    @Test
    fun theFirstRechargeGiftComesIntoThePackageAndIsSentFromIt() {
        val server = AppRunner.Host.server
        signIn("13800138103")
        // otherUser gives each user a token-<id> token, so AppRunner.call can act for them on the
        // backend.
        val me = AppRunner.otherUser("13800138103") // its token for the calls below
        val friend = AppRunner.otherUser("13800138104")
        // The real-name fields are written straight onto the user's backend record before the
        // recharge is created.
        server.users[me]!!.apply { put("authFlag", 1); put("name", "张三"); put("idCard", "11010519491231002X") }
        // Creates recharge 101, asks unifiedOrder for a payment and marks it paid through
        // Payments.paid; the 60 coins asserted later come from this recharge.
        val recharge = data(AppRunner.call(me, "order/recharge/create", """{"rechargeType":1,"rechargeId":"101"}"""))["id"].asString
        Payments.paid(server, data(AppRunner.call(me, "payment/unifiedOrder", """{"orderId":"$recharge","orderType":"recharge","paymentChannel":"ALIPAY"}"""))["id"].asString)

        val gift = openGiftDialog(friend)
        gift.findViewById<View>(R.id.tab_gift_backpack).performClick() // the package: the first-recharge 玫瑰, selected
        AppRunner.settle()
        // The package tab must show a stock of 1 for the selected gift before it is sent.
        assertEquals("库存 1", gift.findViewById<TextView>(R.id.gift_inventory).text.toString())
        gift.findViewById<View>(R.id.send_btn).performClick()
        AppRunner.settle()
        assertEquals("送礼成功", lastToast())
        val record = Orders.giftsSent().last()
        assertEquals(listOf(me, friend, "1", 20), listOf(record["buyUserId"], record["beneficiaryUserId"], record["giftId"], record["giftSource"]))
        assertEquals(60L, server.coins[me]) // the recharge's coins stay: the gift came from the package
        assertEquals(View.VISIBLE, gift.findViewById<View>(R.id.empty_backpack_ll).visibility) // and left it
    }

    @Test
    fun theQuantityPickerShowsOverTheDialogAndTheChosenCountIsSent() {
        val server = AppRunner.Host.server
        signIn("13800138132")
        val me = server.register("13800138132")
        server.coins[me] = 12L

        val gift = openGiftDialog(server.register("13800138133"))
        // Opens the quantity picker; once it has settled, choosing 10 writes 10 into the
        // send-count label.
        gift.findViewById<View>(R.id.gift_send_number_ll).performClick()
        AppRunner.settle()
        gift.rootView.findViewById<View>(R.id.number_10).performClick() // on the dialog's window, over the gifts
        assertEquals("10", gift.findViewById<TextView>(R.id.gift_send_number_tv).text.toString())
        gift.findViewById<View>(R.id.send_btn).performClick() // the first gift, 1 coin each
        AppRunner.settle()
        assertEquals(listOf<Any?>(me, 10), Orders.giftsSent().last().let { listOf(it["buyUserId"], it["giftCount"]) })
        // 12 coins minus 10 gifts at 1 coin each leaves 2.
        assertEquals(2L, server.coins[me])
    }

    /**
     * Unwraps the data object of a backend answer; it throws when data is absent or not an object.
     */
    private fun data(answer: String) = JsonParser.parseString(answer).asJsonObject["data"].asJsonObject

    /** Signs in on the login page, the terms agreed, as a user does before opening a profile. */
    private fun signIn(phone: String) {
        MMKV.defaultMMKV().putBoolean("key_privacy_service_agree", true)
        AppRunner.logIn(Robolectric.buildActivity(LoginActivity::class.java).setup().get().window.decorView, phone)
    }

    /**
     * Prefers the toast's own text; a toast built from a custom view is read from that view's
     * android.R.id.message TextView instead.
     */
    private fun lastToast(): String? = ShadowToast.getTextOfLatestToast()
        ?: (ShadowToast.getLatestToast().view as? android.view.ViewGroup)?.let { it.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString() }

    private fun openGiftDialog(userId: String): View {
        val intent = Intent().putExtra("argument_user_id", userId)
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, intent).setup().get()
        AppRunner.settle()
        profile.findViewById<View>(pw.z.evnoren.R.id.btn_send_gift).performClick()
        AppRunner.settle()
        // single() requires exactly one GiftDialog; binding.root is the view the tests click in.
        return profile.supportFragmentManager.fragments.filterIsInstance<GiftDialog>().single().binding.root
    }
}
