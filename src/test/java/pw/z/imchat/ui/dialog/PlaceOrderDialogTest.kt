/*
 * Checks the order sheet that PlaceOrderDialog shows for a companion set up by
 * QuickOrderTest.companion. openPlaceOrder opens the companion's profile, shows the dialog
 * directly with a PersonCategoryItem for category 1, and returns the activity together with the
 * dialog's root view. After each quantity change the price, coupon and sum are read from the
 * sheet's text views. Paying is followed to PayResultActivity through the intent that was started.
 */
package pw.z.imchat.ui.dialog

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.tencent.mmkv.MMKV
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import pw.imchat.R
import pw.z.baselibrary.bean.BusEvent
import pw.z.baselibrary.bean.BusEventType
import pw.z.evnoren.ui.LoginActivity
import pw.z.evnoren.ui.ProfileActivity
import pw.z.imchat.bean.PersonCategoryItem
import pw.z.imchat.ui.CouponIntroduceActivity
import pw.z.imchat.ui.PayResultActivity
import pw.z.imchat.ui.QuickOrderTest
import pw.z.common.feature.wallet.ui.dialog.RechargeDialog
import run.AppRunner

/** Placing an order with a companion from their profile: their price, the best coupon, coins, the pay result. */
@RunWith(AppRunner.Host::class)
class PlaceOrderDialogTest {
    private val server = AppRunner.Host.server

    @Test
    fun orderIsPricedDiscountedAndPaidInCoins() {
        val companion = QuickOrderTest.companion("13800138301")
        val boss = logIn("13800138302")
        val (profile, sheet) = openPlaceOrder(companion)
        // Reads a text view of the sheet as a string.
        fun text(id: Int) = sheet.findViewById<TextView>(id).text.toString()
        assertEquals("10", text(R.id.tv_single_price_value)) // the companion's price for 星耀上分
        sheet.findViewById<View>(R.id.iv_order_add).performClick() // 20: only the 9折 coupon reaches its threshold
        AppRunner.settle()
        // 2 orders at 10 make 20; the 9折 coupon takes 2 off, so the sum is 18.
        assertEquals(listOf("陪玩9折券", "2", "18"), listOf(text(R.id.tv_coupon_name), text(R.id.tv_coupon_value), text(R.id.tv_sum_value)))
        sheet.findViewById<View>(R.id.iv_order_add).performClick() // 30: 满30减5 takes off more
        AppRunner.settle()
        // 3 orders make 30, which reaches the 满30减5 threshold; 5 off leaves 25, more than the 3
        // that 9折 would take.
        assertEquals(listOf("新人满30减5", "5", "25"), listOf(text(R.id.tv_coupon_name), text(R.id.tv_coupon_value), text(R.id.tv_sum_value)))

        sheet.findViewById<View>(R.id.tv_confirm).performClick() // no coins: the recharge sheet
        AppRunner.settle()
        val dialog = profile.supportFragmentManager.fragments.filterIsInstance<PlaceOrderDialog>().single()
        // The recharge sheet is a child fragment of the order dialog, not of the activity.
        assertTrue(dialog.childFragmentManager.fragments.any { it is RechargeDialog })

        // 30 coins cover the 25 due, so 5 are left after paying.
        server.coins[boss] = 30L
        EventBus.getDefault().post(BusEvent(BusEventType.EVENT_REFRESH_COIN_INFO)) // as a top-up announces
        AppRunner.settle()
        sheet.findViewById<View>(R.id.tv_confirm).performClick()
        AppRunner.settle()
        // Paying starts PayResultActivity with the sum as an extra; the intent is taken from
        // Robolectric's queue of started activities.
        val result = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PayResultActivity::class.java.name, result.component!!.className)
        assertEquals("25", result.getStringExtra(PayResultActivity.ARGUMENT_SUM_VALUE))
        assertEquals(5L, server.coins[boss])
    }

    @Test
    fun couponIntroductionAndCompensationTermsOpenFromTheSheet() {
        val companion = QuickOrderTest.companion("13800138303")
        logIn("13800138304")
        val (profile, sheet) = openPlaceOrder(companion)
        // The question icon starts CouponIntroduceActivity directly, so the started intent is read
        // without settling.
        sheet.findViewById<View>(R.id.iv_coupon_question).performClick()
        assertEquals(CouponIntroduceActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)

        // The compensation row opens CompensationInfoDialog as a child of the order dialog, and
        // its text must begin with the tier's name.
        sheet.findViewById<View>(R.id.fl_compensation_info).performClick()
        AppRunner.settle()
        val dialog = profile.supportFragmentManager.fragments.filterIsInstance<PlaceOrderDialog>().single()
        val terms = dialog.childFragmentManager.fragments.filterIsInstance<CompensationInfoDialog>().single()
        assertTrue(terms.binding.tvContent.text.startsWith("技术上分"))
    }

    private fun openPlaceOrder(companion: String): Pair<ProfileActivity, View> {
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, Intent().putExtra("argument_user_id", companion)).setup().get()
        AppRunner.settle()
        // Category 1 with receiveStatus 1 and no props or introduction, the fields the sheet is
        // shown with.
        val game = PersonCategoryItem("1", companion, "1", "王者荣耀", receiveStatus = 1, userPropListDto = null, introduced = null)
        PlaceOrderDialog.show(profile.supportFragmentManager, companion, game, 1) // as the profile's game list does
        AppRunner.settle()
        return profile to profile.supportFragmentManager.fragments.filterIsInstance<PlaceOrderDialog>().single().binding.root
    }

    private fun logIn(phone: String): String {
        // The same sign-in as QuickOrderTest's: the agreement flag, the UI login, then the backend
        // id of that phone.
        MMKV.defaultMMKV().putBoolean("key_privacy_service_agree", true)
        AppRunner.logIn(Robolectric.buildActivity(LoginActivity::class.java).setup().get().window.decorView, phone)
        return server.register(phone)
    }
}
